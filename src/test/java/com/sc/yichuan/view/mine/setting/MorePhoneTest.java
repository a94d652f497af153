/*
 * Opens the contact phones from the mine page, checks the four numbered lines in rv_phone, and
 * taps the sales contact. The tap must start an ACTION_DIAL intent carrying a tel: URI, which
 * opens the dialer with the number and does not place the call.
 */
package com.sc.yichuan.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

/** Contact phones: the hotline and the account's sales contacts by level; a tap dials one. */
public class MorePhoneTest extends MineJobTest {

    @Test
    public void salesContactsAreListedAndDialled() {
        fromMine("联系电话");
        MorePhoneActivity phones = next(home, MorePhoneActivity.class);
        String shown = rows(phones.findViewById(R.id.rv_phone));
        assertTrue(shown, shown.contains("全国电话：13900000001") && shown.contains("省级电话(投诉电话)：13900000002")
                && shown.contains("市级电话：13900000003") && shown.contains("专属业务员：02800000000"));
        tapRow(phones.findViewById(R.id.rv_phone), "专属业务员：02800000000");
        // Robolectric records the started intent rather than launching it, so it can be read back
        // here.
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02800000000", dial.getDataString());
    }
}
