/*
 * Resets a password by e-mail in two calls. send posts the address, and save posts a new password
 * with a code and the same address. Both report to RetrievePwdView, with start and stop around the
 * request and the error message passed on when a request fails.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.RetrievePwdView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class RetrievePwdPresenter extends BasePresenter {
    private RetrievePwdView mView;

    public RetrievePwdPresenter(RetrievePwdView mView) {
        this.mView = mView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void send(String email) {
        mView.start();
        // The address goes under the key qqemail, which is the key save uses for it as well.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/users/GetUserPassWord","{\"qqemail\":" + toJsonString(email) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.stop();
                mView.send(object);
            }
        });
    }

    /**
     * The spinner is started only once the fields pass validation, so an early return leaves
     * none running.
     */
    public void save(String password,String code,String email) {
        // The checks run in the order email, password, code, and only the first empty field gets a
        // toast. Each argument must be non-null, because isEmpty is called on it directly.
        if (email.isEmpty()) {
            ShowUtils.showToast("邮箱不能为空");
            return;
        }
        if (password.isEmpty()) {
            ShowUtils.showToast("密码不能为空");
            return;
        }
        if (code.isEmpty()) {
            ShowUtils.showToast("验证码不能为空");
            return;
        }
        mView.start();
        // The same password is placed under both password and pwd, so the server always receives
        // matching values in the two fields. The code goes under codeyzm.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/users/SetUserPassWord","{\"password\":" + toJsonString(password) + ",\"pwd\":" + toJsonString(password) + ",\"codeyzm\":" + toJsonString(code) + ",\"qqemail\":" + toJsonString(email) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.save(object);
            }
        });
    }
}
