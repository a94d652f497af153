// Stand-in for the okhttputils library (not served): own small implementation of the members this app calls, handing on to okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** One built request: runs it on okhttp's threads and tells the callback on the main thread. */
public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    /**
     * This is always 0 here, whereas okhttputils passes the id set on the builder to the callback.
     */
    private final int id = 0;
    private Call call;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        try {
            call = utils.getOkHttpClient().newCall(builder.buildRequest());
        } catch (final Exception e) {
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        utils.track(call, true);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.track(c, false);
                fail(c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    // A canceled call ends without any callback, unlike okhttputils, which calls
                    // onError with a "Canceled" IOException.
                    if (c.isCanceled()) return;
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!c.isCanceled()) callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    fail(c, e);
                } finally {
                    utils.track(c, false);
                    response.close();
                }
            }

            private void fail(final Call c, final Exception e) {
                if (c.isCanceled()) return;
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!c.isCanceled()) callback.onError(c, e, id);
                    }
                });
            }
        });
    }
}
