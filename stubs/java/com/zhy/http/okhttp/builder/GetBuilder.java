// Stand-in for the okhttputils library (not served): own small implementation of the members this app calls, handing on to okhttp3.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the parameters in the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request request() {
        Request.Builder b = start();
        HttpUrl u = HttpUrl.parse(url);
        if (u == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder ub = u.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) ub.addQueryParameter(p.getKey(), p.getValue());
        return b.url(ub.build()).get().build();
    }
}
