package com.sc.yichuan.bean;

/**
 * A sign-in reward: where it comes from (name) and what it gives (value).
 */
public class RewardBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
