/*
 * Uploads a payment voucher picture for an order, and saves a voucher image address against an
 * order. Both report to a TagView, with tag 1 for the upload and tag 2 for the saved address. Both
 * methods call start first and stop in each callback.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PayCorporatePresenter extends BasePresenter {

    /**
     * Final, so the view is fixed for this presenter's lifetime.
     */
    private final TagView mView;

    public PayCorporatePresenter(TagView mView) {
        this.mView = mView;
    }


    /**
     * 上传图片地址
     */
    public void save(String url, String orderNo) {
        mView.start();
        // Tag 2 goes to both sucess and error, so the view can match either outcome to this
        // request.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/SaveVoucherImg", "{\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"img_url\":\"" + url + "\"," +
                "\"order_no\":\"" + orderNo + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(2, msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.sucess(2, jsonObject);
            }
        });
    }

    /**
     * 上传图片
     */
    public void updatePicture(File file, String orderNo) {
        // A null file stops here with a toast and no start, so the view never enters the loading
        // state and gets no callback.
        if (file == null) {
            ShowUtils.showToast("未选择图片");
            return;
        }
        mView.start();
        // The file is passed to setValue as a third argument alongside the JSON fields.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/UploadVoucherPicture", "{\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"order_no\":\"" + orderNo + "\"}", file).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                // This error uses the untagged error method while success uses tag 1, so a failed
                // upload reaches the view without a tag.
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.sucess(1, jsonObject);
            }
        });


    }
}
