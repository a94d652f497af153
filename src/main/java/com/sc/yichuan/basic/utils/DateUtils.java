package com.sc.yichuan.basic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期计算
 */
public class DateUtils {

    /**
     * Whole days from today to the date (yyyy-MM-dd, anything after the day is ignored), negative
     * once it has passed. Text that is no such date counts as no limit: Long.MAX_VALUE.
     */
    public static long dateDiff(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long day = format.parse(date).getTime();
            long today = format.parse(format.format(new Date())).getTime();
            return Math.round((day - today) / 86400000d);
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }

    /**
     * 拼团结束时间: the start time (yyyy-MM-dd HH:mm:ss) plus the group's duration in hours; an
     * unreadable start time is returned as it is.
     */
    public static String getPtData(String startTime, int continuedTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(startTime));
            calendar.add(Calendar.HOUR_OF_DAY, continuedTime);
            return format.format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return startTime;
        }
    }
}
