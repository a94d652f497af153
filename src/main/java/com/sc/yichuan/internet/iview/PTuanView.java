/*
 * Extends BaseView with six handlers: getData, getPayState and getAddress may throw JSONException,
 * save and getPayOrder take JSON without it, and saveError takes a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface PTuanView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;


    void save(JSONObject jsonObject);

    void saveError(String message);

    void getPayOrder(JSONObject jsonObject);

    void getPayState(JSONObject jsonObject)throws JSONException;

    void getAddress(JSONObject jsonObject)throws JSONException;

}
