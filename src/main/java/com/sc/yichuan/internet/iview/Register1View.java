/*
 * Extends BaseView with phone, which may throw JSONException, and send, check and update, which
 * take a JSONObject without declaring checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface Register1View extends BaseView {

    void phone(JSONObject jsonObject)throws JSONException;

    void send(JSONObject jsonObject);

    void check(JSONObject jsonObject);

    void update(JSONObject jsonObject);
}
