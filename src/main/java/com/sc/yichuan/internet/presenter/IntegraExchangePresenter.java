/*
 * Sends order list, order status and order detail requests, and delivers each JSON result to
 * MyOrderStateView.getData, wrapping every call in mView.start() and mView.stop(). Unlike the
 * other presenters here, it does not extend BasePresenter and keeps no loading flag.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.MyOrderStateView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class IntegraExchangePresenter {
    /**
     * All three requests report through getData, so only the response content tells the view which
     * request a result came from.
     */
    private MyOrderStateView mView;

    public IntegraExchangePresenter(MyOrderStateView mView) {
        this.mView = mView;
    }

    //订单列表
    public void getOrder(String days, String status, String strWhere, int pageIndex, int pageSize) {
        mView.start();

        // Every filter is passed through as a quoted string, and the ids are read through
        // SPUtils.init() when the body is built.
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/OrderQuery"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"days\":\"" + days + "\",\"status\":\"" + status + "\",\"strWhere\":\"" + strWhere + "\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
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

    //订单状态
    public void getOrderState() {
        mView.start();
        // Only the URL is passed to setValue, so this request carries no user or entity id.
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/OrderStatus").loadDateV2(new OnLoadResult() {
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

    //订单明细
    public void getOrderDetails() {
        mView.start();
        // Like getOrderState, no body string is passed, so nothing in this call names an order.
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/OrderQueryDt").loadDateV2(new OnLoadResult() {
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

}
