/*
 * Decodes a DEFAULT-mode Base64 string into a Bitmap, giving null when decoding throws.
 */
package com.sc.yichuan.view.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitMap2ByteUtils {


    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            // BitmapFactory returns null for bytes it can't read as an image, so callers get null
            // in that case as well as on bad Base64.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
}
