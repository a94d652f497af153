/*
 * Starts CaptureActivity for a result, but only after PermissionUtil's camera check returns true.
 * The result comes back to the calling activity's onActivityResult under the request code.
 */
package com.sc.yichuan.view.utils.pdazxing;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.sc.yichuan.view.utils.pdazxing.zxing.android.CaptureActivity;

import zzsk.com.basic_module.utils.PermissionUtil;

public class ZxingBaseUtil {

    /**
     * Request code used by the one-argument overload.
     */
    public static final int REQUESTCODE = 110;


    public static void startIntent(Activity activity) {

        if (PermissionUtil.getCameraPermissions(activity, 1)) {
            activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUESTCODE);
        }
    }

    public static void startIntent(Activity activity, int requestCode) {

        if (PermissionUtil.getCameraPermissions(activity, 1)) {
            activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
        }else{
            // On denial, this overload shows a long toast, while the one-argument overload shows
            // nothing.
            Toast.makeText(activity,"没有扫描权限",Toast.LENGTH_LONG).show();
        }
    }
}
