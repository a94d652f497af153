/*
 * Groups UI actions that all work through the static AppManager.activity reference: copying text
 * to the clipboard, checking whether a downloaded APK for a version can be installed, confirming
 * and running a cache clear, and launching a share intent for text with an optional image. Each
 * method reads that activity at call time, so it must be set before any of them runs.
 */
package com.sc.yichuan.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.sc.yichuan.R;
import com.sc.yichuan.database.CacheUtil;

import java.io.File;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;

public class FunctionHelper {

    /**
     * Places content as a plain-text clip, replacing whatever the primary clip held.
     */
    public static void copy(String content) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) AppManager.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdata = ClipData.newPlainText("Label", content);
        //把clip对象放在剪贴板中
        cmb.setPrimaryClip(clipdata);

    }

    /**
     * Looks for the APK named after the app and this version in FileUtils.apkpath. An existing
     * file that fails checkDexCrcValue is deleted, so this call and later ones return false; a
     * missing file also gives false.
     */
    public static boolean isInstallApk(int version) {
        String fileName = FileUtils.apkpath + AppManager.activity.getResources().getString(R.string.app_name)+version+".apk";
        if (FileUtils.fileIsExists(fileName)) {
            boolean canInstall = FileUtils.checkDexCrcValue(AppManager.activity, fileName);
            if (canInstall) {
                return true;
            }else {
                FileUtils.deleFile(fileName);
            }
        }
        return false;
    }

    /**
     * On confirm, clears the cache and reports the new total cache size to the listener, but only
     * if the clear succeeded. An exception while measuring is swallowed, so the listener is not
     * called in that case, while the dialog is dismissed either way. Cancel has no listener and
     * just closes the dialog.
     */
    public static void setCleanDialog(final OnReultStringListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.activity);
        builder.setTitle("温馨提示");
        builder.setMessage("您确定要清除缓存吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (CacheUtil.clearAllCache(AppManager.activity)){
                        String size="";
                        try {
                            size = CacheUtil.getTotalCacheSize(AppManager.activity);
                            listener.onResult(size);
                        }catch (Exception e){

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 分享
     *
     * @param title     分享标题
     * @param inputText 分享文本
     */
    public static void shareText(String title, String subject, String inputText, String imgPath) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With an image path given, the image type and stream are set only when the file exists,
        // is a regular file and its URI resolves; otherwise the intent keeps the text type and
        // carries no stream.
        if (imgPath != null && !imgPath.equals("")) {
            try {
                File file = new File(imgPath);

                if (file.exists() && file.isFile()) {

                    Uri uri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", file); //注意provider的名字问题

                    intent.setType("image/jpg");

                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
            } catch (Exception e) {
                ShowUtils.showErrorLog(e);
            }
        } else {
            intent.setType("text/plain");
        }
        // A null text adds no EXTRA_TEXT, while the subject is added even when it is null.
        if (inputText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, inputText);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty title starts the intent directly; otherwise it goes through a system
        // chooser that shows that title.
        if (title == null || "".equals(title)) {
            AppManager.activity.startActivity(intent);
        } else {
            AppManager.activity.startActivity(Intent.createChooser(intent, title));
        }
    }

}
