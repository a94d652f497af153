/*
 * Serves the last registration form. It fetches material types for a customer type, uploads and
 * deletes material images, and submits the complete registration. Each network call is wrapped in
 * start and stop, and its reply or error message goes to the Register3View method with the same
 * purpose. updatePicture and deletePicture check their input first; when it is missing they show a
 * toast and return before the spinner is started or any request is made.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.Register3View;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class Register3Presenter extends BasePresenter {
    private Register3View mView;

    public Register3Presenter(Register3View mView) {
        this.mView = mView;
    }

    private static String toJsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void getZZh(String typeId) {
        mView.start();
        // The type id is sent under the key customerType as a quoted string.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Business/MaterialType","{\"customerType\":" + toJsonString(typeId) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.getZZh(object);
            }
        });
    }
    /**
     * A null file is rejected with a toast. Otherwise the File object itself is handed to
     * HttpHelperV2 instead of a JSON body.
     */
    public void updatePicture(File file) {
        if (file == null) {
            ShowUtils.showToast("未选择图片");
            return;
        }
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/UploadMaterial",file).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }
            @Override
            public void loadValue(JSONObject object) throws JSONException {
                mView.stop();
                mView.updatePicture(object);
            }
        });

    }
    public void deletePicture(String deletePath){
        // Both null and an empty string are rejected, so only a non-empty path reaches the
        // request, where it is sent as imgUrl.
        if (deletePath==null||deletePath.isEmpty()) {
            ShowUtils.showToast("没有删除目标");
            return;
        }
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/DeleteMaterial","{\"imgUrl\":" + toJsonString(deletePath) + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.stop();
                mView.deletePicture(object);
            }
        });
    }
    /**
     * No argument is checked here. A null argument is sent as the quoted text "null", because
     * toJsonString applies String.valueOf before quoting.
     */
    public void submitRegister(String entId,String nickName,String telPhone,String password,String companyName,String province,String city,String area,String companyAddress,String picture,String customerType){
        mView.start();
        // The fields map as follows: nickName to businessName, companyName to name, area to
        // prefecture, customerType to clinettype and picture to material. sex, email and birthday
        // always go out as empty strings.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/Register","{\"entId\":"+toJsonString(entId)+",\"businessName\":"+toJsonString(nickName)+",\"telphone\":"+toJsonString(telPhone)+",\"sex\":\"\",\"email\":\"\",\"password\":"+toJsonString(password)+",\"name\":"+toJsonString(companyName)+",\"province\":"+toJsonString(province)+",\"city\":"+toJsonString(city)+",\"prefecture\":"+toJsonString(area)+",\"address\":"+toJsonString(companyAddress)+",\"birthday\":\"\",\"clinettype\":"+toJsonString(customerType)+",\"material\":"+toJsonString(picture)+"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String message) {
                mView.stop();
                mView.error(message);
            }

            @Override
            public void loadValue(JSONObject object) {
                mView.stop();
                mView.submitRegister(object);
            }
        });
    }
}
