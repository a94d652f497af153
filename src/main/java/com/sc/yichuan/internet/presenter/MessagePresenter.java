/*
 * Fetches paged message lists and single articles for the stored enterprise and hands each JSON
 * reply to MessageView.getData. All three methods call start before sending and stop first in
 * either callback, then getData or error. Because every reply reaches the same getData, the view
 * cannot tell from the callback which query answered. Page numbers and sizes become JSON strings
 * through concatenation.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.MessageView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class MessagePresenter extends BasePresenter {

    private MessageView mView;

    public MessagePresenter(MessageView mView) {
        this.mView = mView;
    }

    /**
     * Queries goods-arrival messages; for example, index 2 and length 20 produce
     * "pageSize":"20","pageIndex":"2". judgment is escaped with JSONObject.quote.
     */
    public void getGoodsMsgData(int index, int length, String judgment){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GoodsArrivalQuery",
                "{\"entId\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"userId\":\""+SPUtils.init().getUserId()+"\","+
                        "\"judgment\":"+JSONObject.quote(judgment)+","+
                        "\"pageSize\":\""+length+"\","+
                        "\"pageIndex\":\""+index+"\"}")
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
     * Lists channel-6 articles in the given category. userId and articleId are sent as empty
     * strings and num is 0, so the request is selected by category and page only.
     */
    public void getData(int index, int length, String article_type){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Article/GetTopArticle",
                "{\"entid\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"userId\":\"\","+
                        "\"channel\":\"6\","+
                        "\"category\":"+JSONObject.quote(article_type)+","+
                        "\"pageSize\":\""+length+"\","+
                        "\"pageIndex\":\""+index+"\"," +
                        "\"num\":\"0\"," +
                        "\"articleId\":\"\"}")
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
     * Uses the same endpoint to ask for a single article id. category is empty, pageSize and
     * pageIndex are both 1, and the stored user id is filled in, where the category list sends it
     * empty.
     */
    public void getData(String articleId){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Article/GetTopArticle",
                "{\"entid\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"userId\":\""+SPUtils.init().getUserId()+"\","+
                        "\"channel\":\"6\","+
                        "\"category\":\"\","+
                        "\"pageSize\":\"1\","+
                        "\"pageIndex\":\"1\"," +
                        "\"num\":\"0\"," +
                        "\"articleId\":"+JSONObject.quote(articleId)+"}")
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
}
