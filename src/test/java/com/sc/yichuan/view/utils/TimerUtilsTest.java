/*
 * Tests the repeating one-second tick of TimerUtils, the countdown text helpers and the rounding
 * of TypeConversionUtlis.twoDecimal. Time moves only when the test idles Robolectric's main
 * looper, so tick counts are exact.
 */
package com.sc.yichuan.view.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerUtilsTest {
    /**
     * Counts callbacks; JUnit makes a new instance per test, so it starts at 0 each time.
     */
    private int ticks;

    private void idle(long millis) {
        // Runs every main-looper task that falls due within millis of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksOncePerSecondUntilStopped() {
        TimerUtils timer = new TimerUtils();
        timer.startTiming(() -> ticks++);
        // The first tick needs a full second: none at 999 ms, one at 1000 ms.
        idle(999);
        assertEquals(0, ticks);
        idle(1);
        assertEquals(1, ticks);
        idle(2000);
        // Two more seconds bring ticks 2 and 3.
        assertEquals(3, ticks);

        timer.startTiming(() -> ticks++);
        idle(1000);
        assertEquals("a restart does not add a second series", 4, ticks);

        // removeStart stops the series, so five seconds add nothing.
        timer.removeStart();
        idle(5000);
        assertEquals(4, ticks);
        timer.startTiming(() -> ticks++);
        // TimerDestory cancels a series just started, before its first tick.
        timer.TimerDestory();
        idle(5000);
        assertEquals(4, ticks);
    }

    @Test
    public void countDownTexts() throws Exception {
        TimerUtils timer = new TimerUtils();
        // Seconds are formatted as mm:ss, so 1800 s reads 30:00.
        assertEquals("30:00", timer.getCountDown(1800));
        assertEquals("00:59", timer.getCountDown(59));
        long server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("2024-03-05 10:10:00").getTime();
        // Server time minus the given time, in seconds: 10:10:00 − 10:00:00 = 600.
        assertEquals(600, timer.getCountDown("2024-03-05 10:00:00", server));
        // 30.005 comes out as 30.01, and zero still shows both decimals.
        assertEquals("30.01", TypeConversionUtlis.twoDecimal(30.005));
        assertEquals("0.00", TypeConversionUtlis.twoDecimal(0));
    }
}
