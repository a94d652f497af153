/*
 * Loads one page of a brand list for a DiscountView, calling start before the request and stop in
 * each callback before passing on the error or the data.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.DiscountView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class BrandPresenter extends BasePresenter {
    private DiscountView mView;

    public BrandPresenter(DiscountView mView) {
        this.mView = mView;
    }


    /**
     * type is sent as faType and idss as billno, both escaped with JSONObject.quote, while i and
     * size are sent as strings for the page index and page size. Only the user id is read from
     * SPUtils; no enterprise id is sent.
     */
    public void getData(String type, String idss, int i, int size) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Brand/GetBrandList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"faType\":" + JSONObject.quote(type) + ",\"pageIndex\":\"" + i
                + "\",\"source\":\"PC\",\"pageSize\":\"" + size + "\",\"billno\":" + JSONObject.quote(idss) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });

    }

}
