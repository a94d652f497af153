/*
 * Posts the three password-change requests for a TagView. send posts a phone number, check posts a
 * login code with a cookid, and save posts a telephone number with a new password. Each calls
 * start, then calls stop in both callbacks, and reports success through the single sucess method
 * with a step code of 0, 1 or 2 so the view can tell which reply arrived. All failures share
 * error. None of the bodies include the SPUtils ids, and the class does not enforce any order
 * between the steps.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordPresenter extends BasePresenter {
    private TagView mView;

    public EditPasswordPresenter(TagView mView) {
        this.mView = mView;
    }

    public void send(String num) {
        mView.start();
        // The number is escaped by JSONObject.quote and is the only field in the body.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SendNote", "{\"phoneNumber\":" + JSONObject.quote(num) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        // Code 0 marks this as the reply to send.
                        mView.sucess(0, jsonObject);
                    }
                });
    }

    public void check(String num, String video) {
        mView.start();
        // The video argument is sent as the cookid field next to the login code.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SecurityCodeVerify", "{\"loginCode\":" + JSONObject.quote(num) + ","
                + "\"cookid\":" + JSONObject.quote(video) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        // Code 1 marks this as the reply to check.
                        mView.sucess(1, jsonObject);
                    }
                });
    }

    public void save(String msg, String mm) {
        mView.start();
        // msg becomes telephone and mm becomes passWord, both escaped with JSONObject.quote.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SaveUserPassWord", "{\"telephone\":" + JSONObject.quote(msg) + ","
                + "\"passWord\":" + JSONObject.quote(mm) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        // Code 2 marks this as the reply to save.
                        mView.sucess(2, jsonObject);
                    }
                });
    }
}
