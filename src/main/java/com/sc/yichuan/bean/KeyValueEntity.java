package com.sc.yichuan.bean;

/**
 * A label (key) with the value sent for it, e.g. a coupon tab title and its status code.
 */
public class KeyValueEntity {
    private String key;
    private String value;

    public KeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
