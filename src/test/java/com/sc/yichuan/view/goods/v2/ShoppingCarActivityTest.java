/*
 * Drives the cart screen for a logged-in user. Checking one row and pressing tv_ljjs brings up a
 * free-postage prompt, tvTlRight_white turns the same button into deleting the checked line, and
 * the server store then shows what remains.
 */
package com.sc.yichuan.view.goods.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.OrderJobTest;
import com.sc.yichuan.view.goods.settlement.SettlementV2Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The cart screen opened from goods pages: the free-postage prompt and deleting one group's line. */
@Config(qualifiers = "h1400dp")
public class ShoppingCarActivityTest extends OrderJobTest {

    @Test
    public void freePostageGapAndDeletingTheSecondGroupsLine() {
        logIn("test", "123456");
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        assertTrue(texts(cart), texts(cart).contains("购物车(2)"));

        // 10 × 13.80 = 138 paid + 10 postage; 300 frees the postage: 162 more
        click(row(cart.getWindow().getDecorView(), "感冒灵颗粒").findViewById(R.id.cb_check));
        click(cart, R.id.tv_ljjs);
        assertTrue(dialogTexts(), dialogTexts().contains("再购买162.0元即可享受免邮费"));
        clickDialog("去凑单");
        // Choosing 去凑单 keeps the user on the cart, since no activity is started.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // After tvTlRight_white, the same tv_ljjs button leads to a 删除 confirmation instead of the
        // postage prompt.
        click(cart, R.id.tvTlRight_white);
        click(cart, R.id.tv_ljjs);
        clickDialog("删除");
        assertEquals("删除成功!", toast());
        // The store is read while holding its monitor, so the size isn't taken mid-change by code
        // that locks the same object.
        synchronized (server.store) {
            assertEquals(1, server.store.cartOf("1001").size());
        }
        assertTrue(texts(cart), !texts(cart).contains("感冒灵颗粒") && texts(cart).contains("阿莫西林胶囊"));

        click(cart, R.id.tvTlRight_white);
        click(row(cart.getWindow().getDecorView(), "阿莫西林胶囊").findViewById(R.id.cb_check));
        click(cart, R.id.tv_ljjs);
        // Against the 300 threshold, 275 still to buy means the checked 阿莫西林胶囊 line comes to 25
        // (300 − 275).
        assertTrue(dialogTexts(), dialogTexts().contains("再购买275.0元即可享受免邮费"));
        clickDialog("立即结算");
        next(cart, SettlementV2Activity.class);
    }
}
