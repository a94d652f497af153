/*
 * Serializable member record of five strings, built either empty or all at once. The full
 * constructor leaves nothing unset, and the empty one leaves every field null.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
	private String id;
	private String name;
	private String address;
	private String nick_name;
	private String bh;

	public MemberBean() {
	}

	/**
	 * Argument order is id, name, nick_name, address, bh, with nick_name before address. new
	 * MemberBean("1","n","nick","addr","b") therefore gives getNick_name() == "nick" and
	 * getAddress() == "addr".
	 */
	public MemberBean(String id, String name,String nick_name, String address ,String bh) {
		this.id = id;
		this.name = name;
		this.address = address;
		this.nick_name = nick_name;
		this.bh = bh;
	}

	
	public String getAddress() {
		return address;
	}

	
	public String getBh() {
		return bh;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public String getNick_name() {
		return nick_name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBh(String bh) {
		this.bh = bh;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

}
