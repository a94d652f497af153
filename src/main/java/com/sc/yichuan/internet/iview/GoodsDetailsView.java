/*
 * Extends BaseView with eight handlers: six take a JSONObject, getData also takes an int
 * productType, and add_error takes a message string.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface GoodsDetailsView extends BaseView {

    void getData(int productType, JSONObject jsonObject) throws JSONException;

    void getZhData(JSONObject jsonObject) throws JSONException;

    void getProData(JSONObject jsonObject) throws JSONException;

    void add(JSONObject jsonObject) throws JSONException;

    /**
     * The add failure arrives as a plain message rather than JSON, so this handler has nothing to
     * parse and declares no JSONException.
     */
    void add_error(String message);

    void addDhtx(JSONObject jsonObject) throws JSONException;

    /**
     * addCollect and delCollect declare no JSONException, so any parsing they do must be caught
     * inside the implementation.
     */
    void addCollect(JSONObject jsonObject);

    void delCollect(JSONObject jsonObject);

}
