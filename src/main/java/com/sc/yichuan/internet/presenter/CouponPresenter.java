/*
 * Sends the coupon requests for one CouponView and passes each reply back to it. Every public
 * method first calls the view's start. It then builds a JSON body from the user and enterprise ids
 * read from SPUtils plus its own arguments, and posts it through HttpHelperV2. In both the error
 * and success callbacks it calls stop before handing over the message or the JSONObject. The three
 * listing methods all answer through the view's getData and error, while receive answers through
 * receive and receive_error, so the view has to remember which listing it asked for.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.CouponView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class CouponPresenter extends BasePresenter {
    /**
     * Set once by the constructor and read inside every callback; no method checks it for null.
     */
    private CouponView mView;

    public CouponPresenter(CouponView mView) {
        this.mView = mView;
    }

    /**
     * Page numbers are written as JSON strings, so page 2 with size 10 is sent as
     * "pageIndex":"2","pageSize":"10".
     */
    public void getData(int page, int size) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Coupon/CouponRedemptionCentre", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"source\":\"安卓端\","
                + "\"pageIndex\":\"" + page + "\","
                + "\"pageSize\":\"" + size + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getData(jsonObject);
                    }
                });
    }

    public void getMyCoupon(String type, int page, int size) {
        mView.start();
        // The type argument goes out as the enable field. JSONObject.quote escapes it and wraps it
        // in quotes, so a null type is sent as an empty string instead of breaking the body.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Coupon/CouponList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"enable\":" + JSONObject.quote(type) + ","
                + "\"source\":\"安卓端\","
                + "\"pageIndex\":\"" + page + "\","
                + "\"pageSize\":\"" + size + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getData(jsonObject);
                    }
                });
    }

    public void getMyCouponV2(String Id, int page, int size) {
        mView.start();
        // Unlike the other coupon calls, this body spells the key entid, labels the client with
        // channelName instead of source, sends the user id a second time as login_id and passes Id
        // as goodsList. Every key is posted exactly as written, so spellings must match what this
        // endpoint expects.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Coupon/UsableCoupon", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"pageIndex\":\"" + page + "\","
                + "\"pageSize\":\"" + size + "\","
                + "\"channelName\":\"安卓端\","
                + "\"goodsList\":" + JSONObject.quote(Id) + ","
                + "\"login_id\":\"" + SPUtils.init().getUserId() + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getData(jsonObject);
                    }
                });
    }


    public void receive(String no) {
        mView.start();
        // The coupon code no is run through JSONObject.quote, so quotes or backslashes in it stay
        // inside the JSON string. Success goes to the view's receive and failure to receive_error,
        // not to getData and error.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Coupon/GetCoupon", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"couponCode\":" + JSONObject.quote(no) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.receive_error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.stop();
                        mView.receive(jsonObject);
                    }
                });
    }


}
