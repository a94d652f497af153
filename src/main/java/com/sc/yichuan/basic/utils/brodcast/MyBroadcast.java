package com.sc.yichuan.basic.utils.brodcast;

import android.content.Intent;

import zzsk.com.basic_module.manager.AppManager;

/**
 * App-wide message broadcast (for example "关闭"/"显示" around the install-permission dialog);
 * receivers register for ACTION and read the text from the extra "msg".
 */
public class MyBroadcast {
    public static final String ACTION = "com.sc.yichuan.MY_BROADCAST";

    public static void sendMsg(String msg) {
        if (AppManager.context == null) return;
        AppManager.context.sendBroadcast(new Intent(ACTION)
                .setPackage(AppManager.context.getPackageName()).putExtra("msg", msg));
    }
}
