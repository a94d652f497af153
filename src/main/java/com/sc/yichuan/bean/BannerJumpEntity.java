/*
 * Carries a link string, an id string and an integer type, with plain accessors.
 */
package com.sc.yichuan.bean;

/**
 * 轮播图跳转实体
 */
public class BannerJumpEntity {
    /**
     * Defaults are empty strings and type 0, so an unset instance returns no nulls.
     */
    private String LinkUrl = "";//网页链接
    private String JumpId = "";//跳转ID
    private int JumType = 0;//跳转类型

    public int getJumType() {
        return JumType;
    }

    public String getJumpId() {
        return JumpId;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setJumType(int jumType) {
        JumType = jumType;
    }

    public void setJumpId(String jumpId) {
        JumpId = jumpId;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }
}
