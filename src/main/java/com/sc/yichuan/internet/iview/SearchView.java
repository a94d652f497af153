/*
 * Extends BaseView with getSearch, which may throw JSONException, and getSelectData,
 * getSelectDataGnzz and getPreselection, which declare no checked exceptions.
 */
package com.sc.yichuan.internet.iview;

import com.sc.yichuan.basic.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public interface SearchView extends BaseView {
    void getSearch(JSONObject jsonObject)throws JSONException;

    void getSelectData(JSONObject jsonObject);

    void getSelectDataGnzz(JSONObject jsonObject);

    void getPreselection(JSONObject jsonObject);
}
