/*
 * Loads one page of the RedEnvelopes list for the stored user and passes the reply to a
 * GetDataView, with start before the request and stop in both callbacks.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetDataView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class WdhbPresenter extends BasePresenter {

    private GetDataView mView;

    public WdhbPresenter(GetDataView mView) {
        this.mView = mView;
    }

    public void getData(int currentPage, int pageSize) {
        mView.start();
        // Page values are written as JSON strings: currentPage 2 and pageSize 10 give
        // "pageIndex":"2","pageSize":"10".
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Users/RedEnvelopes",
                "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"pageIndex\":\"" + currentPage + "\",\"pageSize\":\"" + pageSize + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        // On failure the loading state is cleared but the message is not passed
                        // on; the view gets no error call for this request.
                        mView.stop();
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.stop();
                        mView.getData(object);
                    }
                });
    }
}
