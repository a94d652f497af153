/*
 * Extends BaseView with seven JSONObject handlers, with getData also taking an int productType;
 * getData, getJcData, getJgQhData and setJgQhData may throw JSONException, while updateTjkh,
 * setJcData and updateImg must catch it themselves.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface PersonView extends BaseView {

    void getData(int productType,JSONObject jsonObject)throws JSONException;

    void getJcData(JSONObject jsonObject)throws JSONException;

    void updateTjkh(JSONObject jsonObject);

    void setJcData(JSONObject jsonObject);

    void getJgQhData(JSONObject jsonObject) throws JSONException;

    void setJgQhData(JSONObject jsonObject) throws JSONException;

    void updateImg(JSONObject jsonObject);

}
