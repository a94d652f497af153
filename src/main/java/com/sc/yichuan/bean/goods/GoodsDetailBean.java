/*
 * Holds product detail strings in one of two shapes: a single key/value pair, or the seven
 * descriptive fields that the longer constructor sets together. No field has an initializer, so
 * any group a constructor skips stays null until its setter runs. Because the class is
 * Serializable, all of its fields are written out with the object.
 */
package com.sc.yichuan.bean.goods;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

    private String dw;                              // 单位
    private String gg;                              // 商品规格
    private String jzl;                             // 基准量

    private String key;
    private String value;

private String sccj   ;             // 生产厂家
    private String pzwh   ;             // 生产批准文号
    private String yxq  ;               // 商品有效期
    private String zbz  ;
    /**
     * Sets only key and value, so every other getter returns null until its setter is called.
     */
    public GoodsDetailBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getDw() {
        return dw;
    }

    public String getGg() {
        return gg;
    }

    public String getJzl() {
        return jzl;
    }

    public String getKey() {
        return key;
    }

    public String getPzwh() {
        return pzwh;
    }

    public String getSccj() {
        return sccj;
    }

    public String getValue() {
        return value;
    }

    public String getYxq() {
        return yxq;
    }

    public String getZbz() {
        return zbz;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setJzl(String jzl) {
        this.jzl = jzl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public void setZbz(String zbz) {
        this.zbz = zbz;
    }

    /**
     * The parameter order differs from the field order, with gg third and dw fourth, so positional
     * calls must follow this signature exactly: (sccj, pzwh, gg, dw, yxq, jzl, zbz). Key and value
     * stay null.
     */
    public GoodsDetailBean(String sccj, String pzwh, String gg, String dw,
                           String yxq, String jzl, String zbz) {
        this.sccj = sccj;
        this.pzwh = pzwh;
        this.gg = gg;
        this.dw = dw;
        this.yxq = yxq;
        this.jzl = jzl;
        this.zbz = zbz;
    }


}
