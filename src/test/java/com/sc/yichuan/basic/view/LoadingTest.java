/*
 * Checks Loading's delayed show against close. A close before the delay ends means no dialog is
 * ever created. A close after the dialog has appeared hides it.
 */
package com.sc.yichuan.basic.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import zzsk.com.basic_module.manager.AppManager;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    @Test
    public void closeDropsADelayedShowAndHidesAShownOne() {
        // Loading is used only after AppManager.activity holds a live, fully set-up activity.
        AppManager.activity = Robolectric.buildActivity(Activity.class).setup().get();

        Loading.show(100L);
        Loading.close();
        // Idling 200 ms passes the 100 ms delay, so a show still pending would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(ShadowDialog.getLatestDialog());

        Loading.show(100L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No idle follows close, so hiding a shown dialog takes effect at once.
        Loading.close();
        assertFalse(dialog.isShowing());
    }
}
