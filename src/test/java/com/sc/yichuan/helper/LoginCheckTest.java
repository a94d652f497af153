package com.sc.yichuan.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

import java.lang.reflect.Field;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

/** The login check before requests: a login elsewhere ends this session and leads to the login screen. */
public class LoginCheckTest extends MineJobTest {

    @Test
    public void aLoginElsewhereLeadsBackToTheLoginScreen() throws ReflectiveOperationException {
        Field last = LoginCheckHelper.class.getDeclaredField("LAST_SINGH_CHECK");
        last.setAccessible(true);
        last.set(null, 0L); // the app has just been started
        View mine = mine();
        assertFalse(dialogTexts().contains("异地"));
        server.store.issueGuid("1001"); // the same account logs in on another phone
        last.set(null, System.currentTimeMillis() - 10001); // checks run at most every 10 s (wall clock)
        click(mine.findViewById(R.id.rl_message));
        MsgCenterActivity centre = next(home, MsgCenterActivity.class);
        assertTrue(dialogTexts(), dialogTexts().contains("账号异地登陆，若非本人操作请更新密码"));
        clickDialog("确认");
        next(centre, LogInActivity.class);
        assertFalse(SPUtils.init().isLogin());
        assertTrue(home.isFinishing() && centre.isFinishing());
    }
}
