/*
 * Serializable holder shared by several screens, as the group markers on the getters show: common
 * data, home-page data, order data and return data. One object can carry product text, counts and
 * prices, a title or date, order and payment fields, and a list of JCaiDetailsEntity entries.
 * Callers set only the group they need, and the rest keep their defaults. Every member is a plain
 * getter or setter, so no field is derived from another and no value is checked.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 进菜实体
 * 
 */
public class JCaiEntity implements Serializable {

	private String title = "";// 加菜标题 或发货日期

	// 商品信息
	private String name = "";// 商品名称
	private String gg = ""; // 商品规格
	private String cj = "";
	private String kc = ""; // 商品库存
	private String zbz = ""; // 装备组
	private String jgou = "";// 加购状态
	private String minnum = "";// 最低进货数量和单位
	private String type = "";// 商品类型

	private String date = "";// 快照商品上架时间或退货时间
	private String remark = "";// 快照商品销售说明或退货说明

	/**
	 * Nothing here keeps num, number, changNum and Quantity in step; each setter stores only its
	 * own field.
	 */
	private float num = 0; // 商品数量
	/**
	 * A float here, whereas JCaiDetailsEntity.number is an int, so copying between the two needs a
	 * cast. The sum described in the comment is not computed in this class; whoever fills the
	 * object must set it.
	 */
	private float number = 0; //商品总数量 发货数量+退货=和
	private float bl = 0;// 退货比例
	private float price = 0;// 商品价格

	private String imgUrl = "";// 商品图片

	/**
	 * Starts as an empty list, so getData returns non-null until setData is given null. getData
	 * hands out this same list, so adding to or removing from it changes this entity directly.
	 */
	private ArrayList<JCaiDetailsEntity> data = new ArrayList<JCaiDetailsEntity>();
	
	/**
	 * Only stored and returned; any relation to num or number is up to the caller.
	 */
	private float changNum = 0;
	
	/**
	 * Starts as the empty string, unlike fabh in JCaiDetailsEntity, which starts as null.
	 */
	private String fabh = ""; 

	/**
	 * From here on fields have no initializer, so Strings read null and floats read 0 until set.
	 * The capitalized names are kept as they stand. Their setters assign without this, which works
	 * because the lowercase parameter names differ in case.
	 */
	private String Sub_Title;
	private String Drug_Spec;
	private String Drug_Factory;
	private float Quantity;
	private String Inventory;
	private float RealPrice;
	private float RealAmount;
	private float Deposit;
	private float YPayFree;
	private float PayFree;
	private String addtime;
	private String orderno;
	private String entname;
	private float shl;
	private float OrderAmount;
	/**
	 * Separate from remark above: getRemark and getRemarks return different fields, and each
	 * setter fills only its own.
	 */
	private String remarks;
	private String PayType;
	private String PayTime;
	private String PayId;
	private String PayOrder;
	private String OrderId;
	private String rq;
	private String businessname;
	/**
	 * Status and PayStatus are independent strings; setting one does not change the other.
	 */
	private String Status;
	private String PayStatus;
	
	/**
	 * No default, so getEntid returns null until set, unlike JCaiDetailsEntity.entid, which starts
	 * empty.
	 */
	private String entid;
	
	public String getAddtime() {
		return addtime;
	}
	/*公用数据*/
	public String getEntid() {
		return entid;
	}
	
	public float getBl() {
		return bl;
	}
	public String getBusinessname() {
		return businessname;
	}
	public float getChangNum() {
		return changNum;
	}
	public String getCj() {
		return cj;
	}
	public ArrayList<JCaiDetailsEntity> getData() {
		return data;
	}
	public String getDate() {
		return date;
	}
	public float getDeposit() {
		return Deposit;
	}
	public String getDrug_Factory() {
		return Drug_Factory;
	}
	public String getDrug_Spec() {
		return Drug_Spec;
	}
	public String getEntname() {
		return entname;
	}
	
	public String getFabh() {
		return fabh;
	}
	
	public String getGg() {
		return gg;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getInventory() {
		return Inventory;
	}
	public String getJgou() {
		return jgou;
	}
	public String getKc() {
		return kc;
	}
	public String getMinnum() {
		return minnum;
	}
	/*首页数据*/
	public String getName() {
		return name;
	}
	
	public float getNum() {
		return num;
	}
	public float getNumber() {
		return number;
	}
	/*订单数据*/
	public float getOrderAmount() {
		return OrderAmount;
	}
	public String getOrderId() {
		return OrderId;
	}
	public String getOrderno() {
		return orderno;
	}
	public float getPayFree() {
		return PayFree;
	}
	public String getPayId() {
		return PayId;
	}
	public String getPayOrder() {
		return PayOrder;
	}
	public String getPayStatus() {
		return PayStatus;
	}
	public String getPayTime() {
		return PayTime;
	}
	public String getPayType() {
		return PayType;
	}
	public float getPrice() {
		return price;
	}
	public float getQuantity() {
		return Quantity;
	}
	public float getRealAmount() {
		return RealAmount;
	}
	public float getRealPrice() {
		return RealPrice;
	}
	public String getRemark() {
		return remark;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getRq() {
		return rq;
	}
	public float getShl() {
		return shl;
	}
	public String getStatus() {
		return Status;
	}
	public String getSub_Title() {
		return Sub_Title;
	}
	public String getTitle() {
		return title;
	}
	/*退货数据*/
	public String getType() {
		return type;
	}
	public float getYPayFree() {
		return YPayFree;
	}
	public String getZbz() {
		return zbz;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setBl(float bl) {
		this.bl = bl;
	}
	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}
	public void setChangNum(float changNum) {
		this.changNum = changNum;
	}
	public void setCj(String cj) {
		this.cj = cj;
	}
	
	/**
	 * Stores the given list reference as is, without copying entries, so later changes the caller
	 * makes to that list show up here. Passing null makes getData return null.
	 */
	public void setData(ArrayList<JCaiDetailsEntity> data) {
		this.data = data;
	}

	public void setDate(String date) {
		this.date = date;
	}
	public void setDeposit(float deposit) {
		Deposit = deposit;
	}
	public void setDrug_Factory(String drug_Factory) {
		Drug_Factory = drug_Factory;
	}
	public void setDrug_Spec(String drug_Spec) {
		Drug_Spec = drug_Spec;
	}
	public void setEntid(String entid) {
		this.entid = entid;
	}
	public void setEntname(String entname) {
		this.entname = entname;
	}
	public void setFabh(String fabh) {
		this.fabh = fabh;
	}
	public void setGg(String gg) {
		this.gg = gg;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setInventory(String inventory) {
		Inventory = inventory;
	}
	public void setJgou(String jgou) {
		this.jgou = jgou;
	}
	public void setKc(String kc) {
		this.kc = kc;
	}
	public void setMinnum(String minnum) {
		this.minnum = minnum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(float num) {
		this.num = num;
	}
	/**
	 * Replaces only number; num and the entries in data are not touched, so any total they should
	 * match has to be set by the caller.
	 */
	public void setNumber(float number) {
		this.number = number;
	}
	public void setOrderAmount(float orderAmount) {
		OrderAmount = orderAmount;
	}
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public void setPayFree(float payFree) {
		PayFree = payFree;
	}
	public void setPayId(String payId) {
		PayId = payId;
	}
	public void setPayOrder(String payOrder) {
		PayOrder = payOrder;
	}
	public void setPayStatus(String payStatus) {
		PayStatus = payStatus;
	}
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public void setQuantity(float quantity) {
		Quantity = quantity;
	}
	public void setRealAmount(float realAmount) {
		RealAmount = realAmount;
	}
	public void setRealPrice(float realPrice) {
		RealPrice = realPrice;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setRq(String rq) {
		this.rq = rq;
	}
	public void setShl(float shl) {
		this.shl = shl;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setSub_Title(String sub_Title) {
		Sub_Title = sub_Title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setYPayFree(float yPayFree) {
		YPayFree = yPayFree;
	}
	public void setZbz(String zbz) {
		this.zbz = zbz;
	}
	

}
