package com.sc.yichuan.basic.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML in a TextView. Each img is loaded with Glide and drawn in place once it arrives,
 * stretched to the text width when imgFill is on (the default), else at its own size but never
 * wider than the text.
 */
public class HtmlUtils implements Html.ImageGetter {
    private final TextView textView;
    private boolean imgFill = true;

    private HtmlUtils(TextView textView) {
        this.textView = textView;
    }

    public static HtmlUtils init(TextView textView, String html) {
        HtmlUtils utils = new HtmlUtils(textView);
        textView.setText(Html.fromHtml(html == null ? "" : html, utils, null));
        return utils;
    }

    public HtmlUtils setImgFill(boolean imgFill) {
        this.imgFill = imgFill;
        return this;
    }

    @Override
    public Drawable getDrawable(String source) {
        final ImageHolder holder = new ImageHolder();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int width = max > 0 && (imgFill || bitmap.getWidth() > max) ? max : bitmap.getWidth();
                int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                holder.image = new BitmapDrawable(textView.getResources(), bitmap);
                holder.image.setBounds(0, 0, width, height);
                holder.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /**
     * Stands in the text for an image until it has loaded.
     */
    private static class ImageHolder extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }
    }
}
