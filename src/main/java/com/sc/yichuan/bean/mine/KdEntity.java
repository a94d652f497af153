/*
 * Serializable pair of two strings, name and dh, given by the only constructor and changeable
 * later through setters.
 */
package com.sc.yichuan.bean.mine;

import java.io.Serializable;

public class KdEntity implements Serializable{
    public KdEntity(String name, String dh) {
        this.name = name;
        this.dh = dh;
    }

    public String getDh() {
        return dh;
    }

    public String getName() {
        return name;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
    private String dh;
}
