package com.sc.yichuan.bean.main;

/**
 * A saved search word: its row id and the text.
 */
public class HistoryBean {
    private String id;
    private String content;

    public HistoryBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
