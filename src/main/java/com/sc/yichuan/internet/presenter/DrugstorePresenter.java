/*
 * Fetches one page of pharmacy records for a DrugView and passes the reply to getDruData or the
 * error text to error. It never calls the view's start or stop, so any loading state is up to the
 * caller.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.DrugView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class DrugstorePresenter extends BasePresenter {
    private DrugView mView;

    public DrugstorePresenter(DrugView mView) {
        this.mView = mView;
    }

    public void getData(String categoryId, int curIndex, int pagesize, String title) {
        // title is sent as sqlWhere and categoryId as ArrondiType, both escaped by
        // JSONObject.quote, while imgType is always empty. Page index and size go out as quoted
        // numbers, so 1 and 20 become "1" and "20".
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Brand/GetPharmacy", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"imgType\":\"\","
                + "\"sqlWhere\":" + JSONObject.quote(title) + ","
                + "\"pageIndex\":\"" + curIndex + "\","
                + "\"pageSize\":\"" + pagesize + "\","
                + "\"ArrondiType\":" + JSONObject.quote(categoryId) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.getDruData(jsonObject);
                    }
                });
    }
}
