/*
 * Extends BaseView with sign and getHistory, both taking a JSONObject and both allowed to throw
 * JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface SignView extends BaseView {

    void sign(JSONObject jsonObject)throws JSONException;

    void getHistory(JSONObject jsonObject) throws JSONException;

}
