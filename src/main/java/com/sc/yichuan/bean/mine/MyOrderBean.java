/*
 * Serializable pair of an order status code and its display name, either built empty and filled by
 * setters or set in one step by the two-argument constructor.
 */
package com.sc.yichuan.bean.mine;

import java.io.Serializable;

/**我的订单页面必要信息
 * 
 *	订单状态
 *
 */
public class MyOrderBean  implements Serializable{

	private String status;//状态
	private String stname;//状态名字
	public MyOrderBean() {
		super();
	}
	public MyOrderBean(String status, String stname) {
		super();
		this.status = status;
		this.stname = stname;
	}
	public String getStatus() {
		return status;
	}
	public String getStname() {
		return stname;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStname(String stname) {
		this.stname = stname;
	}
}
