/*
 * Extends BaseView with sucess, which may throw JSONException, and error, which takes a message;
 * both carry an int type to tell calls of different kinds apart.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface TagView extends BaseView {
    void sucess(int type, JSONObject jsonObject) throws JSONException;

    void error(int type, String message);

}
