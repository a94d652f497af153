/*
 * Extends BaseView with getBusiness, getEntId and getRegisterData, each taking a JSONObject and
 * each allowed to throw JSONException to its caller.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface Register2View extends BaseView {

    void getBusiness(JSONObject jsonObject)throws JSONException;

    void getEntId(JSONObject jsonObject)throws JSONException;

    void getRegisterData(JSONObject jsonObject)throws JSONException;

}
