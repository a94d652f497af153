/*
 * The date helpers format or parse with a new SimpleDateFormat in Locale.CHINA on every call, so
 * no formatter is shared; parsing is strict and returns null on failure instead of throwing. A
 * separate instance part runs a once-per-second countdown on the main thread: init() makes an
 * instance, getBackTime starts the countdown and finishBackTime stops it. Both must be called on
 * the same instance, because the pending Runnable is kept in that instance's field.
 */
package zzsk.com.basic_module.utils;

import android.os.Handler;
import android.os.Looper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import zzsk.com.basic_module.interfaces.OnRequestBackTimeListener;

/**
 * 日期工具（格式 yyyy-MM-dd、yyyy-MM、HH:mm 等），以及按秒倒计时（init().getBackTime）。
 */
public class TimeUtil {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 按格式解析，"/" 视同 "-"；不能解析时返回 null */
    private static Date parse(String pattern, String str) {
        if (str == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setLenient(false);
        // Strict parsing rejects dates such as 2024-02-30; the ParsePosition form returns null
        // instead of throwing and ignores text after a match, so "2024-03-05 10:00" parses as
        // yyyy-MM-dd.
        return sdf.parse(str.trim().replace('/', '-'), new ParsePosition(0));
    }

    private static Calendar now() {
        return Calendar.getInstance();
    }

    /** 当前日期 yyyy-MM-dd */
    public static String getStringDateShort() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 当前月份 yyyy-MM */
    public static String getStringMonth() {
        return format("yyyy-MM", new Date());
    }

    /** 当前时间 HH:mm:ss */
    public static String getTimeShort() {
        return format("HH:mm:ss", new Date());
    }

    /** 当前年月：2024年03月 */
    public static String getDateChinaYM() {
        return format("yyyy年MM月", new Date());
    }

    /** 当前月：03月 */
    public static String getDateChinaM() {
        return format("MM月", new Date());
    }

    /** 相对本月偏移 month 个月的 yyyy-MM，如 -1 为上月 */
    public static String getMonthTime(int month) {
        Calendar c = now();
        // Anchors on day 1 before adding; on any day of January 2024, -1 gives 2023-12 and 1 gives
        // 2024-02.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, month);
        return format("yyyy-MM", c.getTime());
    }

    /** 相对今年偏移 year 年的 yyyy */
    public static String getYearTime(int year) {
        return String.valueOf(now().get(Calendar.YEAR) + year);
    }

    /** 当前月份 1..12 */
    public static int getMonth() {
        return now().get(Calendar.MONTH) + 1;
    }

    /** 当前季度 1..4 */
    public static int getJdTime() {
        // Maps months to quarters: months 1 to 3 give (3..5)/3 = 1, month 4 gives 2, and month 12
        // gives 14/3 = 4.
        return (getMonth() + 2) / 3;
    }

    /** yyyy-MM-dd → Date */
    public static Date strToDate(String strDate) {
        return parse("yyyy-MM-dd", strDate);
    }

    /** HH:mm → Date */
    public static Date strToTime(String strTime) {
        return parse("HH:mm", strTime);
    }

    /** 2024年03月 → Date */
    public static Date strToDateChineYM(String strDate) {
        return parse("yyyy年MM月", strDate);
    }

    /** yyyy-MM-dd 所在月的最后一天 yyyy-MM-dd */
    public static String getEndDateOfMonth(String date) {
        Calendar c = now();
        // The input must parse as yyyy-MM-dd; the result keeps its year and month, so 2024-02-10
        // gives 2024-02-29.
        c.setTime(strToDate(date));
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format("yyyy-MM-dd", c.getTime());
    }

    /**
     * 两个日期（yyyy-MM-dd 开头）相差的天数 date1 - date2；不能解析时返回 0
     */
    public static long getDays(String date1, String date2) {
        Date d1 = strToDate(date1);
        Date d2 = strToDate(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Both dates are local midnights, so a span that crosses a daylight saving change is not a
        // whole number of days, and rounding corrects it (23 h becomes 1). 2024-03-10 minus
        // 2024-03-01 gives 9, and an earlier date1 gives a negative count.
        return Math.round((d1.getTime() - d2.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * 时间 str1 是否晚于 str2（yyyy-MM-dd HH:mm:ss，也接受只有日期）
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        Date d1 = parse("yyyy-MM-dd HH:mm:ss", str1);
        Date d2 = parse("yyyy-MM-dd HH:mm:ss", str2);
        // Date-only text, or text without seconds, fails the full pattern and falls back to
        // midnight of its date.
        if (d1 == null) d1 = strToDate(str1);
        if (d2 == null) d2 = strToDate(str2);
        // Equal times, or any input that cannot be parsed, give false.
        return d1 != null && d2 != null && d1.after(d2);
    }

    /* ---------------- 倒计时 ---------------- */

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The Runnable of the running countdown, or null when none is running; finishBackTime uses it
     * to remove pending posts.
     */
    private Runnable tick;

    public static TimeUtil init() {
        return new TimeUtil();
    }

    /**
     * 在主线程上倒计时 seconds 秒：立即回调 seconds，之后每秒回调一次剩余秒数，回调 0 后结束
     */
    public void getBackTime(final int seconds, final OnRequestBackTimeListener listener) {
        // Stops any earlier countdown on this instance so two never tick at once.
        finishBackTime();
        tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                // Post-decrement: for seconds = 3 the runs see 3, 2, 1, 0 and reschedule after
                // each positive value, so the listener gets 3, 2, 1, 0 about a second apart;
                // seconds of 0 or less give a single callback of 0.
                int now = left--;
                if (now > 0) {
                    // The next tick is scheduled before the callback, so a listener that calls
                    // finishBackTime inside onBackTime removes that pending run.
                    handler.postDelayed(this, 1000);
                }
                listener.onBackTime(Math.max(now, 0));
            }
        };
        // The first tick is posted rather than run inline, so even the first callback arrives on
        // the main thread when getBackTime is called from another thread.
        handler.post(tick);
    }

    /** 停止倒计时 */
    public void finishBackTime() {
        if (tick != null) {
            // Removes every pending post of this Runnable, including the next scheduled tick.
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
