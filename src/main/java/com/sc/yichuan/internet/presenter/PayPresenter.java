/*
 * Requests payment data for PayView: Alipay and WeChat payment orders, a bulk-purchase Alipay
 * order, WeChat payment status, available payment types, and a payment status update. Each method
 * calls start, and then stop in both callbacks before reporting. Failures always go to error,
 * while each request's success goes to its own view method, except that both Alipay requests share
 * aliPay. update alone posts through HttpHelper.loadDate to a separate address with its own field
 * names. The other five use HttpHelperV2.loadDateV2.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.PayView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PayPresenter extends BasePresenter {
    private PayView mView;

    public PayPresenter(PayView mView) {
        this.mView = mView;
    }

    /**
     * 申请支付宝付款
     */
    public void aliPay(String rdIndex, String payId) {
        mView.start();
        // The payment id key is spelled payid here and in wxPay but payId in the other requests,
        // so keep each spelling as it is.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Apliay/AppPayAlipay", "{\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"payid\":\"" + payId + "\"," +
                "\"orderNo\":\"" + rdIndex + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.aliPay(jsonObject);
            }
        });
    }

    /**
     * 申请集采 支付宝付款
     */
    public void aliPayJCai(String rdIndex, String payId) {
        mView.start();
        // Bulk-purchase payment goes to a general order-pay endpoint with apiType AppAlipay and
        // sends the order as orderId. It still reports through the same aliPay as the direct
        // Alipay request.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/PayApi/OrderPay", "{\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"payId\":\"" + payId + "\"," +
                "\"apiType\":\"AppAlipay\"," +
                "\"orderId\":\"" + rdIndex + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.aliPay(jsonObject);
            }
        });
    }

    /**
     * 获取微信支付状态
     */
    public void getWxPayState(String index, String payId) {
        mView.start();
        // Queries status by the trade number passed in as index and sent as outTradeNo, with no
        // enterprise or user id.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Apliay/StatusPayWeChat", "{\"outTradeNo\":\"" + index + "\"," +
                "\"payId\":\"" + payId + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.wxPayState(jsonObject);
            }
        });
    }


    /**
     * 获取支付方式
     */
    public void style(String payId) {
        mView.start();


        // Asks for payment types at rank 1, while the group-buy flow asks at rank 0.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/PaymentType", "{\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"payId\":\"" + payId + "\"," +
                "\"rank\":\"1\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.style(jsonObject);
            }
        });
    }

    /**
     * 更新支付信息
     */
    public void update(String payId, float price, String orderNo, String status, String index) {
        mView.start();
        SPUtils.init();
        String url = "http://203.0.113.10:8081/jiekou/app_payment_status.ashx";
        // Uses HttpHelper with loadDate rather than the V2 helper, and fills the operator field
        // czy from the stored "id" value read through BaseShare. time is always sent empty. price
        // goes through Java float formatting inside quotes, so 12.5f becomes "12.5" and 10f
        // becomes "10.0".
        HttpHelper.setValue(url, "{\"pay\":\"" + payId + "\"," +
                "\"amount\":\"" + price + "\"," +
                "\"djbh\":\"" + orderNo + "\"," +
                "\"time\":\"\"," +
                "\"czy\":\"" + BaseShare.getStringVlue("id") + "\"," +
                "\"paycount\":\"" + status + "\"," +
                "\"payorder\":\"" + index + "\"}").loadDate(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.stop();
                mView.aliPayState(jsonObject);
            }
        });
    }

    /**
     * 微信支付
     */
    public void wxPay(String orderId, String payId) {
        mView.start();
        // Builds the body inline in a different key order, with the order id sent as orderNo.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Apliay/AppPayWeChat", "{\"orderNo\":\"" + orderId + "\",\"payid\":\"" + payId +
                "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String msg) {
                        mView.stop();
                        mView.error(msg);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.wxPay(jsonObject);
                    }
                });
    }
}
