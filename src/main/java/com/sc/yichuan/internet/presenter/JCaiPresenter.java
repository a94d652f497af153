/*
 * Loads a list from GetJiCaiList and saves orders through SaveDJCOrder for a JCaiView, wrapping
 * each request in mView.start() and mView.stop(). Save failures go to saveError rather than to
 * error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JCaiView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JCaiPresenter extends BasePresenter {
    private JCaiView mView;

    public JCaiPresenter(JCaiView view) {
        mView = view;
    }

    /**
     * goodsList is sent as an empty string, so only the user id carries a value.
     */
    public void getData() {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Prom/GetJiCaiList"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"goodsList\":\"\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
    /**
     * fabh, price and quantity are written into the body without quotes. fabh must therefore
     * already be a valid JSON value such as a number, and the floats appear in Java's float text,
     * e.g. 2f becomes 2.0.
     */
    public void save(String fabh,float quantity,float price){
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/SaveDJCOrder"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"fabh\":"+fabh+",\"price\":"+price+",\"quantity\":"+quantity+"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.saveError(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.stop();
               mView.save(jsonObject);
            }
        });
    }
}
