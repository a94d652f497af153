/*
 * Callback pair: a raw OkHttp Response on success, or an error message.
 */
package com.sc.yichuan.basic.utils.http;

import okhttp3.Response;

public interface OnCallResult {
	public void loadValue(Response value);
	public void loadError(String str);
}
