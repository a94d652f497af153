/*
 * Checks whether a service is running by scanning the ActivityManager's list of running services
 * and comparing class names.
 */
package zzsk.com.basic_module.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 服务状态
 */
public class ServiceUtils {

    /**
     * 名为 className（完整类名或简单类名）的本应用服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list; a null result is treated as not running.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                String name = info.service.getClassName();
                // The suffix check needs a dot before the name, so "PushService" matches
                // a.b.PushService but not a.b.MyPushService.
                if (name.equals(className) || name.endsWith("." + className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
