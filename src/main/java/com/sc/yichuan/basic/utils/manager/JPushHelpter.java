package com.sc.yichuan.basic.utils.manager;

import android.content.Context;

import java.util.Collections;

import push.PushClient;
import zzsk.com.basic_module.utils.share_preference.BaseShare;

/**
 * 推送设置: registers the stored user id as the push alias and the stored user type ("tag") as
 * the push tag; after logout these are "0".
 */
public class JPushHelpter {

    public static void setting(Context context) {
        PushClient.setAlias(context, BaseShare.getStringVlue("id"));
        PushClient.setTags(context, Collections.singleton(BaseShare.getStringVlue("tag")));
    }
}
