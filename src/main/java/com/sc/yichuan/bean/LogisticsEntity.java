/*
 * Plain holder of one track point, built empty and filled by setters or built with date and
 * content only.
 */
package com.sc.yichuan.bean;

/**
 * One point of the logistics track: state title, date, time and the text of the point.
 */
public class LogisticsEntity {
    private String title;
    private String date;
    private String time;
    private String content;

    public LogisticsEntity() {
    }

    /**
     * Title and time stay null with this constructor, so a caller showing them must set them
     * first.
     */
    public LogisticsEntity(String date, String content) {
        this.date = date;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
