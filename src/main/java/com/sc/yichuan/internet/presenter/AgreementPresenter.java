/*
 * Fetches one article in detail form for the current enterprise and hands it to a TagView. getData
 * calls start, posts the request through HttpHelperV2, and in each callback calls stop before
 * reporting.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class AgreementPresenter extends BasePresenter {
    private TagView mView;
    public AgreementPresenter(TagView mView) {
        this.mView = mView;
    }

    /**
     * The channel id is fixed at "11" and the type at "Detail". Success is reported with tag 0,
     * while errors use the single-argument error method, which carries no tag.
     */
    public void getData(){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Article/GetArticle", "{\"channel_Id\":\"11\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"type\":\"Detail\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.sucess(0,jsonObject);
                    }
                });

    }

}
