/*
 * Extends BaseView with getPayOrder, which declares no checked exception, and getHzData, which may
 * throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface JCaiOrderView extends BaseView {

    void getPayOrder(JSONObject jsonObject);
    /**
     * 获取货主
     */
    void getHzData(JSONObject jsonObject) throws JSONException;

}
