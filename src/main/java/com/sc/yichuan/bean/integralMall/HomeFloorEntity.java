/*
 * Pairs a floor name with the goods shown under it. The only constructor takes both values and
 * stores the given list reference as is, and the getters and setters read and replace those same
 * references.
 */
package com.sc.yichuan.bean.integralMall;

import com.sc.yichuan.bean.v2.GoodsEntity;

import java.util.ArrayList;

public class HomeFloorEntity {
    private String floorName;
    /**
     * The constructor always replaces this empty list, so passing null there makes getList return
     * null.
     */
    private ArrayList<GoodsEntity> list = new ArrayList<>();

    public HomeFloorEntity(String floorName, ArrayList<GoodsEntity> list){
        this.floorName = floorName;
        this.list = list;
    }

    public String getFloorName() {
        return floorName;
    }

    public ArrayList<GoodsEntity> getList() {
        return list;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setList(ArrayList<GoodsEntity> list) {
        this.list = list;
    }
}
