/*
 * Pairs two strings, kdDj and kdName, and implements Serializable.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;

public class ExpressEntity implements Serializable {
    private String kdDj="";
    private String kdName="";

    public ExpressEntity() {
    }

    public String getKdDj() {
        return kdDj;
    }

    public String getKdName() {
        return kdName;
    }

    public void setKdDj(String kdDj) {
        this.kdDj = kdDj;
    }

    public void setKdName(String kdName) {
        this.kdName = kdName;
    }

    /**
     * Overwrites the empty-string defaults with the arguments, which may be null; the no-argument
     * constructor keeps the defaults.
     */
    public ExpressEntity(String kdDj, String kdName) {

        this.kdDj = kdDj;
        this.kdName = kdName;
    }
}
