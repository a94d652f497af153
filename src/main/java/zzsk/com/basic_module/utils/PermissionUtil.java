/*
 * Checks and requests Android runtime permissions for an Activity, with one call for each common
 * group such as camera, audio, storage, phone, contacts, location and SMS. requestPerssions is the
 * hub: below API 23 it returns true without checking. Otherwise it returns true only when every
 * permission is held. If not, it either opens the app's settings page (when a permission was asked
 * before and is now refused for good) or asks the system for just the missing ones, and returns
 * false. The caller must forward its onRequestPermissionsResult to the static method of that name,
 * which splits the results and reports them to the callbacks. The static mAsked set is shared by
 * all calls in the process.
 */
package zzsk.com.basic_module.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 添加权限   判断权限 并申请权限（判断是否需要解释）具体逻辑代码
 * <p>
 * 调用步骤
 * （这里我们假设一个操作需要两个权限请求，一个是获取摄像头，另一个是获取语音，每个权限请求都与调用方定义的CAMERA_AUDIO_REQUEST这个常量关联起来）
 * <p>
 * <p>
 * 对需要的权限进行检查和请求：
 * <p>
 * if (!PermissionUtil.getCameraPermissions(this, CAMERA_AUDIO_REQUEST)) {
 * return;
 * }
 * if (!PermissionUtil.getAudioPermissions(this, CAMERA_AUDIO_REQUEST)) {
 * return;
 * }
 * 接着在Activity，Fragment，Adapter中重写：
 * <p>
 * public void onRequestPermissionsResult(int requestcode, String[] permissions, final int[] grantResults){
 * PermissionUtil.onRequestPermissionsResult(requestcode,
 * permissions,
 * grantResults,this);
 * }
 * <p>
 * 以及接口的实现,实现内处理以及权限按顺序申请的代码:
 */
public class PermissionUtil {

    /**
     * Permissions this process has asked the system for; a permission never asked for shows no
     * rationale either, so only these can be taken as denied for good.
     */
    private static final Set<String> mAsked = new HashSet<>();

    /**
     * Decides whether to send the user to settings instead of asking again; requestPerssions calls
     * it before each request.
     */
    public static boolean deniedRequestPermissonsAgain(
            @NonNull Activity activity, @NonNull String... permissions) {
        if (!needCheckPermission())
            return false;
        List<String> deniedList = getDeniedPermissions(activity, permissions);
        // getDeniedPermissions gives null rather than an empty list when nothing is missing, so
        // null here means false.
        if (deniedList == null)
            return false;
        for (String permission : deniedList) {
            // It returns true only when a permission was asked for, is still denied and the system
            // will no longer show a rationale. That is how the code recognises "don't ask again".
            if (ContextCompat.checkSelfPermission(activity, permission) == -1 && mAsked.contains(permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean getAudioPermissions(@NonNull Activity activity, int requestcode) {
        // Storage read and write are bundled with audio, so this returns true only when all three
        // are held; the missing ones are asked for together under one requestcode.
        return requestPerssions(activity, requestcode, "android.permission.RECORD_AUDIO"
                , "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean getCallPhonePermissions(@NonNull Activity activity, int requestcode) {
        return requestPerssions(activity, requestcode, "android.permission.CALL_PHONE");
    }

    public static boolean getCameraPermissions(@NonNull Activity activity, int requestcode) {
        return requestPerssions(activity, requestcode, "android.permission.CAMERA"
                , "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean getContactsPermissions(@NonNull Activity activity, int requestcode) {
        return requestPerssions(activity, requestcode, "android.permission.READ_CONTACTS");
    }

    /**
     * Returns the permissions not yet granted, in argument order, or null when the API level is
     * below 23 or all are granted. Callers in this class test for null, not for an empty list.
     */
    public static List<String> getDeniedPermissions(
            @NonNull Activity activity, @NonNull String... permissions) {
        List<String> deniedList;
        if (!needCheckPermission()) {
            deniedList = null;
        } else {
            deniedList = new ArrayList<>();
            for (String permission : permissions) {
                // checkSelfPermission returns 0 for granted and -1 for denied, so any result other
                // than granted counts as missing.
                if (ContextCompat.checkSelfPermission(activity, permission) != 0)
                    deniedList.add(permission);
            }
            if (!deniedList.isEmpty())
                return deniedList;
            deniedList = null;
        }
        return deniedList;
    }

    public static boolean getExternalStoragePermissions(@NonNull Activity activity, int requestcode) {
        return requestPerssions(activity, requestcode, "android.permission.READ_EXTERNAL_STORAGE"
                , "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean getLocationPermissions(@NonNull Activity activity, int requestcode) {
        return requestPerssions(activity, requestcode, "android.permission.ACCESS_COARSE_LOCATION");
    }

    public static boolean getSendSMSPermissions(@NonNull Activity activity, int requestcode) {
        return requestPerssions(activity, requestcode, "android.permission.SEND_SMS");
    }

    /**
     * 判断是否有某些权限
     */
    public static boolean hasPermissons(@NonNull Activity activity, @NonNull String... permissions) {
        // Below API 23, permissions are granted at install time, so there is nothing to check.
        if (!needCheckPermission()) {
            return true;
        }
        // Stops at the first missing permission; an empty argument list yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean needCheckPermission() {
        // API 23 is the level where runtime permission requests begin.
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Pairs the system's parallel arrays by index, with grantResults[i] == 0 meaning granted. Each
     * callback fires only for a non-empty list, granted first. For example, camera granted and
     * storage denied calls onPermissionsGranted(code, [camera], false) and then
     * onPermissionsDenied(code, [storage], false). Empty arrays call neither.
     */
    public static void onRequestPermissionsResult(int requestcode, @NonNull String[] permissions, @NonNull int[] grantResults, @NonNull OnRequestPermissionsResultCallbacks callbacks) {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        int i = 0;
        while (i < permissions.length) {
            String permission = permissions[i];
            if (grantResults[i] == 0) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
            i += 1;
        }
        if (callbacks != null) {
            if (!grantedList.isEmpty())
                callbacks.onPermissionsGranted(requestcode,
                        grantedList, deniedList.isEmpty());
            if (!deniedList.isEmpty())
                callbacks.onPermissionsDenied(requestcode, deniedList, grantedList.isEmpty());
        }
    }

    /**
     * A true result means the caller can go ahead now. A false result means a permission dialog or
     * the settings screen was started, and the answer comes back later tagged with requestcode.
     */
    public static boolean requestPerssions(Activity activity,
                                           int requestcode, String... permissions) {
        boolean bool;
        if (!needCheckPermission()) {
            bool = true;
        } else if (!hasPermissons(activity, permissions)) {
            // The settings route is taken if even one permission is blocked for good, even when
            // others could still be asked normally.
            if (deniedRequestPermissonsAgain(activity, permissions)) {
                startApplicationDetailsSettings(activity, requestcode);
            } else {
                List<String> deniedList = getDeniedPermissions(activity, permissions);
                if (deniedList != null) {
                    // Recorded before the request, so a later call for these permissions can take
                    // the settings route once the system stops showing a rationale.
                    mAsked.addAll(deniedList);
                    // Only the missing permissions are requested, so the results passed back may
                    // cover fewer than the caller named.
                    ActivityCompat.requestPermissions(activity,
                            deniedList.toArray(new String[deniedList.size()]), requestcode);
                }
            }
            bool = false;

        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * 打开对应AppDetails权限的界面
     */
    public static void startApplicationDetailsSettings
    (@NonNull Activity activity, int requestcode) {
        // The toast prompts the user to enable the permissions on the app-details page, which the
        // intent opens for this package through a package: URI.
        Toast.makeText(activity, "点击权限，并打开全部权限", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));

        // Because the same requestcode is used, the Activity can re-check permissions in
        // onActivityResult when the user returns from settings.
        activity.startActivityForResult(intent, requestcode);
    }

    /**
     * allGranted and allDenied are true when the other list from the same result is empty.
     */
    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsDenied(int requestcode, List<String> permissions, boolean allDenied);

        void onPermissionsGranted(int requestcode, List<String> permissions, boolean allGranted);
    }
}
