/*
 * Holds a product record: names, prices, stock, sales, package sizes, an image path, a selection
 * flag, a proportion and several counters, plus a list of nested CustomBean children. Everything
 * sits behind plain getters and setters. Instances can form a tree through that list, and nothing
 * here walks or validates it.
 */
package com.sc.yichuan.bean;

import java.util.List;

public class CustomBean {
    private String id;//主键
    private String name;//商品规格名称
    private String goodsName;//商品名称
    private String oldxiaoqi;//过期时间
    private String xg;//库存充足
    private String price;//商品售价
    private String stock;//库存数量
    private String sale;//当日销量
    private String space;//规格
    private String place;//加工地点
    /**
     * isSelect and the four strings startTime, endTime, state and time are initialised, so they
     * read as false and "" by default; every other string and the list start as null, and the
     * numbers start as 0.
     */
    private boolean isSelect = false;//是否选中
    /**
     * Holds children of the same type, so one bean can contain others; it stays null until setList
     * runs, so callers must check it before iterating.
     */
    private List<CustomBean> list;
    private String image_url;//商品图片路径
    /**
     * No range is enforced; setProportion stores whatever float it is given.
     */
    private float proportion;//占比
    /**
     * maxNum, nowNum and lxkc are ints, whereas stock, sale and price are kept as strings exactly
     * as set.
     */
    private int maxNum;
    private int nowNum;
    private int lxkc;
    private String xiaoqi;
    /**
     * Big_Package and Min_Package keep their underscore names, so the accessors are getBig_Package
     * and getMin_Package.
     */
    private String Big_Package;//中包装
    /**
     * title and goodsName are separate fields with separate accessors; setting one leaves the
     * other untouched.
     */
    private String title;//商品名称
    private String yprice;//原价
    private String Min_Package;//小包装
    private String startTime = "";
    private String endTime = "";
    private String state = "";
    private String time = "";

    public String getBig_Package() {
        return Big_Package;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's children.
     */
    public List<CustomBean> getList() {
        return list;
    }

    public int getLxkc() {
        return lxkc;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getMin_Package() {
        return Min_Package;
    }

    public String getName() {
        return name;
    }

    public int getNowNum() {
        return nowNum;
    }

    public String getOldxiaoqi() {
        return oldxiaoqi;
    }

    public String getPlace() {
        return place;
    }

    public String getPrice() {
        return price;
    }

    public float getProportion() {
        return proportion;
    }

    public String getSale() {
        return sale;
    }

    public String getSpace() {
        return space;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getStock() {
        return stock;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getXg() {
        return xg;
    }

    public String getXiaoqi() {
        return xiaoqi;
    }

    public String getYprice() {
        return yprice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBig_Package(String big_Package) {
        Big_Package = big_Package;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<CustomBean> list) {
        this.list = list;
    }

    public void setLxkc(int lxkc) {
        this.lxkc = lxkc;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMin_Package(String min_Package) {
        Min_Package = min_Package;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowNum(int nowNum) {
        this.nowNum = nowNum;
    }

    public void setOldxiaoqi(String oldxiaoqi) {
        this.oldxiaoqi = oldxiaoqi;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXg(String xg) {
        this.xg = xg;
    }

    public void setXiaoqi(String xiaoqi) {
        this.xiaoqi = xiaoqi;
    }

    public void setYprice(String yprice) {
        this.yprice = yprice;
    }
}
