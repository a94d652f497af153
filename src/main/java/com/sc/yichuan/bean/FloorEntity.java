/*
 * Groups a floor id and a floor name with a list of RecyclerView instances.
 */
package com.sc.yichuan.bean;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class FloorEntity {
    private ArrayList<RecyclerView> list;

    /**
     * Leaves all three fields null; the three-argument constructor sets them directly.
     */
    public FloorEntity() {
    }

    public String getFloorId() {
        return FloorId;
    }

    public String getFloor_name() {
        return floor_name;
    }

    /**
     * Returns the stored list itself, not a copy, and setList keeps the caller's list the same
     * way.
     */
    public ArrayList<RecyclerView> getList() {
        return list;
    }

    public void setFloorId(String floorId) {
        FloorId = floorId;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public void setList(ArrayList<RecyclerView> list) {
        this.list = list;
    }

    public FloorEntity(String floorId, String floor_name, ArrayList<RecyclerView> list) {

        FloorId = floorId;
        this.floor_name = floor_name;
        this.list = list;
    }

    private String FloorId;
    private String floor_name;
}
