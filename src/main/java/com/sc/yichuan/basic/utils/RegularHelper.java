package com.sc.yichuan.basic.utils;

/**
 * 正则校验
 */
public class RegularHelper {

    /**
     * 手机号: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
