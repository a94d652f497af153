/*
 * Posts requests to one SignIn endpoint that differ only in the type field, and relays each reply
 * to the SignView given to the constructor. Every call runs the same sequence: start on the view,
 * an asynchronous request through HttpHelperV2, then stop followed by either error or the matching
 * result method. The entId and userId are read from SPUtils on each call, so they reflect whatever
 * is stored at that moment.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.SignView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SignPresenter extends BasePresenter {

    /**
     * View that receives start, stop, error and the result callbacks; it is set once by the
     * constructor and used by both requests.
     */
    private SignView mView;

    public SignPresenter(SignView mView) {
        this.mView = mView;
    }

    public void getHistory() {
        mView.start();
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/SignIn/SingInCalendar",
                "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"type\":\"RecordSign\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.stop();
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        // stop runs before the result is handed over, so the loading state is
                        // already cleared even if getHistory throws while reading the reply.
                        mView.stop();
                        mView.getHistory(object);
                    }
                });
    }

    public void sign() {
        mView.start();
        // The body is identical to getHistory except that type is ReturnSign, and the reply goes
        // to the view's sign method instead.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/SignIn/SingInCalendar",
                "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"type\":\"ReturnSign\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.stop();
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.stop();
                        mView.sign(object);
                    }
                });
    }
}
