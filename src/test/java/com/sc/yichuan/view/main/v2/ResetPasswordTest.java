/*
 * Resets a password by SMS code from the login screen's forgot-password link, and reads the result
 * from the server's stored user 1001. fill types the code and both passwords. The phone number and
 * the send button are handled apart from fill, because the second test first checks what the form
 * refuses before any code was requested.
 */
package com.sc.yichuan.view.main.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.login.AccountLoginFragment;

import org.junit.Test;

/** Reset the password by an SMS code, from 忘记密码 on the login screen. */
public class ResetPasswordTest extends JobTest {

    private ResetPasswordActivity fromLogin() {
        LogInActivity login = open(LogInActivity.class);
        click(fragment(login, AccountLoginFragment.class).getView().findViewById(R.id.tv_reset_password));
        return next(login, ResetPasswordActivity.class);
    }

    private static void fill(View form, String code, String password, String again) {
        type(form, R.id.et_yzm, code);
        type(form, R.id.et_xmm, password);
        type(form, R.id.et_qrmm, again);
    }

    /**
     * Reads the stored password of user 1001, the account reached by phone 13800000001.
     */
    private String password() {
        return server.store.user("1001").path("PassWord").asText();
    }

    @Test
    public void resetThenOnlyTheNewPasswordLogsIn() {
        ResetPasswordActivity reset = fromLogin();
        View form = reset.getWindow().getDecorView();
        type(form, R.id.et_phone, "13800000001");
        click(reset, R.id.tv_send);
        fill(form, server.store.lastSmsCode("13800000001"), "new123", "new123");
        click(reset, R.id.tv_save);
        assertEquals("密码修改成功", toast());
        assertEquals("new123", password());

        // The old password is now refused and the login screen starts nothing; logIn with the new
        // password must succeed.
        LogInActivity login = logIn(open(LogInActivity.class), "test", "123456");
        assertEquals("密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn("test", "new123");
    }

    @Test
    public void theFormAndTheCodeAreChecked() {
        ResetPasswordActivity reset = fromLogin();
        View form = reset.getWindow().getDecorView();
        // The checks come in this order: the mismatch first, then the missing code; only then does
        // the server answer, with cookie错误, because no code has been requested yet.
        fill(form, "123456", "new123", "new124");
        click(reset, R.id.tv_save);
        assertEquals("两次密码输入不一致", toast());
        fill(form, "", "new123", "new123");
        click(reset, R.id.tv_save);
        assertEquals("请输入验证码", toast());
        fill(form, "123456", "new123", "new123");
        click(reset, R.id.tv_save);
        assertEquals("cookie错误", toast());

        type(form, R.id.et_phone, "13800000001");
        click(reset, R.id.tv_send);
        String code = server.store.lastSmsCode("13800000001");
        fill(form, code.equals("000000") ? "111111" : "000000", "new123", "new123");
        click(reset, R.id.tv_save);
        // A wrong code leaves the stored password unchanged; the test reads the store, not a
        // toast.
        assertEquals("123456", password());
        // Empty passwords match each other, so the refusal comes from the empty check, and the
        // password is still not saved.
        fill(form, code, "", "");
        click(reset, R.id.tv_save);
        assertEquals("请输入密码", toast());
        assertEquals("123456", password());
    }
}
