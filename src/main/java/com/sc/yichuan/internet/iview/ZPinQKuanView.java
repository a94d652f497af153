/*
 * Extends BaseView with getData, which may throw JSONException, and getQrsh and getYcsh, which
 * take a JSONObject without checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface ZPinQKuanView extends BaseView{
    void getData(JSONObject jsonObject)throws JSONException;
    void getQrsh(JSONObject jsonObject);
    void getYcsh(JSONObject jsonObject);
}
