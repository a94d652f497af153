package com.sc.yichuan.bean;

import java.util.ArrayList;

/**
 * A goods category of the classify tab: a first-level category holds its second-level ones in
 * twoDatas; select marks the highlighted row.
 */
public class ClassifyEntity {
    private int id;
    private String name;
    private String imageUrl;
    private boolean select;
    private ArrayList<ClassifyEntity> twoDatas = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ArrayList<ClassifyEntity> getTwoDatas() {
        return twoDatas;
    }

    public void setTwoDatas(ArrayList<ClassifyEntity> twoDatas) {
        this.twoDatas = twoDatas;
    }
}
