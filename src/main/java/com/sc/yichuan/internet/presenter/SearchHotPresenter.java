/*
 * Requests search suggestions for a SearchHotView. getData posts the typed text, together with the
 * stored entity id, to the search index endpoint and hands the parsed reply to the view, calling
 * start before the request and stop on either outcome.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.SearchHotView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SearchHotPresenter extends BasePresenter {
    private SearchHotView mView;

    public SearchHotPresenter(SearchHotView mView) {
        this.mView = mView;
    }

    /**
     * JSONObject.quote escapes quotes, backslashes and control characters and adds outer quotes,
     * which the substring removes because the caller writes its own. A null value becomes the
     * quoted string "null".
     */
    private static String jsonText(String s) {
        if (s == null) {
            return "null";
        }
        String quoted = JSONObject.quote(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    public void getData(String val){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Goods/SearchIndex",
                "{\"entId\":\""+SPUtils.init().getEntId()+"\",\"parameter\":\""+jsonText(val)+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        // stop is called before the error or the data is delivered, so the view
                        // leaves its loading state on both paths.
                        mView.stop();
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.getData(result);
                    }
                });
    }
}
