/*
 * Extends BaseView with a single getData handler for a JSONObject, declared without checked
 * exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONObject;

public interface HomeMoreView extends BaseView {

    void getData(JSONObject jsonObject);

}
