/*
 * Extends BaseView with getData and add, which take a JSONObject and may throw JSONException, and
 * addError, which takes a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface JFhomeView extends BaseView {
    void getData(JSONObject jsonObject) throws JSONException;

    void add(JSONObject jsonObject) throws JSONException;

    void addError(String message);


}
