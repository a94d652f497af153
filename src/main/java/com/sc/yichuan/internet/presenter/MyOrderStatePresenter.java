/*
 * Sends order-list, order-status and order-detail requests for one view and hands each reply back
 * to it. Every method calls start on the view before its request. Each callback calls stop before
 * passing on either the error message or the JSON reply. All three methods deliver success to the
 * same getData method, so the view cannot tell from that callback which request answered.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.MyOrderStateView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class MyOrderStatePresenter extends BasePresenter {
    private MyOrderStateView mView;

    public MyOrderStatePresenter(MyOrderStateView mView) {
        this.mView = mView;
    }

    /**
     * 获取订单数据
     */
    public void getOrder(String days, String state, String strWhere, int pageIndex, int pageSize) {
        // Opens the view's loading state. Both callbacks below close it with stop before
        // reporting, so a failed request does not leave it open.
        mView.start();
        // Builds the body from the stored user and enterprise ids plus the filters. Each value,
        // numbers included, is written as a quoted JSON string, so pageIndex 2 is sent as "2".
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQuery", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entid\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"days\":\"" + days + "\"," +
                "\"status\":\"" + state + "\"," +
                "\"strWhere\":\"" + strWhere + "\"," +
                "\"pageIndex\":\"" + pageIndex + "\"," +
                "\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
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
     * 获取订单状态列表
     */
    public void getOrderState() {
        mView.start();
        // Sends only the address with no body. The reply reaches the same getData callback used
        // for order queries.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderStatus").loadDateV2(new OnLoadResult() {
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
     * 获取订单详情
     */
    public void getOrderDetails() {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQueryDt").loadDateV2(new OnLoadResult() {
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
