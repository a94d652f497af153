/*
 * Banner loader that first sets the view to FIT_CENTER, so the whole image is scaled to fit inside
 * the view, then loads the path as a string through GlideUtils.
 */
package com.sc.yichuan.basic.common;

import android.content.Context;
import android.widget.ImageView;

import com.alrabex.banner.loader.ImageLoader;

import zzsk.com.basic_module.utils.image.GlideUtils;

public class GlideImageLoaderGD extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.setImage(String.valueOf(path), imageView);
    }
}
