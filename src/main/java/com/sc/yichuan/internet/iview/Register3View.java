/*
 * Extends BaseView with getZZh and updatePicture, which may throw JSONException, and deletePicture
 * and submitRegister, which must handle their JSONObject without checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface Register3View extends BaseView {
    void getZZh(JSONObject jsonObject)throws JSONException;

    void updatePicture(JSONObject jsonObject)throws JSONException;

    void deletePicture(JSONObject jsonObject);

    void submitRegister(JSONObject jsonObject);

}
