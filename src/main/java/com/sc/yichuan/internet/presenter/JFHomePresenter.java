/*
 * Serves a JFhomeView with points-store home data: it adds an item to the points cart and loads
 * floors from the IntegralFloor endpoint, either by floor number or by page. Each request reads
 * entId, plus userId for the cart call, from SPUtils.init() when the body is built. It calls start
 * before posting through HttpHelperV2, and both callbacks call stop before forwarding the JSON
 * response or the error text. The two floor methods share one success callback on the view,
 * getData.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JFhomeView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFHomePresenter extends BasePresenter {
    private JFhomeView mView;

    public JFHomePresenter(JFhomeView mView) {
        this.mView = mView;
    }

    /**
     * Posts type addgwc with goodsId and num to IntegralCart, so num 5 is sent as the string "5".
     * A failure goes to addError, which is kept apart from the error callback used for floor
     * loads.
     */
    public void add(String goodsid, int num) {
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() +
                "\",\"userId\":\"" + SPUtils.init().getUserId() +
                "\",\"type\":\"addgwc\"" +
                ",\"goodsId\":\"" + goodsid + "\"" +
                ",\"num\":\"" + num + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCart", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.addError(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.add(jsonObject);
            }
        });
    }

    /**
     * This is the paged form of the floor request: pageIndex 2 and pageSize 10 are sent as
     * "pageIndex":"2","pageSize":"10".
     */
    public void getMore(String flootType, int pageIndex, int pageSize) {
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\",\"flootType\":\"" + flootType + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralFloor", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }

    /**
     * Selects a single floor by sending flootNo under the key "num" instead of paging.
     */
    public void getData(String flootType, int flootNo) {
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"num\":\"" + flootNo + "\",\"flootType\":\"" + flootType + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralFloor", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
}
