/*
 * Supports a goods return. Images are uploaded singly or as a list, and update sends the order
 * number, a remark, an image URL string and a detail id for the returned product. Both picture
 * overloads deliver their reply to ReturnGoodsView.getUrl, while update delivers its reply to
 * getData. Every call starts the spinner first and stops it in both callbacks before passing on
 * the data or the error message.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.ReturnGoodsView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ReturnGoodsPresenter extends BasePresenter {
    private ReturnGoodsView mView;

    public ReturnGoodsPresenter(ReturnGoodsView mView) {
        this.mView = mView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }
    /**
     * advice is sent under the key remak, url under imgurl and detailsId under detailsid. The user
     * and entity ids come from SPUtils at call time.
     */
    public void update(String orderNo,String advice,String url,String detailsId) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/UpOrderProStatus", "{\"userid\":" + toJsonString(SPUtils.init().getUserId()) + ",\"entid\":" + toJsonString(SPUtils.init().getEntId()) + ",\"orderNo\":" + toJsonString(orderNo) + ",\"remak\":" + toJsonString(advice) + ",\"imgurl\":" + toJsonString(url) + ",\"detailsid\":" + toJsonString(detailsId) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.getData(object);
            }
        });
    }
    public void picture(File file) {
        mView.start();
        // The single File goes to the UploadReturnProImg endpoint, while the list overload below
        // uses UploadManyReturnProImg.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/UploadReturnProImg",file).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.getUrl(object);
            }
        });
    }
    public void picture(ArrayList<File> files) {
        mView.start();
        // The whole list is handed to HttpHelperV2 in one request. The list is not checked here,
        // so an empty list is passed on as is.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/UploadManyReturnProImg",files).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.getUrl(object);
            }
        });
    }
}
