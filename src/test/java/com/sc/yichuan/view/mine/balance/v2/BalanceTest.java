/*
 * Checks the balance screen opened from the mine page. A ledger row dated today is added to the
 * stub store before the screen opens, so the current month lists it under the 1000.00 balance.
 * Picking the previous year in the date dialog gives a month with no rows, where both totals read
 * 0.00 and the balance is unchanged.
 */
package com.sc.yichuan.view.mine.balance.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Balance: the balance and the month's records, and another month picked. */
public class BalanceTest extends MineJobTest {

    /**
     * The -120.00 entry is dated today, so it falls in the current month, the one the screen opens
     * on.
     */
    private BalanceActivity balance() {
        server.store.add("balanceLedger").put("UserId", "1001").put("amount", "-120.00")
                .put("addTime", Store.date(0) + " 08:00:00").put("remark", "订单DD20240001支付");
        fromMine("我的余额");
        return next(home, BalanceActivity.class);
    }

    /**
     * Depth-first search for the first NumberPicker in the view tree, returning null if there is
     * none; the test treats the date dialog's first picker as the year.
     */
    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    private static String text(BalanceActivity b, int id) {
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceAndThisMonthsRecords() {
        BalanceActivity b = balance();
        assertEquals("1000.00", text(b, R.id.tv_yue));
        String shown = rows(b.findViewById(R.id.rv_dj));
        assertTrue(shown, shown.contains("订单DD20240001支付\n-120.00"));
    }

    @Test
    public void aMonthWithoutRecordsShowsNoneAndTheSameBalance() {
        BalanceActivity b = balance();
        click(b, R.id.ll_date);
        NumberPicker year = firstPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Moving the year back by one picks a month with no ledger rows for this account.
        year.setValue(year.getValue() - 1);
        clickDialog("确定");
        assertTrue(texts(b), texts(b).contains("没有消费记录"));
        assertEquals("0.00", text(b, R.id.tv_zhc));
        assertEquals("0.00", text(b, R.id.tv_shr));
        assertEquals("1000.00", text(b, R.id.tv_yue));
    }
}
