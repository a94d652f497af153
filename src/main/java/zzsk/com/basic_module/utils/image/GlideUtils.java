/*
 * Static helpers that load images into ImageViews through Glide, always using the shared
 * AppManager.context rather than the view's own context. Each view loader first clears the view's
 * tag and quietly returns when AppManager.context is null; most string loaders swap a null or
 * empty URL for the picture logo drawable. Variants differ only in their RequestOptions (error
 * image, loading placeholder, rounded corners) and in whether a tap opens ShowImagesDialog on
 * AppManager.activity. setBgColor instead tints the view's background from the image's Palette
 * through PaletteHelper, and enlargeImage hands a view's screen bounds to
 * SpaceImageDetailActivity.
 */
package zzsk.com.basic_module.utils.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import scan.zzsk.com.basic_module.R;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

public class GlideUtils {

    /**
     * Default options built fresh on each call: the logo drawable on failure, no animation, and
     * DiskCacheStrategy.ALL so both the fetched data and the decoded result are kept on disk.
     */
    private static RequestOptions getOptions() {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_picture_logo)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        return options;
    }

    /**
     * Same as the default options but with a caller-chosen error drawable; only
     * setMoudleImage(url, view, res) uses it, and there the empty-URL path still loads the logo,
     * not res.
     */
    private static RequestOptions getOptions(int resId) {
        RequestOptions options = new RequestOptions()
                .error(resId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        return options;
    }

    /**
     * A null file leaves the view completely untouched, tag included, unlike the other loaders,
     * which check the view rather than the source.
     */
    public static void setSDcardImage(File file, ImageView view) {
        if (file != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            Glide.with(AppManager.context).load(file).apply(getOptions()).into(view);
        }
    }

    /**
     * 设置图片
     */
    public static void setImage(String url, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            if (url != null && !url.isEmpty() ) {
                Glide.with(AppManager.context).load(url).apply(getOptions()).into(view);
            } else {
                // This fallback load applies no options, so none of the defaults (error image,
                // dontAnimate, disk cache) take part.
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).into(view);
            }
        }
    }

    /**
     * 设置图片
     */
    public static void setImage(String url, ImageView view, boolean canOnclick) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            // Clearing the listener makes a view clickable; it is made unclickable again so a tap
            // on the image still reaches its row.
            view.setOnClickListener(null);
            view.setClickable(false);
            if (url != null && !url.isEmpty() ) {
                Glide.with(AppManager.context).load(url).apply(getOptions()).into(view);
                // The listener is only attached when the URL is non-empty; any earlier listener is
                // removed above, so an empty URL leaves the view without one.
                if (canOnclick) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // url is captured when the image is bound, but AppManager.activity is
                            // read only at tap time, so the dialog opens over whichever activity
                            // is current then.
                            ShowImagesDialog showImagesDialog = new ShowImagesDialog(AppManager.activity, url);
                            showImagesDialog.show();
                        }
                    });
                }

            } else {
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).into(view);
            }
        }
    }

    /**
     * Uses getNoPicOptions, so a failed network load gets no logo from the options; the logo
     * appears only when the URL itself is null or empty.
     */
    public static void setMoudleImage(String url, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            if (url != null && !url.isEmpty() ) {
                Glide.with(AppManager.context).load(url).apply(getNoPicOptions()).into(view);
            } else {
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).into(view);
            }
        }
    }
    public static void setMoudleImage(String url, ImageView view, int res) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            if (url != null && !url.isEmpty() ) {
                Glide.with(AppManager.context).load(url).apply(getOptions(res)).into(view);
            } else {
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).into(view);
            }
        }
    }

    /**
     * Loads url only to read its colors: the view's background becomes a solid color taken from
     * the image, and the listener keeps the image from being drawn into the view. Unlike the other
     * loaders it has no null check on view or AppManager.context.
     */
    public static void setBgColor(String url, final ImageView view) {
        try{
            Glide.with(AppManager.context).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            int startColor = AppManager.activity.getResources().getColor(R.color.home_zq_text_blue);
                            int endColor = AppManager.activity.getResources().getColor(R.color.home_zq_text_blue);
                            PaletteHelper.createLinearGradientBitmap(view, startColor, endColor);
                            // Returning true marks the failure as handled, so Glide does not show
                            // an error drawable in the view; only the blue background is applied.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only a BitmapDrawable can feed Palette; an animated GIF or another
                            // drawable type falls back to the fixed blue resource color.
                            if (!(resource instanceof BitmapDrawable)) {
                                int fallbackColor = AppManager.activity.getResources().getColor(R.color.home_zq_text_blue);
                                PaletteHelper.createLinearGradientBitmap(view, fallbackColor, fallbackColor);
                                return true;
                            }
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            // Palette.generate with a listener works in the background and calls
                            // onGenerated later, so the background color is applied after
                            // onResourceReady has already returned.
                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    if (palette == null) {
                                        return;
                                    }

                                    int startColor;
                                    int endColor;

                                    // Color.TRANSPARENT is the default returned when the swatch is
                                    // absent, so it doubles as the "not found" test. Example: an
                                    // image with no vibrant swatch yields TRANSPARENT here and
                                    // falls to the light-muted check; if that is absent too, the
                                    // fixed blue is used.
                                    if (palette.getVibrantColor(Color.TRANSPARENT) != Color.TRANSPARENT) {
                                        // Start and end are set equal, so the result is one solid
                                        // color either way.
                                        startColor = endColor = palette.getVibrantColor(Color.TRANSPARENT);
                                        PaletteHelper.createLinearGradientBitmap(view, startColor, endColor);
                                    } else if (palette.getLightMutedColor(Color.TRANSPARENT) != Color.TRANSPARENT) {
                                        startColor = endColor = palette.getLightMutedColor(Color.TRANSPARENT);
                                        PaletteHelper.createLinearGradientBitmap(view, startColor, endColor);
                                    } else {
                                        startColor = AppManager.activity.getResources().getColor(R.color.home_zq_text_blue);
                                        endColor = AppManager.activity.getResources().getColor(R.color.home_zq_text_blue);
                                        PaletteHelper.createLinearGradientBitmap(view, startColor, endColor);
                                    }
                                }
                            });
                            // Returning true stops Glide from passing the drawable to the target,
                            // so the ImageView keeps its current content and only its background
                            // changes.
                            return true;
                        }
                    }).into(view);
        }catch (Exception e){
            // Any exception thrown while building or starting the request ends here and loads the
            // white color resource through setImage(int, ImageView), which itself returns early
            // when AppManager.context is null.
            setImage(R.color.white,view);
        }

    }

    /**
     * Shows the loading drawable while fetching and the user image on failure or when the URL is
     * empty.
     */
    public static void setUserImage(String url, ImageView view) {
        ShowUtils.showLog(url);
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.userimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            if (url != null && !url.isEmpty()) {
                Glide.with(AppManager.context).load(url).apply(options).into(view);
                // The tap listener is only set here, never cleared, so with an empty URL any
                // listener the view already had stays in place.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowImagesDialog showImagesDialog = new ShowImagesDialog(AppManager.activity, url);
                        showImagesDialog.show();
                    }
                });
            } else {
                // The empty-URL path still applies the options, so the loading placeholder shows
                // briefly before the user image.
                Glide.with(AppManager.context).load(R.drawable.userimage)
                        .apply(options).into(view);
            }
        }
    }

    /**
     * Loads a drawable resource id with the default options.
     */
    public static void setUserImage(int resId, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            Glide.with(AppManager.context).load(resId)
                    .apply(getOptions()).into(view);
        }
    }

        /**
         * 不设置加载失败图片的选项
         */
        private static RequestOptions getNoPicOptions() {
            // Like the default options but with no error drawable.
            return new RequestOptions().
                    dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

    /**
     * Same result as setImage(String, ImageView) except that the empty-URL logo load also gets
     * these options.
     */
    public static void setImageNoCar(String url, ImageView view) {
        RequestOptions o = new RequestOptions().
                error(R.drawable.ic_picture_logo)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            if (url != null && !url.isEmpty() ) {
                Glide.with(AppManager.context).load(url).apply(o).into(view);
            } else {
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).apply(o).into(view);
            }
        }
    }

    /**
     * The int is passed straight to Glide, so it must be a resource id Glide can load.
     */
    public static void setImageNoCar(int url, ImageView view) {
        RequestOptions o = new RequestOptions().
                error(R.drawable.ic_picture_logo)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            Glide.with(AppManager.context).load(url).apply(o).into(view);
        }
    }

    public static void setOrAImage(String url, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            // The transform is built on AppManager.context, but the pixel size comes from
            // DensityUtil.dip2px of 10 with AppManager.activity. All four flags passed to
            // setExceptCorner are false.
            CornerTransform transformation = new CornerTransform(AppManager.context, DensityUtil.dip2px(AppManager.activity, 10));
            transformation.setExceptCorner(false, false, false, false);

            RequestOptions o = new RequestOptions()
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_picture_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(transformation);
            // A null or empty URL loads the logo through the same options, so it gets the same
            // corner transform.
            if (url != null && !url.isEmpty() ) {
                Glide.with(AppManager.context).load(url).apply(o).into(view);
            } else {
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).apply(o).into(view);
            }
        }
    }
    /**
     * Same as the two-argument form but with a caller-chosen corner size, and with no empty check:
     * a null or empty URL goes to Glide as is, and the outcome is left to the placeholder and
     * error options.
     */
    public static void setOrAImage(String url, ImageView view,int corners) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            CornerTransform transformation = new CornerTransform(AppManager.context, DensityUtil.dip2px(AppManager.activity, corners));
            transformation.setExceptCorner(false, false, false, false);

            RequestOptions o = new RequestOptions()
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_picture_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(transformation);
            Glide.with(AppManager.context).load(url).apply(o).into(view);
        }
    }

    /**
     * Resource-id form of the rounded loader with the fixed corner size of 10.
     */
    public static void setOrAImage(int url, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            CornerTransform transformation = new CornerTransform(AppManager.context, DensityUtil.dip2px(AppManager.activity, 10));
            transformation.setExceptCorner(false, false, false, false);

            RequestOptions o = new RequestOptions()
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_picture_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(transformation);
            Glide.with(AppManager.context).load(url).apply(o).into(view);
        }
    }

    /**
     * Resource-id form with a caller-chosen corner size.
     */
    public static void setOrAImage(int url, ImageView view,int corners) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            CornerTransform transformation = new CornerTransform(AppManager.context, DensityUtil.dip2px(AppManager.activity, corners));
            transformation.setExceptCorner(false, false, false, false);

            RequestOptions o = new RequestOptions()
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_picture_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(transformation);
            Glide.with(AppManager.context).load(url).apply(o).into(view);
        }
    }


    /**
     * Any id Glide accepts works here, including the color resource that setBgColor's catch passes
     * in.
     */
    public static void setImage(int url, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            Glide.with(AppManager.context).load(url).apply(getOptions()).into(view);
        }
    }

    /**
     * Only null is replaced by the logo; an empty String or any other model is passed to Glide
     * unchanged.
     */
    public static void setImage(Object url, ImageView view) {
        if (view != null) {
            view.setTag(null);
            if (AppManager.context == null) {
                return;
            }
            if (url != null) {
                Glide.with(AppManager.context).load(url).apply(getOptions()).into(view);
            } else {
                Glide.with(AppManager.context).load(R.drawable.ic_picture_logo).into(view);
            }
        }
    }


    /**
     * Opens SpaceImageDetailActivity with the URL plus the source view's on-screen position and
     * size, so the new screen can start from those bounds. Example: a 200×150 view at screen point
     * (40, 300) gives locationX=40, locationY=300, width=200, height=150; a view not yet laid out
     * sends 0 for width and height.
     */
    public static void enlargeImage(String url, View locationImage) {
        Activity context = AppManager.activity;
        Intent intent = new Intent(context, SpaceImageDetailActivity.class);
        intent.putExtra("url", url);
        int[] location = new int[2];
        locationImage.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", locationImage.getWidth());
        intent.putExtra("height", locationImage.getHeight());
        context.startActivity(intent);
        // Passing 0 and 0 switches off the system window transition, so the only animation is
        // whatever the detail activity draws.
        context.overridePendingTransition(0, 0);
    }

    /**
     * Same launch as the String form, but the image is sent under the "drawable" key instead of
     * "url".
     */
    private static void enlargeImage(int drawable, View locationImage) {
        Activity context = AppManager.activity;
        Intent intent = new Intent(context, SpaceImageDetailActivity.class);
        intent.putExtra("drawable", drawable);
        int[] location = new int[2];
        locationImage.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", locationImage.getWidth());
        intent.putExtra("height", locationImage.getHeight());
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

}
