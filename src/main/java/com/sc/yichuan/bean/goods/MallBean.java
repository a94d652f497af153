/*
 * Carries dozens of independent string, number and flag values as one serializable bean, with no
 * logic beyond getters, setters and overloaded constructors. Almost every String starts as "" and
 * every number or flag as zero or false, so a fresh bean yields empty values rather than null. The
 * exceptions are the list field, which stays null until setList, and any null a setter or
 * constructor is handed. A bean can hold child beans of its own type in listShop, so entries can
 * nest. Each constructor fills only the handful of display fields it names; everything else
 * arrives later through setters, in any order.
 */
package com.sc.yichuan.bean.goods;

import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallBean implements Serializable {
    /**
     * Has no initializer, unlike listShop, so getList returns null until setList runs. When the
     * bean is serialized, this list is written together with its elements, so those elements must
     * be serializable too or writing fails with NotSerializableException.
     */
    private ArrayList<OrderTrackBean> list;
    /**
     * Exposed through isOpen() and setOpen(), so under JavaBeans naming the property is open
     * rather than isOpen. The same pattern holds for isChecked and isAddCar.
     */
    private boolean isOpen = false;
    /**
     * Several fields begin with a capital letter (ExpressCode, PayId, Name, State and others).
     * Their accessors still use the ordinary getX/setX form, so getExpressCode reads ExpressCode.
     */
    private String ExpressCode = "";
    private String PayId = "";
    private String ExpressName = "";
    private String invoicePath = "";
    private String ExpressNum = "";
    /**
     * Uses the boxed Boolean rather than boolean, so setCanUpdate(null) is accepted and
     * getCanUpdate then returns null. Unboxing that result, as in if (bean.getCanUpdate()), throws
     * NullPointerException. The accessors drop the is prefix: getCanUpdate and setCanUpdate.
     */
    private Boolean isCanUpdate = false;
    private String Yprice = "";
    private String BillNo = "";
    private String phone = "";
    private String key = "";
    private String value = "";
    private String Delay = "";
    private String shfs = "";
    private String Deduction = "";
    /**
     * Plain ints default to 0, so an unset Types or AndroidLinkType cannot be told apart from a
     * value explicitly set to 0.
     */
    private int Types = 0;
    private int AndroidLinkType = 0;
    private String beizhu = "";
    /**
     * Stored as a double, while related figures such as price, amount and realAmount are Strings.
     * The class never converts between the two forms, so callers must keep them consistent.
     */
    private double realPrice = 0;
    private double quantity = 0;
    private String shl = "";
    private String shopid = "";
    private String Name = "";
    private String CxBs = "";
    private String BuyName = "";
    private String address = "";
    /**
     * A float, so fractional counts are allowed, but not every whole number above 16,777,216
     * (2^24) can be stored exactly. For example, 16,777,217 is stored as 16,777,216.
     */
    private float buy_num = 0;
    private String image_url = "";
    private String stock = "";
    private String xiaoqi = "";
    private String cx_logo = "";
    private String cx_desribe = "";
    private String entid = "";
    private String entname = "";
    /**
     * Created empty for each instance, so getListShop returns null only after setListShop(null).
     * Its elements are other MallBean objects, and nesting has no depth limit.
     */
    private List<MallBean> listShop = new ArrayList<>();
    private String realAmount = "";
    private String discountamount = "";
    private String postage = "";
    private String amount = "";
    /**
     * Separate from the String field discountamount, even though the names differ only in case.
     * getDiscountAmount returns this double and getDiscountamount returns the String, and setting
     * one leaves the other unchanged.
     */
    private double discountAmount = 0;
    /**
     * Has no initializer, so it starts at 0 like the other ints. It is independent of the String
     * field status, and no accessor keeps the two in step.
     */
    private int State;
    /**
     * Kept as plain Strings that hold "" when unset. Nothing here parses startTime and endTime or
     * checks their order.
     */
    private String startTime = "";
    private String endTime = "";
    private String meetcount = "";
    private String discount = "";
    private String couponname = "";
    private String pricerelation = "";
    private String couponcontent = "";       // 优惠券内容
    private String Control = "";

    /**
     * Both ints start at 0. muodleimage is set only by the (int, String) constructor or its
     * setter.
     */
    private int kxNum = 0;
    private int muodleimage = 0;
    private String imgname = "";
    private String modulename = "";
    private String status = "";
    private String gg = "";
    private String activity = "";
    private String activityStatus = "";

    private String shmc = "";
    private String spcd = "";
    private String shgg = "";
    private String shnum = "";
    /**
     * minnum and maxnum are Strings, so any numeric comparison between them, or against a
     * quantity, requires the caller to parse them first, and "" cannot be parsed as a number.
     */
    private String minnum = "";
    private String maxnum = "";
    private String MaxPreferentialAmount = "";
    /**
     * A String, kept apart from the double realPrice. Changing one does not update the other.
     */
    private String price = "";
    private String baozhuang = "";
    private boolean isChecked = false;
    private String youxiaoqi = "";
    private String fabh = "";
    private boolean isAddCar = false;

    private String showZbz = "";
    private String decaribe = "";

    private String PromRule = "";
    private String dingdanbh = "";
    private String fukuanstatus = "";
    private String fukuanName = "";
    private String dingdantime = "";
    private String dingdanjine = "";
    private String articleId = "";
    private String zffs = "";
    private String add_time = "";
    private String ypay = "";
    private String wpay = "";
    private String id = "";

    public String getActivity() {
        return activity;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public int getAndroidLinkType() {
        return AndroidLinkType;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getBaozhuang() {
        return baozhuang;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getBillNo() {
        return BillNo;
    }

    public String getBuyName() {
        return BuyName;
    }

    public float getBuy_num() {
        return buy_num;
    }

    public Boolean getCanUpdate() {
        return isCanUpdate;
    }

    public String getControl() {
        return Control;
    }

    public String getCouponcontent() {
        return couponcontent;
    }

    public String getCouponname() {
        return couponname;
    }

    public String getCxBs() {
        return CxBs;
    }

    public String getCx_desribe() {
        return cx_desribe;
    }

    public String getCx_logo() {
        return cx_logo;
    }

    public String getDecaribe() {
        return decaribe;
    }

    public String getDeduction() {
        return Deduction;
    }

    public String getDelay() {
        return Delay;
    }

    public String getDingdanbh() {
        return dingdanbh;
    }

    public String getDingdanjine() {
        return dingdanjine;
    }

    public String getDingdantime() {
        return dingdantime;
    }

    public String getDiscount() {
        return discount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountamount() {
        return discountamount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntid() {
        return entid;
    }

    public String getEntname() {
        return entname;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressNum() {
        return ExpressNum;
    }

    public String getFabh() {
        return fabh;
    }

    public String getFukuanName() {
        return fukuanName;
    }

    public String getFukuanstatus() {
        return fukuanstatus;
    }

    public String getGg() {
        return gg;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImgname() {
        return imgname;
    }

    public String getInvoicePath() {
        return invoicePath;
    }

    public String getKey() {
        return key;
    }

    public int getKxNum() {
        return kxNum;
    }

    /**
     * Returns the stored reference itself, or null if setList was never called.
     */
    public ArrayList<OrderTrackBean> getList() {
        return list;
    }

    /**
     * Returns the live list rather than a copy, so adding to or removing from the result changes
     * this bean's contents directly.
     */
    public List<MallBean> getListShop() {
        return listShop;
    }

    public String getMaxPreferentialAmount() {
        return MaxPreferentialAmount;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public String getMeetcount() {
        return meetcount;
    }

    public String getMinnum() {
        return minnum;
    }

    public String getModulename() {
        return modulename;
    }

    public int getMuodleimage() {
        return muodleimage;
    }

    public String getName() {
        return Name;
    }

    public String getPayId() {
        return PayId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public String getPricerelation() {
        return pricerelation;
    }

    public String getPromRule() {
        return PromRule;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getShfs() {
        return shfs;
    }

    public String getShgg() {
        return shgg;
    }

    public String getShl() {
        return shl;
    }

    public String getShmc() {
        return shmc;
    }

    public String getShnum() {
        return shnum;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShowZbz() {
        return showZbz;
    }

    public String getSpcd() {
        return spcd;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return State;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public int getTypes() {
        return Types;
    }

    public String getValue() {
        return value;
    }

    public String getWpay() {
        return wpay;
    }

    public String getXiaoqi() {
        return xiaoqi;
    }

    public String getYouxiaoqi() {
        return youxiaoqi;
    }

    public String getYpay() {
        return ypay;
    }

    public String getYprice() {
        return Yprice;
    }

    public String getZffs() {
        return zffs;
    }

    public boolean isAddCar() {
        return isAddCar;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setAddCar(boolean addCar) {
        isAddCar = addCar;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAndroidLinkType(int androidLinkType) {
        // No this. is needed because the parameter differs in case from the field AndroidLinkType.
        // If the parameter were renamed to match the field, this line would assign the parameter
        // to itself and leave the field unchanged.
        AndroidLinkType = androidLinkType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBaozhuang(String baozhuang) {
        this.baozhuang = baozhuang;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public void setBuyName(String buyName) {
        BuyName = buyName;
    }

    public void setBuy_num(float buy_num) {
        this.buy_num = buy_num;
    }

    /**
     * Stores the argument as given, null included; see the field note on unboxing.
     */
    public void setCanUpdate(Boolean canUpdate) {
        isCanUpdate = canUpdate;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setControl(String control) {
        Control = control;
    }

    public void setCouponcontent(String couponcontent) {
        this.couponcontent = couponcontent;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public void setCxBs(String cxBs) {
        CxBs = cxBs;
    }

    public void setCx_desribe(String cx_desribe) {
        this.cx_desribe = cx_desribe;
    }

    public void setCx_logo(String cx_logo) {
        this.cx_logo = cx_logo;
    }

    public void setDecaribe(String decaribe) {
        this.decaribe = decaribe;
    }

    public void setDeduction(String deduction) {
        Deduction = deduction;
    }

    public void setDelay(String delay) {
        Delay = delay;
    }

    public void setDingdanbh(String dingdanbh) {
        this.dingdanbh = dingdanbh;
    }

    public void setDingdanjine(String dingdanjine) {
        this.dingdanjine = dingdanjine;
    }

    public void setDingdantime(String dingdantime) {
        this.dingdantime = dingdantime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setExpressNum(String expressNum) {
        ExpressNum = expressNum;
    }

    public void setFabh(String fabh) {
        this.fabh = fabh;
    }

    public void setFukuanName(String fukuanName) {
        this.fukuanName = fukuanName;
    }

    public void setFukuanstatus(String fukuanstatus) {
        this.fukuanstatus = fukuanstatus;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public void setInvoicePath(String invoicePath) {
        this.invoicePath = invoicePath;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKxNum(int kxNum) {
        this.kxNum = kxNum;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show through
     * getList, and vice versa.
     */
    public void setList(ArrayList<OrderTrackBean> list) {
        this.list = list;
    }

    /**
     * Replaces the reference instead of copying elements. The previous list, including the one
     * created at construction, is dropped from this bean.
     */
    public void setListShop(List<MallBean> listShop) {
        this.listShop = listShop;
    }

    public void setMaxPreferentialAmount(String maxPreferentialAmount) {
        MaxPreferentialAmount = maxPreferentialAmount;
    }

    public void setMaxnum(String maxnum) {
        this.maxnum = maxnum;
    }

    public void setMeetcount(String meetcount) {
        this.meetcount = meetcount;
    }

    public void setMinnum(String minnum) {
        this.minnum = minnum;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public void setMuodleimage(int muodleimage) {
        this.muodleimage = muodleimage;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPayId(String payId) {
        PayId = payId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPricerelation(String pricerelation) {
        this.pricerelation = pricerelation;
    }

    public void setPromRule(String promRule) {
        PromRule = promRule;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setShfs(String shfs) {
        this.shfs = shfs;
    }

    public void setShgg(String shgg) {
        this.shgg = shgg;
    }

    public void setShl(String shl) {
        this.shl = shl;
    }

    public void setShmc(String shmc) {
        this.shmc = shmc;
    }

    public void setShnum(String shnum) {
        this.shnum = shnum;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShowZbz(String showZbz) {
        this.showZbz = showZbz;
    }

    public void setSpcd(String spcd) {
        this.spcd = spcd;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        State = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTypes(int types) {
        Types = types;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWpay(String wpay) {
        this.wpay = wpay;
    }

    public void setXiaoqi(String xiaoqi) {
        this.xiaoqi = xiaoqi;
    }

    public void setYouxiaoqi(String youxiaoqi) {
        this.youxiaoqi = youxiaoqi;
    }

    public void setYpay(String ypay) {
        this.ypay = ypay;
    }

    public void setYprice(String yprice) {
        Yprice = yprice;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    /**
     * In this six-argument form the per argument is stored in stock, and gg comes last. For
     * example, new MallBean("i", "m", "s", "7", "20", "g") gives getStock() = "20" and getGg() =
     * "g".
     */
    public MallBean(String imgname, String modulename, String status, String id,
                    String per, String gg) {
        this.imgname = imgname;
        this.modulename = modulename;
        this.status = status;
        this.id = id;
        this.stock = per;
        this.gg = gg;
    }

    /**
     * Sets imgname, modulename, status and id. gg and stock keep their "" defaults.
     */
    public MallBean(String imgname, String modulename, String status,
                    String id) {
        this.imgname = imgname;
        this.modulename = modulename;
        this.status = status;
        this.id = id;
    }

    /**
     * This five-argument form puts gg third, before status and id, whereas the six-argument form
     * puts gg last. Every parameter is a String, so the compiler cannot catch a call that mixes up
     * the two orders.
     */
    public MallBean(String imgname, String modulename, String gg,
                    String status, String id) {
        this.imgname = imgname;
        this.modulename = modulename;
        this.status = status;
        this.gg = gg;
        this.id = id;
    }

    /**
     * Sets only imgname, modulename and status. id, gg and every other String stay "".
     */
    public MallBean(String imgname, String modulename, String status) {
        this.imgname = imgname;
        this.modulename = modulename;
        this.status = status;
    }

    /**
     * Sets only modulename, so imgname, status and id read back as "".
     */
    public MallBean(String modulename) {
        this.modulename = modulename;
    }

    /**
     * The leading int selects this overload over the two-String form. muodleimage otherwise stays
     * 0.
     */
    public MallBean(int muodleimage, String modulename) {
        this.muodleimage = muodleimage;
        this.modulename = modulename;
    }

    /**
     * Leaves muodleimage at 0, since only the int overload sets it.
     */
    public MallBean(String imgname, String modulename) {
        this.imgname = imgname;
        this.modulename = modulename;
    }

    /**
     * Leaves every field at its declared default: "" for most Strings, zero or false for numbers
     * and flags, an empty listShop and a null list.
     */
    public MallBean() {}
}
