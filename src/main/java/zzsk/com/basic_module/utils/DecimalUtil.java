/*
 * Money arithmetic helpers. Every input becomes a BigDecimal through one of the bd overloads, the
 * operation is done in decimal, and the result goes back to float, double, int or text. Text
 * results come either from scale2, which always gives two decimals, or from plain, which drops
 * trailing zeros. Text that is not a number makes bd throw NumberFormatException; only addComma
 * and quLing catch it.
 */
package zzsk.com.basic_module.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额计算：全部经 BigDecimal 按十进制计算，避免 float/double 的二进制误差。
 * 带 2 位小数的结果一律四舍五入（HALF_UP）；空字符串按 0 计算。
 */
public class DecimalUtil {

    private static final int SCALE = 2;

    private static BigDecimal bd(Object value) {
        // Null and whitespace-only text both count as zero; a Number goes through its toString, so
        // a Float 0.1 becomes exactly 0.1.
        String s = value == null ? "" : String.valueOf(value).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static BigDecimal bd(float value) {
        // Float.toString gives the shortest decimal form, so 0.1f becomes 0.1 instead of the long
        // binary expansion that new BigDecimal(float) would produce.
        return new BigDecimal(Float.toString(value));
    }

    private static BigDecimal bd(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1.
        return BigDecimal.valueOf(value);
    }

    private static String scale2(BigDecimal value) {
        return value.setScale(SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    /** 去掉末尾多余的 0，如 60.00 → 60，8.50 → 8.5 */
    private static String plain(BigDecimal value) {
        // Zero is handled separately so that zero at any scale, such as 0.00, prints as "0".
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /* ---------------- 加 ---------------- */

    public static float add(String v1, String v2) {
        // The sum is exact, but turning it into a float can bring back binary rounding: 0.1 + 0.2
        // gives the float nearest to 0.3.
        return bd(v1).add(bd(v2)).floatValue();
    }

    public static float add(float v1, String v2) {
        return bd(v1).add(bd(v2)).floatValue();
    }

    /** 累加（报表合计） */
    public static BigDecimal add(Number v1, float v2) {
        // No rounding is applied, so running totals keep every decimal until the caller formats
        // them.
        return bd(v1).add(bd(v2));
    }

    /** 相加，保留 2 位小数 */
    public static String add2(String v1, String v2) {
        return scale2(bd(v1).add(bd(v2)));
    }

    /** 千分位：1234567.8 → 1,234,567.8；不是数字时原样返回 */
    public static String addComma(String num) {
        try {
            DecimalFormat format = new DecimalFormat("#,##0.##");
            format.setRoundingMode(RoundingMode.HALF_UP);
            // Empty or null text formats as "0"; at most two decimals are kept with half-up
            // rounding, so 1234.567 becomes 1,234.57 and 5.0 becomes 5.
            return format.format(bd(num));
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /* ---------------- 减 ---------------- */

    /** 相减，保留 2 位小数 */
    public static String sub(String v1, String v2) {
        return scale2(bd(v1).subtract(bd(v2)));
    }

    public static float sub(String v1, float v2) {
        return bd(v1).subtract(bd(v2)).floatValue();
    }

    /** v2 可以是数字或数字文本 */
    public static float sub(float v1, Object v2) {
        return bd(v1).subtract(bd(v2)).floatValue();
    }

    public static float sub(float v1, float v2) {
        return bd(v1).subtract(bd(v2)).floatValue();
    }

    /** 相减后四舍五入取整 */
    public static int subInt(float v1, int v2) {
        // Ties round away from zero after the subtraction: 7.5 - 2 gives 5.5, which becomes 6.
        return bd(v1).subtract(BigDecimal.valueOf(v2)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /* ---------------- 乘 ---------------- */

    /** 相乘，去掉末尾多余的 0：0.35 × 100 → 35，"20" × 3 → 60 */
    public static String multiply(String v1, float v2) {
        // Trace: "0.35" times 100f is 0.35 × 100.0 = 35.000, and plain strips that to 35.
        return plain(bd(v1).multiply(bd(v2)));
    }

    /** 相乘，保留 2 位小数：3 × 12.5 → 37.50 */
    public static String multiplyWithScale(String v1, String v2) {
        return scale2(bd(v1).multiply(bd(v2)));
    }

    /** 相乘，四舍五入取整（像素宽度等） */
    public static int multiplyWithScale(int v1, float v2) {
        // Half-up rounding: 3 × 1.5 = 4.5, which rounds to 5.
        return BigDecimal.valueOf(v1).multiply(bd(v2)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** 相乘，保留 2 位小数 */
    public static double multiplyWithScale(double v1, double v2) {
        return bd(v1).multiply(bd(v2)).setScale(SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /** 相乘，保留 2 位小数 */
    public static float multiplyWithScaleFloat(String v1, String v2) {
        return bd(v1).multiply(bd(v2)).setScale(SCALE, RoundingMode.HALF_UP).floatValue();
    }

    /* ---------------- 除 ---------------- */

    private static BigDecimal div(BigDecimal v1, BigDecimal v2, int scale) {
        // 除数为 0 时结果按 0 处理
        return v2.signum() == 0 ? BigDecimal.ZERO.setScale(scale) : v1.divide(v2, scale, RoundingMode.HALF_UP);
    }

    /** 相除，保留 2 位小数的文本：100 / 200 → 0.50 */
    public static String divide(float v1, float v2) {
        // A zero divisor gives "0.00" instead of an ArithmeticException; 1 / 3 gives "0.33".
        return div(bd(v1), bd(v2), SCALE).toPlainString();
    }

    /** 相除，保留 2 位小数 */
    public static double divide(double v1, double v2) {
        return div(bd(v1), bd(v2), SCALE).doubleValue();
    }

    /** 相除，保留 scale 位小数 */
    public static float divide_float(float v1, float v2, int scale) {
        // With scale 0 the quotient is rounded to a whole number: 7 / 2 gives 4.0.
        return div(bd(v1), bd(v2), scale).floatValue();
    }

    /* ---------------- 其他 ---------------- */

    /** 四舍五入取整 */
    public static int floatToInt(float value) {
        // Half-up rounds ties away from zero, so 2.5 gives 3 and -2.5 gives -3.
        return bd(value).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** 价格：保留 2 位小数并去掉末尾的 0（12.5000 → 12.5）；不是数字（如“登录可见”）时原样返回 */
    public static String quLing(String price) {
        try {
            // Rounds to two decimals before stripping, so "12.345" gives 12.35 and "60.00" gives
            // 60; empty text also fails to parse and is returned unchanged.
            return plain(new BigDecimal(price.trim()).setScale(SCALE, RoundingMode.HALF_UP));
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
