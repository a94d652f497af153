/*
 * Sends customer-service messages two ways and checks them in the stub server's leaveMessages
 * table. One way is the mine page's 在线客服 screen, with a kind picked in the spinner. The other is a
 * goods page's service button, which opens the message form directly. The first test then reopens
 * the screen and follows its title-bar button to the message list, which shows the sent text next
 * to a stored reply.
 */
package com.sc.yichuan.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.liuyan.LiuYanActivity;
import com.sc.yichuan.view.main.liuyan.LiuYanDetailsActivity;

import org.junit.Test;

import java.util.List;

/** Customer service: a message with its kind, the list of the account's messages with replies. */
public class WdKfTest extends MineJobTest {

    @Test
    public void messageIsSentAndListedWithTheReplies() {
        View mine = mine();
        tap(mine, "在线客服");
        WdKfActivity kf = next(home, WdKfActivity.class);
        ((Spinner) kf.findViewById(R.id.spinner)).setSelection(1);
        type(kf.getWindow().getDecorView(), R.id.etMessage, "上周订单少发了两盒");
        click(kf, R.id.btnAdd);
        assertEquals("提交成功", toast());
        assertTrue(kf.isFinishing());
        List<ObjectNode> rows = server.store.where("leaveMessages", "UserId", "1001");
        // The newest message is taken as the last row the store returns for the user.
        assertEquals("服务投诉", rows.get(rows.size() - 1).path("type").asText());

        tap(mine, "在线客服");
        kf = next(home, WdKfActivity.class);
        click(kf, R.id.tvTlRight_white);
        String shown = texts(next(kf, LiuYanActivity.class));
        assertTrue(shown, shown.contains("上周订单少发了两盒") && shown.contains("感谢建议，已反馈采购部门"));
    }

    @Test
    public void anEmptyMessageIsNotSentAndTheGoodsPageOpensTheForm() {
        mine();
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class,
                new Intent().putExtra("articleid", "101"));
        click(goods, R.id.ll_kf);
        LiuYanDetailsActivity form = next(goods, LiuYanDetailsActivity.class);
        // A message of spaces only is refused, so the form trims the text before its empty check.
        type(form.getWindow().getDecorView(), R.id.etMessage, "   ");
        click(form, R.id.btnAdd);
        assertEquals("请填写留言信息", toast());
        type(form.getWindow().getDecorView(), R.id.etMessage, "阿莫西林有没有大包装");
        click(form, R.id.btnAdd);
        assertEquals("提交成功", toast());
        List<ObjectNode> rows = server.store.where("leaveMessages", "UserId", "1001");
        // One row was already stored for the user, so the new message is the second, and from this
        // form it carries the kind 意见建议.
        assertEquals(2, rows.size());
        assertEquals("意见建议", rows.get(1).path("type").asText());
    }
}
