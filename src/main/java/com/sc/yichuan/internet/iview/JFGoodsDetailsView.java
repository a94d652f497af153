/*
 * Extends BaseView with getData, add and save, which take a JSONObject and may throw
 * JSONException, plus addError, which receives only a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface JFGoodsDetailsView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void add(JSONObject jsonObject) throws JSONException;

    void save(JSONObject jsonObject) throws JSONException;

    void addError(String message);

}
