/*
 * Fetches one page of single-item promotions for the signed-in user and passes the JSON reply or
 * error text to the DiscountView. Loading starts before the request, and both callbacks stop it
 * before reporting.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.DiscountView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PromotionPresenter extends BasePresenter {
    private DiscountView mView;

    public PromotionPresenter(DiscountView view) {
        mView = view;
    }

    public void getData(String img_Type, String prom_Type, int pageindex, int pagesize,String entid) {
        //单品促销
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Prom/GetTopPromSingle";
        // The company id comes from SPUtils. Both type strings are quoted, page numbers are sent
        // as strings, and source is fixed to "PC".
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"imgType\":" + JSONObject.quote(img_Type) + ",\"pageIndex\":\"" + pageindex + "\",\"pageSize\":\"" + pagesize + "\",\"source\":\"PC\",\"promType\":" + JSONObject.quote(prom_Type) + "}";

        HttpHelperV2.setValue(url,para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.getData(obj);
            }
        });


    }
}
