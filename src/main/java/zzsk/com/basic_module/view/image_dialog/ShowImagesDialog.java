/*
 * Shows a list of image addresses full screen on black, one per page of a ViewPager, with a page
 * counter near the bottom. The view tree is built in code in onCreate. The adapter creates one
 * ImageView per page on demand and loads it through GlideUtils, and the page listener keeps the
 * counter in step with the visible page. The start page comes from the constructor and is clamped
 * only when the dialog is created, so any index is accepted.
 */
package zzsk.com.basic_module.view.image_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 全屏看图：左右滑动切换图片，底部显示“第几张/共几张”，点击图片关闭
 */
public class ShowImagesDialog extends Dialog {

    /**
     * Read by the adapter and the counter each time they run, so its size is the page count.
     */
    private final List<String> urls;
    private final int position;

    public ShowImagesDialog(@NonNull Context context, List<String> urls, int position) {
        // A full-screen, title-less black platform theme makes the dialog cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.urls = urls;
        this.position = position;
    }

    public ShowImagesDialog(@NonNull Context context, List<String> urls) {
        this(context, urls, 0);
    }

    public ShowImagesDialog(@NonNull Context context, String url) {
        this(context, Collections.singletonList(url), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24 dp converted to pixels, e.g. 72 px at density 3.
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(index, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.setImage(urls.get(position), image);
                // Tapping any image closes the whole viewer.
                image.setOnClickListener(v -> dismiss());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Called for pages the ViewPager no longer keeps; the key is the view itself, so
                // it is removed directly.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, hence the +1: the third of five pages shows 3/5.
                index.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the requested page into range: position 7 with 3 images gives 2 (counter 3/3),
        // and position -1 gives 0; an empty list also gives 0.
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start);
        // Set directly rather than waiting for onPageSelected, and left blank for an empty list so
        // it never reads 1/0.
        index.setText(urls.isEmpty() ? "" : (start + 1) + "/" + urls.size());
    }
}
