/*
 * Adds to the HomeGoodsEntity item an extra flag, an int and three strings. Every added field gets
 * a starting value, so its getter returns false, 0 or an empty string, never null, unless a setter
 * is handed null.
 */
package com.sc.yichuan.bean.main;

public class HomeDatasEntity extends HomeGoodsEntity {
    private boolean isZt = false;
    private int ztImg = 0;
    private String ztUrl = "";
    private String ztImgUrl = "";
    private String cxBs = "";

    public String getCxBs() {
        return cxBs;
    }

    public int getZtImg() {
        return ztImg;
    }

    public String getZtImgUrl() {
        return ztImgUrl;
    }

    public String getZtUrl() {
        return ztUrl;
    }

    public boolean isZt() {
        return isZt;
    }

    public void setCxBs(String cxBs) {
        this.cxBs = cxBs;
    }

    /**
     * Sets isZt; the getter for it is isZt(), not getZt().
     */
    public void setZt(boolean zt) {
        isZt = zt;
    }

    public void setZtImg(int ztImg) {
        this.ztImg = ztImg;
    }

    public void setZtImgUrl(String ztImgUrl) {
        this.ztImgUrl = ztImgUrl;
    }

    public void setZtUrl(String ztUrl) {
        this.ztUrl = ztUrl;
    }
}
