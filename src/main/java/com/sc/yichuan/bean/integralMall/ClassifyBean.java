/*
 * Plain mutable holder for one category entry: a name, an image address, a title and a checked
 * flag, each read and written only through its own getter and setter with no checks or defaults
 * beyond Java's.
 */
package com.sc.yichuan.bean.integralMall;

/**
 * 分类 + 二级分类
 */
public class ClassifyBean {

    private String goodname;
    private String imgUrl;
    /**
     * Starts false until setItem_checked is called; changing it on one instance does not touch any
     * other instance.
     */
    private boolean item_checked;
    private String item_title;

    public String getGoodname() {
        return goodname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItem_title() {
        return item_title;
    }

    public boolean isItem_checked() {
        return item_checked;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItem_checked(boolean item_checked) {
        this.item_checked = item_checked;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }
}
