/*
 * Builds ACTION_VIEW intents that open a local file in another app, chosen by its MIME type, and
 * reads zip archives for log or console output. openFile uses AppManager.activity as the context
 * for the FileProvider URI on API 24 and above.
 */
package com.sc.yichuan.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.sc.yichuan.bean.ZipImgEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class ZipHelper {

    /**
     * Returns the intent even when building it fails, in which case a toast is shown and the
     * intent may lack its data.
     */
    public static Intent openFile(String latePath) {
        ShowUtils.showLog(latePath);
        // A path without a dot is treated as having an empty extension.
        String splitPath = latePath.lastIndexOf('.') >= 0 ? latePath.substring(latePath.lastIndexOf('.')) : ".";
        // Lower-casing turns "/a/B.PDF" into ".pdf", and substring(1) below passes "pdf" to the
        // MIME lookup.
        String FilePath = splitPath.toLowerCase(Locale.US);
        boolean isVersionOver;

        if (Build.VERSION.SDK_INT >= 24) {
            isVersionOver = true;
        } else {
            isVersionOver = false;
        }

        Intent i = new Intent();
        StrictMode.VmPolicy vmPolicy = null;
        try {
            // On API 24 and above, the current VM policy is saved and replaced by an empty one,
            // and the finally block restores it whatever happens.
            if (isVersionOver) {
                vmPolicy = StrictMode.getVmPolicy();
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .build());
            }
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilePath.substring(1));
            // An unknown extension gives an empty type rather than null.
            if (TextUtils.isEmpty(type))
                type = "";
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            File file = new File(latePath);
            if (Build.VERSION.SDK_INT >= 24) {
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // On API 24 and above, the file is shared as a content URI through this
                // FileProvider authority, with read permission granted to the receiving app.
                Uri uri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", file);
                ShowUtils.showLog(uri.toString());
                i.setDataAndType(uri, type);
            } else {
                i.setDataAndType(Uri.fromFile(file), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showToast("无法打开后缀名为." + FilePath + "的文件！");
        } finally {
            if (isVersionOver) {
                StrictMode.setVmPolicy(vmPolicy);
            }
        }
        return i;
    }

    /**
     * 打印zip中的文件名
     *
     * @param zipPath zip所在本地地址
     */
    public static ArrayList<ZipImgEntity> readGuidePic(String zipPath) throws IOException {
        ArrayList<ZipImgEntity> zipImgEntities = new ArrayList<>();
        ShowUtils.showLog(zipPath);
        ArrayList<String> zipFiles = unzip.getEntriesNames(new File(zipPath));
        for (String s : zipFiles) {
            ShowUtils.showLog("文件" + s);
        }
        return zipImgEntities;
    }

    /**
     * Reads one entry, given by its path inside the archive, as text and prints it line by line to
     * standard output. The finally block closes the archive even when reading throws.
     */
    public static void readZipFile(String zipPath, String path) throws IOException {
        ZipFile zipFile = new ZipFile(zipPath);
        try {
            ZipEntry entry = zipFile.getEntry(path);
            InputStream in = zipFile.getInputStream(entry);

            java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(in));
            StringBuffer sb = new StringBuffer();
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
            System.out.println(sb);
        } finally {
            zipFile.close();
        }
    }
}
