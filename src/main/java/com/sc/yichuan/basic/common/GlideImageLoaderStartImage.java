/*
 * Banner loader that loads the path with Glide directly. It caches every version on disk, skips
 * the transition animation and falls back to the home_loaddingimage drawable when loading fails.
 */
package com.sc.yichuan.basic.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sc.yichuan.R;
import com.alrabex.banner.loader.ImageLoader;

import zzsk.com.basic_module.manager.AppManager;

public class GlideImageLoaderStartImage extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions().error(R.drawable.home_loaddingimage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide is bound to the application context held in AppManager, not the one passed in, and
        // nothing loads while that context or the view is null.
        if (imageView != null && AppManager.context != null)
        {

            Glide.with(AppManager.context)
                    .load(path)
                    .apply(options)
                    .into(imageView);

        }

    }
}
