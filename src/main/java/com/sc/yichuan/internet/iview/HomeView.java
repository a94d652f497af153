/*
 * Extends BaseView with six JSONObject handlers; getData also takes an int productType, and every
 * handler except getGgImg may throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface HomeView extends BaseView {

    void getData(int productType,JSONObject jsonObject)throws JSONException;

    void getBannerDta(JSONObject jsonObject)throws JSONException;
    void getMoudleDta(JSONObject jsonObject)throws JSONException;

    void getGongGao(JSONObject jsonObject)throws JSONException;
    void getHomeData(JSONObject jsonObject)throws JSONException;

    void getGgImg(JSONObject obj);
}
