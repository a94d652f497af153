/*
 * Tests the balance recharge screen: a preset or typed amount, the choice of payment way, and the
 * history. recharge() opens the screen from the mine page and checks both lists, pay() taps
 * recharge and waits until an activity start is pending before it takes RechargeStateActivity, and
 * lastRecharge() reads the newest record for user 1001 from the store. With Alipay the result
 * screen shows "支付失败！", the record stays unpaid and the balance does not change.
 */
package com.sc.yichuan.view.mine.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

import java.util.List;

/** Recharge: an amount paid through Alipay, whose stand-in leaves it unpaid, and the history. */
public class RechargeTest extends MineJobTest {

    private RechargeActivity recharge() {
        fromMine("余额充值");
        RechargeActivity r = next(home, RechargeActivity.class);
        // The rows of both lists are joined so that one assertion covers the amounts and the
        // payment ways.
        String shown = rows(r.findViewById(R.id.rv_recharge)) + rows(r.findViewById(R.id.rv_pay));
        assertTrue(shown, shown.contains("500.0") && shown.contains("送1个60.0元红包") && shown.contains("支付宝") && shown.contains("微信"));
        return r;
    }

    private ObjectNode lastRecharge() {
        List<ObjectNode> rows = server.store.where("recharges", "UserId", "1001");
        // Takes the last matching record as the newest; it throws if the user has none.
        return rows.get(rows.size() - 1);
    }

    private RechargeStateActivity pay(RechargeActivity r) {
        click(r, R.id.tv_recharge);
        // The payment answer comes back asynchronously, so this polls until the screen has started
        // something.
        until("the payment's result", () -> shadowOf(r).peekNextStartedActivity() != null);
        return next(r, RechargeStateActivity.class);
    }

    @Test
    public void alipayRechargeStaysUnpaidAndIsInTheHistory() {
        RechargeActivity r = recharge();
        tapRow(r.findViewById(R.id.rv_recharge), "500.0");
        assertTrue(texts(pay(r)).contains("支付失败！"));
        // The fee is stored with two decimals, "500.00", and _paid stays false, so the 1000.0
        // balance is unchanged.
        assertEquals("500.00", lastRecharge().path("Fee").asText());
        assertFalse(lastRecharge().path("_paid").asBoolean());
        assertEquals(1000.0, server.store.user("1001").path("Amount").asDouble(), 0.001);
        click(r, R.id.tvTlRight);
        RecyclerView history = next(r, RechargeHistoryActivity.class).findViewById(R.id.rv_history);
        String shown = rows(history);
        // The history holds the new +500.00 and the seeded +1000.00.
        assertTrue(shown, shown.contains("+500.00") && shown.contains("+1000.00"));
        // Scrolling and settling lay out position 0 so that its view holder exists.
        history.scrollToPosition(0);
        settle();
        String newest = texts(history.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(newest, newest.contains("+500.00") && newest.contains("支付宝"));
    }

    @Test
    public void otherAmountMustBeTypedAndWeChatIsRefused() {
        RechargeActivity r = recharge();
        RecyclerView amounts = r.findViewById(R.id.rv_recharge);
        // The amount at position 3 is the editable cell with the "其他金额" hint.
        amounts.scrollToPosition(3);
        settle();
        EditText other = amounts.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_charge);
        assertEquals("其他金额", other.getHint().toString());
        click(other);
        // Focusing the cell without typing leaves the amount at 0, which is refused.
        click(r, R.id.tv_recharge);
        assertEquals("充值金额不能为0", toast());
        // The field is looked up again from the holder at position 3 before typing into it.
        other = amounts.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_charge);
        other.setText("200");
        tapRow(r.findViewById(R.id.rv_pay), "微信");
        click(r, R.id.tv_recharge);
        assertEquals("暂不支持微信支付", toast());
        // The WeChat refusal writes no record; the seed's single recharge is still the only one.
        assertEquals(1, server.store.where("recharges", "UserId", "1001").size());
        tapRow(r.findViewById(R.id.rv_pay), "支付宝");
        assertTrue(texts(pay(r)).contains("支付失败！"));
        assertEquals("200.00", lastRecharge().path("Fee").asText());
    }
}
