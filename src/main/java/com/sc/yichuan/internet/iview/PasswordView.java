/*
 * Extends BaseView with one update handler that takes a JSONObject and may throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface PasswordView extends BaseView {
    void update(JSONObject jsonObject) throws JSONException;

}
