/*
 * Checks the quick-order tab through the main screen. The full list and a search narrow the rows.
 * A row's cart button adds through the pop-up, and the server's cart and the cart-tab badge are
 * read. A sold-out row refuses the pop-up, and a search with no results shows a message.
 */
package com.sc.yichuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

/** The quick-order tab: search the catalogue, buy from the list, open a detail. */
public class KsxdMainFragmentTest extends ShopJobTest {

    @Test
    public void aSearchedGoodsGoesToTheCartFromTheQuickOrderTab() {
        HomeActivity home = home("test", "123456");
        tap(home.findViewById(R.id.tabs), "快速下单");
        View tab = fragment(home, KsxdMainFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.rv_data);
        // The unfiltered list starts with 12 goods.
        assertEquals(12, list.getAdapter().getItemCount());

        type(tab, R.id.et_search, "颗粒");
        click(tab.findViewById(R.id.tv_search));
        String found = listed(list);
        assertTrue(found, found.contains("感冒灵颗粒") && found.contains("板蓝根颗粒"));
        // The search narrows the list to exactly the two matching rows.
        assertEquals(2, list.getAdapter().getItemCount());

        click(rowIn(list, "板蓝根颗粒").findViewById(R.id.iv_car));
        click(popup().findViewById(R.id.tv_sure));
        assertEquals("数量：1,加入购物车成功", toast());
        // The badge reads 3 because the added goods joined a cart that now has three lines.
        assertEquals("3", cartBadge(home));
        synchronized (server.store) {
            // Index 2 is the third cart line, the one just added, and it carries the article id
            // and batch code of the goods.
            assertEquals("107", server.store.cartOf("1001").get(2).path("article_id").asText());
            assertEquals("DQG2024001", server.store.cartOf("1001").get(2).path("ShowFaCode").asText());
        }

        // Tapping the row itself, not its cart button, opens the goods detail screen.
        click(rowIn(list, "感冒灵颗粒"));
        assertTrue(texts(next(home, GoodsDetailsActivity.class)).contains("感冒灵颗粒"));
    }

    @Test
    public void soldOutGoodsCannotBeBoughtAndAnEmptySearchSaysSo() {
        HomeActivity home = home("test", "123456");
        tap(home.findViewById(R.id.tabs), "快速下单");
        View tab = fragment(home, KsxdMainFragment.class).getView();
        type(tab, R.id.et_search, "甘草");
        click(tab.findViewById(R.id.tv_search));
        click(rowOf(tab, "复方甘草片").findViewById(R.id.iv_car));
        assertEquals("此商品已售罄", toast());
        // A sold-out row shows a toast and opens no pop-up.
        assertNull(popup());

        type(tab, R.id.et_search, "没有这种药");
        click(tab.findViewById(R.id.tv_search));
        // With no match, the tab shows its empty-result text instead of rows.
        assertTrue(texts(tab), texts(tab).contains("没有历史信息"));
    }
}
