/*
 * Formats flash-sale times for display, turning a yyyy-MM-dd HH:mm:ss string into a two-line
 * month/day and hour:minute label.
 */
package com.sc.yichuan.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FlashSaleHelper {

    /**
     * Pads values below ten with one leading zero, e.g. 7 gives 07 and 12 stays 12.
     */
    public static String complementZero(int i) {
        if (i < 10) {
            return "0" + i;
        }

        return i + "";
    }

    // 格式化时间 yyyy-MM-dd HH:mm:ss

    public static String getSaleTitle(String creatTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA);

        String newTime = "";
        try {
            Calendar cal = Calendar.getInstance();
            // A parse failure is only logged, so the method then returns the initial empty
            // newTime.
            cal.setTime(sdf.parse(creatTime));
            int month = cal.get(Calendar.MONTH);
            int day_Of_month = cal.get(Calendar.DAY_OF_MONTH);
            int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // Calendar.MONTH counts from zero, hence the +1; e.g. month field 2, day 5 and 9:05
            // give 03/05, a newline, then 09:05.
            newTime = complementZero(month+1) + "/" +complementZero(day_Of_month) + "\n" +
                    complementZero(hour_of_day) + ":" + complementZero(minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }


}
