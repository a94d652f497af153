/*
 * Drives the points cart screen for a JFShoopingcarView: it loads the cart, changes an item's
 * quantity, removes an item and settles the order. The cart calls all post to the IntegralCart
 * endpoint and differ only by the type field (getGwc, changeNum, delGoods), while settling posts
 * to SettleAccounts. Each body is built by concatenation, with entId and userId read from
 * SPUtils.init() at call time. Every method except delete brackets its request with start and
 * stop. delete and update report failures to their own view methods, while getData and save share
 * error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JFShoopingcarView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFShoopingCarPresenter extends BasePresenter {
    private JFShoopingcarView mView;

    public JFShoopingCarPresenter(JFShoopingcarView mView) {
        this.mView = mView;
    }
    /**
     * Sends type delGoods with num fixed at "0". This method does not call start or stop, so only
     * delete or deleteError reach the view.
     */
    public void delete(String goodsid){
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() +
                "\",\"userId\":\"" + SPUtils.init().getUserId() +
                "\",\"type\":\"delGoods\"" +
                ",\"goodsId\":\"" + goodsid + "\"" +
                ",\"num\":\"0\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCart", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.deleteError(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.delete(jsonObject);
            }
        });
    }


    /**
     * Sends the same body shape as the goods-details settle call, with empty contact, phone,
     * remarks and address. For example, goodsid "G1", num 2 and total 40 give
     * "goodsid":"G1","num":"2","total":"40".
     */
    public void save(String goodsid, int num,int total) {
        String json = "{\"userId\":\"" + SPUtils.init().getUserId()
                + "\",\"entId\":\"" + SPUtils.init().getEntId() +
                "\",\"goodsid\":\"" + goodsid + "\"" +
                ",\"num\":\"" + num + "\"" +
                ",\"total\":\"" + total + "\"" +
                ",\"contact\":\"\""+
                ",\"phone\":\"\"" +
                ",\"remarks\":\"\"" +
                ",\"address\":\"\"}";
        mView.start();
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/SettleAccounts", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.save(jsonObject);
            }
        });
    }


    public void getData() {
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"type\":\"getGwc\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCart", json).loadDateV2(new OnLoadResult() {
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
     * num is a float, so Java string concatenation writes it with a decimal part: 3f is sent as
     * "num":"3.0".
     */
    public void update(String goodsid, float num) {
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() +
                "\",\"type\":\"changeNum\",\"goodsId\":\"" + goodsid + "\",\"num\":\"" + num + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCart", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.updateError(s);
            }
            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.update(jsonObject);
            }
        });
    }
}
