/*
 * Extends BaseView with result handlers taking JSONObjects and error handlers taking message
 * strings. Address, coupon, Hb, credit and order status each come as a get and error pair, while
 * getCar, calculation, saveResult and getPayState have no paired error method and errorPay stands
 * alone.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettlementView extends BaseView {

    void getAddress(JSONObject jsonObject)throws JSONException;

    void errorAddress(String message);

    void getCoupon(JSONObject jsonObject)throws JSONException;

    void errorCoupon(String message);

    void getHb(JSONObject jsonObject)throws JSONException;

    void errorHb(String message);

    void getCredit(JSONObject jsonObject)throws JSONException;

    void errorCredit(String message);

    /**
     * Unlike the other getters that have an error pair, getOrderStatus declares no JSONException,
     * so its implementation must catch parse errors itself.
     */
    void getOrderStatus(JSONObject jsonObject);

    void errorOrderStatus(String message);

     void getCar(JSONObject jsonObject)throws JSONException;

     void calculation(JSONObject jsonObject)throws JSONException;


    void saveResult(JSONObject jsonObject)throws JSONException;

void errorPay(String message);

void getPayState(JSONObject jsonObject)throws JSONException;

}
