/*
 * Adds items to the cart and runs the two product searches of quick ordering for the signed-in
 * user, reporting to a QuickOrderView. Every method calls start before its request and stop in
 * both callbacks before reporting. Cart errors go to addCarError rather than error. Both searches
 * deliver through the same getData, so the callback alone does not tell the view which search
 * replied.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.QuickOrderView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class QuickOrderPresenter extends BasePresenter {
    private QuickOrderView mView;

    public QuickOrderPresenter(QuickOrderView view) {
        mView = view;
    }

    public void addCar(String num) {
        mView.start();
        //添加购物车
        String url = "https://m.shop.example/SKB2BApi/Cart/SetCarProducts";
        // The caller's text is quoted and sent as IdOrNum, with the company and user ids from
        // SPUtils.
        String para = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"IdOrNum\":" + JSONObject.quote(num) + "}";
        HttpHelperV2.setValue(url,para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.addCarError(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.addCar(obj);
            }
        });

    }

    public void getKsxdData(String str) {
        mView.start();
        //快速订货数据
        String url = "https://m.shop.example/SKB2BApi/Goods/SearchFastGoods";
        // The search text is quoted, and source is fixed to "PC"; this search sends no paging
        // values.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"source\":\"PC\",\"searchValue\":" + JSONObject.quote(str) + "}";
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

    public void getCgqdData(int pageindex,int pagesize,String str) {
        mView.start();
        //常购清单
        String url = "https://m.shop.example/SKB2BApi/Goods/OftenBuy";
        // Pages the frequently-bought list; the numbers go out as strings, e.g. pageindex 1 and
        // pagesize 10 give "pageIndex":"1","pageSize":"10". The search text is quoted.
        String para = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"pageIndex\":\"" + pageindex + "\",\"pageSize\":\"" + pagesize + "\",\"source\":\"PC\",\"searchValue\":" + JSONObject.quote(str) + "}";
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
