package com.sc.yichuan.view.main.msg.v2;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sc.yichuan.R;
import com.sc.yichuan.view.main.msg.XiaoXiDetailsActivity;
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
        assertTrue(shown, shown.contains("2\n系统消息") && shown.contains("1\n上涨通知"));
        tapRow(kinds, "系统消息");
        MsgActivity list = next(centre, MsgActivity.class);
        tapRow(list.findViewById(R.id.rv_msg), "系统升级通知");
        XiaoXiDetailsActivity detail = next(list, XiaoXiDetailsActivity.class);
        shown = texts(detail);
        assertTrue(shown, shown.contains("系统升级通知") && shown.contains("期间暂停下单"));
    }
}
