/*
 * Extends BaseView with seven JSONObject handlers; only login and update may throw JSONException,
 * so send, wxOpenid, wxLogin, bindingWx and getAppid must catch parse errors themselves.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface LoginView extends BaseView {
    void login(JSONObject jsonObject) throws JSONException;

    void send(JSONObject jsonObject);

    void wxOpenid(JSONObject jsonObject);

    void wxLogin(JSONObject jsonObject);

    void bindingWx(JSONObject jsonObject);

    void update(JSONObject jsonObject) throws JSONException;

    void getAppid(JSONObject jsonObject);

}
