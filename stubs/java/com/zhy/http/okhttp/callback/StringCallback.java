// Stand-in for the okhttputils library (not served): own small implementation of the members this app calls, handing on to okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Hands over the response body as text. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
