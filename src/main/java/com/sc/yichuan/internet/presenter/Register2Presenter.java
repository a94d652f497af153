/*
 * Loads what a second registration step needs, in a fixed chain: getRegisterData fetches material
 * for a phone and entity, getBusiness fetches client types, and getYhjg fetches the entity list.
 * Each step issues the next request from both its error callback and its success callback, so one
 * failure does not stop the later requests. getBusiness starts the spinner, only getYhjg's
 * callbacks stop it, and getRegisterData starts none.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.Register2View;

import org.json.JSONException;
import org.json.JSONObject;

public class Register2Presenter extends BasePresenter {
    private Register2View mView;

    public Register2Presenter(Register2View mView) {
        this.mView = mView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void getBusiness() {
        mView.start();
        // This setValue overload takes only the URL, so the request carries no body.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Business/ClientType").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                // getYhjg is issued before the error reaches the view, and getYhjg is the step
                // that later calls mView.stop().
                getYhjg();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                getYhjg();
                mView.getBusiness(object);
            }
        });
    }
    public void getYhjg() {
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Entdoc/GetEntdoc").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.getEntId(object);
            }
        });
    }
    public void getRegisterData(String telPhone,String entId) {
        // A call here makes the view receive up to three results or errors in order: this reply,
        // then the client types, then the entity list.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/AcquireMaterial","{\"telphone\":" + toJsonString(telPhone) + ",\"entId\":" + toJsonString(entId) +"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                getBusiness();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                getBusiness();
                mView.getRegisterData(object);
            }
        });
    }
}
