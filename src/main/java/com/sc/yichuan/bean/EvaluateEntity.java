/*
 * Plain holder filled through setters; id and path can only be set here, while user, date, content
 * and level are read back for display.
 */
package com.sc.yichuan.bean;

/**
 * A goods review: user, date, text and star level (shown on a StarBar).
 */
public class EvaluateEntity {
    private String id;
    private String user;
    private String date;
    private String content;
    private String path;
    /**
     * Star count of the review.
     */
    private long level;

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }
}
