/*
 * Extends BaseView with getData and setData JSONObject handlers; neither declares JSONException,
 * so implementations must catch it.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONObject;

public interface FpsqView extends BaseView {

    void getData(JSONObject jsonObject);

    void setData(JSONObject jsonObject);
}
