/*
 * Handles the phone-number steps of registration: sending a note to a number, verifying an entered
 * code, checking a phone number, and writing a phone number to a user record. Each request body is
 * a hand-built JSON string with its values escaped by toJsonString, and each reply or error
 * message goes to the Register1View method of the same name. send, check and phone wrap the
 * request in mView.start() and mView.stop(). Both update overloads skip the spinner and only
 * report the outcome.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.Register1View;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class Register1Presenter extends BasePresenter {
    private Register1View mView;

    public Register1Presenter(Register1View mView) {
        this.mView = mView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void send(String userName) {
        mView.start();
        // The argument is sent under the key phoneNumber, so the value passed as userName is what
        // the server reads as the phone number.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SendNote","{\"phoneNumber\":"+toJsonString(userName)+"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.stop();
                mView.send(object);
            }
        });
    }
    public void check(String code,String cookId) {
        mView.start();
        // The entered code goes under loginCode and cookId goes under cookid. The view receives
        // the reply as is.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SecurityCodeVerify","{\"loginCode\":"+toJsonString(code)+",\"cookid\":"+toJsonString(cookId)+"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.stop();
                mView.check(object);
            }
        });
    }
    public void update(String telPhone){
        // The user and entity ids are read from SPUtils at call time. The three-argument overload
        // below posts the same body shape but takes both ids from the caller.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/UpdateUserInfo","{\"userId\":" + toJsonString(SPUtils.init().getUserId()) + ",\"entid\":" +  toJsonString(SPUtils.init().getEntId()) +",\"telPhone\":" + toJsonString(telPhone) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.update(object);
            }
        });
    }
    /**
     * This builds the same body as the one-argument update, including the lower-case entid key,
     * whereas most requests in this package use entId.
     */
    public void update(String userId,String entId,String telPhone){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/UpdateUserInfo","{\"userId\":" + toJsonString(userId) + ",\"entid\":" + toJsonString(entId) +",\"telPhone\":" + toJsonString(telPhone) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.update(object);
            }
        });
    }
    public void phone(String telPhone) {
        mView.start();
        // The number goes under the key telphone, which differs from the telPhone key that both
        // update methods use.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/PhoneVerify","{\"telphone\":"+toJsonString(telPhone)+"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.phone(object);
            }
        });
    }
}
