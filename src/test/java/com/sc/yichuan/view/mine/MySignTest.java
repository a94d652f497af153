/*
 * Drives the daily sign-in screen against the stub server as the account with id 1001. The first
 * test reaches the screen through the post-login dialogs and the mine tab, signs in once, and
 * checks the streak counter, the reward grid, the record list, the hidden button and the server's
 * points and sign-day rows. The second opens two sign-in screens and signs from both, showing that
 * the server refuses a second sign-in on the same day.
 */
package com.sc.yichuan.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;

import org.junit.Test;

import stubserver.Store;

/** Daily sign-in from the mine tab's 每日签到 module, and its rules. */
public class MySignTest extends JobTest {

    /**
     * Climbs from the view showing the text to the nearest ancestor with a click listener, since
     * the label itself is usually inside a clickable row or tab.
     */
    private void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void signingInMarksTodayOnceAndAddsPoints() {
        HomeActivity home = logIn("test", "123456");
        // Closes the two dialogs shown after login, in the order they appear, before the tab bar
        // is tapped.
        clickDialog("×");
        clickDialog("关闭");
        tap(home.findViewById(R.id.tabs), "我的");
        tap(fragment(home, MineFragment.class).getView(), "每日签到");
        MySignActivity sign = next(home, MySignActivity.class);
        // The streak counter starts at 2 from the stub data, so one sign-in should raise it to 3.
        assertEquals("2", ((TextView) sign.findViewById(R.id.tv_sign_ljnum)).getText().toString());
        assertTrue(texts(sign).contains("每日签到　10"));
        String grid = texts(sign.findViewById(R.id.rv_sign));
        // The grid's last cell holds today, its 10-point reward and the lottery count ×2; signing
        // in turns the count to ×3.
        assertTrue("today's reward, then the lottery count: " + grid, grid.endsWith("今天\n+10积分\n×2\n"));

        click(sign, R.id.tv_sign);
        assertTrue(texts(sign.findViewById(R.id.rv_sign)).endsWith("×3\n"));
        String shown = texts(sign);
        assertEquals("3", ((TextView) sign.findViewById(R.id.tv_sign_ljnum)).getText().toString());
        assertTrue(shown, shown.contains("已签到"));
        int today = shown.indexOf(Store.date(0) + "\n"), row = shown.indexOf("积分　10");
        assertTrue(shown, today >= 0 && row > today && row < shown.indexOf("每日签到　10"));
        assertEquals(View.GONE, sign.findViewById(R.id.tv_sign).getVisibility());
        // 510 is the starting 500 points plus the 10-point reward, and exactly one sign-day row
        // exists for today.
        assertEquals(510, server.store.points("1001"));
        assertEquals(1, server.store.where("signDays", "date", Store.date(0)).size());

        // opened again, today stays marked
        MySignActivity again = open(MySignActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.tv_sign).getVisibility());
        String reopened = texts(again);
        // On a fresh screen today's date is listed above yesterday's, so the records are newest
        // first.
        assertTrue(reopened, reopened.contains("已签到") && reopened.indexOf(Store.date(0)) < reopened.indexOf(Store.date(-1)));

        clickText(again.getWindow().getDecorView(), "签到规则");
        String rule = texts(next(again, SignRuleActivity.class));
        assertTrue(rule, rule.contains("每日签到可得10积分"));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        logIn(open(LogInActivity.class), "test", "123456");
        // Both screens load before either signs in, so the second still offers the button; the
        // server refuses its request, the points stay at 510 and its counter keeps the 2 it
        // loaded.
        MySignActivity first = open(MySignActivity.class), second = open(MySignActivity.class);
        click(first, R.id.tv_sign);
        click(second, R.id.tv_sign);
        assertEquals("今天已签到", toast());
        assertEquals(510, server.store.points("1001"));
        assertEquals("2", ((TextView) second.findViewById(R.id.tv_sign_ljnum)).getText().toString());
    }
}
