/*
 * Extends BaseView with getData, which may throw JSONException, receive, which may not, and
 * receive_error, which gets a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface CouponView extends BaseView {
    void getData(JSONObject jsonObject) throws JSONException;
    void receive(JSONObject jsonObject);
    void receive_error(String message);
}
