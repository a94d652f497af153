/*
 * Two process-wide static fields share the measured screen width and height in pixels.
 */
package zzsk.com.basic_module.view.image_dialog;

/**
 * 屏幕尺寸（像素），BaseActivity 第一次创建时写入，0 表示尚未测量
 */
public class Config {
    public static int EXACT_SCREEN_WIDTH;
    public static int EXACT_SCREEN_HEIGHT;
}
