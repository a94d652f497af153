/*
 * Simple name, prize and date record with three constructors. The two-argument form leaves date
 * null, and the no-argument form leaves all three fields null.
 */
package com.sc.yichuan.bean;

public class PrizeEntity {
private String name;//名字
private String prize;//获奖
private String date;

public PrizeEntity(String name, String prize, String date) {
	this.name = name;
	this.prize = prize;
	this.date = date;
}

public PrizeEntity() {
	super();
}

public PrizeEntity(String name, String prize) {
	this.name = name;
	this.prize = prize;
}

public String getDate() {
	return date;
}

public String getName() {
	return name;
}

public String getPrize() {
	return prize;
}
public void setDate(String date) {
	this.date = date;
}

public void setName(String name) {
	this.name = name;
}

public void setPrize(String prize) {
	this.prize = prize;
}
}
