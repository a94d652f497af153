/*
 * Loads promotion groups of a given type for the stored user and adds a chosen group to the app
 * cart, forwarding each reply to a MealView. Both methods call start before sending and stop first
 * in each callback. Cart failures go to add_error instead of error, so the view can tell a failed
 * add from a failed load.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.MealView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class MealPresenter extends BasePresenter {

    private MealView mView;

    public MealPresenter(MealView mView) {
        this.mView = mView;
    }

    /**
     * type is escaped into promType, and the user id is read from SPUtils at call time.
     */
    public void getData(String type){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Prom/GetGroup",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\",\"promType\":"+JSONObject.quote(type)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.getData(json);
                    }
                });
    }

    /**
     * Posts the group code as fabh with bs fixed to XQ and cartType fixed to APP. qty is a float
     * turned into text by concatenation, so 2f is sent as "num":"2.0" and 1.5f as "num":"1.5".
     */
    public void add(String code, float qty){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Cart/AddCartGroup",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entid\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"fabh\":"+JSONObject.quote(code)+"," +
                        "\"bs\":\"XQ\"," +
                        "\"cartType\":\"APP\"," +
                        "\"num\":\""+qty+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.add_error(error);
                    }

                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.add(json);
                    }
                });
    }
}
