/*
 * Pins the arithmetic, rounding and formatting results of DecimalUtil in the forms the screens
 * show. Each assertion gives an exact string or number, and floats are compared with zero
 * tolerance. A change of scale or rounding mode therefore fails here.
 */
package zzsk.com.basic_module.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecimalUtilTest {

    @Test
    public void addAndSubtractAreDecimalExact() {
        // settlement: total minus discount keeps two places, coupon rate 1 - 0.85
        assertEquals("85.00", DecimalUtil.sub("100.00", "15"));
        assertEquals("0.15", DecimalUtil.sub("1", "0.85"));
        // A negative result keeps its sign and two places.
        assertEquals("-29.00", DecimalUtil.sub("80", "109"));
        // Float subtraction goes through decimal arithmetic, so 0.3 − 0.1 matches 0.2f exactly.
        assertEquals(0.2f, DecimalUtil.sub(0.3f, 0.1f), 0f);
        assertEquals(2.5f, DecimalUtil.sub(12.5f, "10"), 0f);
        // 80 − 99 = −19, then + 10 = −9.
        assertEquals(-9f, DecimalUtil.add(DecimalUtil.sub("80", 99f), "10"), 0f);
        assertEquals(0.3f, DecimalUtil.add("0.1", "0.2"), 0f);
        // add2 rounds to two places: 1.005 + 2 = 3.005 gives 3.01.
        assertEquals("3.01", DecimalUtil.add2("1.005", "2"));
        assertEquals("8.0", DecimalUtil.add(DecimalUtil.add(0, 3f), 5f).toString());
        // The result is rounded to an int: 24.6 gives 25.
        assertEquals(25, DecimalUtil.subInt(24.6f, 0));
    }

    @Test
    public void multiplyAndDivideRoundAsDisplayed() {
        // The string form with scale keeps two places (37.50), while multiply drops trailing zeros
        // (60, 35, 8.5).
        assertEquals("37.50", DecimalUtil.multiplyWithScale("3", "12.5"));
        assertEquals("60", DecimalUtil.multiply("20", 3f));
        assertEquals("35", DecimalUtil.multiply("0.35", 100f));
        assertEquals("8.5", DecimalUtil.multiply("0.85", 10f));
        // 405 × 0.4 = 162 as an int.
        assertEquals(162, DecimalUtil.multiplyWithScale(405, 0.4f));
        assertEquals(37.5, DecimalUtil.multiplyWithScale(12.5, 3f), 0);
        assertEquals(30f, DecimalUtil.multiplyWithScaleFloat("200", "0.15"), 0f);
        // Dividing ints gives two places: 100 / 200 = 0.50.
        assertEquals("0.50", DecimalUtil.divide(100, 200));
        // 2.5 / 12.5 = 0.2, times 100 gives 20.
        assertEquals("20", DecimalUtil.multiply(DecimalUtil.divide(2.5f, 12.5f), 100));
        // Dividing by zero yields 0.00 rather than an exception.
        assertEquals("0.00", DecimalUtil.divide(5, 0));
        assertEquals(33.33, DecimalUtil.divide(100.0, 3.0), 0);
        // 3000 / 120 = 25 at two places.
        assertEquals(25f, DecimalUtil.divide_float(30 * 100f, 120, 2), 0f);
        // floatToInt rounds 2.5 up to 3.
        assertEquals(3, DecimalUtil.floatToInt(2.5f));
    }

    @Test
    public void priceAndCountFormatting() {
        assertEquals("12.5", DecimalUtil.quLing("12.5000"));
        // quLing drops trailing zeros, and 12.996 comes out as 13.
        assertEquals("13", DecimalUtil.quLing("12.996"));
        // Text that is not a number comes back unchanged.
        assertEquals("登录可见", DecimalUtil.quLing("登录可见"));
        // addComma groups thousands and cuts to two decimals; a short integer gets no comma and no
        // decimals.
        assertEquals("1,234,567.89", DecimalUtil.addComma("1234567.891"));
        assertEquals("42", DecimalUtil.addComma("42"));
    }
}
