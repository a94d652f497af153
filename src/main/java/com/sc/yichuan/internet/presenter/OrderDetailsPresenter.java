/*
 * Sends order-detail, delete and receive-goods requests for one order and routes each reply to a
 * matching view method: delete, receivingGoods, or getData for both detail overloads. Each method
 * calls start first, and each callback calls stop before reporting, so the loading state closes on
 * both success and error. The user id always comes from stored preferences. The enterprise id also
 * comes from storage, except in the two-argument getData, where the caller supplies it.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.OrderDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class OrderDetailsPresenter extends BasePresenter {
    private OrderDetailsView mView;

    public OrderDetailsPresenter(OrderDetailsView mView) {
        this.mView = mView;
    }

    /**
     * 删除订单
     */
    public void delOrder(String orderNo) {
        mView.start();
        // Identifies the order by its number and always tags the request with cartType APP. The
        // enterprise key is spelled entId here but entid in this class's other requests, so keep
        // each spelling as it is.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/DltOrder", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"orderNo\":\"" + orderNo + "\"," +
                "\"cartType\":\"APP\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.stop();
                mView.delete(jsonObject);
            }
        });

    }

    /**
     * 获取订单详情数据
     */
    public void getData(String orderNo) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQueryDt", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entid\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"orderNo\":\"" + orderNo + "\"}").loadDateV2(new OnLoadResult() {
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
     * 接收货物
     */
    public void receivingGoods(String orderId) {
        mView.start();
        // Confirms receipt by order id rather than order number, unlike the other requests here,
        // and reports through receivingGoods.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/UpOrderStatus", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entid\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"orderId\":\"" + orderId + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.stop();
                mView.receivingGoods(jsonObject);
            }
        });
    }

    /**
     * 获取单位订单详情 entId 为单位id
     */
    public void getData(String orderNo,String entId) {
        mView.start();
        // Sends the same request as the one-argument getData, except that the enterprise id is the
        // caller's entId instead of the stored one. This lets the details of a given unit's order
        // be fetched.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQueryDt", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entid\":\"" + entId + "\"," +
                "\"orderNo\":\"" + orderNo + "\"}").loadDateV2(new OnLoadResult() {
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
