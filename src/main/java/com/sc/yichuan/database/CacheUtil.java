/*
 * Measures and clears the app's cache directories. getTotalCacheSize sums the internal cache, and
 * the external cache when storage is mounted, then formats the byte count. clearAllCache deletes
 * the same two directories recursively, reporting through toasts.
 */
package com.sc.yichuan.database;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import zzsk.com.basic_module.utils.ShowUtils;

/**
 *
 * 缓存工具类
 */

public class CacheUtil {

    /**
     * 清除App缓存
     * @param context
     */
    public static boolean clearAllCache(Context context){
        boolean cleared = deleteDir(context.getCacheDir());
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
          // The external deletion sits left of && so it runs even when the internal one failed;
          // the result is true only if both succeeded.
          return  deleteDir(context.getExternalCacheDir()) && cleared;
        }
        return cleared;
    }

    /**
     * Deletes children depth first, then the directory itself; a plain file skips the loop and is
     * simply deleted. It stops at the first child that fails and returns false, leaving later
     * children in place. A null directory counts as already gone.
     */
    private  static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    ShowUtils.showToast("缓存清除失败");
                    return false;
                }
            }
            ShowUtils.showToast("缓存清除成功");
        }
        return dir == null || dir.delete();
    }

    /* 获取文件
         * Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
            * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
            */
    //获取文件夹大小
    public static long getFolderSize(File file){
        long size = 0;
        try {
            // listFiles returns null for a non-directory, and a null file throws here; either way
            // the catch makes this call return 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                // 如果下面还有文件
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);
                }
                else
                {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and returns at the first unit below 1. For example, 1536 bytes
        // gives 1.5 KB, shown as "1.50KB", while anything under 1024 bytes shows as "0K".
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Going through Double.toString keeps the decimal as printed before HALF_UP rounding
            // to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";

    }

    /**
     * 获取缓存大小
     * @param context
     * @return
     */
    public static String getTotalCacheSize(Context context){
        long total = 0;
        total += CacheUtil.getFolderSize(context.getCacheDir());

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            total += CacheUtil.getFolderSize(context.getExternalCacheDir());
        }
        return  CacheUtil.getFormatSize(total);
    }

}
