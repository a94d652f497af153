/*
 * Image helpers for an Activity: launching the gallery, camera and crop screens, decoding and
 * downsampling images from a Uri, and saving a Bitmap as JPEG capped at a size in megabytes.
 * Decoding runs in two passes, first bounds only and then the real decode with a sample size.
 * Saving writes a full-quality JPEG and then halves its dimensions repeatedly until the file fits.
 * takePhoto reports its planned output file through the listener registered with setListener.
 */
package com.sc.yichuan.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;

/**
 * 图片操作类
 */
public class PhotoUtils {
    /**
     * Set only through setListener and read only by takePhoto; when it is null, no file is
     * reported.
     */
    private OReturnPhotoFileListener listener;

    /**
     * Downsamples only when an ImageView is given and the image exceeds 1500 px on a side. The
     * ratio is taken on the shorter side: a 4000x3000 image for a 500x500 view gives
     * round(3000/500) = 6.
     */
    private static int calculatInSampleSize(BitmapFactory.Options options, ImageView imageView) {
        int reqHeight;
        int reqWidth;
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if (imageView != null && (width > 1500 || height > 1500)) {
            reqWidth = imageView.getWidth();
            reqHeight = imageView.getHeight();
            if (width > reqWidth || height > reqHeight) {
                if (width > height) {
                    inSampleSize = Math.round((float) height / (float) reqHeight);
                } else {
                    inSampleSize = Math.round((float) width / (float) reqWidth);
                }
            }
        }
        return inSampleSize;
    }

    /**
     * 方法的描述 将Uri转成bitmap文件
     */
    public static Bitmap compressBitmap(Context context, Uri filePath, ImageView imageView) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // A bounds-only decode first gives outWidth and outHeight for the sample size.
        options.inJustDecodeBounds = true;
        decodeBitmap(context, filePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculatInSampleSize(options, imageView);

        Bitmap imageBitmap = null;
        try {
            // decodeBitmap already catches its own failures, so a bad Uri yields null here rather
            // than an exception.
            imageBitmap = decodeBitmap(context, filePath, options);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return imageBitmap;
    }

    /**
     * 用来判断获取到的文件大小并进行图片压缩处理
     */
    public static void compressBmpFileToTargetSize(File bmpFile, float targetSize) {
        // targetSize is in megabytes, so 3 gives a limit of 3,145,728 bytes; files at or below it
        // are left untouched.
        float startSize = 1024 * 1024 * targetSize;

        if (bmpFile.length() <= startSize) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This decode fills outWidth and outHeight, and the first pass always halves them, e.g.
        // 4000x3000 becomes 2000x1500.
        Bitmap bmp = BitmapFactory.decodeFile(bmpFile.getAbsolutePath(), options);

        int bmpWidth = options.outWidth / 2;
        int bmpHeight = options.outHeight / 2;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap newBmp = generateScaledBmp(bmp, bmpWidth, bmpHeight, baos, 100);
        int count = 0;
        // Each pass halves the previous scaled bitmap again, up to 11 more passes (count 0 through
        // 10). generateScaledBmp recycles its input, so only the newest bitmap stays usable.
        while (baos.size() > startSize && count <= 10) {
            bmpWidth /= 2;
            bmpHeight /= 2;
            count++;
            // generateScaledBmp appends to the stream, so it must be emptied before each
            // re-encode.
            baos.reset();
            newBmp = generateScaledBmp(newBmp, bmpWidth, bmpHeight, baos, 100);
        }

        try {
            // The original file is overwritten with the last encoding, even if the loop stopped at
            // its pass limit while still above the target.
            FileOutputStream bmpStream = new FileOutputStream(bmpFile);
            bmpStream.write(baos.toByteArray());
            bmpStream.flush();
            bmpStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法的描述 对图片进行裁剪操作
     */
    public static void cropPhoto(Activity context, int requestCode, Uri imageUri1) {
        // A null Uri shows a toast and launches nothing.
        if (imageUri1 == null) {
            ShowUtils.showToast( "无法加载空的图片");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 设置裁剪
        intent.setDataAndType(imageUri1, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);

        // The crop result is requested both inline in the returned Intent and written to the same
        // Uri that was cropped.
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri1);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // The cropped image comes back through the Activity's onActivityResult under requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    // 将Uri转成bitmap文件
    public static Bitmap decodeBitmap(Context context, Uri imageUri,
                                      BitmapFactory.Options options) {
        // Returns null for a null Uri or on any open or decode failure. With inJustDecodeBounds
        // set it also returns null, filling only the size fields of options.
        Bitmap imageBitmap = null;
        if (imageUri != null) {
            ContentResolver cr = context.getContentResolver();
            try {
                //读取uri所在的图片
                InputStream ips = cr.openInputStream(imageUri);
                imageBitmap = BitmapFactory.decodeStream(ips, null, options);
                ips.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imageBitmap;
    }

    /**
     * 方法的描述 生成缩放之后的图片
     */
    private static Bitmap generateScaledBmp(Bitmap bmp, int scaledWidth, int scaledHeight, ByteArrayOutputStream baos, int quality) {
        // The source is stretched to fill the new bitmap whatever its aspect ratio.
        Bitmap scaledBmp = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBmp);    //创建画布
        canvas.drawBitmap(bmp, null, new Rect(0, 0, scaledBmp.getWidth(), scaledBmp.getHeight()), null);

        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }

        scaledBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        return scaledBmp;
    }

    public static long getFileSize(File f) throws IOException {
        long size = 0;
        // A missing file logs a message and reports size 0 instead of throwing.
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            size = fis.available();
        } else {
            ShowUtils.showLog("文件不存在!");
        }
        return size;
    }

    /**
     * 方法的描述 将bitmap转成File类型文件并返回
     */
    public static File saveImage(Bitmap photo) {
        // Images go into a "Boohee" folder on external storage; mkdir creates only that last
        // folder level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp names the file, so two saves in the same millisecond write to
        // the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // After the full-quality write, the file is shrunk to at most 3 MB as far as the
            // halving passes allow. The File is returned even when writing failed.
            compressBmpFileToTargetSize(file, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * ## 将B为单位的long类型图片大小转换成M单位的float类型图片大小
     */
    public static float toFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

        // Zero returns early without formatting.
        if (fileSize == 0) {
            return 0.00f;
        }
        // Rounds to two decimals, e.g. 1,572,864 bytes gives 1.50, with a point whatever the
        // locale, as parseFloat expects.
        return Float.parseFloat(df.format((double) fileSize / (double) (1024 * 1024)));
    }

    /**
     * Same as the single-argument saveImage, except that the caller picks the size limit in
     * megabytes.
     */
    public static File saveImage(Bitmap photo, float targetSize) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            compressBmpFileToTargetSize(file, targetSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 启动相册的方法
     */
    public void selectPhoto(Activity context, int requestCode) {
        // The picked image's Uri arrives in the Activity's onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(
                Intent.createChooser(intent, "请选择图片"),
                requestCode);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(OReturnPhotoFileListener listener) {
        this.listener = listener;
    }

    /**
     * 启动相机的方法
     */
    public void takePhoto(Activity context, int requestCode) {
        //用于保存调用摄像头后所返回的数据
        File outputImage = new File(FileUtils.checkDirPath(FileUtils.filePath + "image/"), System.currentTimeMillis() + ".jpg");
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = null;
        //版本判断
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent1.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                imageUri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", outputImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        } else {
            imageUri = Uri.fromFile(outputImage);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        context.startActivityForResult(intent1, requestCode);

        // Fires right after launch, before any photo exists.
        if (listener != null) {
            listener.returnFile(outputImage, imageUri);
        }
    }
}
