/*
 * Checks the points history for an account with points changes, reached by tapping through the
 * home tabs as a user would, and for an account with none, opened directly after login.
 */
package com.sc.yichuan.view.mine.recharge;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;

import org.junit.Test;

import stubserver.Store;

/** The points history, from the mine tab's 我的积分 module. */
public class IntegralFlowTest extends JobTest {

    /**
     * Climbs from the label to the first ancestor that has a click listener, since the tile or tab
     * that reacts usually wraps the text.
     */
    private void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void historyListsEveryPointsChangeNewestFirst() {
        HomeActivity home = logIn("test", "123456");
        // Closes the two dialogs shown on the home screen after login.
        clickDialog("×");
        clickDialog("关闭");
        tap(home.findViewById(R.id.tabs), "我的");
        tap(fragment(home, MineFragment.class).getView(), "我的积分");
        String rows = texts(next(home, IntegralFlowActivity.class));
        int sign = rows.indexOf("每日签到\n+10积分"), exchange = rows.indexOf("积分兑换 JD20240001\n-150积分");
        // Newest first: the sign-in row must come before the exchange row in the text.
        assertTrue(rows, sign >= 0 && exchange > sign);
        // The history also holds an older sign-in, dated 15 days back, with its date and timestamp
        // joined by U+2000.
        assertTrue(rows, rows.lastIndexOf("每日签到") > sign && rows.contains(Store.date(-15) + "\u2000" + Store.date(-15) + " 10:00:00"));
    }

    @Test
    public void noPointsChangesShowTheEmptyState() {
        logIn(open(LogInActivity.class), "test2", "654321");
        String none = texts(open(IntegralFlowActivity.class));
        assertTrue(none, none.contains("没有数据"));
    }
}
