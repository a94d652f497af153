/*
 * Posts one product review, or a reply to one, for the signed-in user and order. The server's JSON
 * reply or error text goes to the PublishRatingView. Loading starts before the request, and both
 * callbacks stop it first.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.PublishRatingView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PublishRatingPresenter extends BasePresenter {
    private PublishRatingView mView;

    /**
     * 发布评论
     */
    public PublishRatingPresenter(PublishRatingView view) {
        mView = view;
    }

    public void getData(String id, String mark, String orderNo, String content, float score, int superriorId, int repalyId) {
        mView.start();
        //发布评论
        String url = "https://m.shop.example/SKB2BApi/Goods/RedactCriticism";
        // The float score is turned into text by concatenation, e.g. 4.5f becomes "4.5" and 5f
        // becomes "5.0". mark is sent as Id, and both int ids go out as strings.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"articleId\":" + JSONObject.quote(id) + ",\"orderNo\":" +
                JSONObject.quote(orderNo) + ",\"content\":" + JSONObject.quote(content) + ",\"starLevel\":\"" + score + "\",\"superriorId\":\"" + superriorId + "\",\"Id\":" + JSONObject.quote(mark) +
                ",\"repalyId\":\"" + repalyId + "\"}";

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
