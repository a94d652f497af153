/*
 * Date helpers built on Calendar and SimpleDateFormat: they format today, month starts and ends
 * and day offsets as yyyy-MM-dd text, and compare date strings. Each call reads the clock afresh,
 * and most parse failures end in null, an empty string, false, zero or today instead of an
 * exception.
 */
package com.sc.yichuan.view.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class GetTime {
    /**
     * Month and day are zero-padded by hand, so month 3 and day 5 give "year-03-05".
     */
    public static String getTime() {
        String currentTime = "";
        Calendar calendar = Calendar.getInstance();//获得当前时间

        int year = calendar.get(Calendar.YEAR);//获得年份
        int month = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获得日期

        if (month < 10) {
            currentTime = year + "-0" + month + "-";
        } else {
            currentTime = year + "-" + month + "-";
        }
        if (day < 10) {
            currentTime = currentTime + "0" + day;
        } else {
            currentTime = currentTime + day;
        }
        return currentTime;
    }

    /**
     * The usual start of a date range: the first day of this month, yyyy-MM-01.
     */
    public static String getTimeNomal() {
        return getTimeMonStart(0);
    }

    public static String getTimeMonth() {
        String currentTime = "";
        Calendar calendar = Calendar.getInstance();//获得当前时间

        int year = calendar.get(Calendar.YEAR);//获得年份
        int month = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获得日期

        if (month < 10) {
            currentTime = year + "-0" + month;
        } else {
            currentTime = year + "-" + month;
        }
        return currentTime;
    }

    public static Date getStrToData(String str) {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // instead of failing, and text after the date is ignored; a failure or null str gives
        // null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = format.parse(str);
        } catch (Exception e) {
        }
        return d;
    }

    public static String getDateToStr(Date d) {
        String str = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // A null d throws inside format, which is caught, so the result is null.
            str = format.format(d);
        } catch (Exception e) {
        }
        return str;
    }

    public static String getStrToStr(String str) {
        String stt = "";
        try {
            // Every "-" becomes ".", e.g. "year-03-05" gives "year.03.05"; a null str gives "".
            stt = str.replace("-", ".");
        } catch (Exception e) {
        }
        return stt;
    }

    /**
     * The month is carried into the year: i = 1 in December gives January of the next year.
     */
    public static String getTimeMonStart(int i) {
        String currentTime = "";
        Calendar calendar = Calendar.getInstance();//获得当前时间
        calendar.add(Calendar.MONTH, i);

        int year = calendar.get(Calendar.YEAR);//获得年份
        // Sign of i shifts the month from the current one; the calendar wraps it into the year.
        int month = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获得日期

        if (month < 10) {
            currentTime = year + "-0" + month + "-" + "01";
        } else {
            currentTime = year + "-" + month + "-" + "01";
        }
        return currentTime;
    }

    public static String getTimeMonEnd(int i) {
        String str = "";
        try {
            Calendar calendar = Calendar.getInstance();//获得当前时间
            String currentTime = "";
            int year = calendar.get(Calendar.YEAR);//获得年份
            // Calendar.MONTH is zero-based, so +2+i names the month after target month i; the day
            // before that month's first day is the target month's last day.
            int month = calendar.get(Calendar.MONTH) + 2 + i;//获得月份
            int day = calendar.get(Calendar.DAY_OF_MONTH);//获得日期
            if (month < 10) {
                currentTime = year + "-0" + month + "-" + "01";
            } else {
                currentTime = year + "-" + month + "-" + "01";
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Lenient parsing carries month 13 into the next year: in December with i = 0,
            // "year-13-01" becomes January 1 of the next year, and the step back gives December
            // 31.
            Date d = format.parse(currentTime);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(d);
            gc.add(Calendar.DAY_OF_MONTH, -1);
            Date ddd = gc.getTime();
            str = format.format(ddd);
        } catch (Exception e) {
            // Any failure falls back to today's date from getTime.
            str = getTime();
        }
        return str;
    }

    public static String getTimeYear() {
        Calendar calendar = Calendar.getInstance();//获得当前时间
        int year = calendar.get(Calendar.YEAR);//获得年份
        return year+"";
    }

    public static int getTimeYear1() {
        Calendar calendar = Calendar.getInstance();//获得当前时间
        int year = calendar.get(Calendar.YEAR);//获得年份
        return year;
    }

    public static String getTimeSome(int space) {
        Date date = new Date();

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // A negative space counts back, e.g. -7 gives the date a week ago.
        gc.add(GregorianCalendar.DATE, space);
        Date ddd = gc.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String stt = format.format(ddd);

        return stt;
    }

    public static String getTimeSome(String time, int space) {
        // The deprecated Date(String) parser throws IllegalArgumentException for text it can't
        // read, and this is not caught.
        Date date = new Date(time);

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(GregorianCalendar.DATE, space);
        Date ddd = gc.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String stt = format.format(ddd);

        return stt;
    }

    public static String getTimesfm(){
        String str1 = "";
        Calendar calendar = Calendar.getInstance();//获得当前时间

        int year = calendar.get(Calendar.YEAR);//获得年份
        int month = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获得日期
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        if (month < 10) {
            str1 = year + "-0" + month + "-";
        } else {
            str1 = year + "-" + month + "-";
        }
        if (day < 10) {
            str1 = str1 + "0" + day+" ";
        } else {
            str1 = str1 + day+" ";
        }
        // Unlike month and day, hour, minute and second are not zero-padded, so 9:05:03 comes out
        // as "9:5:3".
        str1 = str1+hour+":"+minute+":"+second;
        return str1;
    }

    public static String getSfm(){
        String str1 = "";
        Calendar calendar = Calendar.getInstance();//获得当前时间

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if (hour < 10) {
            str1 = "0"+hour+":";
        } else {
            str1 = hour+":";
        }
        if (minute < 10) {
            str1 = str1 + "0" + minute;
        } else {
            str1 = str1 + minute;
        }
        return str1;
    }

    /**
     * True only when the given date is strictly before today; today itself or any later date gives
     * false.
     */
    public static boolean getDaXiao(int year, int month, int day) {

        Calendar calendar = Calendar.getInstance();//获得当前时间

        int year1 = calendar.get(Calendar.YEAR);//获得年份
        int month1 = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);//获得日期

        if (year1==year){
            if (month1 == month){
                if (day1>day){
                    return true;
                }else {
                    return false;
                }
            }else {
                if (month1>month){
                    return true;
                }else {
                    return false;
                }
            }
        }else {
            if (year1>year){
                return true;
            }else {
                return false;
            }
        }

    }

    public static boolean getDaXiao(String str){
        if (str.isEmpty()){
            return false;
        }
        // Only the three number fields are parsed, so any character is accepted at positions 4 and
        // 7; a null str throws at isEmpty.
        if (str.length()!=10){
            return false;
        }
        // 得到指定模范的时间
        int year = 0;
        int month = 0;
        int day = 0;
        try {
            year = Integer.parseInt(str.substring(0, 4));
            month = Integer.parseInt(str.substring(5, 7));
            day = Integer.parseInt(str.substring(8, 10));
        }catch (Exception e){
            return false;
        }
        // 获取当前系统时间
        Calendar calendar = Calendar.getInstance();//获得当前时间
        int year1 = calendar.get(Calendar.YEAR);//获得年份
        int month1 = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);//获得日期

        if (year1==year){
            if (month1 == month){
                if (day1>day){
                    return true;
                }else {
                    return false;
                }
            }else if (month1>month){
                return true;
            }else {
                return false;
            }
        }else if (year1>year){
            return true;
        }else {
            return false;
        }
    }

    public static boolean getDaXiao1(String str1,String str2){

        // True only when str1 is strictly earlier than str2 at minute precision; equal times or a
        // parse failure give false.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(str1);
            Date dt2 = df.parse(str2);
            if (dt1.getTime() < dt2.getTime()){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns smdate minus bdate in milliseconds, not days: "… 10:00" minus "… 09:30" of the same
     * day gives 1800000; a parse failure gives 0.
     */
    public static long stringDaysBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long between_days = 0;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(smdate));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(bdate));
            long time2 = cal.getTimeInMillis();
            between_days = (time1 - time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between_days;
    }
}
