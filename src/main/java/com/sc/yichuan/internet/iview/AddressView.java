/*
 * Extends BaseView with six JSONObject handlers; getAddress, add, update and delete may throw
 * JSONException, while setDefaultAddress and details must catch it themselves.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface AddressView extends BaseView {

    void getAddress(JSONObject jsonObject) throws JSONException;

    void add(JSONObject jsonObject) throws JSONException;

    void update(JSONObject jsonObject) throws JSONException;

    void delete(JSONObject jsonObject) throws JSONException;

    void setDefaultAddress(JSONObject jsonObject);

    void details(JSONObject jsonObject);

}
