/*
 * Wraps one Activity's window to read the screen size in pixels and to read or change the window's
 * brightness and transparency. Each setter fetches the window's current LayoutParams, changes one
 * field and writes them back with setAttributes, so the other attributes are kept. lightoff and
 * lighton are fixed-value forms of setAlpha, using 0.3 and 1.0. init is just a factory for the
 * constructor.
 */
package zzsk.com.basic_module.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口Manager:
 * void lightoff() 调暗activity窗口
 * void lighton() 恢复activity窗口
 * void setAlpha(float) 设置activity窗口透明度
 * void setBrightness(float) 设置屏幕亮度
 * float getBrightness() 获取屏幕亮度
 */
public class MWindowManager {

    /**
     * Every method goes through this Activity, so a manager built with null fails on first use.
     */
    private Activity activity;


    /**
     * 初始化
     */
    public static MWindowManager init(Activity activity) {
        return new MWindowManager(activity);
    }

    public MWindowManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取屏幕宽度
     */
    public float getWindowWidth() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        int screenWidthPixels = dm.widthPixels;
        // Returns raw pixels, not density-independent units; for example, a width of 1080 pixels
        // at density 3.0 returns 1080, not 360.
        return (float) screenWidthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public float getWindowHeight() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        int screenHeightPixels = dm.heightPixels;
        return (float) screenHeightPixels;
    }

    /**
     * 获取屏幕亮度，亮度范围是0~1.0f; 相当于是百分比
     */
    public float getBrightness() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // screenBrightness is a per-window override, and Android stores a negative value here
        // while the window follows the system setting, so the result can be below 0.
        return lp.screenBrightness;
    }

    /**
     * 设置屏幕亮度，亮度范围是0~1.0f; 相当于是百分比
     */
    public void setBrightness(float value) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = value;
        // The LayoutParams change only takes effect once it is written back to the window.
        window.setAttributes(lp);
    }

    /**
     * 关闭灯光
     */
    public void lightoff() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // At 0.3 the whole window is 30% opaque, the same as setAlpha(0.3f); lighton brings it
        // back to 1.0.
        lp.alpha = 0.3f;
        window.setAttributes(lp);
    }

    /**
     * 开启灯光
     */
    public void lighton() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    /**
     * 设置窗口透明度
     */
    public void setAlpha(float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

}
