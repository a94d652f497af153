/*
 * Gives GlideUtils.setBgColor a static helper that paints the view's background with startColor
 * alone; endColor is ignored. init wraps a bitmap listener in a new instance.
 */
package zzsk.com.basic_module.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PaletteHelper {
    private OnBitMapResultListener resultListener;

    private PaletteHelper(OnBitMapResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public static PaletteHelper init(OnBitMapResultListener helper) {
        return new PaletteHelper(helper);
    }

    public static   void createLinearGradientBitmap(ImageView view, int startColor, int endColor) {
        // 只使用起始颜色作为纯色背景
        view.setBackgroundColor(startColor);
    }

    public interface OnBitMapResultListener {
        void onResultBitMap(Bitmap bitmap);
    }
}
