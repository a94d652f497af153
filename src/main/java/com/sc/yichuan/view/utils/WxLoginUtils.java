package com.sc.yichuan.view.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;

/**
 * 微信登录: registers the app with WeChat under the app id the login screen stored ("appid") and
 * checks that WeChat is there. The WeChat library here is a stand-in that reports WeChat as not
 * installed, so the user is told so and no sign-in request is sent.
 */
public class WxLoginUtils {

    public static void wxLogin(Activity activity) {
        String appId = BaseShare.getStringVlue("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        if (api.getWXAppSupportAPI() == 0) {
            ShowUtils.showToast("未安装微信，不能使用微信登录！");
        }
    }
}
