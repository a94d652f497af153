/*
 * Shows a list of images as pages of a BannerViewPager, with a row of dots and a page-count label
 * stacked over its bottom edge. The setters only store settings. start() then adopts the image
 * list, builds a new Pages adapter over it, lays out the indicator and arms the turnPage runnable.
 * turnPage, the touch handling and the attach/detach hooks all post or remove that one runnable on
 * this view's queue. Every post outside the runnable itself first removes any pending copy, so
 * turns do not stack up. The internal page listener keeps the indicator in step before passing
 * each event on.
 */
package com.alrabex.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrabex.banner.listener.OnBannerListener;
import com.alrabex.banner.loader.ImageLoader;
import com.alrabex.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging image banner: one page per image, loaded by the ImageLoader; an indicator at the bottom
 * (style 1 dots, style 2 "page/count" text; gravity 5 left, 6 centre, 7 right); auto-play that
 * turns the page every delay time (from the last page back to the first) and pauses while
 * touched. Setters take effect on start().
 */
public class Banner extends FrameLayout {

    /**
     * Values of bannerStyle: start() hides both the dots and the number for any other value.
     */
    private static final int STYLE_DOTS = 1;
    private static final int STYLE_NUMBER = 2;

    private final BannerViewPager viewPager;
    private final LinearLayout dots;
    private final TextView number;

    private ImageLoader imageLoader;
    private List<Object> images = new ArrayList<>();
    /** The images of the pages shown, as of the last start(). */
    private List<Object> shown = new ArrayList<>();
    private int bannerStyle = STYLE_DOTS;
    /**
     * start() maps 5 to left, 7 to right and every other value to centre.
     */
    private int indicatorGravity = 6;
    /**
     * Milliseconds between automatic turns, and also the wait after a touch ends.
     */
    private int delayTime = 2000;
    /**
     * Checked by turnPage, start(), touch release and attach before they schedule a turn.
     */
    private boolean autoPlay = true;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Turns one page and schedules itself again; it stops rescheduling once auto-play is off or
     * there are fewer than two pages.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = shown.size();
            if (autoPlay && count > 1) {
                // With 3 pages on index 2, (2 + 1) % 3 = 0, so it wraps to the first page; that
                // jump is not animated, unlike every other turn.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                // Re-posts itself, so turning runs as a chain until removeCallbacks breaks it.
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is added first, so the dots and the number, added later, draw over it.
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots);
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setTextSize(12);
        number.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numberBack = new GradientDrawable();
        numberBack.setColor(0x80000000);
        numberBack.setCornerRadius(dp(10));
        number.setBackground(numberBack);
        addView(number);
        // Registered once; the outside listener may be null or replaced at any time and is only
        // looked up when each event arrives.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        // A copy, so later edits to the caller's list do not reach the shown pages. Null becomes
        // an empty list, which start() shows as no pages with both indicators hidden.
        this.images = images == null ? new ArrayList<>() : new ArrayList<Object>(images);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Shows the images set, from the first, with the indicator; plays on if auto-play is on. */
    public Banner start() {
        // shown takes the current list; setImages replaces images with a new list rather than
        // changing this one, so the pages stay as they are until the next start().
        shown = images;
        viewPager.setAdapter(new Pages(shown));
        viewPager.setScrollable(shown.size() > 1);
        // For example, gravity 7 gives Gravity.BOTTOM | Gravity.RIGHT, and the default 6 gives
        // bottom-centre.
        int horizontal = indicatorGravity == 5 ? Gravity.LEFT
                : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | horizontal);
        params.setMargins(dp(10), 0, dp(10), dp(8));
        dots.setLayoutParams(params);
        // The number gets its own copy of the same params, so it sits where the dots would.
        number.setLayoutParams(new LayoutParams(params));
        // start() may run again, so the previous dots are cleared before new ones are added for
        // the current list.
        dots.removeAllViews();
        if (bannerStyle == STYLE_DOTS) {
            for (int i = 0; i < shown.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotParams.setMargins(dp(3), 0, dp(3), 0);
                dots.addView(dot, dotParams);
            }
        }
        // The dots need at least two pages, while the number appears even for one page, as "1/1".
        dots.setVisibility(bannerStyle == STYLE_DOTS && shown.size() > 1 ? VISIBLE : GONE);
        number.setVisibility(bannerStyle == STYLE_NUMBER && shown.size() > 0 ? VISIBLE : GONE);
        // The new adapter opens on its first page without firing onPageSelected, so the indicator
        // is set here.
        showIndicator(0);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * Turns auto-play on and restarts the countdown, so the first turn comes a full delayTime from
     * now.
     */
    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(turnPage);
        postDelayed(turnPage, delayTime);
    }

    /**
     * Gives each dot a new oval background: white for the selected position and grey for the rest.
     * The text shows a 1-based count; position 1 of 4 pages reads "2/4".
     */
    private void showIndicator(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88888888);
            dots.getChildAt(i).setBackground(dot);
        }
        number.setText((position + 1) + "/" + shown.size());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Runs before any child sees the touch: a press anywhere in the banner cancels the pending
        // turn.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && autoPlay) {
            // On release or cancel, a full delayTime passes before the next turn.
            removeCallbacks(turnPage);
            postDelayed(turnPage, delayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing is posted while off-screen; onAttachedToWindow re-posts if auto-play is on.
        removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, delayTime);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and rounds to nearest; 6 dp at density 2.75 gives 16.5 + 0.5 = 17
        // px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One ImageView per page, created in instantiateItem and removed in destroyItem. The view
     * itself is the page key, hence the identity test in isViewFromObject.
     */
    private class Pages extends PagerAdapter {
        private final List<Object> items;

        Pages(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The loader may supply its own view type; without a loader the page stays a blank
            // ImageView.
            ImageView imageView = imageLoader != null
                    ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), items.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        // position is the captured index into items, the list that start() handed
                        // to this adapter.
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
