/*
 * Extends BaseView with getData, allowed to throw JSONException, and addData, which must handle
 * its JSONObject without checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface LiuYanView extends BaseView {
    void getData(JSONObject jsonObject) throws JSONException;

    void addData(JSONObject jsonObject);

}
