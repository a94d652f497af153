/*
 * Checks DateUtils and RegularHelper against dates computed relative to the current day and
 * against literal inputs. That includes empty strings and numbers one digit too short or too long.
 */
package com.sc.yichuan.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class UtilsTest {

    /**
     * Returns today moved by offset days and formatted with the pattern. A negative offset gives a
     * past day.
     */
    private static String day(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    @Test
    public void dateDiffCountsWholeDaysFromToday() {
        assertEquals(0, DateUtils.dateDiff(day(0, "yyyy-MM-dd")));
        assertEquals(179, DateUtils.dateDiff(day(179, "yyyy-MM-dd")));
        // In SimpleDateFormat the digits and colons of "23:59:59" are literal text, so this
        // produces a date with that clock time. It checks that a late time still counts as the
        // same whole day.
        assertEquals(400, DateUtils.dateDiff(day(400, "yyyy-MM-dd 23:59:59")));
        assertEquals(-3, DateUtils.dateDiff(day(-3, "yyyy-MM-dd")));
        // An empty date yields Long.MAX_VALUE rather than an exception.
        assertEquals(Long.MAX_VALUE, DateUtils.dateDiff(""));
    }

    @Test
    public void groupEndIsStartPlusHours() {
        // 14:30 plus 12 hours crosses midnight, so the result rolls to the next date at 02:30.
        assertEquals("2024-03-06 02:30:00", DateUtils.getPtData("2024-03-05 14:30:00", 12));
        assertEquals("", DateUtils.getPtData("", 12));
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        assertTrue(RegularHelper.isMobileNO("13812345678"));
        assertTrue(RegularHelper.isMobileNO("19912345678"));
        // The second digit 2 lies outside 3 to 9, so the number is rejected even though it has
        // eleven digits.
        assertFalse(RegularHelper.isMobileNO("12812345678"));
        assertFalse(RegularHelper.isMobileNO("1381234567"));
        assertFalse(RegularHelper.isMobileNO("138123456789"));
        assertFalse(RegularHelper.isMobileNO("1381234567a"));
        assertFalse(RegularHelper.isMobileNO(""));
    }
}
