/*
 * Serializable holder used in several shapes, one per constructor: a cart line with id, image,
 * name, count and price; a name/value pair; a three-part name/value/hint row; and a six-part order
 * record. Every other field stays null, and isChecked stays false, until a setter fills it.
 * Counts, prices and points are all Strings, so callers parse them before doing any arithmetic.
 * Each field is a String or a boolean, so Java serialization can write the whole object.
 */
package com.sc.yichuan.bean.integralMall;

import java.io.Serializable;

/**
 * 购物车内容
 */
public class ShopcartBean implements Serializable {

    //基本
    private boolean isChecked;//是否选中

    //类型
    private String gType;//类型 1 普通商品 2 券

    //普通商品

    private String goodid; //商品ID

    private String goodimg;

    private String goodname;

    /**
     * Held as text like every other count here, so a value such as "3" must be parsed before it
     * can be added or compared as a number.
     */
    private String goodnum;

    private String goodprice;

    private String kc;//库存---

    private String zbz;//中包装---

    private String jf;//积分---

    /**
     * No constructor sets this; only setZjf does.
     */
    private String zjf;

    private String goodcd;//商品CD---

    private String goodgg;//商品规格---

    //标题
    private String name;

    /**
     * Paired with name by the two-argument constructor; no other constructor touches either field.
     */
    private String value;

    //结算
    private String jsName, jsValue, jsHint;

    //订单详情

    private String djbh;//单据编号

    /**
     * This field, and the others from djbh to titme, are set only by the six-argument constructor
     * or by their setters.
     */
    private String shl;//商品数量

    private String totaljf;//商品总积分

    private String zt;//单据状态

    private String rq;//日期

    private String titme;//提货日期

    /**
     * All six parameters are Strings, so swapping two arguments still compiles and quietly stores
     * values in the wrong fields; the order is djbh, shl, totaljf, zt, rq, titme.
     */
    public ShopcartBean(String djbh, String shl, String totaljf, String zt, String rq, String titme) {
        this.djbh = djbh;
        this.shl = shl;
        this.totaljf = totaljf;
        this.zt = zt;
        this.rq = rq;
        this.titme = titme;
    }

    public String getDjbh() {
        return djbh;
    }

    public String getGoodcd() {
        return goodcd;
    }

    public String getGoodgg() {
        return goodgg;
    }

    public String getGoodid() {
        return goodid;
    }

    public String getGoodimg() {
        return goodimg;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public String getJf() {
        return jf;
    }

    public String getJsHint() {
        return jsHint;
    }

    public String getJsName() {
        return jsName;
    }

    public String getJsValue() {
        return jsValue;
    }

    public String getKc() {
        return kc;
    }

    public String getName() {
        return name;
    }

    public String getRq() {
        return rq;
    }

    public String getShl() {
        return shl;
    }

    public String getTitme() {
        return titme;
    }

    public String getTotaljf() {
        return totaljf;
    }

    public String getValue() {
        return value;
    }

    public String getZbz() {
        return zbz;
    }

    public String getZjf() {
        return zjf;
    }

    public String getZt() {
        return zt;
    }

    /**
     * The lowercase g after get comes straight from the field name gType.
     */
    public String getgType() {
        return gType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes isChecked; the matching getter is isChecked(), so the accessor names differ from the
     * field name.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public void setGoodcd(String goodcd) {
        this.goodcd = goodcd;
    }

    public void setGoodgg(String goodgg) {
        this.goodgg = goodgg;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodimg(String goodimg) {
        this.goodimg = goodimg;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public void setJsHint(String jsHint) {
        this.jsHint = jsHint;
    }

    public void setJsName(String jsName) {
        this.jsName = jsName;
    }

    public void setJsValue(String jsValue) {
        this.jsValue = jsValue;
    }

    public void setKc(String kc) {
        this.kc = kc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setShl(String shl) {
        this.shl = shl;
    }

    public void setTitme(String titme) {
        this.titme = titme;
    }

    public void setTotaljf(String totaljf) {
        this.totaljf = totaljf;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setZbz(String zbz) {
        this.zbz = zbz;
    }

    public void setZjf(String zjf) {
        this.zjf = zjf;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setgType(String gType) {
        this.gType = gType;
    }

    /**
     * The constructors differ only in how many String arguments they take: two, three, five or
     * six. The count alone decides which group of fields gets filled.
     */
    public ShopcartBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Fills the three js fields and nothing else.
     */
    public ShopcartBean(String jsName, String jsValue, String jsHint) {
        this.jsName = jsName;
        this.jsValue = jsValue;
        this.jsHint = jsHint;
    }

    /**
     * Leaves every String field null and isChecked false.
     */
    public ShopcartBean() {
    }


    /**
     * The parameter order is goodid, goodimg, goodname, goodnum, goodprice, so the count comes
     * before the price; the assignments below set price before count, but the fields they reach
     * are the same.
     */
    public ShopcartBean(String goodid, String goodimg, String goodname, String goodnum, String goodprice) {
        this.goodid = goodid;
        this.goodimg = goodimg;
        this.goodname = goodname;
        this.goodprice = goodprice;
        this.goodnum = goodnum;


    }
}
