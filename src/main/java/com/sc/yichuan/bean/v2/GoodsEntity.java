/*
 * Carries one product's display data as mutable fields, mostly text, each with a plain getter and
 * setter. Every string field starts non-null (empty, or "0" for num), so a freshly built object
 * can be shown without null checks. Only setDescribe keeps that guarantee when a setter receives
 * null; the other setters store null as given.
 */
package com.sc.yichuan.bean.v2;

public class GoodsEntity {
    private String name= "";// 商品名称
    private String image= "";//商品图标
    private String sccj= "";//厂商
    private String yxq= "";//有效期
    private String gg= "";//规格
    private String pzwh= "";//批准文号
    private String id= "";//商品id
    /**
     * Prices are kept as text, so any arithmetic on them needs the caller to parse them first.
     */
    private String price = "";//商品价格
    private String discountPrice = "";//折扣价格
    private String yprice = "";//原价
    private String describe = "";//商品描述
    private String cxbs = "";//促销标识
    /**
     * The only numeric field; it starts at 0 and is the one value not stored as text.
     */
    private float zbz =  0;// 装备值
    /**
     * Quantity is text that defaults to "0" rather than empty, so parsing an untouched object
     * yields zero.
     */
    private String num = "0";//商品数量
    private String integra = "";//积分信息
    private String Inventory = ""; //商品库存信息


    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        // Maps null to an empty string so getDescribe never returns null; for example,
        // setDescribe(null) followed by getDescribe() gives "".
        this.describe = describe==null? "":describe;
    }


    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String Inventory) {
        this.Inventory = Inventory;
    }



    public String getCxbs() {
        return cxbs;
    }

    public void setCxbs(String cxbs) {
        this.cxbs = cxbs;
    }

    public String getIntegra() {
        return integra;
    }

    public void setIntegra(String integra) {
        this.integra = integra;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getYprice() {
        return yprice;
    }

    public void setYprice(String yprice) {
        this.yprice = yprice;
    }

    public float getZbz() {
        return zbz;
    }

    public void setZbz(float zbz) {
        this.zbz = zbz;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public String getSccj() {
        return sccj;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
