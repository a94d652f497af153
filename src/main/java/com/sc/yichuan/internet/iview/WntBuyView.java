/*
 * Extends BaseView with getData, declared without checked exceptions, and save, which may throw
 * JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface WntBuyView extends BaseView {

    void getData(JSONObject jsonObject);


    void save(JSONObject jsonObject)throws JSONException;

}
