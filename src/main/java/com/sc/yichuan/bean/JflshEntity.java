package com.sc.yichuan.bean;

/**
 * One line of the points flow: date, time, reason and the points added (positive) or spent.
 */
public class JflshEntity {
    private String id;
    private String date;
    private String time;
    private String name;
    private int jf;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJf() {
        return jf;
    }

    public void setJf(int jf) {
        this.jf = jf;
    }
}
