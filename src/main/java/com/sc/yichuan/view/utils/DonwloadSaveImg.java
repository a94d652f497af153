/*
 * Downloads an image and saves it as a JPEG, then offers a send chooser for a saved file.
 * donwloadImg stores its arguments in static fields, optionally shows a progress dialog and starts
 * a new thread running the one shared runnable. That runnable opens the mapped URL when filePath
 * is non-empty, decodes the stream into mBitmap, writes it through saveFile and reports success or
 * failure to the listener, then dismisses the dialog. Because every field is static, a second call
 * made before a save finishes overwrites the path, context and listener the running thread reads.
 */
package com.sc.yichuan.view.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sc.yichuan.basic.utils.http.ApiOrigin;
import com.sc.yichuan.basic.utils.http.ISpeedProgressListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

import zzsk.com.basic_module.utils.ShowUtils;

public class DonwloadSaveImg {
    /**
     * Holds the last decoded image; with an empty filePath the runnable saves whatever is left
     * here, and with null compress throws and failure is reported.
     */
    private static Bitmap mBitmap = null;
    private static Context context;
    private static String filePath;
    private static Runnable saveFileRunnable;
    private static final String TAG = "PictureActivity";
    /**
     * Set to the failure text only in the IOException branch and read by messageHandler.
     */
    private static String mSaveMessage = "失败";
    private static boolean isShowProgress = true;
    private static ProgressDialog mSaveDialog = null;
    private static ISpeedProgressListener iSpeedProgressListener;
    /**
     * Empty means saveFile picks its fallback folder and a random name; a null here would throw
     * NullPointerException at isEmpty.
     */
    private static String saveName = "";
    private static String savePath = "";

    static {
        saveFileRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(filePath)) {
                        // filePath goes through ApiOrigin.map before it is opened as a URL.
                        URL url = new URL(ApiOrigin.map(filePath));
                        InputStream inputStream = url.openStream();
                        // decodeStream returns null for data that is not an image, which then
                        // fails inside saveFile and reaches the general catch.
                        mBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    }
                    File f = saveFile(mBitmap);
                    // The listener is called on the background thread, with (false, true, 100,
                    // file) on success and (true, false, 0, null) on either failure.
                    iSpeedProgressListener.onProgress(false, true, 100, f);

                } catch (IOException e) {
                    ShowUtils.showLog("图片保存失败:" + e.toString());
                    iSpeedProgressListener.onProgress(true, false, 0, null);
                    mSaveMessage = "图片保存失败！";
                    e.printStackTrace();
                } catch (Exception e) {
                    ShowUtils.showLog("图片保存其他错误:" + e.toString());
                    iSpeedProgressListener.onProgress(true, false, 0, null);
                    e.printStackTrace();
                } finally {
                    // mSaveDialog can still refer to a dialog from an earlier call when this call
                    // showed none; dismiss runs whether the save worked or not.
                    if (mSaveDialog != null) {
                        mSaveDialog.dismiss();
                    }
                }
            }
        };
    }

    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Log.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * This overload leaves savePath and saveName as an earlier call stored them, so they stay
     * empty only if no six-argument call was made.
     */
    public static void donwloadImg(Context context, String filePath, boolean isShowProgress, ISpeedProgressListener iSpeedProgressListener) {
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = filePath;
        DonwloadSaveImg.iSpeedProgressListener = iSpeedProgressListener;
        if (isShowProgress) {
            // ProgressDialog.show runs on the caller's thread, which must be one that can show a
            // dialog for the given context.
            mSaveDialog = ProgressDialog.show(DonwloadSaveImg.context, "保存图片", "图片正在保存中，请稍等...", true);
        }
        new Thread(saveFileRunnable).start();
    }

    public static void donwloadImg(Context context, String filePath, String savePath, String saveName, boolean isShowProgress, ISpeedProgressListener iSpeedProgressListener) {
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = filePath;
        DonwloadSaveImg.savePath = savePath;
        // saveFile joins savePath and saveName with no separator, so savePath needs its trailing
        // slash, e.g. "/sdcard/pics/" and "a.jpg".
        DonwloadSaveImg.saveName = saveName;
        DonwloadSaveImg.iSpeedProgressListener = iSpeedProgressListener;
        if (isShowProgress) {
            mSaveDialog = ProgressDialog.show(DonwloadSaveImg.context, "保存图片", "图片正在保存中，请稍等...", true);
        }
        new Thread(saveFileRunnable).start();
    }

    public static File saveFile(Bitmap bm) throws IOException {
        File myCaptureFile;
        // The fallback values are kept in locals, so each save without a name gets a new file
        // name.
        String path = savePath;
        String name = saveName;
        // If either part is empty, both are replaced, so a name given without a path is ignored.
        if (path.isEmpty() || name.isEmpty()) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            name = UUID.randomUUID().toString() + ".jpg";
        }
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            // mkdir creates only the last folder level and its result is not checked; a missing
            // parent makes the FileOutputStream below throw FileNotFoundException.
            dirFile.mkdir();
        }
        myCaptureFile = new File(path + name);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        boolean saved = false;
        try {
            // Quality 80; if compress or flush throws, the stream is still closed and the partial
            // file deleted before the exception moves on.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            saved = true;
        } finally {
            bos.close();
            if (!saved) {
                myCaptureFile.delete();
            }
        }
        //扫描并更新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        // Uses the static context stored by donwloadImg, so saveFile needs a donwloadImg call
        // first.
        context.sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
        return myCaptureFile;
    }

    public static void shareImg(Activity activity, File f2) {
        Intent offIntent = new Intent();
        offIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        offIntent.setAction(Intent.ACTION_SEND);
        Uri uri;
        if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // insertImage can return null, in which case the file URI is used.
                String inserted = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        f2.getAbsolutePath(), f2.getName(), null);
                uri = inserted != null ? Uri.parse(inserted) : Uri.fromFile(new File(f2.getPath()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                uri = Uri.fromFile(new File(f2.getPath()));
            }
        } else {
            uri = Uri.fromFile(new File(f2.getPath()));
        }
        offIntent.setType("image/*");
        offIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(offIntent, "分享"));
    }


}
