/*
 * Extends BaseView with getData plus save, update and delete, each paired with an error method
 * taking a message string; the four JSON handlers may throw JSONException.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface JFShoopingcarView extends BaseView {

    void getData(JSONObject jsonObject) throws JSONException;

    void save(JSONObject jsonObject) throws JSONException;

    void saveError(String message);

    void update(JSONObject jsonObject) throws JSONException;

    void updateError(String message);

    void delete(JSONObject jsonObject) throws JSONException;

    void deleteError(String message);

}
