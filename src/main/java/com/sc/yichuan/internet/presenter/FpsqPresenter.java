/*
 * Reads and submits invoice requests for an FpsqView. getData pages through existing records with
 * every filter left empty, and setData posts one new request. Their replies go to the view's
 * getData and setData respectively, while failures from both go to error. Neither method calls
 * start or stop on the view.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.FpsqView;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class FpsqPresenter extends BasePresenter {
    private FpsqView mView;

    public FpsqPresenter(FpsqView mView) {
        this.mView = mView;
    }

    public void getData(int curIndex, int pagesize) {
        // startDate, endDate, invoiceType and xshk are all sent empty, so the listing is not
        // narrowed by any of them; only the page index and size vary.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/InvoiceDeclareRecord", "{\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"startDate\":\"\","
                + "\"endDate\":\"\","
                + "\"invoiceType\":\"\","
                + "\"pageIndex\":\"" + curIndex + "\","
                + "\"pageSize\":\"" + pagesize + "\","
                + "\"xshk\":\"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.getData(jsonObject);
                    }
                });
    }

    public void setData(String state, String category, String value, String amount) {
        // The arguments fill the fields by position, not by name: state fills startDate, category
        // fills endDate, value fills invoiceType and amount fills xshk. Each is escaped by
        // JSONObject.quote, and a null one is sent as an empty string.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/InvoiceDeclare", "{\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"startDate\":" + JSONObject.quote(state) + ","
                + "\"endDate\":" + JSONObject.quote(category) + ","
                + "\"invoiceType\":" + JSONObject.quote(value) + ","
                + "\"xshk\":" + JSONObject.quote(amount) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.setData(jsonObject);
                    }
                });
    }
}
