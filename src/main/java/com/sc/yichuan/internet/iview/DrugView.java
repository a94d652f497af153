/*
 * Extends BaseView with one getDruData handler that takes a JSONObject and may throw JSONException
 * to its caller.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface DrugView extends BaseView {

    void getDruData(JSONObject jsonObject) throws JSONException;

}
