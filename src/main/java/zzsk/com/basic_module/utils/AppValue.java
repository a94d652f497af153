/*
 * Reads the app's label, version code and version name from PackageManager through
 * AppManager.context, which must be assigned before any call.
 */
package zzsk.com.basic_module.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import zzsk.com.basic_module.manager.AppManager;

/**
 * 本应用的名称与版本
 */
public class AppValue {

    private static PackageInfo info() {
        Context context = AppManager.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package queried is the app's own, so a lookup failure is not expected; it is
            // rethrown unchecked instead of being returned as null.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppName() {
        Context context = AppManager.context;
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getVerSionCode() {
        // Each call queries PackageManager again; nothing is cached.
        return info().versionCode;
    }

    public static String getVerSionName() {
        return info().versionName;
    }
}
