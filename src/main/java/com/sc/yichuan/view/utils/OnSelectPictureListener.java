package com.sc.yichuan.view.utils;

import android.net.Uri;

import java.io.File;

/**
 * 选择照片
 */
public interface OnSelectPictureListener {

    /**
     * 照片路径
     *
     * @param uri 真实路径
     */
    void resultPictureFile(File uri, Uri uri2);
}
