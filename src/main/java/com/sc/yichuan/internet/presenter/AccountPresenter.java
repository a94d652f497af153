/*
 * Sends account-switching login requests for a TagView and reports each result back through it.
 * Each method calls start on the view, posts a JSON body built from stored session values and
 * caller input via HttpHelperV2, then in either callback calls stop before passing on the error or
 * the response. The numeric tag given to error and sucess is 0 for getAcount and 1 for login, so
 * one view can tell which request answered.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class AccountPresenter extends BasePresenter {
    private TagView mView;
    public AccountPresenter(TagView mView) {
        this.mView = mView;
    }

    /**
     * Builds the body only from values held in SPUtils, so it depends on a user id and a password
     * having been saved earlier; the reply is tagged 0.
     */
    public void getAcount(){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SwitchUserLogin", "{\"UserName\":\"" +SPUtils.init().getUserId()+"\",\"loginType\":\"account\",\"PassWord\":\"" +SPUtils.init().getPassword()+ "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(0,error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        // stop runs before sucess, so the view has already left its loading state
                        // even if handling the response throws.
                        mView.stop();
                        mView.sucess(0,jsonObject);
                    }
                });

    }
    /**
     * Unlike getAcount, this also sends the current stored user id as oldUserId and the saved
     * login guid. id and pass go through JSONObject.quote, which adds the surrounding quotes and
     * escapes characters such as quote marks, so typed text stays one JSON string.
     */
    public void login(String id,String pass){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SwitchUserLogin", "{\"UserName\":" + JSONObject.quote(id) + ",\"loginType\":\"account\",\"oldUserId\":\"" + SPUtils.init().getUserId() + "\",\"loginGuid\":\"" + SPUtils.init().getLoginGuid() + "\",\"PassWord\":" + JSONObject.quote(pass) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(1,error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.sucess(1,jsonObject);

                    }
                });
    }


}
