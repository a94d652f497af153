/*
 * Shows one image full screen on a black background, using views built in code. It loads the image
 * through GlideUtils from the "url" extra, or else from the "drawable" resource extra, and
 * finishes on any tap. When the extras give a positive width and height, the image animates from
 * that on-screen size and position up to full screen.
 */
package zzsk.com.basic_module.utils.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 全屏查看一张图片（GlideUtils.enlargeImage 打开）：extras "url" 或 "drawable"，以及原图在屏幕上的位置
 * locationX/locationY 和大小 width/height；图片从原位置放大到全屏，点击关闭。
 */
public class SpaceImageDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        if (intent.hasExtra("url")) {
            // "url" takes priority; without it, the drawable id defaults to 0.
            GlideUtils.setImage(intent.getStringExtra("url"), image);
        } else {
            GlideUtils.setImage(intent.getIntExtra("drawable", 0), image);
        }
        // The ImageView is not clickable, so taps on the image also reach this listener on the
        // root.
        root.setOnClickListener(v -> finish());

        int w = intent.getIntExtra("width", 0), h = intent.getIntExtra("height", 0);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        if (w > 0 && h > 0) {
            AnimationSet set = new AnimationSet(true);
            // The four-argument ScaleAnimation pivots at the view's top-left; a 270 x 270 source
            // on a 1080 x 1920 screen starts at 0.25 by about 0.14 of full size.
            set.addAnimation(new ScaleAnimation((float) w / screenW, 1f, (float) h / screenH, 1f));
            // Starts offset by the source's screen position and slides to 0, so together with the
            // scale the image begins over the original rectangle.
            set.addAnimation(new TranslateAnimation(intent.getIntExtra("locationX", 0), 0, intent.getIntExtra("locationY", 0), 0));
            set.setDuration(300);
            image.startAnimation(set);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the window transition when the activity closes.
        overridePendingTransition(0, 0);
    }
}
