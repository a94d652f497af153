/*
 * Extends BaseView with one getFloorData JSONObject handler, declared without checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONObject;

/**
 * 楼层
 */
public interface FloorView extends BaseView {

    void getFloorData(JSONObject jsonObject);

}
