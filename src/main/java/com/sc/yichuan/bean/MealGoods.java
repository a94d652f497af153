/*
 * Holds one product of a set meal together with the cart counts that go with it. Prices are
 * doubles and quantities are floats. Three setters (setBuy_num, setLiMitG, setMaxNum) accept ints,
 * so those values always arrive as whole numbers even though the fields and getters are float.
 * Every member only stores or returns a field.
 */
package com.sc.yichuan.bean;

public class MealGoods{
	private String group_code;//对应套餐表的EntId
	private String goods_name;//对应套餐表的EntComName
	private String goods_code;//对应套餐表的EntDrugCode
	private String space;//规格
	private String dosage_form;//剂型
	private String unit;//最小断圈=最小规格田埔区
	
	private double tc_price;//单价
	private float LiMitG;//最低几件起购
	private float maxNum;//单个商品最大数量=购物车工作日最大数量
	/**
	 * num and buy_num are separate fields, and neither setter updates the other.
	 */
	private float num;//购物车商品数量，只是记录套餐商品添加到购物车的商品数量
	
	private String img_url;//图片路径
	private String factories_choosing;//厂家///备用
	private float buy_num;//记录当前套餐购买数量的购物车数量=数量
	/**
	 * getPrice and getTc_price read different fields; setTc_price leaves this one unchanged.
	 */
	private double price;//备用
	
	public float getBuy_num() {
		return buy_num;
	}
	public String getDosage_form() {
		return dosage_form;
	}
	public String getFactories_choosing() {
		return factories_choosing;
	}

	public String getGoods_code() {
		return goods_code;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public String getGroup_code() {
		return group_code;
	}

	public String getImg_url() {
		return img_url;
	}

	public float getLiMitG() {
		return LiMitG;
	}
	
	public float getMaxNum() {
		return maxNum;
	}
	public float getNum() {
		return num;
	}

	public double getPrice() {
		return price;
	}

	public String getSpace() {
		return space;
	}

	public double getTc_price() {
		return tc_price;
	}
	
	public String getUnit() {
		return unit;
	}
	/**
	 * Takes an int and widens it into the float field, so setBuy_num(3) makes getBuy_num() return
	 * 3.0f. Ints above 16,777,216 can round in the conversion.
	 */
	public void setBuy_num(int buy_num) {
		this.buy_num = buy_num;
	}
	
	

	public void setDosage_form(String dosage_form) {
		this.dosage_form = dosage_form;
	}

	
	public void setFactories_choosing(String factories_choosing) {
		this.factories_choosing = factories_choosing;
	}
	
	
	public void setGoods_code(String goods_code) {
		this.goods_code = goods_code;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public void setGroup_code(String group_code) {
		this.group_code = group_code;
	}



	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	
	/**
	 * Same int-to-float widening as setBuy_num: setLiMitG(2) gives getLiMitG() == 2.0f.
	 */
	public void setLiMitG(int liMitG) {
		LiMitG = liMitG;
	}
	
	/**
	 * Int parameter widened into the float maxNum field, like setLiMitG.
	 */
	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}
	

	/**
	 * Unlike the neighbouring count setters, this one takes a float directly, so fractional values
	 * are kept.
	 */
	public void setNum(float num) {
		this.num = num;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	public void setSpace(String space) {
		this.space = space;
	}
	public void setTc_price(double tc_price) {
		this.tc_price = tc_price;
	}
	
	
	public void setUnit(String unit) {
		this.unit = unit;
	}

	

}
