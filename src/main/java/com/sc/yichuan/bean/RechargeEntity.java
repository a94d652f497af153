/*
 * Describes one recharge option offered for selection: ids, type, title, amounts, bonus points,
 * price, discount text and an isCheck flag that starts false. No constructor is declared, so the
 * implicit one leaves every String null and every number 0 until the setters run. Each setter
 * stores only its own field.
 */
package com.sc.yichuan.bean;

public class RechargeEntity {
	private String productId;//商品id
	private String ruleId;//规则id
	private String rechargeType;//充值类型 分为主账户和电子会员卡
	
	private String title;//充值多少元
	private float RechargeAmount;//可充值余额
	private float BonusAmount;//赠送金额
	private int BonusNum;//赠送积分
	/**
	 * Kept apart from RechargeAmount and BonusAmount; nothing here derives one of these from
	 * another.
	 */
	private float fee;//售价
	
	/**
	 * Held as text, so it must be parsed before any arithmetic.
	 */
	private String discount;//优惠
	
	private boolean isCheck = false;
	
	
	public float getBonusAmount() {
		return BonusAmount;
	}
	public int getBonusNum() {
		return BonusNum;
	}
	public String getDiscount() {
		return discount;
	}
	public float getFee() {
		return fee;
	}
	public String getProductId() {
		return productId;
	}
	
	public float getRechargeAmount() {
		return RechargeAmount;
	}
	
	public String getRechargeType() {
		return rechargeType;
	}
	public String getRuleId() {
		return ruleId;
	}
	public String getTitle() {
		return title;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	/**
	 * Capitalized fields are assigned without this; the lowercase parameter names keep them
	 * distinct.
	 */
	public void setBonusAmount(float bonusAmount) {
		BonusAmount = bonusAmount;
	}
	public void setBonusNum(int bonusNum) {
		BonusNum = bonusNum;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setFee(float fee) {
		this.fee = fee;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setRechargeAmount(float rechargeAmount) {
		RechargeAmount = rechargeAmount;
	}
	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	
}
