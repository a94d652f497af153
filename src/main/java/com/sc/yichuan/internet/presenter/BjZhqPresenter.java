/*
 * Fetches product lists and exclusive-agency records, and applies for exclusive agency, reporting
 * each result to a DiscountView. Both getData overloads wrap the request in start and stop, while
 * getDjdl and setDjdl never call start or stop, so they leave the view's loading state alone. All
 * requests go through HttpHelperV2 with the stored user and enterprise ids, and both getData
 * overloads deliver to the same view getData method.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.DiscountView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class BjZhqPresenter extends BasePresenter {
    private DiscountView mView;

    public BjZhqPresenter(DiscountView mView) {
        this.mView = mView;
    }

    /**
     * type is escaped with JSONObject.quote and sent as zqType, source is fixed at "PC", and the
     * page numbers are sent as strings.
     */
    public void getData(String type, int pageindex, int pagesize) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GetZqGoodsList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"pageIndex\":\"" + pageindex
                + "\",\"source\":\"PC\",\"pageSize\":\"" + pagesize + "\",\"zqType\":" + JSONObject.quote(type) + "}").loadDateV2(new OnLoadResult() {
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

    /**
     * Loads one page of exclusive-agency records; its errors go to the same view error method that
     * the list calls use.
     */
    public void getDjdl(int index, int size) {
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/ExclusiveAgencyRecord", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"pageIndex\":\"" + index + "\",\"pageSize\":\"" + size + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.getDjdl(jsonObject);
                    }
                });
    }

    /**
     * Applies for the article identified by id, escaped with JSONObject.quote; this loadValue
     * declares no JSONException.
     */
    public void setDjdl(String id) {
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/ExclusiveAgencyApply", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"articleId\":" + JSONObject.quote(id) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.setDjdl(jsonObject);
                    }
                });
    }

    /**
     * Java picks this overload when no type is passed, since it takes only the two int page
     * arguments. It requests pre-sale goods pages instead of the typed list, with the same source
     * and page fields.
     */
    public void getData(int pageIndex,int pageSize){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/PreSaleGoods", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"pageIndex\":\"" + pageIndex
                + "\",\"source\":\"PC\",\"pageSize\":\"" + pageSize + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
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
