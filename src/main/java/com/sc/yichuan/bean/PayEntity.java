/*
 * Describes one payment choice: name, id, image URL and explanation as strings, plus an isCheck
 * flag that starts false. The strings stay null until set, and nothing here clears isCheck on
 * other entries when one is checked.
 */
package com.sc.yichuan.bean;

public class PayEntity {

	private String payName ;
	private String payId ;
	private String payImageUrl ;
	private String explain ;
	private boolean isCheck = false;
	
	
	public String getExplain() {
		return explain;
	}
	public String getPayId() {
		return payId;
	}
	public String getPayImageUrl() {
		return payImageUrl;
	}
	public String getPayName() {
		return payName;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
	public void setPayId(String payId) {
		this.payId = payId;
	}
	public void setPayImageUrl(String payImageUrl) {
		this.payImageUrl = payImageUrl;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}
	

}
