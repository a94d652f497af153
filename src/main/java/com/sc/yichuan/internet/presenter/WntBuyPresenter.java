/*
 * Reads a paged QueryReply list and submits new entries to InsertReply, reporting both through a
 * WntBuyView. Each method calls start first and stop in both callbacks before handing over the
 * result or the error text. Identity fields come from SPUtils at call time and are added after the
 * user-supplied fields.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.WntBuyView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class WntBuyPresenter extends BasePresenter {

    private WntBuyView mView;

    public WntBuyPresenter(WntBuyView mView) {
        this.mView = mView;
    }

    public void getBuyData(int currentPage, int pageSize) {
        mView.start();
        // pageIndex and pageSize are written as JSON strings, e.g. page 1 with size 20 gives
        // "pageIndex":"1","pageSize":"20".
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Goods/QueryReply",
                "{\"pageIndex\":\"" + currentPage + "\",\"pageSize\":\"" + pageSize + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.stop();
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) {
                        mView.stop();
                        mView.getData(object);
                    }
                });
    }

    /**
     * Every text argument except buyPrice is quoted exactly as passed; buyPrice must be non-null
     * because isEmpty is called on it.
     */
    public void saveBuy(String buyName, String buyTel, String buyGoods, String productName, String buySpec, String buyPrice, String message, String buyNumber) {
        mView.start();
        // An empty buyPrice is replaced by "0", so "" becomes "buyPrice":"0"; the value is still
        // sent as a JSON string, not a number.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Goods/InsertReply",
                "{"
                + "\"buyName\":" + JSONObject.quote(buyName) + ",\"" +
                        "buyTel\":" + JSONObject.quote(buyTel) + ",\"" +
                        "buyGoods\":" + JSONObject.quote(buyGoods) + ",\"" +
                        "productName\":" + JSONObject.quote(productName) + ",\"" +
                        "buySpec\":" + JSONObject.quote(buySpec) + ",\"" +
                        "buyPrice\":" + JSONObject.quote(buyPrice.isEmpty() ? "0" : buyPrice) + ",\"" +
                        "message\":" + JSONObject.quote(message) + ",\"buyNumber\":" + JSONObject.quote(buyNumber) + ",\"" +
                        "userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"" +
                        "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String errorMessage) {
                        mView.stop();
                        mView.error(errorMessage);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.stop();
                        mView.save(object);
                    }
                });
    }
}
