/*
 * Runs the settings screen, reached through the mine page's settings icon, through each of its
 * jobs against the stub server. Each test starts from settings() and checks both what the app
 * shows (toasts, dialogs, opened screens) and what the server store or shared preferences hold
 * afterwards. The sex picker is driven by hand: the request intent is captured and the picker's
 * result is fed back to the info screen. The update test raises the server's version so that the
 * app offers, downloads and installs an APK through its file provider.
 */
package com.sc.yichuan.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.dialog.UpDataAppDialog;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.ModifyPasswordActivity;
import com.sc.yichuan.view.main.v2.AgreementActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.mine.setting.AccountInforActivity;
import com.sc.yichuan.view.mine.setting.AccountSelectActivity;
import com.sc.yichuan.view.mine.setting.RelatedAgreementsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.ButtonProgressBar;

/** Settings: agreements, clear cache, check update, log out; switch account; account info; password; the APK update. */
public class SettingTest extends MineJobTest {

    /**
     * Every test enters through the settings icon on the mine page, so the returned screen was
     * started by home.
     */
    private SettingActivity settings() {
        click(mine().findViewById(R.id.iv_setting));
        return next(home, SettingActivity.class);
    }

    @Test
    public void agreementsClearCacheCheckUpdateAndLogOut() throws IOException {
        // Only the call is needed here; the returned folder is not used in this test.
        sdcard();
        SettingActivity s = settings();
        click(s, R.id.ll_xy);
        RelatedAgreementsActivity xy = next(s, RelatedAgreementsActivity.class);
        click(xy, R.id.ll_ysxy);
        assertTrue(texts(next(xy, AgreementActivity.class)).contains("我们重视您的隐私"));

        // A 3000-byte file in the app's cache directory gives clear cache something to delete, and
        // the final check is that the file is gone.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.img");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        click(s, R.id.ll_clear);
        assertTrue(dialogTexts().contains("您确定要清除缓存吗？"));
        clickDialog("确定");
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());

        // With the server's version unchanged, checking for updates only shows a toast.
        click(s, R.id.ll_check_update);
        assertEquals("已是最新版本", toast());

        // The tv_back view logs out here: it opens the login screen, clears the logged-in flag and
        // finishes settings.
        click(s, R.id.tv_back);
        next(s, LogInActivity.class);
        assertFalse(SPUtils.init().isLogin());
        assertTrue(s.isFinishing());
    }

    @Test
    public void switchToTheLinkedAccount() {
        SettingActivity s = settings();
        click(s, R.id.tv_switch);
        AccountSelectActivity accounts = next(s, AccountSelectActivity.class);
        // Picks the linked account by its row text; after the switch, the stored user id becomes
        // the second account's 1002.
        tapRow(accounts.findViewById(R.id.rv_account), "示例社区诊所(test2)");
        assertEquals("账号切换成功！", toast());
        next(accounts, HomeActivity.class);
        assertEquals("1002", SPUtils.init().getUserId());
    }

    @Test
    public void accountInfoIsSavedWithTheChosenSex() {
        SettingActivity s = settings();
        click(s, R.id.ll_acount);
        AccountInforActivity info = next(s, AccountInforActivity.class);
        assertTrue(texts(info).contains("13800000001"));
        click(info, R.id.ll_sex);
        // The request is peeked rather than consumed, so next() can still find the started sex
        // picker, and the captured intent then carries the picker's result back to the info
        // screen.
        Intent asked = shadowOf(info).peekNextStartedActivityForResult().intent;
        SelectSexActivity sex = next(info, SelectSexActivity.class);
        click(sex, R.id.ll_selectsex_nvs);
        shadowOf(info).receiveResult(asked, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        back(info);
        assertTrue(texts(info).contains("女士"));
        View v = info.getWindow().getDecorView();
        // An address with nothing after the @ is refused before any save; the full address is then
        // saved together with the chosen sex.
        type(v, R.id.et_email, "zhangming@");
        click(info, R.id.tvTlRight_white);
        assertEquals("邮箱格式不正确", toast());
        type(v, R.id.et_email, "zhangming@example.com");
        click(info, R.id.tvTlRight_white);
        assertEquals("修改成功", toast());
        assertEquals("女士", server.store.user("1001").path("Sex").asText());
        assertEquals("zhangming@example.com", server.store.user("1001").path("Email").asText());
    }

    @Test
    public void passwordChangeChecksLengthRepeatAndTheOldPassword() {
        SettingActivity s = settings();
        click(s, R.id.ll_acount);
        AccountInforActivity info = next(s, AccountInforActivity.class);
        click(info, R.id.ll_change_pwd);
        ModifyPasswordActivity m = next(info, ModifyPasswordActivity.class);
        View v = m.getWindow().getDecorView();
        // The checks run in a fixed order: the new password's length, then the repeat, then the
        // old password at the server. Each field is corrected only after its check has fired, so
        // each toast shows which rule failed.
        type(v, R.id.edXMM, "abc");
        click(m, R.id.btnLog);
        assertEquals("密码长度不规范！", toast());
        type(v, R.id.edXMM, "abcdef1");
        type(v, R.id.edXMM2, "abcdef2");
        click(m, R.id.btnLog);
        assertEquals("新密码两次输入不匹配", toast());
        type(v, R.id.edXMM2, "abcdef1");
        type(v, R.id.edYMM, "111111");
        click(m, R.id.btnLog);
        assertEquals("原密码错误", toast());
        type(v, R.id.edYMM, "123456");
        click(m, R.id.btnLog);
        assertEquals("密码修改成功", toast());
        // The server stores the new password exactly as typed, and the screen finishes after
        // success.
        assertEquals("abcdef1", server.store.user("1001").path("PassWord").asText());
        assertTrue(m.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledThroughTheFileProvider() {
        File sd = sdcard();
        // Makes the shadowed package manager report that install requests are allowed, so the
        // update can go on to start the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        SettingActivity s = settings();
        // Raising the stub's version number to 99 makes the check report a newer version and show
        // the update dialog with its release notes.
        server.store.rec("appVersion").put("Version_No", 99);
        click(s, R.id.ll_check_update);
        UpDataAppDialog dialog = (UpDataAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("优化下单流程"));
        ButtonProgressBar bar = dialog.findViewById(R.id.btnUpdate);
        click(bar);
        // Polls until the install intent has been started for a result, which follows the finished
        // download; by then the button must be in its finished state.
        until("the install", () -> shadowOf(s).peekNextStartedActivityForResult() != null);
        assertEquals(ButtonProgressBar.STATE_FINISH, bar.getState());
        Intent install = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install data is a content URI from the app's file provider, not a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.sc.yichuan.fileProvider", install.getData().getAuthority());
        // The APK is saved in the apk folder under the storage root, with a name ending in the
        // version 99.
        File apk = new File(sd, "apk").listFiles()[0];
        assertTrue(apk.getName(), apk.getName().endsWith("99.apk") && apk.length() > 0);
    }
}
