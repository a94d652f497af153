/*
 * Serializable, mutable address record holding a contact name and phone, region fields, postcode,
 * street text, an owner id and a default flag. No field has an initializer, so every String reads
 * null and isdefault reads false until set. There is no logic beyond storing and returning values.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;

/**
 * 地址信息
 * 
 */
public class MeAddressEntity implements Serializable {

	private String id;// 流水号
	private String name;// 姓名
	private String City;// 城市代码
	private String Province;// 省份代码
	private String Prefecture;
	private String telphone;//手机号
	private String postcode;// 邮编
	private String userid;// userID
	private String UserAddress;// 具体地址
	/**
	 * One flag per record. Nothing here clears the flag on a user's other addresses when it is
	 * set, so that is left to the caller.
	 */
	private boolean isdefault; 

	public String getCity() {
		return City;
	}

	public String getId() {
		return id;
	}

	/**
	 * The boolean getter uses the get prefix, and setIsdefault is its matching setter.
	 */
	public boolean getIsdefault() {
		return isdefault;
	}

	public String getName() {
		return name;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getPrefecture() {
		return Prefecture;
	}

	public String getProvince() {
		return Province;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getUserAddress() {
		return UserAddress;
	}
	public String getUserid() {
		return userid;
	}

	/**
	 * City, Province, Prefecture and UserAddress are assigned without this; the lowercase
	 * parameter names keep field and parameter apart.
	 */
	public void setCity(String city) {
		City = city;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsdefault(boolean bo) {
		this.isdefault = bo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setPrefecture(String prefecture) {
		Prefecture = prefecture;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setUserAddress(String userAddress) {
		UserAddress = userAddress;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	
}
