/*
 * Drives settlement of checked cart lines for user 1001 on a screen 1400dp high, checking the
 * amounts shown and the order written to the fake server. The first test goes from the cart to
 * settlement, switches address, red packet and coupon, pays cash on delivery, and checks the
 * stored order and the used discounts. The second empties the address book and lowers the credit
 * limit to walk through the refusals before an online payment goes through.
 */
package com.sc.yichuan.view.goods.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.ShoppingCarFragment;
import com.sc.yichuan.view.goods.OrderJobTest;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Settle the checked cart lines: address, red packet, coupon, payment type, credit, submit. */
@Config(qualifiers = "h1400dp")
public class SettlementTest extends OrderJobTest {

    /**
     * Keeps the last order in the user's list whose Order_No is longer than 10 characters. Seeded
     * numbers such as DD20240001 have exactly 10 and are skipped, so null means no new order was
     * placed.
     */
    private ObjectNode newestOrder(String uid) {
        synchronized (server.store) {
            List<ObjectNode> orders = server.store.ordersOf(uid);
            ObjectNode newest = null;
            for (ObjectNode o : orders) if (o.path("Order_No").asText().length() > 10) newest = o;
            return newest;
        }
    }

    @Test
    public void settleWithAnotherAddressRedPacketAndCouponCashOnDelivery() throws Exception {
        HomeActivity home = logIn("test", "123456");
        // The cart tab is clicked through the grandparent of its label.
        click((View) withText(home.findViewById(R.id.tabs), "购物车").getParent().getParent());
        View cart = fragment(home, ShoppingCarFragment.class).getView();
        click(cart.findViewById(R.id.ll_check));
        click(cart.findViewById(R.id.tv_ljjs));
        // Checkout first shows a free-postage reminder, and continuing through it opens
        // settlement.
        assertTrue(dialogTexts(), dialogTexts().contains("再购买137.0元即可享受免邮费"));
        clickDialog("立即结算");
        SettlementV2Activity s = next(home, SettlementV2Activity.class);

        assertEquals("张明　13800000001", text(s, R.id.tv_khname));
        assertTrue(text(s, R.id.tv_khaddress).contains("示例路1号"));
        assertTrue(texts(s).contains("阿莫西林胶囊"));
        assertEquals("无门槛5元", text(s, R.id.tv_yhq));
        // Settlement opens with the coupon already applied, while the red packet is only offered.
        assertEquals("有红包可以使用！", text(s, R.id.tv_hb));
        // 183 list − 20 discount − 5 coupon + 10 postage
        assertEquals("¥168.00", text(s, R.id.tv_order_pay));

        click(s, R.id.rl_address);
        AddressManagerActivity addresses = next(s, AddressManagerActivity.class);
        click(row(addresses.getWindow().getDecorView(), "示例大道9号仓库"));
        back(s, addresses);
        assertTrue(text(s, R.id.tv_khaddress), text(s, R.id.tv_khaddress).contains("示例大道9号仓库"));

        click(s, R.id.ll_hb);
        SelectHbActivity hb = next(s, SelectHbActivity.class);
        click(row(hb.getWindow().getDecorView(), "红包金额：5"));
        back(s, hb);
        // Adding the red packet worth 5 brings 168.00 down to 163.00.
        assertEquals("¥163.00", text(s, R.id.tv_order_pay));

        // a coupon chosen after a red packet asks first, then the red packet is chosen again
        click(s, R.id.ll_yhq);
        // Because a red packet is already chosen, tapping the coupon row asks first. Continuing
        // clears the red packet before the coupon list opens.
        assertTrue(dialogTexts(), dialogTexts().contains("需要重新选择您要使用的红包"));
        clickDialog("继续选择优惠券");
        assertEquals("请重新选择要使用的红包！", text(s, R.id.tv_hb));
        SelectCouponActivity coupons = next(s, SelectCouponActivity.class);
        click(row(coupons.getWindow().getDecorView(), "无门槛5元"));
        back(s, coupons);
        // With the red packet cleared the total is back at 168.00. Picking the red packet again
        // below brings it to 163.00, the amount the stored order must carry.
        assertEquals("¥168.00", text(s, R.id.tv_order_pay));
        click(s, R.id.ll_hb);
        hb = next(s, SelectHbActivity.class);
        click(row(hb.getWindow().getDecorView(), "红包金额：5"));
        back(s, hb);

        click(row(s.getWindow().getDecorView(), "货到付款"));
        click(s, R.id.teAddcar);
        SaveOrderSateActivity result = next(s, SaveOrderSateActivity.class);

        ObjectNode o = newestOrder("1001");
        assertEquals("货到付款", o.path("PaymentName").asText());
        // Cash on delivery stores status 2. The online payment in the next test stores 1.
        assertEquals(2, o.path("Status").asInt());
        assertEquals("163.00", o.path("Real_Amount").asText());
        assertTrue(o.path("Address").asText().contains("示例大道9号仓库"));
        // Both checked cart lines become order lines, and the cart is emptied.
        assertEquals(2, o.path("orderDt").size());
        synchronized (server.store) {
            assertTrue(server.store.cartOf("1001").isEmpty());
            // The chosen coupon UC1 and red packet H1 are both marked used.
            assertTrue(server.store.find("userCoupons", "UserCouponId", "UC1").path("_used").asBoolean());
            assertTrue(server.store.find("bonuses", "Id", "H1").path("_used").asBoolean());
        }
        String shown = texts(result);
        assertTrue(shown, shown.contains("订单提交成功") && shown.contains("订单编号：" + o.path("Order_No").asText())
                && shown.contains("支付金额：163.0"));
    }

    @Test
    public void settlementRefusesNoAddressAndCashOnDeliveryOverCredit() throws Exception {
        synchronized (server.store) {
            // Removes every address of user 1001 and caps credit at 200 before logging in, so
            // settlement opens with neither.
            for (ObjectNode a : server.store.where("addresses", "UserId", "1001")) server.store.remove("addresses", a);
            server.store.user("1001").put("_credit", 200);
        }
        logIn("test", "123456");
        SettlementV2Activity s = settlement("9001", "35.00");
        // The existing debt of 296.00 exceeds the 200.00 cap, and this is reported as soon as
        // settlement opens.
        assertEquals("您的欠款296.00元已超出信用额度200.00元，请先还款", toast());

        click(s, R.id.teAddcar);
        assertEquals("请选择收货地址", toast());

        synchronized (server.store) {
            // A new default address is added directly in the store, then picked through the
            // address screen.
            server.store.add("addresses").put("Id", "699").put("UserId", "1001").put("Accept_Name", "张明").put("Telphone", "13800000001")
                    .put("Prefecture", "锦江区").put("City", "成都市").put("Province", "四川省").put("UserAddress", "新路2号").put("IsDefault", "1");
        }
        click(s, R.id.rl_address);
        AddressManagerActivity addresses = next(s, AddressManagerActivity.class);
        click(row(addresses.getWindow().getDecorView(), "新路2号"));
        back(s, addresses);
        click(row(s.getWindow().getDecorView(), "货到付款"));
        click(s, R.id.teAddcar);
        // Cash on delivery over the credit limit is refused before any order is written.
        assertEquals("超出信用额度，请选择其他支付方式", toast());
        assertEquals(null, newestOrder("1001"));

        // Switching to online payment gets past the credit check: the pay screen opens and the new
        // order has status 1.
        click(row(s.getWindow().getDecorView(), "线上支付"));
        click(s, R.id.teAddcar);
        next(s, PayActivity.class);
        assertEquals(1, newestOrder("1001").path("Status").asInt());
    }
}
