/*
 * Shows a two-button confirmation dialog in which only the positive button runs the caller's
 * listener.
 */
package zzsk.com.basic_module.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框：“确定”交给 listener，“取消”只关闭
 */
public class AlertDialogUtil {

    public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showDialog(Context context, int messageId, DialogInterface.OnClickListener listener) {
        // Resolves the string resource through the given Context, then delegates to the text
        // overload.
        showDialog(context, context.getString(messageId), listener);
    }
}
