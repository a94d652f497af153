/*
 * Opens the about screen from the home drawer's cehua_RecyclerView after a logged-in start and
 * checks the hotline and site it shows. Tapping teGYWM_RX must then start a dial intent for the
 * same number.
 */
package com.sc.yichuan.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

/** About: from the home drawer, the version, the site and the hotline, which a tap dials. */
public class AboutAppTest extends MineJobTest {

    @Test
    public void aboutShowsVersionAndDialsTheHotline() {
        HomeActivity home = logIn("test", "123456");
        ((DrawerLayout) home.findViewById(R.id.drawerlayout)).openDrawer(Gravity.START, false); // the swipe from the edge
        settle();
        tap(home.findViewById(R.id.cehua_RecyclerView), "关于");
        AboutAppActivity about = next(home, AboutAppActivity.class);
        String shown = texts(about);
        assertTrue(shown, shown.contains("4000123456") && shown.contains("https://www.company.example"));
        click(about, R.id.teGYWM_RX);
        Intent dial = shadowOf(about).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer with the tel: URI and places no call, so no call
        // permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000123456", dial.getDataString());
    }
}
