/*
 * Drives the pay screen for an unpaid order opened straight from extras, and checks against the
 * fake server's order store that neither online choice changes the order. The screen is built from
 * a bundle, and the pay button is pressed once for the first choice and once after picking the
 * WeChat row. After each try the order's Status and PaymentStatus are read back under the store's
 * lock.
 */
package com.sc.yichuan.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.sc.yichuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Pay an unpaid order online: the pay types from the server; Alipay and WeChat stay unpaid. */
public class PayActivityTest extends OrderJobTest {

    /**
     * Joins Status and PaymentStatus with one space, giving for example "1 未支付". Both fields are
     * read inside one lock on the store, so they describe the same moment.
     */
    private String status(String orderNo) {
        synchronized (server.store) {
            return server.store.order(orderNo).path("Status").asText() + " " + server.store.order(orderNo).path("PaymentStatus").asText();
        }
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        logIn("test", "123456");
        Bundle b = new Bundle();
        // The extras the pay screen reads: order number, state text, an empty cjcs, payId and the
        // amount. The amount later appears on screen as 51.0.
        b.putString("djbh", "DD20240001");
        b.putString("state", "订单提交成功");
        b.putString("cjcs", "");
        b.putString("payId", "1");
        b.putFloat("amount", 51f);
        PayActivity pay = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtras(b));
        String shown = texts(pay);
        assertTrue(shown, shown.contains("51.0") && shown.contains("支付宝") && shown.contains("微信"));
        // This order offers only the online choices, so the offline payment row must be absent.
        assertFalse(shown, shown.contains("线下支付"));

        click(pay, R.id.tv_pay);
        // The Alipay attempt answers asynchronously, so the test polls for the failure toast
        // instead of asserting at once.
        until("the Alipay answer", () -> "支付失败！".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals("1 未支付", status("DD20240001"));

        click(row(pay.getWindow().getDecorView(), "微信"));
        click(pay, R.id.tv_pay);
        assertTrue(dialogTexts(), dialogTexts().contains("未安装微信，不能使用微信支付！"));
        // back from WeChat the screen asks the server, which still has the order unpaid
        comeBack(pay, () -> { });
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("1 未支付", status("DD20240001"));
    }
}
