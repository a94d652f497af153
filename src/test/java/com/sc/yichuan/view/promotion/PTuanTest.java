/*
 * Opens the group-buy screen from the first row of the home goods list and joins a group.
 * openFromTheHomeRow logs in and taps adapter position 0; lastOrder takes the newest order of user
 * 1001. Joining with online payment makes an order and opens PayActivity for it, while cash on
 * delivery ends with a toast and no new screen.
 */
package com.sc.yichuan.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Group buy: the fixed 拼团 row at the top of the home goods (132); joining makes an order to pay. */
public class PTuanTest extends AreaTest {

    private PTuanActivity openFromTheHomeRow() {
        logInHome();
        RecyclerView goods = homeTab().findViewById(R.id.ry_goods);
        // Position 0 of the home goods list is the fixed group-buy row.
        click(goods.findViewHolderForAdapterPosition(0).itemView);
        return next(home, PTuanActivity.class);
    }

    private ObjectNode lastOrder() {
        List<ObjectNode> orders = server.store.ordersOf("1001");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void groupBuyRowJoinsAnOpenGroupAndOpensPaymentForTheOrder() {
        PTuanActivity groups = openFromTheHomeRow();
        String shown = texts(groups);
        assertTrue(shown, shown.contains("维生素C片") && shown.contains("拼团价格：5.25") && shown.contains("还差 2.0人"));

        // Joins the open group T9001 through the tv_pt button of its row.
        tapIn(groups.getWindow().getDecorView(), "还差2人\nT9001", R.id.tv_pt);   // the open group
        // The quantity dialog proposes 10, so the order must total 10 × 5.25 = 52.50.
        assertTrue(dialogTexts(), dialogTexts().contains("已选择商品数量10.0"));
        clickDialog("确认");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(form), texts(form).contains("张明") && texts(form).contains("线上支付"));
        clickDialog("确认支付");
        PayActivity pay = next(groups, PayActivity.class);
        // Reads the store under its lock: the new order, its number passed to PayActivity as
        // "djbh", and group T9001 now holding the caller as its second member.
        synchronized (server.store) {
            ObjectNode order = lastOrder();
            assertEquals("拼团", order.path("_type").asText());
            assertEquals("52.50", order.path("Real_Amount").asText());
            assertEquals(order.path("Order_No").asText(), pay.getIntent().getStringExtra("djbh"));
            JsonNode members = server.store.find("groups", "faNo", "T9001").path("list");
            assertEquals(2, members.size());
            assertEquals("1001", members.get(1).path("UserId").asText());
        }
        // The amount extra is a float and must keep the .5 rather than be rounded.
        assertEquals("the fraction reaches the payment", 52.5f, pay.getIntent().getFloatExtra("amount", 0), 0);
    }

    @Test
    public void joiningCashOnDeliveryNeedsNoPaymentScreen() {
        PTuanActivity groups = openFromTheHomeRow();
        tap(groups.getWindow().getDecorView(), "参与拼团");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "货到付款");
        clickDialog("确认支付");
        assertEquals("拼团成功", toast());
        // Cash on delivery starts no activity, so there is no payment screen to open.
        assertNull(shadowOf(groups).getNextStartedActivity());
        synchronized (server.store) {
            assertEquals("货到付款", lastOrder().path("PaymentName").asText());
        }
    }
}
