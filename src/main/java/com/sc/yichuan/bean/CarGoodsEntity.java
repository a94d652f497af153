/*
 * Holds one cart entry: cart code, id, name, image URL, price and remark as strings, a float
 * quantity and a float kc, and five boolean flags. All of these sit behind plain getters and
 * setters with no checks.
 */
package com.sc.yichuan.bean;

public class CarGoodsEntity {
    /**
     * No field has an initializer, so strings start as null, floats as 0 and every flag as false;
     * callers must set the strings before using them.
     */
    private String carCode;//购物车号
    private String cj;
    private String gg;
    private String id;
    private String imageUrl;
    /**
     * The boolean getters are isCheck, isHg, isMz, isZh and isZp, and each setter drops the is
     * prefix, so setCheck writes isCheck.
     */
    private boolean isCheck;
    private boolean isHg;
    private boolean isMz;
    private boolean isZh;
    private boolean isZp;
    private float kc;
    private String name;
    /**
     * setNum stores any float exactly as given, including fractions and negatives.
     */
    private float num;
    private String price;
    private String remark;
    private String zbz;

    public String getCarCode() {
        return carCode;
    }

    public String getCj() {
        return cj;
    }

    public String getGg() {
        return gg;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getKc() {
        return kc;
    }

    public String getName() {
        return name;
    }

    public float getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getZbz() {
        return zbz;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isHg() {
        return isHg;
    }

    public boolean isMz() {
        return isMz;
    }

    public boolean isZh() {
        return isZh;
    }

    public boolean isZp() {
        return isZp;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    /**
     * The parameter is named HG, but it simply writes isHg.
     */
    public void setHg(boolean HG) {
        isHg = HG;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKc(float kc) {
        this.kc = kc;
    }

    public void setMz(boolean mz) {
        isMz = mz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setZbz(String zbz) {
        this.zbz = zbz;
    }

    public void setZh(boolean zh) {
        isZh = zh;
    }

    public void setZp(boolean zp) {
        isZp = zp;
    }
}
