/*
 * Fetches data from the SignIn endpoint with type Rule and hands the reply to a GetDataView,
 * bracketing the request with start and stop so the view can show a loading state.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetDataView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SignRulePresenter extends BasePresenter {

    private GetDataView mView;

    public SignRulePresenter(GetDataView mView) {
        this.mView = mView;
    }

    public void getData() {
        mView.start();
        // Identity comes from SPUtils at call time; the body has the same shape as the
        // SignPresenter requests, with only the type value changed to Rule.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/SignIn/SingInCalendar",
                "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"type\":\"Rule\"}")
                .loadDateV2(new OnLoadResult() {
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
