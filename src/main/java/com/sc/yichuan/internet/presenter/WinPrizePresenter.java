/*
 * Requests the LotteryRecord list for the stored user and reports the outcome through a TagView,
 * tagging both the success and the error with 0.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class WinPrizePresenter extends BasePresenter {

    private TagView mView;

    public WinPrizePresenter(TagView mView) {
        this.mView = mView;
    }

    public void getPrize() {
        mView.start();
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Lottery/LotteryRecord",
                "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        // Here the result is delivered before stop is called, the reverse of most
                        // presenters in this package; 0 is the only tag this presenter passes, and
                        // ZzxxPresenter also uses 0.
                        mView.error(0,message);
                        mView.stop();
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.sucess(0,object);
                        mView.stop();
                    }
                });
    }
}
