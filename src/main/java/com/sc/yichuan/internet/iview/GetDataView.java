/*
 * Minimal BaseView extension whose only handler, getData, takes a JSONObject and may throw
 * JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface GetDataView extends BaseView {
    void getData(JSONObject jsonObject) throws JSONException;
}
