/*
 * Holds one combination group: a group code, the chosen quantity (starting at 1), a purchase cap,
 * four amount totals, a remaining count and the list of MealGoods in the group. Every accessor
 * only reads or stores a field. No method computes a total, checks num against maxNum or updates
 * sy_num, so callers must set each of these values themselves.
 */
package com.sc.yichuan.bean;

import java.util.ArrayList;

public class SetMealBean {
    private String group_code;//组别号
    private float num = 1;//数量（默认为 1）
    private float maxNum;//限购数量
    private double tcAmount;//总额
    private double tcAmountS;//实际选购总额
    private double yAmount;//折扣前总额
    private double yAmountS;//折扣后总额
    private float buy_num;//组合项目实际购买数量
    /**
     * sy_num is an int while num and maxNum are floats, so a fractional remaining amount cannot be
     * stored here.
     */
    private int sy_num;//组合项目剩余可购买量
    /**
     * gList starts null, so getgList returns null until setgList runs. setgList keeps the caller's
     * list itself, so later changes to that list show through here.
     */
    private ArrayList<MealGoods> gList;//套餐数组

    public String getGroup_code() {
        return group_code;
    }

    public float getMaxNum() {
        return maxNum;
    }

    public float getNum() {
        return num;
    }

    public int getSy_num() {
        return sy_num;
    }

    public double getTcAmount() {
        return tcAmount;
    }

    public double getTcAmountS() {
        return tcAmountS;
    }

    public ArrayList<MealGoods> getgList() {
        return gList;
    }

    public double getyAmount() {
        return yAmount;
    }

    public double getyAmountS() {
        return yAmountS;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setSy_num(int sy_num) {
        this.sy_num = sy_num;
    }

    public void setTcAmount(double tcAmount) {
        this.tcAmount = tcAmount;
    }

    public void setTcAmountS(double tcAmountS) {
        this.tcAmountS = tcAmountS;
    }

    public void setgList(ArrayList<MealGoods> gList) {
        this.gList = gList;
    }

    public void setyAmount(double yAmount) {
        this.yAmount = yAmount;
    }

    public void setyAmountS(double yAmountS) {
        this.yAmountS = yAmountS;
    }

}
