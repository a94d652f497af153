/*
 * Checks two things the home screen does on a logged-in start. It registers push with the user id
 * as alias and a single tag. It also leaves StartImageActivity as the package's only launcher
 * entry, even when the New Year entry was enabled beforehand.
 */
package com.sc.yichuan.view.main;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.sc.yichuan.view.main.start.StartImageActivity;
import com.sc.yichuan.view.main.start.StartImageNewyearActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import push.PushClient;

/** What the home screen does as it starts: push registration and the launcher icon of the season. */
public class HomeStartTest extends MineJobTest {

    @Test
    public void pushIsRegisteredForTheAccount() {
        Context app = RuntimeEnvironment.getApplication();
        // Alias and tags are cleared first, so the values asserted below can only come from this
        // login.
        PushClient.setAlias(app, "");
        PushClient.setTags(app, Collections.<String>emptySet());
        logIn("test", "123456");
        assertEquals("1001", PushClient.getAlias());
        assertEquals(Collections.singleton("1"), PushClient.getTags());
    }

    @Test
    public void theNewYearIconIsSwitchedBackOutsideItsWindow() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The New Year component is enabled by hand, so the test sees the home screen switch it
        // off again.
        pm.setComponentEnabledSetting(new ComponentName(RuntimeEnvironment.getApplication(), StartImageNewyearActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        logIn("test", "123456");
        List<String> launchers = new ArrayList<>();
        // Lists every launcher activity of this package.
        for (ResolveInfo r : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0))
            launchers.add(r.activityInfo.name);
        assertEquals(Collections.singletonList(StartImageActivity.class.getName()), launchers);
    }
}
