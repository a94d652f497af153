package com.sc.yichuan.bean;

/**
 * One recharge record: payment name, date and amount, all as shown.
 */
public class RechargeHistoryEntity {
    private String name;
    private String date;
    private String amount;

    public RechargeHistoryEntity(String name, String date, String amount) {
        this.name = name;
        this.date = date;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
