/*
 * Mutable holder for one list item: a name paired with either an image URL string or an int image
 * value, or a bh string on its own. Each constructor fills only its own fields and leaves the rest
 * null or 0.
 */
package com.app.ui_ilbrary.entity;

public class ItemDataBean {
    private String name;

    private String imageUrl;

    private int image;

    private String bh;

    public ItemDataBean() {
    }

    public String getBh() {
        return bh;
    }

    public int getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemDataBean(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * With this form imageUrl stays null, so callers can tell which image source was given.
     */
    public ItemDataBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public ItemDataBean(String bh) {
        this.bh = bh;
    }
}
