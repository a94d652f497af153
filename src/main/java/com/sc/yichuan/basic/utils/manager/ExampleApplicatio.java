package com.sc.yichuan.basic.utils.manager;

import android.app.Activity;
import android.app.Application;

import com.sc.yichuan.basic.utils.http.ApiOrigin;

import java.util.HashMap;
import java.util.Map;

import push.PushClient;
import zzsk.com.basic_module.manager.AppManager;

/**
 * The app's Application: keeps the app-wide values below. BAR_HEIGHT is measured at start; the
 * others are filled from the server (StartImageService: phone, minimum order amount, delivery
 * way; LogInActivity: WeChat app id; HomeActivity: zone titles by zone id).
 */
public class ExampleApplicatio extends Application {
    /** 状态栏高度 (px) */
    public static int BAR_HEIGHT = 0;
    /** 订购电话 */
    public static String ENTERPRISE_BUY_PHONE = "";
    /** 起配金额 */
    public static String GOODS_QPJE = "";
    /** 配送方式 */
    public static String GOODS_PSFS = "";
    public static String WX_APP_ID = "";
    /** 专区名称, keyed by zone id */
    public static Map<String, String> ZHQ_RES_DATA = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.context = this;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) BAR_HEIGHT = getResources().getDimensionPixelSize(id);
        ApiOrigin.installGlide(this);
    }

    /**
     * Runs once the user has accepted the privacy policy: only then are the services that need
     * that consent (push) started.
     */
    public static void initPermission(Activity activity) {
        PushClient.init(activity.getApplicationContext());
    }
}
