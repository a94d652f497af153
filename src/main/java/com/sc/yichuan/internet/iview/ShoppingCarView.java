/*
 * Extends BaseView with seven JSONObject handlers and updateError for a message string; only
 * saveCar and calculation may throw JSONException, so the others must catch parse errors
 * themselves.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface ShoppingCarView extends BaseView {

    void getCarData(JSONObject jsonObject);

    void saveCar(JSONObject jsonObject)throws JSONException;

    void updateCar(JSONObject jsonObject);

    void updateError(String message);

    void calculation(JSONObject jsonObject)throws JSONException;

    void delCar(JSONObject jsonObject);

    void clearCar(JSONObject jsonObject);

    void checkCar(JSONObject jsonObject);

}
