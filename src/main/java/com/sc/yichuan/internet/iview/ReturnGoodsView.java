/*
 * Extends BaseView with getData and getUrl, both taking a JSONObject and both allowed to throw
 * JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReturnGoodsView extends BaseView {

    void getData(JSONObject jsonObject)throws JSONException;


    void getUrl(JSONObject jsonObject)throws JSONException;

}
