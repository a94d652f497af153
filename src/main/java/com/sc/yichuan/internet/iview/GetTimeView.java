/*
 * Extends BaseView with just resultSystemTime, which takes a JSONObject and may throw
 * JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface GetTimeView extends BaseView {
    void resultSystemTime(JSONObject jsonObject) throws JSONException;
}
