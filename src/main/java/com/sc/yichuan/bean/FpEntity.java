/*
 * Holds one record of ten fields, nine strings and an int Id, with plain getters and setters and
 * no checks.
 */
package com.sc.yichuan.bean;

public class FpEntity {
    /**
     * No field is initialised, so the strings start as null and Id starts as 0.
     */
    private String BusinessId;//客户ID
    private String BusinessName;//客户名称
    private String Entid;
    private int Id;
    private String InvoiceType;//发票类型
    private String RecordTime;//提交日期
    private String StartDate;//发票开始日期
    private String EndDate;//发票结束日期
    /**
     * The amount is kept as a string, so any arithmetic on it needs a conversion by the caller.
     */
    private String XSHK;//申请金额
    private String UserId;//发票ID

    public String getBusinessId() {
        return BusinessId;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEntid() {
        return Entid;
    }

    public int getId() {
        return Id;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getUserId() {
        return UserId;
    }

    public String getXSHK() {
        return XSHK;
    }

    /**
     * These setters assign without this because the capitalised field names differ from the
     * lowercase parameters. Renaming a parameter to match its field would turn the line into a
     * self-assignment.
     */
    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEntid(String entid) {
        Entid = entid;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setRecordTime(String recordTime) {
        RecordTime = recordTime;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Here the parameter shares the field's name, so this. is required to reach the field.
     */
    public void setXSHK(String XSHK) {
        this.XSHK = XSHK;
    }
}
