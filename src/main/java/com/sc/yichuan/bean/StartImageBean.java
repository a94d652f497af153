package com.sc.yichuan.bean;

/**
 * A start-screen image: its url (or local file name), the file name taken from the url, and for
 * rows of the start_image table the row id and whether it is in use.
 */
public class StartImageBean {
    private String url;
    private String name;
    private int id;
    private boolean use;

    public StartImageBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public StartImageBean(String url, int id, boolean use) {
        this.url = url;
        this.id = id;
        this.use = use;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
