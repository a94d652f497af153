/*
 * Checks the date handling of TimeUtil: parsing, month ends, day differences and comparisons
 * across separators. It also checks the one-second countdown, which the test drives by idling
 * Robolectric's main looper a second at a time. Each value the callback receives is recorded and
 * compared as a list.
 */
package zzsk.com.basic_module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void parsesAndComparesDates() {
        assertEquals("2024-03-05", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(TimeUtil.strToDate("2024-03-05")));
        // strToDate takes only yyyy-MM-dd; another layout gives null.
        assertNull(TimeUtil.strToDate("05.03.2024"));
        assertEquals("08:30", new SimpleDateFormat("HH:mm", Locale.CHINA).format(TimeUtil.strToTime("08:30")));
        assertEquals("2024-02", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(TimeUtil.strToDateChineYM("2024年02月")));
        // Month ends follow leap years: February 2024 has 29 days, 2023 has 28.
        assertEquals("2024-02-29", TimeUtil.getEndDateOfMonth("2024-02-01"));
        assertEquals("2023-02-28", TimeUtil.getEndDateOfMonth("2023-02-01"));
        // getDays is first minus second in days, ignoring any time part: 10 March − 1 March = 9.
        assertEquals(9, TimeUtil.getDays("2024-03-10T00:00:00", "2024-03-01"));
        // Slashes are accepted too: 21 January is 40 days before 1 March 2024 (10 + 29 + 1).
        assertEquals(-40, TimeUtil.getDays("2024/01/21", "2024-03-01"));
        // The comparison is strict and works across - and / separators.
        assertTrue(TimeUtil.isDateOneBigger("2024-03-01 10:00:01", "2024/03/01 10:00:00"));
        assertFalse(TimeUtil.isDateOneBigger("2024-03-01 10:00:00", "2024-03-01 10:00:00"));
        // A date alone counts as midnight of that day, later than 23:59:59 of the day before.
        assertTrue(TimeUtil.isDateOneBigger("2024-03-02", "2024-03-01 23:59:59"));
        assertEquals(TimeUtil.getStringMonth(), TimeUtil.getMonthTime(0));
        assertEquals(TimeUtil.getStringDateShort().substring(0, 4), TimeUtil.getYearTime(0));
        // The quarter is (month − 1) / 3 + 1, so March gives 1 and April 2.
        assertEquals((TimeUtil.getMonth() - 1) / 3 + 1, TimeUtil.getJdTime());
    }

    @Test
    public void countsDownOncePerSecondAndStopsAtZero() {
        List<Integer> ticks = new ArrayList<>();
        // The first value arrives without waiting a second, then one more each second down to 0;
        // five seconds yield only four values because counting stops at 0.
        TimeUtil.init().getBackTime(3, ticks::add);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("[3, 2, 1, 0]", ticks.toString());

        ticks.clear();
        TimeUtil timer = TimeUtil.init();
        timer.getBackTime(60, ticks::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // finishBackTime cancels the rest of the countdown, so five more seconds add nothing after
        // 60 and 59.
        timer.finishBackTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[60, 59]", ticks.toString());
    }
}
