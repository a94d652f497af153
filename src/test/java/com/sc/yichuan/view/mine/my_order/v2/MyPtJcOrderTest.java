/*
 * Covers the group-buy and bulk-purchase order lists opened from the mine page's "拼团" and "集采"
 * entries, and the bulk-purchase detail with its payment rows. Checks come from the rendered texts
 * and from the store's "djcOrders" record; paying the remainder through JCaiPayActivity ends with
 * "支付失败！" and leaves that record as it was. The third test appends an unpaid payment row to the
 * seed, under the store's lock, before any screen opens.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.fragment.v2.OrderJcFragment;
import com.sc.yichuan.fragment.v2.OrderPtFragment;
import com.sc.yichuan.view.goods.JCaiPayActivity;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.mine.my_order.OrderJobTest;
import com.sc.yichuan.view.promotion.JCaiOrderMxActivity;

import org.junit.Test;

/** Group-buy orders and bulk-purchase orders of the mine page; a bulk-purchase payment stays unpaid. */
public class MyPtJcOrderTest extends OrderJobTest {

    @Test
    public void groupBuyOrdersListOnlyTheGroupBuys() {
        HomeActivity home = mine();
        clickAround(fragment(home, MineFragment.class).getView(), "拼团");
        MyPtOrderActivity orders = shown(home, MyPtOrderActivity.class);
        String all = texts(tab(orders, OrderPtFragment.class, "全部"));
        // The group-buy list shows only DD20240005; the ordinary orders DD20240001 and DD20240003
        // must not appear.
        assertTrue(all, all.contains("订单编号：DD20240005") && all.contains("维生素C片"));
        assertFalse(all, all.contains("DD20240001") || all.contains("DD20240003"));
        clickAround(orders.getWindow().getDecorView(), "待付款");
        // No group-buy order in the seed is unpaid, so that tab shows the empty state.
        assertTrue(texts(tab(orders, OrderPtFragment.class, "待付款")).contains("暂无订单信息"));
    }

    @Test
    public void aBulkPurchaseOrderShowsItsPaymentsAndItsRestGoesToAnUnpaidPayment() {
        HomeActivity home = mine();
        clickAround(fragment(home, MineFragment.class).getView(), "集采");
        MyJcOrderActivity orders = shown(home, MyJcOrderActivity.class);
        OrderJcFragment all = tab(orders, OrderJcFragment.class, "全部");
        View jc = row(all, "JC20240001");
        String row = texts(jc);
        assertTrue(row, row.contains("未完成") && row.contains("当归片"));
        // the shared order row's delete and pay have no action here
        assertFalse(jc.findViewById(R.id.btn_delete).isShown() || jc.findViewById(R.id.btn_pay).isShown());
        click(jc.findViewById(R.id.btn_chakan));
        JCaiOrderMxActivity detail = shown(orders, JCaiOrderMxActivity.class);
        String shown = texts(detail);
        // The detail splits the order into 120.00 paid and 480.00 still due.
        assertTrue(shown, shown.contains("未完成") && shown.contains("已支付金额：120.00") && shown.contains("待支付金额：480.00")
                && shown.contains("已支付"));
        RecyclerView payments = detail.findViewById(R.id.rv_jcai);
        assertFalse(payments.getChildAt(0).findViewById(R.id.btn_pay).isShown());   // the paid instalment

        // The page's own pay button shares the id btn_pay with each payment row's button, so it is
        // picked among tv_rq's siblings rather than found through the activity, which could return
        // a row's button.
        ViewGroup page = (ViewGroup) detail.findViewById(R.id.tv_rq).getParent();
        for (int i = 0; i < page.getChildCount(); i++) if (page.getChildAt(i).getId() == R.id.btn_pay) click(page.getChildAt(i));
        JCaiPayActivity pay = shown(detail, JCaiPayActivity.class);
        shown = texts(pay);
        // The payment screen carries the due 480.0 and offers only the two online ways.
        assertTrue(shown, shown.contains("480.0") && shown.contains("支付宝") && shown.contains("微信") && !shown.contains("线下支付"));
        click(pay, R.id.tv_pay);
        // The failure toast arrives after the payment call returns, so it is polled.
        until("the payment's answer", () -> "支付失败！".equals(toast()));
        assertFalse(pay.isFinishing());
        JsonNode order = server.store.find("djcOrders", "OrderNo", "JC20240001");
        // The failed payment changes nothing: 120 stays paid and the second payment stays unpaid
        // at 480.
        assertEquals(120, order.path("HisPayFree").asInt());
        JsonNode rest = order.path("payments").get(1);
        assertEquals("未支付", rest.path("PayStatus").asText());
        assertEquals(480, rest.path("PayFree").asInt());
    }

    @Test
    public void anUnpaidPaymentRowIsPaidWithItsOwnAmount() {
        // Appends a third payment, JP9002, of 200 and unpaid to JC20240001 before the lists load.
        synchronized (server.store) {
            ((ArrayNode) server.store.find("djcOrders", "OrderNo", "JC20240001").path("payments")).addObject().put("OrderId", "JP9002")
                    .put("PayId", "").put("PayType", "null").put("PayFree", 200).put("PayStatus", "未支付").put("Addtime", "today 09:00:00");
        }
        HomeActivity home = mine();
        clickAround(fragment(home, MineFragment.class).getView(), "集采");
        MyJcOrderActivity orders = shown(home, MyJcOrderActivity.class);
        click(row(tab(orders, OrderJcFragment.class, "全部"), "JC20240001").findViewById(R.id.btn_chakan));
        JCaiOrderMxActivity detail = shown(orders, JCaiOrderMxActivity.class);
        // The row at index 1 is expected to be the added payment; its pay button must open the
        // payment screen with that row's 200.0 and not the order's 480 due.
        click(((RecyclerView) detail.findViewById(R.id.rv_jcai)).getChildAt(1).findViewById(R.id.btn_pay));
        String shown = texts(shown(detail, JCaiPayActivity.class));
        assertTrue(shown, shown.contains("200.0") && !shown.contains("480"));
    }
}
