/*
 * Extends BaseView with getData and del, which take JSON and may throw JSONException, plus
 * del_eror, which takes only a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface CollectionView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void del(JSONObject jsonObject) throws JSONException;

    void del_eror(String message);

}
