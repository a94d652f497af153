/*
 * Mutable holder for rows on the "mine" screens, filled in different shapes by eight constructors.
 * One shape is a labelled row with value, hint and image. Another is a points record with time,
 * AmountCg and Change. A third is a ten-field record from lxr to ly. The list field holds child
 * MineBean rows, so one bean can carry nested entries. Any field a constructor skips stays null,
 * or 0 for type and image.
 */
package com.sc.yichuan.bean.main;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * 我的信息
 */
public class MineBean {

    private String id;

    /**
     * Starts at 0; no constructor sets it, so only setType changes it.
     */
    private int type = 0;

    private String name;

    private String value;

    private String hint;

    /**
     * An int, held apart from drawable, which is an Android Drawable object; no constructor sets
     * drawable, so it stays null until setDrawable.
     */
    private int image;

    private Drawable drawable;

    private String nextview_id;

    /**
     * Child rows of the same type; the setter stores the caller's list reference and the getter
     * hands it back unchanged.
     */
    private List<MineBean> list;

    private String code;

    private String url;

    //首页分类
    private String icon;

    //积分明细
    private String time,AmountCg,Change;

    /**
     * Set only by the ten-argument constructor or by their own setters.
     */
    private String lxr, lxdh, qgtime, ypmc, sscj, gg, yxq, xqsl, jg, ly;


    //剩余金额
    private String ts;

    public String getAmountCg() {
        return AmountCg;
    }

    public String getChange() {
        return Change;
    }

    public String getCode() {
        return code;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getGg() {
        return gg;
    }

    public String getHint() {
        return hint;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getJg() {
        return jg;
    }

    public List<MineBean> getList() {
        return list;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getLy() {
        return ly;
    }

    public String getName() {
        return name;
    }

    public String getNextview_id() {
        return nextview_id;
    }

    public String getQgtime() {
        return qgtime;
    }

    public String getSscj() {
        return sscj;
    }

    public String getTime() {
        return time;
    }

    public String getTs() {
        return ts;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public String getXqsl() {
        return xqsl;
    }

    public String getYpmc() {
        return ypmc;
    }

    public String getYxq() {
        return yxq;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the assignment
     * needs no this prefix to tell them apart.
     */
    public void setAmountCg(String amountCg) {
        AmountCg = amountCg;
    }

    public void setChange(String change) {
        Change = change;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public void setList(List<MineBean> list) {
        this.list = list;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextview_id(String nextview_id) {
        this.nextview_id = nextview_id;
    }

    public void setQgtime(String qgtime) {
        this.qgtime = qgtime;
    }

    public void setSscj(String sscj) {
        this.sscj = sscj;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setXqsl(String xqsl) {
        this.xqsl = xqsl;
    }

    public void setYpmc(String ypmc) {
        this.ypmc = ypmc;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    /**
     * Name, value, hint and image are assigned here.
     */
    public MineBean(String name, String value, String hint, int image) {
        this.name = name;
        this.value = value;
        this.hint = hint;
        this.image = image;
    }

    /**
     * Sets name only; value, hint and image stay null or 0.
     */
    public MineBean(String name) {
        this.name = name;
    }

    public MineBean() {
    }

    /**
     * Three Strings fill time, AmountCg and Change, not name, value and hint; to get name, value
     * and hint you must also pass the int image.
     */
    public MineBean(String time, String amountCg, String change) {
        this.time = time;
        AmountCg = amountCg;
        Change = change;
    }

    /**
     * Differs from the three-String constructor only by its int third argument, which sends the
     * values to name, value and image.
     */
    public MineBean(String name, String value, int image) {
        this.name = name;
        this.value = value;
        this.image = image;
    }

    /**
     * Fills name and image; value stays null.
     */
    public MineBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    /**
     * Fills name and value only; image stays 0.
     */
    public MineBean(String name, String value) {
        this.name = name;
        this.value = value;
    }


    /**
     * Ten String parameters in the order lxr, lxdh, qgtime, ypmc, sscj, gg, yxq, xqsl, jg, ly;
     * because all are Strings, a misordered call compiles and fills the wrong fields.
     */
    public MineBean(String lxr, String lxdh, String qgtime, String ypmc, String sscj, String gg, String yxq, String xqsl, String jg, String ly) {
        this.lxr = lxr;
        this.lxdh = lxdh;
        this.qgtime = qgtime;
        this.ypmc = ypmc;
        this.sscj = sscj;
        this.gg = gg;
        this.yxq = yxq;
        this.xqsl = xqsl;
        this.jg = jg;
        this.ly = ly;
    }
}
