/*
 * Loads the details of one points-store order for a GetDataView by posting type ddmx with entId,
 * userId and the djbh value to the IntegralCenter endpoint. It calls start before the request and
 * calls stop in both callbacks. Only a successful response is forwarded, through mView.getData.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetDataView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFOrderDetailsPresenter extends BasePresenter {
    private GetDataView mView;

    public JFOrderDetailsPresenter(GetDataView mView) {
        this.mView = mView;
    }

    /**
     * djbh is placed inside quotes exactly as it is passed in, so "A1" yields "djbh":"A1".
     */
    public void getData(String djbh) {
        mView.start();
        String json = "{\"entId\":\"" + SPUtils.init().getEntId() +
                "\",\"userId\":\"" + SPUtils.init().getUserId() +
                "\",\"type\":\"ddmx\"" + ",\"djbh\":\""
                + "" + djbh + "" + "" + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCenter", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
}
