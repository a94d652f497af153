/*
 * Extends BaseView with getData and add, which may throw JSONException, and add_error, which gets
 * a message string rather than JSON.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface MealView extends BaseView {

    void getData(JSONObject jsonObject)throws JSONException;

    void add(JSONObject jsonObject)throws JSONException;

    void add_error(String message);

}
