/*
 * Extends BaseView with five JSONObject handlers: wxPay, aliPay, wxPayState and style may throw
 * JSONException, while aliPayState must handle parse errors itself.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface PayView extends BaseView {

    void wxPay(JSONObject jsonObject)throws JSONException;

    void aliPay(JSONObject jsonObject)throws JSONException;

    void aliPayState(JSONObject jsonObject);

    void wxPayState(JSONObject jsonObject)throws JSONException;

    void style(JSONObject jsonObject)throws JSONException;

}
