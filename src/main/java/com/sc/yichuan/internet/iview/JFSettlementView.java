/*
 * Extends BaseView with saveResult and getAddress, both taking a JSONObject and both allowed to
 * throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface JFSettlementView extends BaseView {

    void saveResult(JSONObject jsonObject) throws JSONException;
    void getAddress(JSONObject jsonObject) throws JSONException;
}
