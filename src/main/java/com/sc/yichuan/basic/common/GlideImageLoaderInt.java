/*
 * Banner loader that passes the path object to GlideUtils as is, without the String conversion the
 * other loaders apply.
 */
package com.sc.yichuan.basic.common;

import android.content.Context;
import android.widget.ImageView;

import com.alrabex.banner.loader.ImageLoader;

import zzsk.com.basic_module.utils.image.GlideUtils;

public class GlideImageLoaderInt extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.setImage(path,imageView);
    }
}
