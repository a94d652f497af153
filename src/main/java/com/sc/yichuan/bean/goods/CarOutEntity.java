/*
 * Groups a list of CarEntity lines under two strings, cxbs and cxmx, which start empty. zhList
 * starts as an empty list. Setters store whatever they are given, including null.
 */
package com.sc.yichuan.bean.goods;

import java.util.ArrayList;

public class CarOutEntity {
    private String cxbs="";
    private String cxmx="";

    public String getCxbs() {
        return cxbs;
    }

    public String getCxmx() {
        return cxmx;
    }

    public ArrayList<CarEntity> getZhList() {
        return zhList;
    }

    public void setCxbs(String cxbs) {
        this.cxbs = cxbs;
    }

    public void setCxmx(String cxmx) {
        this.cxmx = cxmx;
    }

    public void setZhList(ArrayList<CarEntity> zhList) {
        this.zhList = zhList;
    }

    private ArrayList<CarEntity> zhList =new ArrayList<>();
}
