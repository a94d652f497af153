/*
 * Represents one day of a sign-in calendar: month, day, the points earned and whether the day is
 * signed. It also has optional time, date, reward and source strings. Accessors only store and
 * return values.
 */
package com.sc.yichuan.bean;

public class SignBean {
    public SignBean() {
    }

    /**
     * Fills only the calendar-cell fields. Time, Date, Reward and From stay null.
     */
    public SignBean(String month, String day, String addJf, boolean isSign) {
        Month = month;
        Day = day;
        AddJf = addJf;
        this.isSign = isSign;
    }

    private String Month;//月
    private String Day;//日
    private String Time;//时间戳
    private String Date;//日期
    private String Reward;//奖励
    /**
     * AddJf starts empty rather than null, so getAddJf gives a non-null string unless
     * setAddJf(null) is called.
     */
    private String AddJf = "";//签到获得积分
    private String From;// 来源
    /**
     * Defaults to false. The accessors are isSign and setSign, following the usual boolean naming
     * pattern.
     */
    private boolean  isSign = false;

    public String getAddJf() {
        return AddJf;
    }

    public String getDate() {
        return Date;
    }

    public String getDay() {
        return Day;
    }

    public String getFrom() {
        return From;
    }

    public String getMonth() {
        return Month;
    }

    public String getReward() {
        return Reward;
    }

    public String getTime() {
        return Time;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setAddJf(String addJf) {
        AddJf = addJf;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDay(String day) {
        Day = day;
    }

    public void setFrom(String from) {
        From = from;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setReward(String reward) {
        Reward = reward;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setTime(String time) {
        Time = time;
    }
}
