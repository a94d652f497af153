package com.sc.yichuan.bean;

import java.io.Serializable;

/**
 * A red envelope (hongbao) of the user: amount, remark and the date and time it was given; passed
 * back from SelectHbActivity in a Bundle under "hb".
 */
public class WdhbEntity implements Serializable {
    private String id;
    private int fee;
    private String remark;
    private String date;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
}
