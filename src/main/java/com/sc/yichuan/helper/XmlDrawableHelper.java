/*
 * Builds a two-colour linear gradient running from the start colour at bottom-left to the end
 * colour at top-right.
 */
package com.sc.yichuan.helper;

import android.graphics.drawable.GradientDrawable;

public class XmlDrawableHelper {
    public static GradientDrawable getGradientDrawable(int start, int end) {
        GradientDrawable btnGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                new int[]{start, end});
        return btnGradientDrawable;
    }
}
