/*
 * Runs a Banner with three image paths through a loader that records each path and tags the
 * ImageView with it. It then checks the starting page, which images have loaded, one automatic
 * page turn per delay period with wrap-around, and the positions that clicks on the tagged images
 * report.
 */
package com.alrabex.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alrabex.banner.listener.OnBannerListener;
import com.alrabex.banner.loader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void pagesShowTheImagesTurnByThemselvesAndReportTaps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Object> loaded = new ArrayList<>();
        final List<Integer> taps = new ArrayList<>();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                loaded.add(path);
                imageView.setTag(path);
            }
        }).setImages(Arrays.asList("a.png", "b.png", "c.png")).setBannerStyle(1).setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                taps.add(position);
            }
        });
        banner.setDelayTime(5000);
        banner.start();
        // Runs the posted work so the first pages exist before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(0, pager.getCurrentItem());
        // Only the first two paths are expected to have been loaded at this point.
        assertEquals(Arrays.asList("a.png", "b.png"), loaded);

        List<Integer> shown = new ArrayList<>();
        // Each 5000 ms step of the clock should advance one page, going from the last image back
        // to the first.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            shown.add(pager.getCurrentItem());
        }
        assertEquals(Arrays.asList(1, 2, 0), shown);

        // Pages are found through the tags the loader set; the reported positions are 0-based
        // image indexes.
        pager.findViewWithTag("a.png").performClick();
        pager.findViewWithTag("b.png").performClick();
        assertEquals(Arrays.asList(0, 1), taps);
    }
}
