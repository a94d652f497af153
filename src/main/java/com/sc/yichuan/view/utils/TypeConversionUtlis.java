package com.sc.yichuan.view.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 类型转换
 */
public class TypeConversionUtlis {

    /**
     * The amount with two decimals, rounded half up: 3.005 gives "3.01", 0 gives "0.00".
     */
    public static String twoDecimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
