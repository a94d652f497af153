/*
 * Drives a recharge screen by building JSON request bodies, handing them to HttpHelperV2 with an
 * endpoint URL, and passing each reply object or error message to the matching RechargeView
 * method. Every public call first calls mView.start(), and most callbacks call mView.stop() before
 * they deliver the result. recharge is the exception: it leaves stopping to the getType request
 * that it chains from both of its callbacks. Entity and user ids are read from SPUtils when each
 * body is built, and string values go through toJsonString so that they arrive as quoted, escaped
 * JSON strings.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.RechargeView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class RechargePresenter extends BasePresenter {
    private RechargeView mView;

    public RechargePresenter(RechargeView rechargeView) {
        mView = rechargeView;
    }

    /**
     * Wraps any value as a JSON string literal. String.valueOf turns it into text first, so a null
     * becomes the text null and 12.5f becomes 12.5. JSONObject.quote then adds the surrounding
     * quotes and escapes any quotes and backslashes inside the text.
     */
    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void recharge() {
        mView.start();
        // Both outcomes fire getType before this reply or error reaches the view, so the options
        // request is always followed by the type request, and the spinner is stopped by getType's
        // callbacks.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Recharge/RechargeOptions", "{\"entId\":"+ toJsonString(SPUtils.init().getEntId()) +",\"userId\":" + toJsonString(SPUtils.init().getUserId()) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                getType();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                getType();
                mView.recharge(object);
            }
        });
    }
    private void getType(){
        mView.start();
        // Only the entity id is sent here, and the user id is not included.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Recharge/RechargeType", "{\"entId\":"+ toJsonString(SPUtils.init().getEntId()) +"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.type(object);
            }
        });
    }
    /**
     * fee passes through toJsonString, so it is sent as a string such as "100.0" rather than as a
     * JSON number.
     */
    public void pay(float fee,String ruleId,String productId,String rechargeType) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Recharge/RechargeAppPayAlipay", "{\"entId\":"+ toJsonString(SPUtils.init().getEntId()) +",\"productId\":" + toJsonString(productId) + ",\"fee\":" + toJsonString(fee) + ",\"ruleId\":" + toJsonString(ruleId) + ",\"rechargeType\":" + toJsonString(rechargeType) + ",\"userId\":"+ toJsonString(SPUtils.init().getUserId()) +"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.pay(object);
            }
        });
    }
    public void payResult(String data){
        mView.start();
        // The caller's data string is used as the request body unchanged, with no ids added. Both
        // callbacks only stop the spinner.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Recharge/ReturnResultAppPayAlipay",data).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.stop();
            }
        });
    }
    public void getHistory(int index,int pageSize){
        mView.start();
        // pageIndex and pageSize are written inside literal quotes, so index 2 with size 20 goes
        // out as "pageIndex":"2","pageSize":"20".
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Recharge/RechargeRecord", "{\"entId\":"+ toJsonString(SPUtils.init().getEntId()) +",\"userId\":" + toJsonString(SPUtils.init().getUserId()) +",\"pageIndex\":\"" + index + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.history(object);
            }
        });
    }

}
