/*
 * Serializable holder for one order-tracking record. It carries order and delivery details,
 * product fields, amounts kept as strings, and return and outbound quantities. It also holds
 * selection and evaluation flags and a status entry with content and time. Its getters and setters
 * pass values straight through with no parsing or checks. The no-argument constructor leaves every
 * field at its declared start value, while the four-argument one fills only the order number,
 * status, content and time.
 */
package com.sc.yichuan.bean.mine;

import java.io.Serializable;

/**订单追踪——订单详情页面实体
 *
 *	订单状态
 *
 */
public class OrderTrackBean  implements Serializable{
	private String acceptname;
	private String address;//配送地址
	private String amount;//订单金额
	/**
	 * A float with no initialiser, so it starts at 0.0 and can hold fractional quantities.
	 */
	private float ckNum;//出库数量
	private String customer;//配送单位
	private String decaribe;//商品描述
	private String disAmount;//优惠价格
	private String goodid;
	private String id;
	private String khname;
	private String khnum;
	private String message;
	private String payablamount;//移动币额度
	private String ph;//批号
	private String realamount;//实付款
	/**
	 * Starts at 1, not 0; ReturnNum (int) and thNum (float) both carry a return quantity, and
	 * nothing in this class keeps the two in step.
	 */
	private int ReturnNum = 1;//退货数量
	private String saleMan;//配送人员
	private String shgg;//商品规格
	private String shimg;//商品封面图
	private String shname;//商品名称
	private String shnum;//商品编号
	private String shprice;//商品单价
	private String username;//收货人姓名
	private String youxiaoqi;//商品有效期
	/**
	 * Starts at 1.0F, so a fresh record already counts one unit for return.
	 */
	private float thNum = 1.0F;//退货数量
	private String ddbh;//订单编号
	private String status;//订单状态

	/**
	 * Read through isEvalute() and written through setEvalute, keeping the same spelling as the
	 * field.
	 */
	private boolean isEvalute;//是否评价
	/**
	 * The explicit false matches the default; isCheck() and setCheck give bean introspection the
	 * property name "check".
	 */
	private boolean isCheck = false;//是否选择
	private String content;//订单状态描述
	private String time;//订单状态添加时间
	/**
	 * Starts as an empty string rather than null, and nothing here derives it from zbz, so the two
	 * must be set separately.
	 */
	private String showZbz = "" ;	//用于显示的倍率
	/**
	 * Starts at 1 rather than 0, so an unset multiplier is one.
	 */
	private int zbz = 1;			//倍率
	/**
	 * Every field keeps its declared start value: ReturnNum 1, thNum 1.0, zbz 1, showZbz empty,
	 * both flags false, ckNum 0 and all other strings null.
	 */
	public OrderTrackBean() {
		super();
	}

	public String getAcceptname() {
		return acceptname;
	}

	public String getAddress() {
		return address;
	}

	public String getAmount() {
		return amount;
	}

	public float getCkNum() {
		return ckNum;
	}

	public String getContent() {
		return content;
	}

	public String getCustomer() {
		return customer;
	}

	public String getDdbh() {
		return ddbh;
	}

	public String getDecaribe() {
		return decaribe;
	}

	public String getDisAmount() {
		return disAmount;
	}

	public String getGoodid() {
		return goodid;
	}

	public String getId() {
		return id;
	}

	public String getKhname() {
		return khname;
	}

	public String getKhnum() {
		return khnum;
	}

	public String getMessage() {
		return message;
	}

	public String getPayablamount() {
		return payablamount;
	}

	public String getPh() {
		return ph;
	}

	public String getRealamount() {
		return realamount;
	}

	public int getReturnNum() {
		return ReturnNum;
	}

	public String getSaleMan() {
		return saleMan;
	}

	public String getShgg() {
		return shgg;
	}

	public String getShimg() {
		return shimg;
	}

	public String getShname() {
		return shname;
	}

	public String getShnum() {
		return shnum;
	}

	public String getShowZbz() {
		return showZbz;
	}

	public String getShprice() {
		return shprice;
	}

	public String getStatus() {
		return status;
	}

	public float getThNum() {
		return thNum;
	}

	public String getTime() {
		return time;
	}

	public String getUsername() {
		return username;
	}

	public String getYouxiaoqi() {
		return youxiaoqi;
	}

	public int getZbz() {
		return zbz;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isEvalute() {
		return isEvalute;
	}

	public void setAcceptname(String acceptname) {
		this.acceptname = acceptname;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public void setCkNum(float ckNum) {
		this.ckNum = ckNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public void setDdbh(String ddbh) {
		this.ddbh = ddbh;
	}

	public void setDecaribe(String decaribe) {
		this.decaribe = decaribe;
	}

	public void setDisAmount(String disAmount) {
		this.disAmount = disAmount;
	}

	public void setEvalute(boolean evalute) {
		isEvalute = evalute;
	}

	public void setGoodid(String goodid) {
		this.goodid = goodid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKhname(String khname) {
		this.khname = khname;
	}

	public void setKhnum(String khnum) {
		this.khnum = khnum;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPayablamount(String payablamount) {
		this.payablamount = payablamount;
	}

	public void setPh(String ph) {
		this.ph = ph;
	}

	public void setRealamount(String realamount) {
		this.realamount = realamount;
	}

	/**
	 * The parameter is returnNum while the field is ReturnNum, so the assignment needs no this.
	 */
	public void setReturnNum(int returnNum) {
		ReturnNum = returnNum;
	}

	public void setSaleMan(String saleMan) {
		this.saleMan = saleMan;
	}

	public void setShgg(String shgg) {
		this.shgg = shgg;
	}

	public void setShimg(String shimg) {
		this.shimg = shimg;
	}

	public void setShname(String shname) {
		this.shname = shname;
	}

	public void setShnum(String shnum) {
		this.shnum = shnum;
	}

	public void setShowZbz(String showZbz) {
		this.showZbz = showZbz;
	}

	public void setShprice(String shprice) {
		this.shprice = shprice;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThNum(float thNum) {
		this.thNum = thNum;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setYouxiaoqi(String youxiaoqi) {
		this.youxiaoqi = youxiaoqi;
	}

	public void setZbz(int zbz) {
		this.zbz = zbz;
	}

	/**
	 * Fills only ddbh, status, content and time; every other field keeps the start values
	 * described at the no-argument constructor.
	 */
	public OrderTrackBean(String ddbh, String status, String content, String time) {
		super();
		this.ddbh = ddbh;
		this.status = status;
		this.content = content;
		this.time = time;
	}
}
