/*
 * Loads one page from the GetZqGoodsList endpoint for a DiscountView, the same view type that
 * DiscountPresenter drives. It calls start before the request and stop before passing the reply to
 * getData or the message to error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.DiscountView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class HdZhqPresenter extends BasePresenter {
    private DiscountView mView;

    public HdZhqPresenter(DiscountView mView) {
        this.mView = mView;
    }

    public void getData(String zqType, int page, int size) {
        mView.start();
        // zqType is escaped with JSONObject.quote and source is fixed to PC. Paging goes out as
        // quoted numbers, so page 2 of size 20 is sent as "pageIndex":"2","pageSize":"20".
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GetZqGoodsList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"pageIndex\":\"" + page + "\","
                + "\"source\":\"PC\","
                + "\"pageSize\":\"" + size + "\","
                + "\"zqType\":" + JSONObject.quote(zqType) + "}")
                .loadDateV2(new OnLoadResult() {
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
