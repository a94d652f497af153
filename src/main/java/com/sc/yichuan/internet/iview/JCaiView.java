/*
 * Extends BaseView with getData, which may throw JSONException, save, which takes JSON without it,
 * and saveError, which gets a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 超值精彩
 */
public interface JCaiView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void save(JSONObject jsonObject);

    void saveError(String message);

}
