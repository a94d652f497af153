/*
 * Loads floors of the points-store home page for a JFhomeView from one IntegralFloor endpoint,
 * either a single floor by number or a page of a floor type. Both methods call start before
 * sending and call stop in each callback before passing the response or error to the view.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JFhomeView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFHomeLbPresenter extends BasePresenter {
    private JFhomeView mView;
    private String id,name,state,gg,integra,price,num,image;
    public JFHomeLbPresenter(JFhomeView mView) {
        this.mView = mView;
    }
    /**
     * Sends the floor number under the key "num" together with entId and flootType, so flootNo 3
     * becomes "num":"3".
     */
    public void getData(String flootType,int flootNo){
        mView.start();
        String json ="{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"num\":\""+flootNo+"\",\"flootType\":\""+flootType+"\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralFloor",json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
    /**
     * Sends pageIndex and pageSize instead of num. The response reaches mView.getData just as the
     * getData response does, so the view handles both the same way.
     */
    public void getMore(String flootType,int pageIndex,int pageSize){
        mView.start();
        String json ="{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"pageIndex\":\""+pageIndex+"\",\"pageSize\":\""+pageSize+"\",\"flootType\":\""+flootType+"\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/IntegralFloor",json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
}
