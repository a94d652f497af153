/*
 * Holds one message-center entry: a count, a name, an id, an int image and an isHtml flag.
 * Defaults are 0, empty strings and true, so the two-argument constructor gives an entry with an
 * empty id, image 0 and isHtml true.
 */
package com.sc.yichuan.bean;

public class MsgCenterEntity {

	private int msgCount = 0;
	private String name = "";
	private String id = "";
	private int img = 0;
	/**
	 * Only the five-argument constructor or setHtml can make this false.
	 */
	private boolean isHtml = true;

	public MsgCenterEntity() {

	}

	public MsgCenterEntity(int num, String title) {
		this.msgCount = num;
		this.name = title;
	}

	public MsgCenterEntity(int num, String title, String mid, int img,
			boolean isHtml) {
		this.msgCount = num;
		this.name = title;
		this.id = mid;
		this.img = img;
		this.isHtml = isHtml;
	}
	
	public String getId() {
		return id;
	}
	public int getImg() {
		return img;
	}
	public int getMsgCount() {
		return msgCount;
	}
	public String getName() {
		return name;
	}
	public boolean isHtml() {
		return isHtml;
	}
	public void setHtml(boolean isHtml) {
		this.isHtml = isHtml;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImg(int img) {
		this.img = img;
	}
	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}
	public void setName(String name) {
		this.name = name;
	}

}
