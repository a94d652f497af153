/*
 * Checks with the server whether the saved login session is still valid and, when it is not, shows
 * a blocking dialog that signs the user out and sends them to the login screen. loginCheck is
 * throttled through a static timestamp so repeated calls within ten seconds do nothing. The
 * response or an error arrives on an OnLoadResult callback that opens the dialog; confirming it
 * clears stored login state, finishes every activity, starts LogInActivity and posts a
 * login-check-failed event on the default EventBus.
 */
package com.sc.yichuan.helper;

import android.app.Activity;
import android.content.Intent;

import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.main.v2.LogInActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class LoginCheckHelper {

    /**
     * Time in milliseconds of the last check that passed the throttle; 0 lets the first call
     * through.
     */
    private static long LAST_SINGH_CHECK=0;


    public static void loginCheck() {
        long currentTime= System.currentTimeMillis();
        // Calls less than 10 000 ms after the last accepted one return at once, e.g. a call at
        // t=15 000 after one at t=8 000 is skipped.
        if (currentTime-LAST_SINGH_CHECK<10*1000) return;
        // The timestamp is updated before the empty-guid test, so even a check skipped for having
        // no guid opens a new ten-second window.
        LAST_SINGH_CHECK=currentTime;
        //同步登陆状态
        String loginGuid=SPUtils.init().getLoginGuid();
        if (loginGuid.isEmpty()) return;
        String url="https://m.b2b-shop.example/SKB2BApi/Home/SignInToVerifyAsync";
        // Builds the JSON request body by string concatenation from the stored user id and login
        // guid.
        String params="{\"userId\":\""+SPUtils.init().getUserId()+"\",\"loginGuid\":\""+loginGuid+"\"}";
        HttpHelperV2 httpHelperV2=HttpHelperV2.setValue(url,params);
        httpHelperV2.setLoginCheck(true);
        httpHelperV2.loadDateV2(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject obj) {
                // A missing "logon" defaults to true, so only an explicit false reports the
                // session as lost.
                if (!obj.optBoolean("logon",true)){
                    MessageDialog.create(AppManager.activity, "账号异地登陆，若非本人操作请更新密码", "确认", new MessageDialog.MessageClickListener() {
                        @Override
                        public void click(int state) {
                            SPUtils.init().backLogin();
                            ActivityManager.finishAllActivity();
                            // AppManager.activity is read after finishAllActivity and used as the
                            // context to start the login screen.
                            Activity activity = AppManager.activity;
                            activity.startActivity(new Intent(activity, LogInActivity.class));
                            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN_CHECK_FALSE));
                        }
                    }).show();
                }
            }

            @Override
            public void loadError(String reason) {
                // Any load error shows the same sign-out dialog as an explicit logon=false, so a
                // failed request also ends the session once confirmed.
                MessageDialog.create(AppManager.activity, "账号异地登陆，若非本人操作请更新密码", "确认", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int state) {
                        SPUtils.init().backLogin();
                        ActivityManager.finishAllActivity();
                        Activity activity = AppManager.activity;
                        activity.startActivity(new Intent(activity, LogInActivity.class));
                        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN_CHECK_FALSE));
                    }
                }).show();
            }
        });
    }
}
