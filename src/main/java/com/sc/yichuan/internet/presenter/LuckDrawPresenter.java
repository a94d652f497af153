/*
 * Drives a lottery screen: it loads the user's draw history, draw count and rules, performs a
 * draw, and looks up a prize by code. Every request except the prize lookup posts the stored
 * enterprise and user ids, and every reply is forwarded as JSON to a LuckDrawView. Rules are
 * private and are only requested as a follow-up once the history request ends, whether it succeeds
 * or fails, so a screen gets its rules by calling getHistory. Only draw calls start; draw and
 * getPrize call stop before delivering a result, and the rules error path calls stop as well.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.LuckDrawView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class LuckDrawPresenter extends BasePresenter {

    private LuckDrawView mView;

    public LuckDrawPresenter(LuckDrawView iView) {
        mView = iView;
    }

    /**
     * Uses loadDateV2Get where every other request here uses loadDateV2. A successful reply goes
     * to rules without a stop call, while a failure calls stop and then error.
     */
    private void getRules(){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/LuckyDraw/GetUserLuckyDraw",
                "{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"userId\":\""+SPUtils.init().getUserId()+"\"}")
                .loadDateV2Get(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.rules(json);
                    }
                });
    }

    /**
     * Performs one draw. Calling start before sending and stop first in both callbacks keeps the
     * view's progress state paired whichever way the request ends.
     */
    public void draw(){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Lottery/Lottery",
                "{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"userId\":\""+ SPUtils.init().getUserId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.draw(json);//获取返回数据
                    }
                });
    }

    /**
     * Loads the user's draw count with no progress calls; the result goes to count and failures go
     * to error.
     */
    public void getCount(){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Lottery/LotteryCount",
                "{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"userId\":\""+SPUtils.init().getUserId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.count(json);//获取返回数据
                    }
                });
    }

    /**
     * Whichever way history returns, getRules is issued from the callback, so the rules request is
     * only sent after the history round trip has finished. On success, getRules is wrapped in
     * try/catch, so an exception while building that request is printed and the history is still
     * delivered. On failure, getRules is sent before the error is reported.
     */
    public void getHistory(){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Lottery/LotteryHisPre",
                "{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"userId\":\""+SPUtils.init().getUserId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        getRules();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        try {
                            getRules();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.history(json);//获取返回数据
                    }
                });
    }

    /**
     * Looks up a prize by code alone, without the stored ids; the code is escaped with
     * JSONObject.quote. stop is called before prize or error even though this method never calls
     * start itself.
     */
    public void getPrize(String code){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Prize/PrizeOnly",
                "{\"code\":"+JSONObject.quote(code)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.prize(json);//获取返回数据
                    }
                });
    }

}
