/*
 * Extends BaseView with getData and againBuy, which may throw JSONException, buy_error for a
 * message string, and del, receivingGoods and yssh, which declare no checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface MyOrderView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void buy_error(String message);

    void againBuy(JSONObject jsonObject) throws JSONException;

    void del(JSONObject jsonObject);

    void receivingGoods(JSONObject jsonObject);

    void yssh(JSONObject jsonObject);
}
