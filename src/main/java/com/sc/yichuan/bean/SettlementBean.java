/*
 * Models a single row of the settlement page, which can be a goods line, a payment option or an
 * invoice option. A further group of fields (title, type, is_mobile, is_lock, sort_id,
 * poundage_type, poundage_amount, api_path) is filled only through setters. Which fields hold
 * values depends on the constructor used. Anything a constructor does not set stays null, and its
 * booleans stay false, until a setter runs.
 */
package com.sc.yichuan.bean;

//结算页面
public class SettlementBean {
    /**
     * Quantity, unit price and amount are all kept as text, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String GoodsName;
    private String GoodsNum;
    private String GoodsPrice;
    private String GoodsAmount;

    private String PayName;
    private String PayContent;
    /**
     * PaySelect and InvoiceSelect are separate flags. Nothing here clears one option's flag when
     * another row is selected, so keeping a single choice per group is up to the caller.
     */
    private boolean PaySelect;

    private String InvoiceName;
    private boolean InvoiceSelect;

    /**
     * id and remark are shared by payment rows and invoice rows. Only the four-argument payment
     * constructor sets remark, and only it and the three-argument invoice constructor set id.
     */
    private String id;
    private String remark;
    private String title;
    private String type;
    private String is_mobile;
    private String is_lock;
    private String sort_id;
    private String poundage_type;
    private String poundage_amount;
    private String api_path;

    public SettlementBean() {
    }

    /**
     * Builds a goods line. The pay and invoice fields stay null and both select flags stay false.
     */
    public SettlementBean(String goodsName, String goodsNum, String goodsPrice, String goodsAmount) {
        GoodsName = goodsName;
        GoodsNum = goodsNum;
        GoodsPrice = goodsPrice;
        GoodsAmount = goodsAmount;
    }

    /**
     * Builds a payment option that has display content but no id. Java tells it apart from the
     * (String, boolean, String, String) overload by argument types and order.
     */
    public SettlementBean(String payName, String payContent, boolean paySelect) {
        PayName = payName;
        PayContent = payContent;
        PaySelect = paySelect;
    }

    /**
     * Builds a payment option that carries an id and a remark but leaves PayContent null.
     */
    public SettlementBean(String payName, boolean paySelect, String id, String remark) {
        PayName = payName;
        PaySelect = paySelect;
        this.id = id;
        this.remark = remark;
    }

    /**
     * Builds an invoice option without an id. Only its (String, boolean) signature separates it
     * from the payment constructors.
     */
    public SettlementBean(String invoiceName, boolean invoiceSelect) {
        InvoiceName = invoiceName;
        InvoiceSelect = invoiceSelect;
    }

    /**
     * Same as the two-argument invoice constructor, but it also stores id.
     */
    public SettlementBean(String invoiceName, boolean invoiceSelect, String id) {
        InvoiceName = invoiceName;
        InvoiceSelect = invoiceSelect;
        this.id = id;
    }


    public String getApi_path() {
        return api_path;
    }

    public String getGoodsAmount() {
        return GoodsAmount;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsNum() {
        return GoodsNum;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceName() {
        return InvoiceName;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public String getIs_mobile() {
        return is_mobile;
    }

    public String getPayContent() {
        return PayContent;
    }

    public String getPayName() {
        return PayName;
    }

    public String getPoundage_amount() {
        return poundage_amount;
    }

    public String getPoundage_type() {
        return poundage_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isInvoiceSelect() {
        return InvoiceSelect;
    }

    public boolean isPaySelect() {
        return PaySelect;
    }

    public void setApi_path(String api_path) {
        this.api_path = api_path;
    }

    public void setGoodsAmount(String goodsAmount) {
        GoodsAmount = goodsAmount;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        GoodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceName(String invoiceName) {
        InvoiceName = invoiceName;
    }

    public void setInvoiceSelect(boolean invoiceSelect) {
        InvoiceSelect = invoiceSelect;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_mobile(String is_mobile) {
        this.is_mobile = is_mobile;
    }

    public void setPayContent(String payContent) {
        PayContent = payContent;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public void setPaySelect(boolean paySelect) {
        PaySelect = paySelect;
    }

    public void setPoundage_amount(String poundage_amount) {
        this.poundage_amount = poundage_amount;
    }

    public void setPoundage_type(String poundage_type) {
        this.poundage_type = poundage_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
