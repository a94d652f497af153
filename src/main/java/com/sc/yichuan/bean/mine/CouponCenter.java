/*
 * Holds one coupon's data, mostly as strings: amounts, codes, name, content, dates, thresholds and
 * face value. It also keeps an int type and a boolean isLQ. Every field has a matching getter and
 * setter with no checks or conversion, so numbers and dates stay in whatever text form they were
 * set in.
 */
package com.sc.yichuan.bean.mine;

/**优惠券优惠劵，中心中的数据
 *
 */

public class CouponCenter {
    private String amount;
    private String countid;
    private String couponCode;
    private String couponContent;
    private String couponName;
    /**
     * Capitalised field name; exposed as getDeduction and setDeduction, and the setter assigns
     * without this. because its parameter differs only in case.
     */
    private String Deduction;//种类
    private String discount;//代金券金额 ，满减
    private String endDate;//截至日期
    private String kxamount;//可选的金额
    private String meetCount;//满多少减多少，如满100减10
    private String priceRelation;
    private String startDate;//起始时间
    private String yql;//代金券面值
    /**
     * An int, so it reads 0 until setTypes is called, while the string fields read null until set.
     */
    private int types;//类型
    /**
     * Starts false explicitly; read through isLQ() and written through setLQ, so bean
     * introspection names the property "LQ".
     */
    private boolean isLQ = false;

    public String getAmount() {
        return amount;
    }

    public String getCountid() {
        return countid;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDeduction() {
        return Deduction;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getKxamount() {
        return kxamount;
    }

    public String getMeetCount() {
        return meetCount;
    }

    public String getPriceRelation() {
        return priceRelation;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTypes() {
        return types;
    }

    public String getYql() {
        return yql;
    }

    public boolean isLQ() {
        return isLQ;
    }

    /**
     * Stores the amount text as given; no numeric validation happens here or in any other setter
     * of this class.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCountid(String countid) {
        this.countid = countid;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDeduction(String deduction) {
        Deduction = deduction;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setKxamount(String kxamount) {
        this.kxamount = kxamount;
    }

    public void setLQ(boolean LQ) {
        isLQ = LQ;
    }

    public void setMeetCount(String meetCount) {
        this.meetCount = meetCount;
    }

    public void setPriceRelation(String priceRelation) {
        this.priceRelation = priceRelation;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setYql(String yql) {
        this.yql = yql;
    }

}
