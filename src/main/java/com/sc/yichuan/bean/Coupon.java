/*
 * Holds one coupon's data as text fields plus an int types and a claimed flag, with plain getters
 * and setters. One constructor fills only code, discount, type and couponname; the other leaves
 * everything at its defaults.
 */
package com.sc.yichuan.bean;

public class Coupon {
    /**
     * types (int) and type (String) are separate fields with separate accessors, so setting one
     * does not change the other.
     */
    private int types;//优惠券类型
    private String code;
    private String discount;
    private String type;
    private String couponname;
    private String startDate;//使用开始时间
    private String endDate;//失效时间
    /**
     * Amounts and counts are stored as strings exactly as given; nothing here parses or validates
     * them, so any caller that computes with them must convert.
     */
    private String amount;//优惠券金额
    private String Deduction;//优惠金额
    private String meetCount;//满几张使用
    private String countid;//领取ID
    private String couponContent;//优惠券使用描述
    /**
     * This is the only field with an initializer, so getMaxPreferentialAmount returns "" by
     * default while the other string getters return null.
     */
    private String MaxPreferentialAmount = "";//最大优惠金额
    private String priceRelation;//金额限制
    private  boolean isLQ;//是否领取

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getCountid() {
        return countid;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public String getCouponname() {
        return couponname;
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

    /**
     * kxamount and yql are declared at the end of the class; Java lets methods use fields declared
     * later, so these accessors work as written.
     */
    public String getKxamount() {
        return kxamount;
    }

    public String getMaxPreferentialAmount() {
        return MaxPreferentialAmount;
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

    public String getType() {
        return type;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountid(String countid) {
        this.countid = countid;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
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

    public void setMaxPreferentialAmount(String maxPreferentialAmount) {
        MaxPreferentialAmount = maxPreferentialAmount;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setYql(String yql) {
        this.yql = yql;
    }

    /**
     * Sets only these four fields; MaxPreferentialAmount stays "", and every other field stays
     * null, 0 or false.
     */
    public Coupon(String code, String discount, String type, String couponname) {
        this.code = code;
        this.discount = discount;
        this.type = type;
        this.couponname = couponname;
    }

    private String kxamount;//剩余张数
    private String yql;//已领取

    /**
     * Needed alongside the four-argument constructor, because declaring any constructor removes
     * Java's implicit no-argument one.
     */
    public Coupon() {
    }
}
