/*
 * Carries one message for display. Several constructors each fill a different subset of fields: a
 * read flag, title and content with either a URL or an int image; two system-message forms that
 * add id and titleType, one with digest and one with image; and an id-title pair. startTime,
 * endTime and jumpId start empty and no constructor sets them. judge and rq are set only through
 * their setters. Any field a constructor leaves out stays null, false or 0.
 */
package com.sc.yichuan.bean;

public class MessageBean {
	private String startTime = "";//app有效开始时间
	private String endTime = "";//app有效结束时间
	private String jumpId = "";//跳转页面页面的id
	private String rq;
	
	private String id;
	private boolean isLook;
	private String judge;
	private String titleType;
	private String title;
	private String content;
	private String digest;

	private String time;
	private String url;
	/**
	 * Stays 0 unless an image constructor or setImage sets it.
	 */
	private int image;

	/**
	 * Chosen over the next constructor when the fourth argument is a String. Passing an int
	 * selects the image form instead, and then url stays null.
	 */
	public MessageBean(boolean bo, String title, String content, String url,
			String time) {
		this.isLook = bo;
		this.title = title;
		this.content = content;
		this.url = url;
		this.time = time;
	}

	/**
	 * Leaves url, id, titleType and digest null.
	 */
	public MessageBean(boolean bo, String title, String content, int image,
			String time) {
		this.isLook = bo;
		this.title = title;
		this.content = content;
		this.time = time;
		this.image = image;
	}

	// 系统消息
	public MessageBean(String id, boolean isLook, String titleType,
			String title, String content, String digest, String time,
			String url) {
		// The only constructor that sets digest; image stays 0.
		this.id = id;
		this.isLook = isLook;
		this.titleType = titleType;
		this.title = title;
		this.content = content;
		this.digest = digest;
		this.time = time;
		this.url = url;
	}

	// 系统消息
	public MessageBean(String id, boolean isLook, String titleType,
			String title, String content, int image, String time, String url) {
		// Mirrors the digest form but takes an int image in its sixth argument, so digest stays
		// null. Java picks between the two by that argument's type.
		this.id = id;
		this.isLook = isLook;
		this.titleType = titleType;
		this.title = title;
		this.content = content;
		this.time = time;
		this.url = url;
		this.image = image;
	}

	public MessageBean(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public MessageBean() {
		
	}

	public String getContent() {
		return content;
	}

	public String getDigest() {
		return digest;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getId() {
		return id;
	}

	public int getImage() {
		return image;
	}

	public String getJudge() {
		return judge;
	}
	
	public String getJumpId() {
		return jumpId;
	}
	
	
	public String getRq() {
		return rq;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleType() {
		return titleType;
	}

	public String getUrl() {
		return url;
	}

	public boolean isLook() {
		return isLook;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}
	
	public void setJumpId(String jumpId) {
		this.jumpId = jumpId;
	}
	
	
	/**
	 * The accessor names drop the is prefix of the field: isLook() reads and setLook() writes the
	 * isLook field.
	 */
	public void setLook(boolean isLook) {
		this.isLook = isLook;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleType(String titleType) {
		this.titleType = titleType;
	}

	public void setUrl(String url) {
		this.url = url;
	}



}
