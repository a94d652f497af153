/*
 * Banner image loader that turns any path object into its string form and hands it to GlideUtils.
 */
package com.sc.yichuan.basic.common;

import android.content.Context;
import android.widget.ImageView;

import com.alrabex.banner.loader.ImageLoader;

import zzsk.com.basic_module.utils.image.GlideUtils;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        GlideUtils.setImage(String.valueOf(path), imageView);

    }

}
