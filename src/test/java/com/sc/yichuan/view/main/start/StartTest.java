/*
 * Follows the app's start. On first start the splash screen shows a privacy dialog, and after
 * consent and a 7000 ms wait it opens the login screen. splashToLogin packs those steps for the
 * tests that go on to log in. A password login opens home with its five tabs and stores user 1001,
 * and the next splash skips both the dialog and the login and goes home by itself. A wrong
 * password keeps the login screen and shows the server's message.
 */
package com.sc.yichuan.view.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

/** The start job: splash, privacy consent, login, home, and the auto-login on the next start. */
public class StartTest extends JobTest {

    @Before
    public void storageAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private LogInActivity splashToLogin() {
        StartImageActivity splash = open(StartImageActivity.class);
        clickDialog("同意");
        // The splash waits before moving on; 7000 ms is long enough for the login screen to have
        // been started here.
        wait(7000);
        return next(splash, LogInActivity.class);
    }

    /**
     * Checks only that each tab label appears somewhere in the collected texts, not where it
     * appears.
     */
    static void assertHomeWithFiveTabs(FragmentActivity home) {
        String shown = texts(home);
        for (String tab : new String[]{"首页", "分类", "快速下单", "购物车", "我的"})
            assertTrue(tab + " in\n" + shown, shown.contains(tab));
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenOpensLogin() {
        StartImageActivity splash = open(StartImageActivity.class);
        String dialog = dialogTexts();
        assertTrue(dialog, dialog.contains("隐私政策") && dialog.contains("我们重视您的隐私"));
        clickDialog("同意");
        wait(7000);
        LogInActivity login = next(splash, LogInActivity.class);
        assertTrue(texts(login).contains("密码登录"));
        assertTrue(texts(login).contains("手机登录"));
    }

    @Test
    public void passwordLoginOpensHomeAndTheNextStartLogsInByItself() {
        LogInActivity login = logIn(splashToLogin(), "test", "123456");
        HomeActivity home = next(login, HomeActivity.class);
        assertHomeWithFiveTabs(home);
        assertEquals("1001", SPUtils.init().getUserId());

        StartImageActivity again = open(StartImageActivity.class);
        // Consent is remembered, so the second start shows no privacy dialog.
        assertFalse(dialogTexts().contains("隐私"));
        wait(7000);
        assertHomeWithFiveTabs(next(again, HomeActivity.class));
        // Waiting 3000 ms more checks that nothing else is started after home.
        wait(3000);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LogInActivity login = logIn(splashToLogin(), "test", "wrong");
        assertEquals("密码错误", toast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
