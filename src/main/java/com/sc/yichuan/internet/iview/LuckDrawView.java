/*
 * Extends BaseView with five handlers, draw, rules, count, prize and history, each taking a
 * JSONObject and each allowed to throw JSONException to its caller.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface LuckDrawView extends BaseView {

    void draw(JSONObject jsonObject) throws JSONException;

    void rules(JSONObject jsonObject) throws JSONException;

    void count(JSONObject jsonObject) throws JSONException;

    void prize(JSONObject jsonObject) throws JSONException;

    void history(JSONObject jsonObject) throws JSONException;

}
