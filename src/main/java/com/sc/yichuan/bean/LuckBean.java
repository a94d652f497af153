/*
 * Plain holder for one prize record, with time, count, name, type, link and user all kept as
 * strings and never parsed. No field has an initializer, so each reads null until set, and
 * prizecount must be converted by the caller before any arithmetic.
 */
package com.sc.yichuan.bean;

public class LuckBean {
	private String luckytime;
	private String prizecount;
	private String prizename;
	private String prizetype;
	private String url;
	private String username;
	public String getLuckytime() {
		return luckytime;
	}
	public String getPrizecount() {
		return prizecount;
	}
	public String getPrizename() {
		return prizename;
	}
	public String getPrizetype() {
		return prizetype;
	}
	public String getUrl() {
		return url;
	}
	public String getUsername() {
		return username;
	}
	public void setLuckytime(String luckytime) {
		this.luckytime = luckytime;
	}
	public void setPrizecount(String prizecount) {
		this.prizecount = prizecount;
	}
	public void setPrizename(String prizename) {
		this.prizename = prizename;
	}
	public void setPrizetype(String prizetype) {
		this.prizetype = prizetype;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	

}
