/*
 * Extends GoodsEntity with int amount and ylq, a float bl, and its own string num.
 */
package com.sc.yichuan.bean;

import com.sc.yichuan.bean.v2.GoodsEntity;

public class FlashSaleEntity extends GoodsEntity {
    private int amount = 0;//限制数量
    private int ylq = 0;//已领取数量
    private String num = "0";//限制数量
    private float bl = 0;//进度

    public int getAmount() {
        return amount;
    }

    public float getBl() {
        return bl;
    }

    /**
     * These overrides read and write this class's num, which starts as "0", so calls through a
     * GoodsEntity reference also use this field.
     */
    @Override
    public String getNum() {
        return num;
    }

    public int getYlq() {
        return ylq;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBl(float bl) {
        this.bl = bl;
    }

    @Override
    public void setNum(String num) {
        this.num = num;
    }

    public void setYlq(int ylq) {
        this.ylq = ylq;
    }
}
