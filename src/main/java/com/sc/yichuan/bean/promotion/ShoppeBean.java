/*
 * Holds one promotion entry as plain mutable fields with getters and setters. No method validates
 * or derives anything, so every value is exactly what a caller last set. Entries can nest through
 * the list field, and the three extra constructors fill growing subsets of the fields.
 */
package com.sc.yichuan.bean.promotion;

import java.util.List;

public class ShoppeBean {
   private String Billno;
   private String ImgUrl;
   private String cxbs;
    private String name;
    private String ManuFacturer;
    private String article_id;
    private String entid;
    /**
     * Child entries of the same type, so one entry can carry a tree of others; it stays null
     * unless setList is called.
     */
    private List<ShoppeBean> list;

    public ShoppeBean() {
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getBillno() {
        return Billno;
    }

    public String getCxbs() {
        return cxbs;
    }

    public String getEntid() {
        return entid;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public List<ShoppeBean> getList() {
        return list;
    }

    public String getManuFacturer() {
        return ManuFacturer;
    }

    public String getName() {
        return name;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setBillno(String billno) {
        Billno = billno;
    }

    public void setCxbs(String cxbs) {
        this.cxbs = cxbs;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setList(List<ShoppeBean> list) {
        this.list = list;
    }

    public void setManuFacturer(String manuFacturer) {
        ManuFacturer = manuFacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each constructor sets only the fields it names; the rest keep their Java default of null.
     */
    public ShoppeBean(String billno, String imgUrl) {
        Billno = billno;
        ImgUrl = imgUrl;
    }
    public ShoppeBean(String billno, String imgUrl, String cxbs) {
        Billno = billno;
        ImgUrl = imgUrl;
        this.cxbs = cxbs;
    }
    public ShoppeBean(String billno, String imgUrl, String cxbs, String name) {
        Billno = billno;
        ImgUrl = imgUrl;
        this.cxbs = cxbs;
        this.name = name;
    }

}
