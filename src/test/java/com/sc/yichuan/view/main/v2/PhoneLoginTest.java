/*
 * Logs in with an SMS code on the phone tab. openPhoneTab opens the login screen, switches to the
 * tab and clicks the cb_login box; sendCode and logInWith then fill the fields and press the
 * buttons. The code sent is read from the server's store, and a successful login opens home and
 * stores the user's id.
 */
package com.sc.yichuan.view.main.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.login.PhoneLoginFragment;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

/** Log in with an SMS code on the phone tab of the login screen. */
public class PhoneLoginTest extends JobTest {
    /**
     * Set by openPhoneTab, which every test calls first; form is the phone fragment's view, so
     * field lookups stay inside that tab.
     */
    private LogInActivity login;
    private View form;

    private void openPhoneTab() {
        login = open(LogInActivity.class);
        clickText(login.getWindow().getDecorView(), "手机登录");
        form = fragment(login, PhoneLoginFragment.class).getView();
        login.findViewById(R.id.cb_login).performClick();
    }

    private void sendCode(String phone) {
        type(form, R.id.et_phone, phone);
        click(form.findViewById(R.id.tv_yzm));
    }

    private void logInWith(String code) {
        type(form, R.id.et_yzm, code);
        click(form.findViewById(R.id.tv_login));
    }

    @Test
    public void theCodeSentLogsIn() {
        openPhoneTab();
        sendCode("13800000002");
        String code = server.store.lastSmsCode("13800000002");
        // Sending disables the send button at once, before any login.
        assertFalse("the send button waits out its countdown", form.findViewById(R.id.tv_yzm).isEnabled());
        logInWith(code);
        // After a successful login, 13800000002 gets a dialog answered with 直接登录, while
        // 13800000001 in the other test goes home without one.
        clickDialog("直接登录");
        next(login, HomeActivity.class);
        assertEquals("1002", SPUtils.init().getUserId());
    }

    @Test
    public void noPhoneOrAWrongCodeIsRefusedAndTheRightOneStillWorks() {
        openPhoneTab();
        click(form.findViewById(R.id.tv_login));
        assertEquals("手机号不能为空", toast());
        sendCode("13800000001");
        String code = server.store.lastSmsCode("13800000001");
        // Types any code but the one sent: 000000, or 111111 when 000000 was sent.
        logInWith(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        logInWith(code);
        next(login, HomeActivity.class);
        assertEquals("1001", SPUtils.init().getUserId());
    }
}
