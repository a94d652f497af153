/*
 * Goes through the message centre reached from the 我的 tab: tap the message row, read the category
 * list with its counts, open one category's list, then tap an entry in it. The first test follows
 * a system message to its detail text. The second removes the order notices from the fake server's
 * store before the centre opens. It then checks that two promotion entries start the flash-sale
 * and discount screens, and that the emptied order category shows its empty message.
 */
package com.sc.yichuan.view.main.msg.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.sc.yichuan.R;
import com.sc.yichuan.view.main.msg.XiaoXiDetailsActivity;
import com.sc.yichuan.view.promotion.v2.CxMcActivity;
import com.sc.yichuan.view.promotion.v3.FlashSaleActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

/** Messages: the centre with its counters, a category list, an article's text. */
public class MsgTest extends MineJobTest {

    @Test
    public void systemMessageOpensItsText() {
        tap(mine().findViewById(R.id.rl_message));
        MsgCenterActivity centre = next(home, MsgCenterActivity.class);
        RecyclerView kinds = centre.findViewById(R.id.rv_msg);
        String shown = rows(kinds);
        // Each category row's text has its count, then a newline, then its name, so "2\n系统消息"
        // means two system messages.
        assertTrue(shown, shown.contains("2\n系统消息") && shown.contains("1\n上涨通知"));
        tapRow(kinds, "系统消息");
        MsgActivity list = next(centre, MsgActivity.class);
        tapRow(list.findViewById(R.id.rv_msg), "系统升级通知");
        XiaoXiDetailsActivity detail = next(list, XiaoXiDetailsActivity.class);
        shown = texts(detail);
        assertTrue(shown, shown.contains("系统升级通知") && shown.contains("期间暂停下单"));
    }

    @Test
    public void promotionMessageJumpsToItsAreaAndAnEmptyKindSaysSo() {
        // Removing the notices before the centre opens makes the order category empty when it is
        // fetched.
        server.store.where("notices", "judgment", "订单信息").forEach(n -> server.store.remove("notices", n));
        tap(mine().findViewById(R.id.rl_message));
        MsgCenterActivity centre = next(home, MsgCenterActivity.class);
        RecyclerView kinds = centre.findViewById(R.id.rv_msg);
        tapRow(kinds, "优惠促销");
        MsgActivity promotions = next(centre, MsgActivity.class);
        tapRow(promotions.findViewById(R.id.rv_msg), "板蓝根限时抢购");
        // Robolectric's getNextStartedActivity takes the recorded start off its queue, so the
        // second check sees only the second tap's target.
        assertEquals(FlashSaleActivity.class.getName(), shadowOf(promotions).getNextStartedActivity().getComponent().getClassName());
        tapRow(promotions.findViewById(R.id.rv_msg), "感冒灵折扣");
        assertEquals(CxMcActivity.class.getName(), shadowOf(promotions).getNextStartedActivity().getComponent().getClassName());

        tapRow(kinds, "订单消息");
        MsgActivity orders = next(centre, MsgActivity.class);
        assertTrue(texts(orders), texts(orders).contains("没有订单消息"));
    }
}
