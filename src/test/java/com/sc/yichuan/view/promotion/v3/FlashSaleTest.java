/*
 * Checks the flash-sale screen opened from the first home banner. It covers the running session's
 * goods and stock progress, a countdown clock that must keep changing, and the buy link into goods
 * details. It also checks that a session not yet started shows no buy button. One helper joins the
 * hour, minute and second views into a clock string; another climbs from a price text to its list
 * row. Emptying the flashSales table and reopening the screen shows the empty state.
 */
package com.sc.yichuan.view.promotion.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.promotion.AreaTest;

import org.junit.Test;

/** Flash sale: the home banner with jump id 27; the running session counts down to its end. */
public class FlashSaleTest extends AreaTest {

    /**
     * Joins tv_hour, tv_minu and tv_second as hh:mm:ss so two readings can be compared as strings.
     */
    private static String clock(FlashSaleActivity sale) {
        return ((TextView) sale.findViewById(R.id.tv_hour)).getText() + ":" + ((TextView) sale.findViewById(R.id.tv_minu)).getText()
                + ":" + ((TextView) sale.findViewById(R.id.tv_second)).getText();
    }

    /**
     * Climbs from the view showing the price to the RecyclerView's direct child, which is the
     * whole row, so that row's ll_qg can be looked up; the text must sit inside a RecyclerView
     * row.
     */
    private static View row(FlashSaleActivity sale, String price) {
        View v = withText(sale.getWindow().getDecorView(), price);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void flashSaleBannerShowsTheRunningSessionCountingDownWithItsStock() {
        logInHome();
        tapBanner(0);
        FlashSaleActivity sale = next(home, FlashSaleActivity.class);
        // Lets a second pass so the sessions load and the clock starts.
        wait(1000);
        String shown = texts(sale);
        assertTrue(shown, shown.contains("距结束") && shown.contains("板蓝根颗粒") && shown.contains("¥8.80"));
        assertTrue(shown, shown.contains("28.0%"));                      // 56 of 200 sold
        assertTrue(shown, shown.contains("距开始：00天03:5"));            // the next session starts in 4 hours
        String before = clock(sale);
        assertTrue(before, before.startsWith("02:5"));                    // ends in 3 hours
        wait(2000);
        // Two more seconds must change the shown clock, so the countdown is live and not set once.
        assertNotEquals(before, clock(sale));

        // Tapping the buy area of the 8.80 item starts goods details for article 107; the intent
        // is read from the activity's shadow rather than by running the next screen.
        tapIn(sale.getWindow().getDecorView(), "#限时抢购8.80元", R.id.ll_qg);
        Intent details = shadowOf(sale).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("107", details.getStringExtra("articleid"));
    }

    @Test
    public void aSessionNotStartedHasNoBuyButtonAndNoSessionShowsTheEmptyState() {
        logInHome();
        tapBanner(0);
        FlashSaleActivity sale = next(home, FlashSaleActivity.class);
        // The running session's row shows its buy area.
        assertEquals(View.VISIBLE, row(sale, "¥8.80").findViewById(R.id.ll_qg).getVisibility());
        // ll_next switches the list to the next session, whose row hides ll_qg.
        click(sale, R.id.ll_next);
        assertEquals(View.GONE, row(sale, "¥10.50").findViewById(R.id.ll_qg).getVisibility());   // the next session

        synchronized (server.store) {
            // Empties the flashSales table under the store's lock; the screen is then opened
            // afresh so it loads with no session.
            server.store.t("flashSales").removeAll();
        }
        sale = open(FlashSaleActivity.class);
        assertTrue(texts(sale).contains("近期暂无抢购，请继续关注！"));
        assertFalse(texts(sale).contains("板蓝根颗粒"));
    }
}
