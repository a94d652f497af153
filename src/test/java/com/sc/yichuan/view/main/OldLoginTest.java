/*
 * Drives LogInActivity, reached from the cart tab while logged out or opened directly. It covers
 * password login with the account remembered, a refused password, WeChat with no app installed,
 * login by SMS code, and the phone binding that an account without Telphone must pass first.
 * Success is checked by the screen finishing and SPUtils holding user 1001, and codes are read
 * from the server store.
 */
package com.sc.yichuan.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.ShoppingCarFragment;

import org.junit.Test;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

/** The older login screen, opened from the cart tab while nobody is logged in. */
public class OldLoginTest extends JobTest {

    private LogInActivity fromCart() {
        HomeActivity home = open(HomeActivity.class);
        // The tab label's grandparent is the view that takes the click.
        click((View) withText(home.getWindow().getDecorView(), "购物车").getParent().getParent());
        View cart = fragment(home, ShoppingCarFragment.class).getView();
        assertTrue(texts(cart).contains("登录后可查看购物车~"));
        clickText(cart, "登录");
        return next(home, LogInActivity.class);
    }

    /** The screen opened directly, with the preferences the splash sets up at every start. */
    private LogInActivity openLogin() {
        LogInActivity login = open(LogInActivity.class);
        SPUtils.init();
        return login;
    }

    /**
     * Types into edUser and edPassword and presses btnLog. In SMS mode the same two fields take
     * the phone number and the code.
     */
    private void logIn(LogInActivity login, String name, String password) {
        type(login.getWindow().getDecorView(), R.id.edUser, name);
        type(login.getWindow().getDecorView(), R.id.edPassword, password);
        click(login, R.id.btnLog);
    }

    @Test
    public void passwordLoginFromTheCartAndTheAccountIsOfferedNextTime() {
        LogInActivity login = fromCart();
        // cb_jzmm is checked before login, so reopening the screen offers test as the only stored
        // account and fills it in.
        click(login, R.id.cb_jzmm);
        logIn(login, "test", "123456");
        assertTrue(login.isFinishing());
        assertEquals("1001", SPUtils.init().getUserId());

        LogInActivity again = open(LogInActivity.class);
        AutoCompleteTextView user = again.findViewById(R.id.edUser);
        ListAdapter stored = user.getAdapter();
        assertEquals(1, stored.getCount());
        assertEquals("test", stored.getItem(0));
        assertEquals("test", user.getText().toString());
    }

    @Test
    public void wrongPasswordAndWeChatLeaveTheUserLoggedOut() {
        LogInActivity login = fromCart();
        logIn(login, "test", "wrong");
        assertEquals("密码错误", toast());
        // No WeChat app is installed on the test device, so imgBtnWx only shows a toast.
        click(login, R.id.imgBtnWx);
        assertEquals("未安装微信，不能使用微信登录！", toast());
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.init().isLogin());
    }

    @Test
    public void smsCodeLogin() {
        LogInActivity login = openLogin();
        click(login, R.id.tv_sjh_login);
        logIn(login, "13800000001", "123456");
        // Logging in before any code was requested is refused.
        assertEquals("验证码错误，请稍后重试", toast());
        click(login, R.id.btn_yzm);
        String code = server.store.lastSmsCode("13800000001");
        // 111111 or 000000, whichever differs from the real code, gives a wrong code.
        logIn(login, "13800000001", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        logIn(login, "13800000001", code);
        assertTrue(login.isFinishing());
        assertEquals("1001", SPUtils.init().getUserId());
    }

    @Test
    public void anAccountWithoutPhoneBindsOneFirst() {
        // An empty Telphone sends the login to PhoneYzmActivity instead of finishing.
        server.store.user("1001").put("Telphone", "");
        LogInActivity login = openLogin();
        logIn(login, "test", "123456");
        PhoneYzmActivity bind = next(login, PhoneYzmActivity.class);
        View form = bind.getWindow().getDecorView();
        // 13800000002 belongs to another account, so the binding is refused and Telphone stays
        // empty.
        type(form, R.id.et_register_phone, "13800000002");
        click(bind, R.id.btn_yzm);
        type(form, R.id.et_register_yzm, server.store.lastSmsCode("13800000002"));
        click(bind, R.id.btn_register_next);
        assertFalse("a number of another account is refused", bind.isFinishing());
        assertEquals("", server.store.user("1001").path("Telphone").asText());

        // btnLog is pressed again with the earlier fields still filled, which opens the binding
        // screen once more.
        bind = next(logInAgain(login), PhoneYzmActivity.class);
        form = bind.getWindow().getDecorView();
        type(form, R.id.et_register_phone, "13800000009");
        click(bind, R.id.btn_yzm);
        // Prefixing x makes the code wrong while keeping the real digits.
        type(form, R.id.et_register_yzm, "x" + server.store.lastSmsCode("13800000009"));
        click(bind, R.id.btn_register_next);
        assertFalse("a wrong code is refused", bind.isFinishing());
        type(form, R.id.et_register_yzm, server.store.lastSmsCode("13800000009"));
        click(bind, R.id.btn_register_next);
        assertTrue(bind.isFinishing());
        assertEquals("13800000009", server.store.user("1001").path("Telphone").asText());

        // Resuming the login screen by hand brings the user back to it. The next press then logs
        // in, since a phone is now bound.
        new Instrumentation().callActivityOnResume(login); // back on the login screen
        logInAgain(login);
        assertTrue(login.isFinishing());
        assertEquals("1001", SPUtils.init().getUserId());
    }

    private LogInActivity logInAgain(LogInActivity login) {
        click(login, R.id.btnLog);
        return login;
    }
}
