/*
 * Extends BaseView with one getOrder handler that takes a JSONObject and may throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface JFOrderView extends BaseView {

    void getOrder(JSONObject jsonObject) throws JSONException;

}
