/*
 * Asks a public timestamp API for the current time and forwards either the JSON reply or the error
 * message to a GetTimeView.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetTimeView;

import org.json.JSONException;
import org.json.JSONObject;

public class TimePresenter extends BasePresenter {

    private GetTimeView mView;

    public TimePresenter(GetTimeView mView) {
        this.mView = mView;
    }

    public void systemTime() {
        // Only a URL is given, with no request body, and the view receives neither start nor stop,
        // so it shows no loading state for this request.
        HttpHelperV2.setValue("http://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.resultSystemTime(object);
                    }
                });
    }
}
