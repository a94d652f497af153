/*
 * Converts dp to whole pixels using the display density from either a Context's resources or the
 * system resources.
 */
package zzsk.com.basic_module.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return dip2px(context.getResources(), dpValue);
    }

    /**
     * 按系统屏幕密度换算，不需要 Context
     */
    public static int dip2px(float dpValue) {
        return dip2px(Resources.getSystem(), dpValue);
    }

    private static int dip2px(Resources resources, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * resources.getDisplayMetrics().density + 0.5f);
    }
}
