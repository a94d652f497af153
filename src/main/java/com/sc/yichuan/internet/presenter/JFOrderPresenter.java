/*
 * Fetches a page of the user's points-store orders for a JFOrderView by posting type getDD with
 * userId, entId, page and size to the IntegralCenter endpoint. It calls start before the request,
 * and calls stop before passing the response to getOrder or the error text to error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JFOrderView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFOrderPresenter extends BasePresenter {
    private JFOrderView mView;
    public JFOrderPresenter(JFOrderView mView) {
        this.mView = mView;
    }
    /**
     * Page and size travel as strings, so page 1 and size 20 give "page":"1","size":"20".
     */
    public void getOrder(int page,int size){
        mView.start();
        String json = "{\""+"userId" + "\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"type\":\"getDD\",\"page\":\"" + page + "\",\"size\":\"" + size + "\",\"entId\":\""+ SPUtils.init().getEntId() +"\"}";

        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCenter", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }
            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getOrder(jsonObject);
            }
        });

    }
}
