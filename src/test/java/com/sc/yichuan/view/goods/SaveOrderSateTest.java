/*
 * Opens the order-result screen directly, with the extras an order submission passes, and checks
 * the coupon gift it grants. The reward coupon C005 is counted in the server's userCoupons table.
 * A second result for the same order, and a result for an order under 100, must add nothing.
 */
package com.sc.yichuan.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.sc.yichuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The order result and its coupon gift: orders of 100 and more get the reward coupon, once. */
public class SaveOrderSateTest extends OrderJobTest {

    private SaveOrderSateActivity result(String orderNo, float amount) {
        Bundle b = new Bundle();
        b.putString("djbh", orderNo);
        b.putString("state", "订单提交成功");
        b.putString("cjcs", "");
        b.putFloat("amount", amount);
        // The message passed in says 0 coupons, yet the screen later shows 1. So the count shown
        // comes from the gift granted on opening, not from this extra.
        b.putString("msg", "收到<font color='#dc143c'><big><big><i>　0　</i></big></font>张优惠券</font>");
        b.putSerializable("yhj", new ArrayList<>());
        return open(SaveOrderSateActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveOrderSateActivity.class).putExtras(b));
    }

    private int rewards() {
        synchronized (server.store) {
            // Counts every userCoupons row with coupon code C005, across all users, under the
            // store's lock.
            return server.store.where("userCoupons", "CouponCode", "C005").size();
        }
    }

    @Test
    public void anOrderOf100OrMoreGetsTheRewardCouponOnce() {
        logIn("test", "123456");
        SaveOrderSateActivity big = result("DD20240003", 296f);
        String shown = texts(big);
        assertTrue(shown, shown.contains("订单编号：DD20240003") && shown.contains("支付金额：296.0"));
        assertEquals("收到　1　张优惠券", text(big, R.id.tv_order_coupon));
        assertTrue(shown, shown.contains("下单返券满200减20元"));
        assertEquals(1, rewards());

        // Reopening DD20240003 shows no coupon line, and neither does the 51 order, which is below
        // 100. The reward count stays at 1.
        assertFalse(texts(result("DD20240003", 296f)).contains("张优惠券"));
        assertFalse(texts(result("DD20240001", 51f)).contains("张优惠券"));
        assertEquals(1, rewards());
    }
}
