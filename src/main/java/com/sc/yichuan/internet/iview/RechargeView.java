/*
 * Extends BaseView with four handlers, type, history, recharge and pay, each taking a JSONObject
 * and each allowed to throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface RechargeView extends BaseView {

    void type(JSONObject jsonObject)throws JSONException;

    void history(JSONObject jsonObject)throws JSONException;

    void recharge(JSONObject jsonObject)throws JSONException;

    void pay(JSONObject jsonObject)throws JSONException;

}
