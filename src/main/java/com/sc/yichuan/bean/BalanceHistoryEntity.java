/*
 * Holds one record as four strings with plain getters and setters and no other logic.
 */
package com.sc.yichuan.bean;

/**
 * 提现记录实体
 */
public class BalanceHistoryEntity {
    /**
     * Every field starts as an empty string, so getters return "" rather than null until a setter
     * passes null.
     */
    private String djbh = "";//提现单号
    private String state = "";//提现状态
    private String date = "";//提现日期
    private String amount = "";//提现金额

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDjbh() {
        return djbh;
    }

    public String getState() {
        return state;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public void setState(String state) {
        this.state = state;
    }
}
