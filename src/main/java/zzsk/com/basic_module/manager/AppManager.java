/*
 * Holds app-wide static state that other code reads and writes directly, plus status bar helpers.
 * setStatusBarColor picks its path by API level: from 5.0 it sets the color and layout flags
 * itself, while on 4.4 it only turns on a translucent bar and StatusBarCompat draws the color.
 * setBarWhite and setBarNoWhite both go through setBar, which rewrites the decor view's system UI
 * flags.
 */
package zzsk.com.basic_module.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全局状态：当前界面（BaseActivity 在 onCreate/onRestart/onResume 时写入）、应用 Context、
 * 共享的标记与常量，以及状态栏的工具方法。界面栈由 zzsk.com.basic_module.ActivityManager 管理。
 */
public class AppManager {

    /** 当前界面 */
    public static Activity activity;
    /** 应用 Context */
    public static Context context;
    /** 是否有请求在进行中（等待对话框显示期间为 true） */
    public static boolean isPost = false;
    public static boolean isTest = false;
    /** 更新包是否已交给系统安装 */
    public static boolean isInstall = false;
    public static final String DB_NAME = "basic_module.db";
    /** 对公支付：银行卡号、对公账号（启动时从服务器读取，“名称：值”） */
    public static String SC_DGZF_YHKH = "";
    public static String SC_DGZF_DGZH = "";

    /**
     * context must be assigned before this is called, because it is dereferenced without a check.
     */
    public static String getPackageName() {
        return context.getPackageName();
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getAndroidBarHeight(Context context) {
        // Looks up the platform dimension by name; when no id is found, the height is reported as
        // 0 instead of throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 内容延伸到状态栏下面，状态栏使用指定颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, so both flags are adjusted before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Light icons are applied here, so a later setBarWhite call is needed to get dark
            // icons on a white bar.
            setBar(activity, false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 白色标题栏：状态栏文字图标为深色
     */
    public static void setBarWhite(Activity activity) {
        setBar(activity, true);
    }

    /**
     * 彩色标题栏：状态栏文字图标为浅色
     */
    public static void setBarNoWhite(Activity activity) {
        setBar(activity, false);
    }

    private static void setBar(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar while
        // keeping stable insets; setSystemUiVisibility replaces every flag, so other system UI
        // flags set earlier on this decor view are cleared.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light status bar flag exists only from 6.0, so on 5.x both public setters end up
        // with light icons.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
