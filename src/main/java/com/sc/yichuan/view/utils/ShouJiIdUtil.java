package com.sc.yichuan.view.utils;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * 手机功能
 */
public class ShouJiIdUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialing(FragmentActivity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
