/*
 * Tests the category tab: tapping 分类 returns the fragment's view, in which a top-level category
 * tap fills the sub-category list, and a sub-category tap fills the goods list. The first test
 * checks the whole-store listing, narrows to one sub-category, adds a goods through the purchase
 * popup, then opens its detail and the search screen. The second test checks that each category
 * remembers its chosen sub-category and that an empty one shows a notice.
 */
package com.sc.yichuan.fragment.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;

import org.junit.Test;

/** The category tab: the tree, the goods of a category, add to cart from the list. */
public class ClassifyFragmentTest extends ShopJobTest {

    private View tab(HomeActivity home) {
        tap(home.findViewById(R.id.tabs), "分类");
        return fragment(home, ClassifyFragment.class).getView();
    }

    @Test
    public void choosingACategoryShowsItsGoodsAndTheCartButtonAddsOne() {
        HomeActivity home = home("test", "123456");
        View tab = tab(home);
        RecyclerView list = tab.findViewById(R.id.rv_classify_goods);
        // Joins the tab's own texts with what listed() gives for the goods list, so category names
        // and goods names can be checked together.
        String all = texts(tab) + listed(list);
        assertTrue(all, all.contains("全部") && all.contains("中西成药") && all.contains("中药饮片") && all.contains("医疗器械"));
        // Eleven goods under 全部; the out-of-stock goods checked below is not among them.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(all, all.contains("阿莫西林胶囊") && all.contains("枸杞子"));
        assertFalse("out of stock goods stay out", all.contains("复方甘草片"));

        tap(tab, "中药饮片");
        RecyclerView second = tab.findViewById(R.id.rv_classify_tol);
        assertEquals("滋补类\n补血类\n", listed(second));
        // Choosing 中药饮片 selects its first sub-category, 滋补类, whose one goods is 枸杞子.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(tab).contains("枸杞子"));
        // The list is scrolled to position 1 first, so that the 补血类 row exists to be tapped.
        tap(scrollTo(second, 1), "补血类");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(tab).contains("当归片"));

        click(rowOf(tab, "当归片").findViewById(R.id.iv_car));
        View buy = popup();
        assertTrue(texts(buy), texts(buy).contains("当归片") && texts(buy).contains("库存(少量)"));
        click(buy.findViewById(R.id.tv_sure));
        assertEquals("数量：1,加入购物车成功", toast());
        // A badge of 3 and index 2 below both mean the add created a third cart line rather than
        // raising an existing one.
        assertEquals("3", cartBadge(home));
        synchronized (server.store) {
            assertEquals(1, server.store.cartOf("1001").get(2).path("quantity").asInt());
            assertEquals("109", server.store.cartOf("1001").get(2).path("article_id").asText());
        }

        click(rowOf(tab, "当归片"));
        assertTrue(texts(next(home, GoodsDetailsActivity.class)).contains("当归片"));
        click(tab.findViewById(R.id.et_classify_search));
        next(home, SearchGoodsActivity.class);
    }

    @Test
    public void aCategoryKeepsItsChosenSubCategoryAndAnEmptyOneSaysSo() {
        // This goods is set out of stock before login, so 中药饮片's first sub-category is expected to
        // show 没有数据！ below.
        server.store.goods("108").put("Stock_Quantity", "0");
        HomeActivity home = home("test", "123456");
        View tab = tab(home);
        RecyclerView list = tab.findViewById(R.id.rv_classify_goods), second = tab.findViewById(R.id.rv_classify_tol);
        tap(tab, "中西成药");
        tap(scrollTo(second, 3), "维生素矿物质");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(tab).contains("维生素C片"));

        tap(tab, "中药饮片");
        assertTrue(texts(tab), texts(tab).contains("没有数据！"));
        tap(scrollTo(second, 1), "补血类");
        assertTrue(texts(tab).contains("当归片"));

        // Returning to each category must show the sub-category picked there earlier, not its
        // first one.
        tap(tab, "中西成药");
        assertTrue(texts(tab).contains("维生素C片"));
        tap(tab, "中药饮片");
        assertTrue(texts(tab).contains("当归片"));
    }
}
