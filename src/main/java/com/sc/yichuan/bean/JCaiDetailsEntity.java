/*
 * Serializable, mutable record of one detail entry, of the kind a JCaiEntity holds in its data
 * list. Callers fill it through setters and read it back through getters, and nothing checks or
 * converts values on the way. Fields from id through type start at 0 or the empty string. Fields
 * from fabh on have no initializer, so their Strings read null and their numbers and flag read 0
 * or false until set.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;

/**
 * 进菜实体
 * 
 */
public class JCaiDetailsEntity implements Serializable {

	private int id = 0;
	private int code = 0;
	private String entid = "";

	/**
	 * Kept as an int, while num below is a float; the two are separate fields and neither setter
	 * touches the other.
	 */
	private int number = 0;// 商品总数量
	private float price = 0;// 单价
	private float bl = 0;// 退货比例
	private float num = 0;
	private String type = "";

	private String fabh;
	private String faNo;
	/**
	 * Stored as a float, while startTime and djsTime are stored as strings; no conversion links
	 * them here.
	 */
	private float continued_Time;
	private String startTime;
	private String djsTime;
	/**
	 * Separate from states below: isState reads this boolean, getStates reads the String, and
	 * setting one leaves the other as it was.
	 */
	private boolean state;
	private int ptnum;
	private String states;
	
	
	public float getBl() {
		return bl;
	}
	public int getCode() {
		return code;
	}
	public float getContinued_Time() {
		return continued_Time;
	}
	public String getDjsTime() {
		return djsTime;
	}
	public String getEntid() {
		return entid;
	}
	public String getFaNo() {
		return faNo;
	}
	public String getFabh() {
		return fabh;
	}
	public int getId() {
		return id;
	}
	public float getNum() {
		return num;
	}
	public int getNumber() {
		return number;
	}
	public float getPrice() {
		return price;
	}
	public int getPtnum() {
		return ptnum;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getStates() {
		return states;
	}
	public String getType() {
		return type;
	}
	public boolean isState() {
		return state;
	}
	public void setBl(float bl) {
		this.bl = bl;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setContinued_Time(float continued_Time) {
		this.continued_Time = continued_Time;
	}
	public void setDjsTime(String djsTime) {
		this.djsTime = djsTime;
	}
	public void setEntid(String entid) {
		this.entid = entid;
	}
	public void setFaNo(String faNo) {
		this.faNo = faNo;
	}
	public void setFabh(String fabh) {
		this.fabh = fabh;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNum(float num) {
		this.num = num;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public void setPtnum(int ptnum) {
		this.ptnum = ptnum;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setState(boolean state) {
		this.state = state;
	}
	public void setStates(String states) {
		this.states = states;
	}
	public void setType(String type) {
		this.type = type;
	}

}
