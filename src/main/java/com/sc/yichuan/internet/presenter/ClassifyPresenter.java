/*
 * Loads the category tree and searches goods within a category for a ClassifyView. Each method
 * calls start, posts through HttpHelperV2 with the stored ids, and in either callback calls stop
 * before handing the reply to the matching view method, getData or search. Errors from both go to
 * one error method.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.ClassifyView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ClassifyPresenter extends BasePresenter {
    private ClassifyView mView;

    public ClassifyPresenter(ClassifyView mView) {
        this.mView = mView;
    }

    public void getData() {
        mView.start();
        // The channel id is fixed at "7", and the enterprise id key is written EntId here.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Img/GetCategory", "{\"channel_Id\":\"7\",\"EntId\":\"" + SPUtils.init().getEntId() + "\"}")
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

    /**
     * name must not be null, because equals is called on it. A category of "0" is sent as an empty
     * CategoryId, so search("0", 1, 20) asks for page 1 of 20 with CategoryId ""; any other value
     * is escaped and sent as given. Login_Id, searchValue, letter and tags are always empty, and
     * isKc is always "Y".
     */
    public void search(String name, int what, int size) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/SearchGoodsList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"Login_Id\":\"" + "" + "\",\"searchValue\":\"" + "" + "\",\"letter\":\"" + "" + "\",\"isKc\":\"Y" + "\",\"tags\":\"" + "" + "\",\"source\":\"PC\",\"CategoryId\":" + JSONObject.quote(name.equals("0") ? "" : name) + ",\"pageIndex\":\"" + what + "\",\"pageSize\":\"" + size + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.search(jsonObject);
                    }
                });
    }


}
