/*
 * Describes one entry in a draw display: a state code, a name, a drawable int and a count, all set
 * through the single constructor. imageUrl is not a constructor argument, so it stays null until
 * setImageUrl runs.
 */
package com.sc.yichuan.bean;

public class LuckDrawEntity {

	private String imageUrl;
	/**
	 * The -1 default is overwritten by the only constructor.
	 */
	private int state = -1;
	private String name;
	private int drawable;
	private int num;
	
	public LuckDrawEntity(int state,String name, int drawable,int num) {
		this.state = state;
		this.name = name;
		this.drawable = drawable;
		this.num = num;
	}
	
	public int getDrawable() {
		return drawable;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getName() {
		return name;
	}
	public int getNum() {
		return num;
	}
	public int getState() {
		return state;
	}
	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setState(int state) {
		this.state = state;
	}
	
	

}
