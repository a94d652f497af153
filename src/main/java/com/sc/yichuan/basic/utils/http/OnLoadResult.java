/*
 * Callback pair for loadDate: parsed JSON on success, otherwise an error message.
 */
package com.sc.yichuan.basic.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnLoadResult {
	public void loadValue(JSONObject jsonObject) throws JSONException;
	public void loadError(String str);
}
