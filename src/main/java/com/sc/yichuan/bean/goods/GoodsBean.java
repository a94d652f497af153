/*
 * Carries one product for goods listings: descriptive text, price and stock strings, promotion
 * entries in CxList, selection, history and reprice flags, and an optional nested list of
 * GoodsBean. Nearly every value is a String stored exactly as given, so any numeric parsing or
 * validation is left to callers. Some fields start with non-null defaults and the rest stay null
 * until set. The three constructors fill at most three fields, and everything else comes from
 * setters.
 */
package com.sc.yichuan.bean.goods;

import com.sc.yichuan.bean.GoodsCxEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */

public class GoodsBean {
    private String AddTime;//添加时间
    private String Pack;//包装
    private String Stock;//库存
    private String ArticleId;//商品关联ID
    /**
     * iImage and sImage are independent fields. Setting one does not change the other.
     */
    private int iImage;
    private String sImage;
    private String ID;//ID
    private String lshj;//零售
    /**
     * This field, dbz, fatitle, showZbz, num, Describe and Red start as "". RaveReviews starts as
     * "0" and Control as "Y". Their getters return these values rather than null before any setter
     * runs.
     */
    private String hdEndDate = "";
    private String Quantity;//数量
    private String Place;//产地
    private String GoodsName;//名字
    private String RaveReviews = "0";
    private String Option;//规格
    private String Price;//售价
    private String GoodsId;//商品ID
    private String Space;//存出
    private String Limit;//限购
    private String yPrice;//计划价格
    private String Mold;//直
    private String cxType;//折
    private String Approval;//批准文号
    private String dbz = "";
    private String lx;//类型
    /**
     * Starts as an empty list. setCxList keeps the caller's reference, so the caller's later
     * changes show through, and it can set the field to null.
     */
    private ArrayList<GoodsCxEntity> CxList = new ArrayList<>();
    private boolean isReprice = false;
    private String showZbz = "";
    private String num = "";
    /**
     * zbz is a float and showZbz is a String. They are set separately and nothing here keeps them
     * consistent.
     */
    private float zbz = 0;
    private String entname;
    /**
     * Its accessors follow the field's spelling: isiSselct and setiSselct.
     */
    private boolean iSselct;
    private boolean isHistory;
    /**
     * An int that defaults to 0 here, whereas CarEntity's kxNum starts at -1.
     */
    private int kxNum;
    private String fatitle = "";
    private String XiaoQi;//有效期至
    private String ABCType;//类型（商品类型）
    private String Describe = "";
    private String Control = "Y";
    private String MediumPack;//件装量
    private String Red = "";//是否红标

    private String fxzd;
    private String zpx; //中拼箱
    private String dpx; //大拼箱
    private String dw;
    private String delay;
    private String aut;//供应商批准

    private String fabh;

    /**
     * Lets one GoodsBean carry child GoodsBeans. It starts null, so getList returns null until
     * setList is called.
     */
    private List<GoodsBean> list;

    public String getEntid() {
        return entid;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not affect access
     * inside the class.
     */
    private String entid;

    /**
     * Leaves every field at its declared default.
     */
    public GoodsBean() {
    }

    /**
     * Sets Name only. Name is a separate field from GoodsName, read by getName rather than
     * getGoodsName.
     */
    public GoodsBean(String name) {
        Name = name;
    }

    public String getLshj() {
        return lshj;
    }

    public void setLshj(String lshj) {
        this.lshj = lshj;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getFatitle() {
        return fatitle;
    }

    public void setFatitle(String fatitle) {
        this.fatitle = fatitle;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getAut() {
        return aut;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    public String getFabh() {
        return fabh;
    }

    public void setFabh(String fabh) {
        this.fabh = fabh;
    }

    public String getDpx() {
        return dpx;
    }

    public void setDpx(String dpx) {
        this.dpx = dpx;
    }

    public String getZpx() {
        return zpx;
    }

    public void setZpx(String zpx) {
        this.zpx = zpx;
    }

    public String getFxzd() {
        return fxzd;
    }

    public void setFxzd(String fxzd) {
        this.fxzd = fxzd;
    }

    /**
     * Fills only fxzd, zpx and dpx. Java picks it over the one-argument constructor by argument
     * count.
     */
    public GoodsBean(String fxzd, String zpx, String dpx) {
        this.fxzd = fxzd;
        this.zpx = zpx;
        this.dpx = dpx;
    }

    public String getAbstract() {
        return Abstract;
    }

    /**
     * The parameter is called anAbstract because abstract is a reserved word in Java and cannot be
     * a parameter name.
     */
    public void setAbstract(String anAbstract) {
        Abstract = anAbstract;
    }

    private String Abstract;

    public List<GoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Distinct from GoodsName. The two are never copied into each other.
     */
    private String Name;

    public String getRed() {
        return Red;
    }

    public void setRed(String red) {
        Red = red;
    }

    public String getDbz() {
        return dbz;
    }

    public void setDbz(String dbz) {
        this.dbz = dbz;
    }

    public String getControl() {
        return Control;
    }

    public void setControl(String control) {
        Control = control;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getABCType() {
        return ABCType;
    }

    public void setABCType(String ABCType) {
        this.ABCType = ABCType;
    }

    public String getRaveReviews() {
        return RaveReviews;
    }

    public void setRaveReviews(String raveReviews) {
        RaveReviews = raveReviews;
    }

    public String getApproval() {
        return Approval;
    }

    public void setApproval(String approval) {
        Approval = approval;
    }

    public String getOption() {
        return Option;
    }

    public void setOption(String option) {
        Option = option;
    }

    public String getMold() {
        return Mold;
    }

    public void setMold(String mold) {
        Mold = mold;
    }

    public String getMediumPack() {
        return MediumPack;
    }

    public void setMediumPack(String mediumPack) {
        MediumPack = mediumPack;
    }

    public String getShowZbz() {
        return showZbz;
    }

    public void setShowZbz(String showZbz) {
        this.showZbz = showZbz;
    }

    public float getZbz() {
        return zbz;
    }

    public void setZbz(float zbz) {
        this.zbz = zbz;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * The boolean field isReprice is reached through isReprice and setReprice, dropping the prefix
     * in the setter.
     */
    public boolean isReprice() {
        return isReprice;
    }

    public void setReprice(boolean reprice) {
        isReprice = reprice;
    }

    public ArrayList<GoodsCxEntity> getCxList() {
        return CxList;
    }

    public void setCxList(ArrayList<GoodsCxEntity> cxList) {
        CxList = cxList;
    }

    public String getyPrice() {
        return yPrice;
    }

    public void setyPrice(String yPrice) {
        this.yPrice = yPrice;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public int getKxNum() {
        return kxNum;
    }

    public void setKxNum(int kxNum) {
        this.kxNum = kxNum;
    }

    public boolean isiSselct() {
        return iSselct;
    }

    public void setiSselct(boolean iSselct) {
        this.iSselct = iSselct;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getCxType() {
        return cxType;
    }

    public void setCxType(String cxType) {
        this.cxType = cxType;
    }

    public int getiImage() {
        return iImage;
    }

    public void setiImage(int iImage) {
        this.iImage = iImage;
    }

    public String getsImage() {
        return sImage;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public void setPack(String pack) {
        Pack = pack;
    }

    public String getPack() {
        return Pack;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Stores the limit text as given. It is read back by getLimit, further down the class.
     */
    public void setLimit(String limit) {
        Limit = limit;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getXiaoQi() {
        return XiaoQi;
    }

    public void setXiaoQi(String xiaoQi) {
        XiaoQi = xiaoQi;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * Stays null until setOrderNo runs. No constructor touches it.
     */
    private String OrderNo;//厂家

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public String getSpace() {
        return Space;
    }

    public void setSpace(String space) {
        Space = space;
    }

    /**
     * Inventory and Space are separate fields with their own accessors. Setting one never changes
     * the other.
     */
    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        Inventory = inventory;
    }

    public String getLimit() {
        return Limit;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String reply) {
        Reply = reply;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns "" rather than null unless setHdEndDate stored null.
     */
    public String getHdEndDate() {
        return hdEndDate;
    }

    public void setHdEndDate(String hdEndDate) {
        this.hdEndDate = hdEndDate;
    }

    /**
     * Reply, StatusName and Status have no defaults and no constructor sets them, so they are null
     * until their setters are called.
     */
    private String Reply;//问题

    private String StatusName;
    private String Status;
    private String Inventory;//存出
}
