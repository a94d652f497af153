/*
 * Drives the order screens of the mine page end to end, checking what the list tabs, the detail
 * screens and their buttons show and what each action leaves in the stub server's store. Each test
 * reaches MyOrderActivity through helpers inherited from OrderJobTest, taps buttons of a row found
 * by its order number, and reads results from toasts, dialog texts and `server.store`. The one
 * test that grows the seed does so under the store's lock before it opens any screen.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.fragment.v2.OrderFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.mine.my_order.OrderGoodsActivity;
import com.sc.yichuan.view.mine.my_order.OrderJobTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The order jobs of the mine page: the list by state, the details, delete, receipt and buy again. */
public class MyOrderTest extends OrderJobTest {

    @Test
    public void mineTileShowsItsCountAndOpensTheListOnItsState() {
        HomeActivity home = mine();
        View mine = fragment(home, MineFragment.class).getView();
        // withText returns the label itself; the count badge tv_message is a sibling, so it is
        // looked up from the label's parent.
        View tile = withText(mine, "待收货");
        // The seed has one order awaiting receipt, DD20240003, so the badge reads "1".
        assertEquals("1", ((TextView) ((View) tile.getParent()).findViewById(R.id.tv_message)).getText().toString());
        clickAround(mine, "待收货");
        // Opening the list from the tile should select the tab of the same state.
        MyOrderActivity orders = shown(home, MyOrderActivity.class);
        String shown = texts(tab(orders, OrderFragment.class, "待收货"));
        assertTrue(shown, shown.contains("订单编号：DD20240003") && shown.contains("布洛芬缓释胶囊"));
        // DD20240001 (listed under "待付款") and DD20240004 (listed under "已完成") must be filtered out
        // of this tab.
        assertFalse(shown, shown.contains("DD20240001") || shown.contains("DD20240004"));
    }

    @Test
    public void theAllTabPagesByTenAndReloadsItsFirstPageAfterADeleteAndOnReturn() {
        synchronized (server.store) {
            // Adds nine copies of DD20240001, each with its own Order_No, BillNo and AddTime; with
            // the four seeded orders the "全部" list then holds 13, one full page of 10 and a second
            // page of 3.
            for (int i = 0; i < 9; i++) {
                ObjectNode o = server.store.order("DD20240001").deepCopy();
                o.put("Order_No", "DD2023000" + i).put("BillNo", "B2023000" + i).put("AddTime", "2023-01-0" + (i + 1) + " 10:00:00");
                server.store.t("orders").add(o);
            }
        }
        MyOrderActivity orders = orders("待付款");
        // The list opens on another tab, so the "全部" tab is reached by a tap.
        clickAround(orders.getWindow().getDecorView(), "全部");
        OrderFragment all = tab(orders, OrderFragment.class, "全部");
        // The first page stops at 10 rows and the footer invites loading more.
        assertEquals(10, rows(all));
        assertTrue(texts(all).contains("上拉加载更多"));
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        wait(100);
        // Loading more appends the last 3 rows and the footer turns to the end marker.
        assertEquals(13, rows(all));
        assertTrue(texts(all).contains("—已到达底部—"));

        // The delete is confirmed in its dialog; the tab then drops both loaded pages and reloads
        // only the first.
        click(row(all, "DD20240001").findViewById(R.id.btn_delete));
        clickDialog("删除");
        wait(100);
        assertEquals("删除成功", toast());
        assertNull(server.store.order("DD20240001"));
        // 12 orders remain, yet only the first page of 10 is shown and the end marker is gone.
        assertEquals(10, rows(all));
        assertFalse(texts(all).contains("—已到达底部—"));

        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        wait(100);
        // The second page now brings 12 - 10 = 2 rows.
        assertEquals(12, rows(all));
        click(row(all, "DD20240002").findViewById(R.id.btn_chakan));
        // Coming back from a detail screen reloads the first page again, so the 12 loaded rows
        // fall back to 10.
        shown(orders, OrderDetailActivity.class).onBackPressed();
        backTo(orders);
        assertEquals(10, rows(all));
    }

    @Test
    public void shortOrdersOpenTheOldDetailAndLongOnesTheNewWithItsGoodsList() {
        MyOrderActivity orders = orders("待付款");
        OrderFragment unpaid = tab(orders, OrderFragment.class, "待付款");
        // DD20240001 opens the v2 detail screen, which shows its goods and the ¥51.0 total on the
        // page itself.
        click(row(unpaid, "DD20240001").findViewById(R.id.btn_chakan));
        OrderDetailActivity detail = shown(orders, OrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("等待买家付款") && shown.contains("DD20240001") && shown.contains("线上支付")
                && shown.contains("阿莫西林胶囊") && shown.contains("蒙脱石散") && shown.contains("¥51.0"));

        clickAround(orders.getWindow().getDecorView(), "已完成");
        // DD20240004 opens the v3 detail screen instead, which shows only a goods count ("共4件商品").
        click(row(tab(orders, OrderFragment.class, "已完成"), "DD20240004").findViewById(R.id.btn_chakan));
        com.sc.yichuan.view.mine.my_order.v3.OrderDetailActivity longOne =
                shown(orders, com.sc.yichuan.view.mine.my_order.v3.OrderDetailActivity.class);
        shown = texts(longOne);
        assertTrue(shown, shown.contains("商品已收货") && shown.contains("共4件商品"));
        // Tapping ll_goods opens OrderGoodsActivity, which must list all four goods of the order.
        click(longOne, R.id.ll_goods);
        OrderGoodsActivity goods = shown(longOne, OrderGoodsActivity.class);
        shown = texts(goods);
        for (String name : new String[] {"阿莫西林胶囊", "医用外科口罩", "健胃消食片", "维生素C片"})
            assertTrue(name + " in\n" + shown, shown.contains(name));
    }

    @Test
    public void deleteAnUnpaidOrderConfirmReceiptAndBuyAgain() {
        MyOrderActivity orders = orders("待付款");
        OrderFragment unpaid = tab(orders, OrderFragment.class, "待付款");
        click(row(unpaid, "DD20240001").findViewById(R.id.btn_delete));
        assertTrue(dialogTexts().contains("确定要删除订单么"));
        // Cancelling the confirmation leaves the order in the store.
        clickDialog("取消");
        assertTrue(server.store.order("DD20240001") != null);
        click(row(unpaid, "DD20240001").findViewById(R.id.btn_delete));
        clickDialog("删除");
        wait(100);
        assertEquals("删除成功", toast());
        assertNull(server.store.order("DD20240001"));
        // After the delete, the store's Stock_Quantity for goods 101 must read 502.
        assertEquals("502", server.store.goods("101").path("Stock_Quantity").asText());
        // DD20240001 was the only unpaid order, so the tab falls to its empty state.
        assertTrue(texts(unpaid), texts(unpaid).contains("暂无订单信息"));

        clickAround(orders.getWindow().getDecorView(), "待收货");
        click(row(tab(orders, OrderFragment.class, "待收货"), "DD20240003").findViewById(R.id.btn_qrsh));
        assertEquals("签收成功！", toast());
        // Confirming receipt sets the order's Status to 7.
        assertEquals(7, server.store.order("DD20240003").path("Status").asInt());

        clickAround(orders.getWindow().getDecorView(), "已完成");
        click(row(tab(orders, OrderFragment.class, "已完成"), "DD20240004").findViewById(R.id.btn_goumai));
        assertEquals("已加入购物车", toast());
        StringBuilder cart = new StringBuilder();
        // Builds "articleIdxquantity " for each cart line in the store's order, so both the order
        // of the lines and the trailing space are part of the expected string.
        for (ObjectNode l : server.store.cartOf("1001")) cart.append(l.path("article_id").asText()).append('x').append(l.path("quantity").asInt()).append(' ');
        assertEquals("101x22 102x10 110x10 104x5 106x2 ", cart.toString());
    }

    @Test
    public void theDetailDeletesOnlyOnConfirmationAndAReceiptThereRefreshesTheListTab() {
        MyOrderActivity orders = orders("待付款");
        click(row(tab(orders, OrderFragment.class, "待付款"), "DD20240001").findViewById(R.id.btn_chakan));
        OrderDetailActivity unpaid = shown(orders, OrderDetailActivity.class);
        click(unpaid, R.id.btn_delete);
        clickDialog("取消");
        // Cancel keeps the detail screen open and the order in the store.
        assertFalse(unpaid.isFinishing());
        assertTrue(server.store.order("DD20240001") != null);
        click(unpaid, R.id.btn_delete);
        clickDialog("删除");
        assertNull(server.store.order("DD20240001"));
        // A confirmed delete finishes the detail screen, and the list tab behind it is found
        // empty.
        assertTrue(unpaid.isFinishing());
        backTo(orders);
        assertTrue(texts(tab(orders, OrderFragment.class, "待付款")).contains("暂无订单信息"));

        clickAround(orders.getWindow().getDecorView(), "待收货");
        OrderFragment shipped = tab(orders, OrderFragment.class, "待收货");
        click(row(shipped, "DD20240003").findViewById(R.id.btn_chakan));
        OrderDetailActivity detail = shown(orders, OrderDetailActivity.class);
        assertTrue(texts(detail).contains("商品已发货"));
        click(detail, R.id.btn_qrsh);
        assertEquals("签收成功！", toast());
        // Receipt from the detail screen also finishes it.
        assertTrue(detail.isFinishing());
        backTo(orders);
        // The list tab refreshes after the answer comes back, so its text is polled rather than
        // read at once.
        until("the refreshed tab", () -> texts(shipped).contains("暂无订单信息"));
    }
}
