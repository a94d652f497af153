/*
 * Groups a list of MallBean items under one set of maker fields. The no-arg constructor gives an
 * empty, non-null list. The three-argument constructor and setList store whatever list reference
 * they are given, including null.
 */
package com.sc.yichuan.bean.main;

import com.sc.yichuan.bean.goods.MallBean;

import java.util.ArrayList;
import java.util.List;

public class ManufacturerRecommendBean {

    private String cjname;
    private String cxbs;
    /**
     * This starting list is kept only when the no-arg constructor is used; the other constructor
     * and setList replace it.
     */
    private List<MallBean> list = new ArrayList<>();//数据集合
    private String sccj;//生产厂家code
    private String sccjimg; //生产厂家商品图url

    public ManufacturerRecommendBean() {
    }

    public String getCjname() {
        return cjname;
    }

    public String getCxbs() {
        return cxbs;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<MallBean> getList() {
        return list;
    }

    public String getSccj() {
        return sccj;
    }

    public String getSccjimg() {
        return sccjimg;
    }

    public void setCjname(String cjname) {
        this.cjname = cjname;
    }

    public void setCxbs(String cxbs) {
        this.cxbs = cxbs;
    }

    public void setList(List<MallBean> list) {
        this.list = list;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public void setSccjimg(String sccjimg) {
        this.sccjimg = sccjimg;
    }

    /**
     * Sets only sccj, sccjimg and list; cjname and cxbs stay null.
     */
    public ManufacturerRecommendBean(String sccj, String sccjimg, List<MallBean> list) {
        this.sccj = sccj;
        this.sccjimg = sccjimg;
        this.list = list;
    }
}
