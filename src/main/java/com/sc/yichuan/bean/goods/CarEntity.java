/*
 * Models one cart line. It extends GoodsEntity and adds ids, stock text, pricing strings,
 * quantity, a selection flag, an edit flag and a nested list of further CarEntity lines. Most
 * strings start as "" so getters return non-null until a setter stores null. setCxsm and setFabh
 * turn null back into "".
 */
package com.sc.yichuan.bean.goods;

import com.sc.yichuan.bean.v2.GoodsEntity;

import java.util.ArrayList;

public class CarEntity extends GoodsEntity {
    private String url = "";
    private String carId = "";
    private String spId = "";
    private String fabh = "";
    private String kc = "";
    private String xbz = "";

    private String num = "";
    private String realPrice = "";
    private String discountAmount = "";
    private String discount = "";
    private String cxbs = "";
    private String xq = "";
    /**
     * Starts as true, like canEdit. isCheck starts as false.
     */
    private boolean isZbzKz = true;
    private String cxsm = "";
    private String cxgz = "";
    private int kxNum = -1;
    private boolean isCheck = false;
    private boolean canEdit = true;
    /**
     * A boxed Float starting at 0. setCount(null) is accepted, after which getCount returns null.
     */
    private Float count = 0f;

    public String getCarId() {
        return carId;
    }


    public Float getCount() {
        return count;
    }

    /**
     * Overrides the parent's getter, so code that holds this object as a GoodsEntity reads this
     * class's cxbs.
     */
    @Override
    public String getCxbs() {
        return cxbs;
    }

    public String getCxgz() {
        return cxgz;
    }

    public String getCxsm() {
        return cxsm;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getFabh() {
        return fabh;
    }

    public String getKc() {
        return kc;
    }

    public int getKxNum() {
        return kxNum;
    }

    /**
     * Overrides the parent's getter, so callers typed as GoodsEntity get this class's num string.
     */
    @Override
    public String getNum() {
        return num;
    }

    /**
     * Starts as an empty list that nests CarEntity inside CarEntity. setZhList stores the given
     * reference, which may be null.
     */
    private ArrayList<CarEntity> zhList = new ArrayList<>();

    public String getRealPrice() {
        return realPrice;
    }

    public String getSpId() {
        return spId;
    }

    public String getUrl() {
        return url;
    }

    public String getXbz() {
        return xbz;
    }

    public String getXq() {
        return xq;
    }

    public ArrayList<CarEntity> getZhList() {
        return zhList;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isZbzKz() {
        return isZbzKz;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCount(Float count) {
        this.count = count;
    }

    @Override
    public void setCxbs(String cxbs) {
        this.cxbs = cxbs;
    }

    public void setCxgz(String cxgz) {
        this.cxgz = cxgz;
    }

    /**
     * Null is turned into "", so getCxsm never returns null.
     */
    public void setCxsm(String cxsm) {
        if (cxsm == null) {
            cxsm = "";
        }
        this.cxsm = cxsm;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Null is turned into "", so getFabh never returns null.
     */
    public void setFabh(String fabh) {
        if (fabh == null) {
            fabh = "";
        }
        this.fabh = fabh;
    }


    public void setKc(String kc) {
        this.kc = kc;
    }

    public void setKxNum(int kxNum) {
        this.kxNum = kxNum;
    }

    @Override
    public void setNum(String num) {
        this.num = num;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXbz(String xbz) {
        this.xbz = xbz;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public void setZbzKz(boolean zbzKz) {
        isZbzKz = zbzKz;
    }

    public void setZhList(ArrayList<CarEntity> zhList) {
        this.zhList = zhList;
    }
}
