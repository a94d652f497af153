/*
 * Sends three kinds of points-store requests for one goods item and reports each result to a
 * JFGoodsDetailsView: settling an order, loading the item's details, and adding it to the points
 * cart. Each method builds its JSON body by string concatenation, reading entId and, where needed,
 * userId from SPUtils.init() at call time, then posts it through HttpHelperV2. Every request calls
 * mView.start() first, and each callback calls mView.stop() before it passes on the response or
 * the error text.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JFGoodsDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFGoodsDetailsPresenter extends BasePresenter {
    /**
     * Receives the start and stop signals and every result. It is set once in the constructor and
     * then used from the asynchronous callbacks.
     */
    private JFGoodsDetailsView mView;

    public JFGoodsDetailsPresenter(JFGoodsDetailsView mView) {
        this.mView = mView;
    }



    /**
     * Numbers are written as quoted strings, and contact, phone, remarks and address are sent
     * empty. For example, goodsid "G1", num 2 and total 40 give
     * "goodsid":"G1","num":"2","total":"40".
     */
    public void save(String goodsid,int num,int total){
        String json="{\"userId\":\""+SPUtils.init().getUserId()
                +"\",\"entId\":\""+ SPUtils.init().getEntId()+
                "\",\"goodsid\":\""+goodsid+
                "\",\"num\":\""+num+
                "\",\"total\":\""+total+
                "\",\"contact\":\"\",\"phone\":\"\",\"remarks\":\"\",\"address\":\"\"}";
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

    public void getData(String goodsid){
        mView.start();
        String json = "{\"entId\":\""+ SPUtils.init().getEntId()
                +"\",\"goodsId\":\""+goodsid+"\"" +
                "}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralGoods",json).loadDateV2(new OnLoadResult() {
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
     * Posts type addgwc to the IntegralCart endpoint. A failure goes to addError rather than
     * error, so the view can tell a failed add from a failed load.
     */
    public void add(String goodsid,int num){
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() +
                "\",\"userId\":\""+ SPUtils.init().getUserId() +
                "\",\"type\":\"addgwc\"" +
                ",\"goodsId\":\""+goodsid+ "\"" +
                ",\"num\":\""+num+"\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCart",json).loadDateV2(new OnLoadResult() {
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
}
