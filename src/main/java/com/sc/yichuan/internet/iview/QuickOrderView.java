/*
 * Extends BaseView with getData and addCar, both allowed to throw JSONException, and addCarError,
 * which receives a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface QuickOrderView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void  addCar(JSONObject jsonObject) throws JSONException;
    void  addCarError(String message);
}
