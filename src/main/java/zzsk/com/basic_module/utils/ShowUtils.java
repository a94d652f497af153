/*
 * Static helpers for user messages and logging: toasts centred on screen through AppManager's
 * shared context, indefinite Snackbars on a given view, and error-level logs.
 */
package zzsk.com.basic_module.utils;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import zzsk.com.basic_module.manager.AppManager;

/**
 * 展示工具类
 * <p>
 * 展示toast
 * 展示Snackbar
 * 展示调试日志
 * 展示错误日志
 */

public class ShowUtils {

    /**
     * 提示用户消息，显示在屏幕中央
     */
    public static void showToast(String message) {
        // Does nothing if AppManager has no context yet or the message is empty.
        if (AppManager.context != null && !message.isEmpty()) {
            Toast toast = Toast.makeText(AppManager.context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    public static void showSnackBar(View anchor, String message) {
        // LENGTH_INDEFINITE keeps the Snackbar shown until it is dismissed or replaced, and no
        // action is attached.
        Snackbar.make(anchor, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * 调试日志
     */
    public static void showLog(String msg) {
        Log.e("yang", msg);
    }

    public static void showErrorLog(Exception e) {
        Log.e("yang_error", Log.getStackTraceString(e));
    }
}
