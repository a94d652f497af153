/*
 * Walks through the forgotten-password form reached from LogInActivity's teWJMM. btnFS asks the
 * server to mail a code to the address in edUser, and btnLog submits the address, the code and
 * both passwords. The happy path reads the mailed code from the server store. The other test steps
 * through each refusal by its toast and checks that the form stays open and the stored password is
 * unchanged.
 */
package com.sc.yichuan.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A new password through a code sent by e-mail, from 忘记密码 on the older login screen. */
public class ForgetPasswordTest extends JobTest {

    private ForgetPasswordActivity fromLogin() {
        LogInActivity login = open(LogInActivity.class);
        click(login, R.id.teWJMM);
        return next(login, ForgetPasswordActivity.class);
    }

    /**
     * Overwrites all four fields each time, so every check below starts from a fully known form.
     */
    private static void fill(View form, String mail, String code, String password, String again) {
        type(form, R.id.edUser, mail);
        type(form, R.id.edYZM, code);
        type(form, R.id.et_pwd_1, password);
        type(form, R.id.et_pwd_2, again);
    }

    @Test
    public void theCodeMailedSetsANewPassword() {
        ForgetPasswordActivity forget = fromLogin();
        View form = forget.getWindow().getDecorView();
        type(form, R.id.edUser, "test@example.com");
        click(forget, R.id.btnFS);
        // btnFS is disabled once a code has been sent.
        assertFalse(forget.findViewById(R.id.btnFS).isEnabled());
        fill(form, "test@example.com", server.store.mailCodes.get("test@example.com"), "mail123", "mail123");
        click(forget, R.id.btnLog);
        assertEquals("密码重置成功", toast());
        assertTrue(forget.isFinishing());
        assertEquals("mail123", server.store.user("1001").path("PassWord").asText());
    }

    @Test
    public void theMailTheCodeAndThePasswordsAreChecked() {
        ForgetPasswordActivity forget = fromLogin();
        View form = forget.getWindow().getDecorView();
        type(form, R.id.edUser, "test@");
        click(forget, R.id.btnFS);
        assertEquals("邮箱格式错误", toast());
        type(form, R.id.edUser, "nobody@example.com");
        click(forget, R.id.btnFS);
        assertEquals("该邮箱未绑定账号", toast());
        // With the fields set this way, each submit fails on one check at a time: empty code, then
        // mismatched passwords, then empty password.
        fill(form, "test@example.com", "", "mail123", "mail123");
        click(forget, R.id.btnLog);
        assertEquals("未填写验证码", toast());
        fill(form, "test@example.com", "123456", "mail123", "mail124");
        click(forget, R.id.btnLog);
        assertEquals("两次输入密码不一致", toast());
        fill(form, "test@example.com", "123456", "", "");
        click(forget, R.id.btnLog);
        assertEquals("密码不能为空", toast());
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The client-side refusals must not leave a progress dialog on screen.
        assertTrue("no spinner is left showing", spinner == null || !spinner.isShowing());

        click(forget, R.id.btnFS);
        String code = server.store.mailCodes.get("test@example.com");
        // Picks a code that surely differs from the mailed one: 111111 if the real code is 000000,
        // otherwise 000000.
        fill(form, "test@example.com", code.equals("000000") ? "111111" : "000000", "mail123", "mail123");
        click(forget, R.id.btnLog);
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());
        assertEquals("123456", server.store.user("1001").path("PassWord").asText());
    }
}
