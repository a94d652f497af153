/*
 * Requests one page of expense records for the entity and user stored in SPUtils and passes the
 * reply object to GetDataView.getData. mView.start() is called before the request and mView.stop()
 * is called in both callbacks, and a failure only stops the spinner.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetDataView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class RecordPresenter extends BasePresenter {
    private GetDataView mView;

    public RecordPresenter(GetDataView GetDataView) {
        mView = GetDataView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void getData(int index, int pageSize) {
        mView.start();
        // The int page numbers are placed inside literal quotes, so index 1 with size 10 reaches
        // the server as the JSON strings "1" and "10". The ids are escaped through toJsonString.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/ExpenseCalendar", "{\"entId\":"+ toJsonString(SPUtils.init().getEntId()) +",\"userId\":" + toJsonString(SPUtils.init().getUserId()) +",\"pageIndex\":\"" + index + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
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
