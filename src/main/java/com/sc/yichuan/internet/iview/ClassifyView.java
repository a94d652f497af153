/*
 * Requires a BaseView implementation to handle getData and search JSONObjects, each free to throw
 * JSONException to its caller.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface ClassifyView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;
    void search(JSONObject jsonObject) throws JSONException;

}
