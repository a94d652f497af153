/*
 * Loads data from GetUserCenter for the stored user and passes the reply or error to a TagView
 * under tag 0, without calling start or stop.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ZzxxPresenter extends BasePresenter {

    private TagView mView;

    public ZzxxPresenter(TagView mView) {
        this.mView = mView;
    }

    public void getData() {
        // num is fixed at "20" and sent as a JSON string; the identity key is the lowercase entid,
        // as in UserInfoPresenter.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Users/GetUserCenter",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"num\":\"20\",\"entid\":\"" + SPUtils.init().getEntId() + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.error(0,message);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.sucess(0,object);
                    }
                });
    }
}
