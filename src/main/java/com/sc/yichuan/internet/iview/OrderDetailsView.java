/*
 * Extends BaseView with getData, which may throw JSONException, and receivingGoods and delete,
 * which take a JSONObject but declare no checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface OrderDetailsView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void receivingGoods(JSONObject jsonObject);
    void delete(JSONObject jsonObject);
}
