/*
 * On Android 4.4 only, it puts a colored strip the height of the status bar at the top of the
 * window's decor view, beneath the translucent bar that AppManager.setStatusBarColor turns on;
 * other API levels return at once.
 */
package zzsk.com.basic_module.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import zzsk.com.basic_module.manager.AppManager;

/**
 * 状态栏颜色兼容：Android 4.4 只有半透明状态栏，且图标不能变深色，所以在状态栏下面放一条指定颜色的 View；
 * 5.0 起状态栏颜色由 AppManager.setStatusBarColor 直接设置，这里不做处理。
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The class object is the tag, so repeated calls find and recolor the same strip instead
        // of stacking a new view each time.
        View bar = decor.findViewWithTag(StatusBarCompat.class);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(StatusBarCompat.class);
            // When getAndroidBarHeight cannot find the dimension it returns 0, and the strip then
            // has zero height.
            decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppManager.getAndroidBarHeight(activity)));
        }
        bar.setBackgroundColor(statusColor);
    }
}
