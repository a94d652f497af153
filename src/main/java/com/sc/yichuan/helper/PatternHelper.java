package com.sc.yichuan.helper;

/**
 * 格式校验
 */
public class PatternHelper {

    /**
     * True for a plain decimal number such as "12", "-3" or "12.50"; false for text such as a
     * login hint, and for null.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }
}
