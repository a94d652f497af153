/*
 * Mutable holder for one home-page item that can also act as a group of items. The list field
 * holds more HomeBean objects, so a single type describes both a titled section and the goods
 * inside it. The five constructors fill different subsets of fields, and any field a constructor
 * skips stays null, or 0 for img. Prices, points and quantities are kept as text, so any
 * arithmetic on them needs the caller to parse them first.
 */
package com.sc.yichuan.bean.integralMall;

import java.util.List;

/**
 * 首页详情用的实体
 */
public class HomeBean {


    private String floatType;       //浮层类型

    private String goodCd;          //商品编码

    private String goodCode;        //商品条形码

    private String goodgg;          //商品规格

    private String goodid;          //商品ID

    private String goodimg;         //商品图片

    private String goodname;        //商品名字

    private String goodprice;       //商品价格

    /**
     * Nested items of the same type, so a section can be built as new HomeBean(title, items),
     * where each item is itself a HomeBean; the setter stores the given reference and the getter
     * returns that same list.
     */
    private List<HomeBean> list;

    private String goodstatus;      //商品状态

    private String integral;        //积分

    private String name;            //名字

    private String title;           //标题

    private String url;             //最终跳转路径

    private String packageUnit;     //包装单位

    private String quantity;        //商品数量

    /**
     * Unlike goodimg, which is text, this is an int that is 0 until a constructor or setImg
     * supplies one.
     */
    private int img;         //商品图片
    public String getFloatType() {
        return floatType;
    }

    public String getGoodCd() {
        return goodCd;
    }

    public String getGoodCode() {
        return goodCode;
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

    public String getGoodprice() {
        return goodprice;
    }

    public String getGoodstatus() {
        return goodstatus;
    }

    public int getImg() {
        return img;
    }

    public String getIntegral() {
        return integral;
    }

    public List<HomeBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setFloatType(String floatType) {
        this.floatType = floatType;
    }

    public void setGoodCd(String goodCd) {
        this.goodCd = goodCd;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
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

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public void setGoodstatus(String goodstatus) {
        this.goodstatus = goodstatus;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setList(List<HomeBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves every field null, or 0 for img, so callers fill it through setters.
     */
    public HomeBean() {
    }


    /**
     * Builds a titled group; floatType, url, name and all goods fields stay null.
     */
    public HomeBean(String title, List<HomeBean> list) {
        this.title = title;
        this.list = list;
    }

    /**
     * Picked over the (String, String) constructor only because the first argument is an int, so
     * new HomeBean(5, "a") sets img and name while new HomeBean("x", "a") sets url and name.
     */
    public HomeBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    /**
     * Stores url and name only; img stays 0.
     */
    public HomeBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    /**
     * Same as the (title, list) constructor but also sets floatType; with three arguments the
     * first string goes to floatType and the second to title.
     */
    public HomeBean(String floatType,String title, List<HomeBean> list) {
        this.floatType = floatType;
        this.title = title;
        this.list = list;
    }


}
