/*
 * Sends profile changes, profile image uploads and a request to the MemberQRCode endpoint,
 * returning each JSON reply to a UserInfoView. update and updateImage share the UpdateUserInfo
 * endpoint: the first posts the edited fields plus a list of files, the second posts only the
 * identity with one file. User-supplied strings go through JSONObject.quote, which adds the
 * surrounding quotes and escapes characters such as quotes and backslashes, so the body stays
 * valid JSON. Identity keys use the lowercase entid throughout this class.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.UserInfoView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class UserInfoPresenter extends BasePresenter {

    private UserInfoView mView;

    public UserInfoPresenter(UserInfoView mView) {
        this.mView = mView;
    }

    /**
     * Each text argument is quoted exactly as given, with no trimming or defaults; files is handed
     * to HttpHelperV2 together with the JSON body.
     */
    public void update(String telPhone, String email, String qq, String sex, String birthday, String imgPath, ArrayList<File> files) {
        mView.start();
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Users/UpdateUserInfo",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"telPhone\":" + JSONObject.quote(telPhone) + ",\"email\":" + JSONObject.quote(email) + ",\"qq\":" + JSONObject.quote(qq) + ",\"sex\":" + JSONObject.quote(sex) + ",\"imgPath\":" + JSONObject.quote(imgPath) + ",\"birthday\":" + JSONObject.quote(birthday) + "}",
                files)
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.stop();
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.stop();
                        mView.update(object);
                    }
                });
    }

    public void updateImage(File file) {
        mView.start();
        // isLoading is inherited from BasePresenter; it stays true from here until one of the
        // callbacks below sets it back to false.
        isLoading = true;
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Users/UpdateUserInfo",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\"}",
                file,"file")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.stop();
                        mView.error(message);
                        isLoading = false;
                    }

                    @Override
                    public void loadValue(JSONObject object) throws JSONException {
                        mView.stop();
                        mView.updateImage(object);
                        // isLoading is reset only after the view has handled the reply, so it is
                        // still true while the view's updateImage runs.
                        isLoading = false;
                    }
                });
    }

    public void getErWeiMa(String link) {
        // No start or stop is sent for this request; classify is fixed to Reginst and link is
        // quoted so arbitrary text cannot break the JSON.
        HttpHelperV2.setValue("https://m.b2b-shop.example/SKB2BApi/Member/MemberQRCode",
                "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"classify\":\"Reginst\",\"link\":" + JSONObject.quote(link) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String message) {
                        mView.error(message);
                    }

                    @Override
                    public void loadValue(JSONObject object) {
                        mView.getErWeiMa(object);
                    }
                });
    }
}
