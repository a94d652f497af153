/*
 * Wraps one Activity's window so callers can read the screen size and brightness and change the
 * window's alpha and brightness. Each setter reads the window's current LayoutParams, changes one
 * field and passes them back through setAttributes so the window picks up the change. Every call
 * to init builds a new wrapper around the given activity.
 */
package com.norlavo.adressselectorlib;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口管理类
 */
public class MWindowManager {
    private Activity activity;

    public MWindowManager(Activity activitys) {
        activity = activitys;
    }

    public static MWindowManager init(Activity mActivity) {
        return new MWindowManager(mActivity);
    }

    public float getBrightness() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * Returns the display height in pixels as a float, read from the activity's resource
     * DisplayMetrics; getWindowWidth does the same for the width.
     */
    public float getWindowHeight() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        return dm.heightPixels;
    }

    public float getWindowWidth() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        return dm.widthPixels;
    }

    /**
     * Dims the whole window to 30% opacity; lighton sets it back to 1, and setAlpha writes any
     * value as given, which the window reads on a 0 (transparent) to 1 (opaque) scale.
     */
    public void lightoff() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.3f;
        window.setAttributes(params);
    }

    public void lighton() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }

    public void setAlpha(float num) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = num;
        window.setAttributes(params);
    }

    /**
     * Overrides screen brightness for this window only; LayoutParams reads 0 to 1 as a level and a
     * negative value as following the system setting.
     */
    public void setBrightness(float level) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = level;
        window.setAttributes(params);
    }
}
