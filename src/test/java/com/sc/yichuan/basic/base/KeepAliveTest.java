/*
 * Opens two BaseActivity screens in turn. For each, it checks that the screen started
 * KeepAliveService and that the package manager resolves that service intent, which requires the
 * manifest to declare it.
 */
package com.sc.yichuan.basic.base;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alrabex.task_timed.service.KeepAliveService;
import com.sc.yichuan.view.main.AboutAppActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every screen starts the keep-alive service, which the manifest declares so that it runs. */
public class KeepAliveTest extends MineJobTest {

    @Test
    public void everyScreenStartsTheKeepAliveService() {
        // The array is raw because a generic Class array cannot be created. Both entries must be
        // BaseActivity subclasses to match the loop variable.
        for (Class<? extends BaseActivity> screen : new Class[]{LogInActivity.class, AboutAppActivity.class}) {
            open(screen);
            Intent keepAlive = started(KeepAliveService.class);
            assertNotNull(screen.getSimpleName(), keepAlive);
            // resolveService returns null when no manifest entry matches the intent.
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(keepAlive, 0));
        }
    }
}
