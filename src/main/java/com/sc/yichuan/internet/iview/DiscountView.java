/*
 * Extends BaseView with getData, getDjdl and setDjdl JSONObject handlers; only the first two may
 * throw JSONException, so setDjdl must catch it.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface DiscountView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void getDjdl(JSONObject jsonObject) throws JSONException;

    void setDjdl(JSONObject jsonObject);

}
