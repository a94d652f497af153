/*
 * Sends a password change for the stored user and enterprise. The view's loading state opens
 * before the request and closes in both callbacks, before either the error or the JSON reply is
 * reported through update.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.PasswordView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PasswordPresenter extends BasePresenter {
    public PasswordPresenter(PasswordView mView) {
        this.mView = mView;
    }

    private PasswordView mView;

    /**
     * 密码修改
     */
    public void update(String oldPwd, String newPwd) {
        mView.start();
        // Both passwords are written into the body as passed in. This method does no checking of
        // them, such as comparing them or testing for empty input.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/UpdateUserPwd", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entid\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"oldPwd\":\"" + oldPwd + "\"," +
                "\"newPwd\":\"" + newPwd + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.update(jsonObject);
            }
        });
    }
}
