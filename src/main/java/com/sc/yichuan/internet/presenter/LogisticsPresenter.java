/*
 * Queries the logistics status of one shipment for the stored user and enterprise and passes the
 * JSON reply to a GetDataView. getData shows progress with start, and stop runs first in either
 * callback, before getData or error reaches the view.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetDataView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class LogisticsPresenter extends BasePresenter {

    private GetDataView mView;

    public LogisticsPresenter(GetDataView mView) {
        this.mView = mView;
    }

    /**
     * The user and enterprise ids are read from SPUtils when the body is built, so they belong to
     * whoever is stored at call time. expressNumber and expressCompany are escaped with
     * JSONObject.quote, so an empty value is sent as "".
     */
    public void getData(String expressNumber, String expressCompany) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/Logistics",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\"," +
                        "\"entId\":\""+ SPUtils.init().getEntId()+"\"," +
                        "\"expressNumber\":"+JSONObject.quote(expressNumber)+"," +
                        "\"expressCompany\":"+JSONObject.quote(expressCompany)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.getData(json);
                    }
                });
    }

}
