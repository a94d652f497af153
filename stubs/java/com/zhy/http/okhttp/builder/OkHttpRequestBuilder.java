// Stand-in for the okhttputils library (not served): own small implementation of the members this app calls, handing on to okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Collects url, tag, headers and parameters of one request. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T addHeader(String name, String value) {
        headers.put(name, value);
        return self();
    }

    public T addParams(String name, String value) {
        params.put(name, value);
        return self();
    }

    /** The okhttp3 request; throws IllegalArgumentException for a bad url. */
    protected abstract Request request();

    protected Request.Builder start() {
        if (url == null) throw new IllegalArgumentException("url is null");
        Request.Builder b = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) b.addHeader(h.getKey(), h.getValue());
        return b;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request buildRequest() {
        return request();
    }
}
