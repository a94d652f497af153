/*
 * Fetches the products of one return order for the user and entity stored in SPUtils. The reply
 * goes to OrderDetailsView.getData and a failure message goes to error. The spinner is started
 * before the request and stopped in either callback.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.OrderDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class RetunGoodsDetailsPresenter extends BasePresenter {
    private OrderDetailsView mView;

    public RetunGoodsDetailsPresenter(OrderDetailsView OrderDetailsView) {
        mView = OrderDetailsView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void getData(String orderNo,int status) {
        mView.start();
        // status is an int placed inside literal quotes, so status 3 goes out as "status":"3".
        // orderNo and the ids are escaped by toJsonString, and the id keys are the lower-case
        // userid and entid.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/ReturnOrderProduct", "{\"userid\":"+ toJsonString(SPUtils.init().getUserId()) +",\"entid\":" + toJsonString(SPUtils.init().getEntId()) + ",\"status\":\"" + status + "\",\"orderNo\":" + toJsonString(orderNo) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.getData(object);
            }
        });
    }
}
