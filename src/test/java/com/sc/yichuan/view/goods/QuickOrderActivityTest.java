/*
 * Walks from the home module's quick-order entry into the two-tab quick-order screen and checks
 * both tabs against seeded data. The history tab is searched, and one of its rows goes into the
 * cart through the quantity pop-up. The server cart is then read under the store's lock, and the
 * screen's cart entry must open the cart screen.
 */
package com.sc.yichuan.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.fragment.CgqdFragment;
import com.sc.yichuan.fragment.KsxdFragment;
import com.sc.yichuan.fragment.v4.HomeFragment;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

/** The quick-order screen from the home module: quick search tab and the order-history tab. */
public class QuickOrderActivityTest extends ShopJobTest {

    @Test
    public void theHistoryTabListsWhatWasOrderedBeforeAndBuysItAgain() {
        HomeActivity home = home("test", "123456");
        click(rowOf(fragment(home, HomeFragment.class).getView(), "快速下单"));
        QuickOrderActivity quick = next(home, QuickOrderActivity.class);
        assertTrue(texts(quick), texts(quick).contains("快速下单") && texts(quick).contains("订货历史"));
        // The quick-search tab starts with all 12 seeded goods listed.
        assertEquals(12, ((RecyclerView) fragment(quick, KsxdFragment.class).getView().findViewById(R.id.rv_data)).getAdapter().getItemCount());

        tap(quick.findViewById(R.id.tl_order), "订货历史");
        View history = fragment(quick, CgqdFragment.class).getView();
        RecyclerView list = history.findViewById(R.id.rv_data);
        String bought = listed(list);
        assertEquals(bought, 8, list.getAdapter().getItemCount());
        assertTrue(bought, bought.contains("阿莫西林胶囊") && bought.contains("电子血压计"));
        // Goods the user never ordered must not appear among the 8 history rows, even though the
        // shop sells them.
        assertFalse(bought, bought.contains("感冒灵颗粒"));

        type(history, R.id.et_search, "维生素");
        click(history.findViewById(R.id.tv_search));
        assertEquals(1, list.getAdapter().getItemCount());
        click(rowOf(history, "维生素C片").findViewById(R.id.iv_car));
        click(popup().findViewById(R.id.tv_sure));
        assertEquals("数量：1,加入购物车成功", toast());
        synchronized (server.store) {
            // The new line is appended after the lines already in the user's cart, at index 2.
            assertEquals("106", server.store.cartOf("1001").get(2).path("article_id").asText());
        }
        // The cart entry is reached by position, as the last child of the view holding the pager,
        // so reordering that layout would send this click to another view.
        ViewGroup screen = (ViewGroup) quick.findViewById(R.id.vp_order).getParent();
        click(screen.getChildAt(screen.getChildCount() - 1));
        next(quick, ShoppingCarActivity.class);
    }
}
