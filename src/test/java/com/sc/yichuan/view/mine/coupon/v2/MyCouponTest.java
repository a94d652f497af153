/*
 * Follows the coupon flows against the stub server. The first test takes the expiring-coupon
 * prompt after login into my coupons and checks one coupon in each of the unused, used and expired
 * tabs. It then receives the one open coupon in the coupon centre and checks that it is stored
 * once and listed as unused. The second test logs in as the account with no coupons, sets one
 * coupon's stock to zero, and checks that receiving it is refused and nothing is stored.
 */
package com.sc.yichuan.view.mine.coupon.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;

import org.junit.Test;

/** My coupons by state, from the home screen's expiring-coupon prompt, and the coupon centre. */
public class MyCouponTest extends JobTest {

    /**
     * Text of the fragment at index i; the tests read indexes 0, 1 and 2 as the unused, used and
     * expired tabs.
     */
    private static String tab(MyCouponActivity a, int i) {
        return texts(a.getSupportFragmentManager().getFragments().get(i).getView());
    }

    @Test
    public void promptOpensMyCouponsByStateAndTheCentreMovesACouponThereOnce() {
        HomeActivity home = logIn("test", "123456");
        clickDialog("×"); // the start-up advert
        assertTrue(dialogTexts(), dialogTexts().contains("您有1张优惠券，是否查看"));
        clickDialog("查看");
        MyCouponActivity mine = next(home, MyCouponActivity.class);
        assertTrue(tab(mine, 0).contains("无门槛5元"));
        clickText(mine.findViewById(R.id.stl_coupon), "已使用");
        assertTrue(tab(mine, 1), tab(mine, 1).contains("满300减30元"));
        clickText(mine.findViewById(R.id.stl_coupon), "已过期");
        assertTrue(tab(mine, 2), tab(mine, 2).contains("老客户专享8元"));
        // 满100减10元 is not yet held, so the unused tab must not show it before the centre is
        // visited.
        assertFalse(tab(mine, 0).contains("满100减10元"));

        click(mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_coupon_more));
        CouponCenterActivity centre = next(mine, CouponCenterActivity.class);
        String rows = texts(centre);
        assertTrue(rows, rows.contains("满100减10元") && rows.contains("满300减30元"));
        // Only one of the two centre coupons can still be received, so the word appears once.
        assertEquals(rows, 1, count(rows, "立即领取")); // C002 is held already
        clickText(centre.getWindow().getDecorView(), "立即领取");
        assertEquals("领券成功", toast());
        // After receiving, both centre coupons read 已领取, and the server holds exactly one C001
        // row.
        assertEquals(2, count(texts(centre), "已领取"));
        assertEquals(1, server.store.where("userCoupons", "CouponCode", "C001").size());

        // Opened again, the centre reads the state from the server: nothing left to receive.
        CouponCenterActivity again = open(CouponCenterActivity.class);
        assertEquals(0, count(texts(again), "立即领取"));
        // and my coupons' unused tab now holds it
        assertTrue(tab(open(MyCouponActivity.class), 0).contains("满100减10元"));
    }

    @Test
    public void noCouponsShowsTheEmptyStateAndARunOutCouponIsRefused() {
        logIn(open(LogInActivity.class), "test2", "654321");
        String none = tab(open(MyCouponActivity.class), 0);
        assertTrue(none, none.contains("您还没有优惠券"));

        // With C001's stock set to 0, both buttons still show for this account, but the server
        // refuses; the buttons stay and no row is stored for user 1002.
        server.store.find("coupons", "CouponCode", "C001").put("CouponsNumber", "0");
        CouponCenterActivity centre = open(CouponCenterActivity.class);
        assertEquals(2, count(texts(centre), "立即领取"));
        clickText(centre.getWindow().getDecorView(), "立即领取");
        assertEquals("优惠券已领完", toast());
        assertEquals(2, count(texts(centre), "立即领取"));
        assertTrue(server.store.where("userCoupons", "UserId", "1002").isEmpty());
    }

    /**
     * Counts the matches of word in text: split with limit -1 keeps trailing empty parts, so
     * "x立即领取y立即领取" gives three parts and a count of 2.
     */
    private static int count(String text, String word) {
        return text.split(word, -1).length - 1;
    }
}
