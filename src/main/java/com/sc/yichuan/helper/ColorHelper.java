package com.sc.yichuan.helper;

import android.graphics.Color;

public class ColorHelper {


    /**
     * Lowers saturation and raises value by 0.1 each on the 0 to 1 HSV scale, so the hue stays the
     * same while the colour gets lighter.
     */
    public static int getBrighterColor(int color) {
        float[] hsv = new float[3]; // 1.创建float类型数组，存储HSV
        Color.colorToHSV(color, hsv);// 2.将初始颜色分解到HSV中  0: Hue 1: Saturation 2: Value
        hsv[1] -= 0.1f;// 调整饱和度
        hsv[2] += 0.1f;// 调整明度
        return Color.HSVToColor(hsv);
    }

    /**
     * Mirror of getBrighterColor: saturation up 0.1, value down 0.1, hue unchanged.
     */
    public static int getDarkerColor(int color) {
        float[] hsv = new float[3]; // 1.创建float类型数组，存储HSV
        Color.colorToHSV(color, hsv);// 2.将初始颜色分解到HSV中  0: Hue 1: Saturation 2: Value
        hsv[1] += 0.1f;// 调整饱和度
        hsv[2] -= 0.1f;// 调整明度
        return Color.HSVToColor(hsv);
    }

}
