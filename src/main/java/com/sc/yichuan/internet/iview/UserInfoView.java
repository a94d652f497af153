/*
 * Extends BaseView with update and updateImage, which may throw JSONException, and getErWeiMa,
 * which takes a JSONObject without checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface UserInfoView extends BaseView {

    void update(JSONObject jsonObject) throws JSONException;
 void getErWeiMa(JSONObject jsonObject);
    void updateImage(JSONObject jsonObject)throws JSONException;

}
