/*
 * Drives a ZPinQKuanView with four requests against the Order endpoints: two paged lists and two
 * per-order actions. getQkData and getZpData both deliver their pages to the view's getData, so
 * the callback alone does not tell which list arrived. getQrsh and getYcsh post only the stored
 * userId and a quoted orderId, with no entId, and report to their own view methods. Only getZpData
 * pairs start with stop; the two order actions never touch the loading state.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.ZPinQKuanView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ZpinQKuanPresenter extends BasePresenter {

    private ZPinQKuanView mView;

    public ZpinQKuanPresenter(ZPinQKuanView mView) {
        this.mView = mView;
    }

    public void getQkData(int currentPage, int pageSize) {
        mView.start();
        // Order number and date filters are sent empty, so the request is limited only by user,
        // entId and paging; page numbers go out as strings.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Order/DebtStatements",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"orderNo\":\"\",\"startDate\":\"\",\"endDate\":\"\",\"pageIndex\":\"" + currentPage + "\",\"pageSize\":\"" + pageSize + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.getData(object);
                    }
                });
    }

    public void getQrsh(String orderId) {
        // orderId is passed through JSONObject.quote so it arrives as an escaped JSON string; the
        // request runs without start or stop on the view.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Order/GiftSignFor",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"orderId\":" + JSONObject.quote(orderId) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) {
                        mView.getQrsh(object);
                    }
                });
    }

    public void getZpData(int currentPage, int pageSize) {
        mView.start();
        // Besides the empty filters, status is fixed to "99" and delay is empty; both callbacks
        // call stop before forwarding.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Order/GiftCashingRecord",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"orderNo\":\"\",\"startDate\":\"\",\"endDate\":\"\",\"parameter\":\"\",\"status\":\"99\",\"delay\":\"\",\"pageIndex\":\"" + currentPage + "\",\"pageSize\":\"" + pageSize + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}")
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

    public void getYcsh(String orderId) {
        // Same body as getQrsh, sent to GiftDelaySignFor, with the reply going to the view's
        // getYcsh instead.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Order/GiftDelaySignFor",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"orderId\":" + JSONObject.quote(orderId) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) {
                        mView.getYcsh(object);
                    }
                });
    }
}
