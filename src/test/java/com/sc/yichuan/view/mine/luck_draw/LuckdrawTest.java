/*
 * Runs the luck-draw screen reached from the mine tab. One draw spends a chance, and the prize the
 * server chose is the one shown in the dialog, recorded, and added to the points, then listed
 * first in my prizes. The second test uses an account with no chances left and checks that the
 * server refuses two tries in a row and adds no record.
 */
package com.sc.yichuan.view.mine.luck_draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;

import org.junit.Test;

import com.fasterxml.jackson.databind.node.ObjectNode;

/** The luck draw from the mine tab's 幸运抽奖 module, and my prizes. */
public class LuckdrawTest extends JobTest {

    /**
     * Same ancestor-clicking helper as in the sign-in test: it climbs parents until one has a
     * click listener.
     */
    private void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void aDrawUsesAChanceAndGrantsTheServersPrize() {
        HomeActivity home = logIn("test", "123456");
        clickDialog("×");
        clickDialog("关闭");
        tap(home.findViewById(R.id.tabs), "我的");
        tap(fragment(home, MineFragment.class).getView(), "幸运抽奖");
        LuckdrawActivity draw = next(home, LuckdrawActivity.class);
        String shown = texts(draw);
        assertTrue(shown, shown.contains("您还有3次抽奖机会") && shown.contains("100积分") && shown.contains("无门槛5元券"));
        assertTrue(shown, shown.contains("示例社区诊所\n50积分") && shown.contains("每次抽奖消耗1次机会"));

        tap(draw.getWindow().getDecorView(), "抽奖");
        wait(12000); // the panel turns, slows down and stops on the prize
        // Index 1 is read as the new record, because the account already holds one earlier draw
        // record, the 10积分 row in my prizes.
        ObjectNode won = server.store.where("lotteryRecords", "UserId", "1001").get(1);
        String prize = won.path("PrizeName").asText();
        assertEquals("恭喜您获得\n" + prize + "\n确定\n", dialogTexts());
        assertTrue(texts(draw), texts(draw).contains("您还有2次抽奖机会"));
        assertEquals(2, server.store.user("1001").path("_lottery").asInt());
        // A point prize is expected here: the name without 积分 must parse as a number and is added
        // to the starting 500, so 100积分 gives 600.
        assertEquals(prize, 500 + Integer.parseInt(prize.replace("积分", "")), server.store.points("1001"));
        clickDialog("确定");

        click(draw, R.id.ll_win_prize);
        String mine = texts(next(draw, WinPrizeActivity.class));
        // My prizes must list the new prize above the older 10积分 record and must not show the
        // 示例社区诊所 entry from the draw screen.
        assertTrue(mine, mine.indexOf(prize) >= 0 && mine.indexOf(prize) < mine.indexOf("10积分") && !mine.contains("示例社区诊所"));
    }

    @Test
    public void withNoDrawsLeftTheServerRefusesEachTry() {
        logIn(open(LogInActivity.class), "test2", "654321");
        LuckdrawActivity draw = open(LuckdrawActivity.class);
        assertTrue(texts(draw).contains("您还有0次抽奖机会"));
        for (int i = 0; i < 2; i++) {
            tap(draw.getWindow().getDecorView(), "抽奖");
            assertEquals("抽奖次数已用完", toast());
        }
        // The only record for user 1002 is the one it already had; refused tries add none.
        assertEquals(1, server.store.where("lotteryRecords", "UserId", "1002").size());
    }
}
