/*
 * Loads a page of getJFLS records for a GetDataView by posting entId, userId, page and size to
 * IntegralCenter. It calls start before the request, and both callbacks call stop before the
 * response reaches getData or the error text reaches error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GetDataView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JflshPresenter extends BasePresenter {
    private GetDataView mView;
    public JflshPresenter(GetDataView mView) {
        this.mView = mView;
    }
    /**
     * Page and size are sent as strings, so page 2 with size 15 gives "page":"2","size":"15".
     */
    public void getData(int page,int size){
        mView.start();
        String json = "{\""+"entId"+"\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"userId\":\"" + SPUtils.init().getUserId() + "\",\"type\":\"getJFLS\",\"page\":\"" + page + "\",\"size\":\"" + size + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralCenter", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }
            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
}
