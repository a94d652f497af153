// Stand-in for the okhttputils library (not served): own small implementation of the members this app calls, handing on to okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient every request of the app goes through, and delivers results on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Call> calls = Collections.synchronizedSet(new HashSet<Call>());
    private OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        if (instance == null) instance = new OkHttpUtils(client);
        else instance.client = client;
        return instance;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils(new OkHttpClient());
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs the task on the main thread. */
    public void runOnMain(Runnable task) {
        main.post(task);
    }

    /** Keeps track of a request made through the builders until it ends (the app makes a new client per request). */
    public void track(Call call, boolean running) {
        if (running) calls.add(call);
        else calls.remove(call);
    }

    /** Cancels every queued or running request made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        List<Call> all;
        synchronized (calls) {
            all = new ArrayList<>(calls);
        }
        all.addAll(client.dispatcher().queuedCalls());
        all.addAll(client.dispatcher().runningCalls());
        for (Call c : all) if (tag.equals(c.request().tag())) c.cancel();
    }
}
