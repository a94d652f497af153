/*
 * Mutable holder for one goods item. Every String field starts as an empty string, so a getter
 * returns "" rather than null until a setter stores null. The numeric fields have their own
 * defaults: zbz is 1, kc is 0 and img is 0. Nothing checks or converts a value when it is set.
 */
package com.sc.yichuan.bean.main;

public class HomeGoodsEntity {
    private String num = "";
    private String id = "";

    private String fabh = "";
    private String name = "";
    private String sccj = "";
    private String space = "";
    private String xq = "";
    private String price = "";
    /**
     * Starts at 1 rather than 0, so dividing by it, or stepping by it, before setZbz is called
     * does not divide by zero or stall.
     */
    private float zbz = 1;
    private String url = "";
    /**
     * An int, apart from the text url field; stays 0 unless setImg is called.
     */
    private int img = 0;


    /**
     * A separate price text from price, with the same "" default.
     */
    private String ghPrice = "";
    /**
     * Starts false; it changes only through setYhqPrice, and nothing here checks it against price.
     */
    private boolean isYhqPrice = false;  //商品价格是否是优惠券价格
    /**
     * A float starting at 0, so an item whose stock is never set reads as having none.
     */
    private float kc = 0;  //商品 库存


    public String getFabh() {
        return fabh;
    }

    public String getGhPrice() {
        return ghPrice;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public float getKc() {
        return kc;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getSccj() {
        return sccj;
    }

    public String getSpace() {
        return space;
    }

    public String getUrl() {
        return url;
    }

    public String getXq() {
        return xq;
    }

    public float getZbz() {
        return zbz;
    }

    public boolean isYhqPrice() {
        return isYhqPrice;
    }

    public void setFabh(String fabh) {
        this.fabh = fabh;
    }

    public void setGhPrice(String ghPrice) {
        this.ghPrice = ghPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setKc(float kc) {
        this.kc = kc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public void setYhqPrice(boolean yhqPrice) {
        isYhqPrice = yhqPrice;
    }

    public void setZbz(float zbz) {
        this.zbz = zbz;
    }
}
