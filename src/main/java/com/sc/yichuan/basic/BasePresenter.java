/*
 * Holds a BaseView from init until close sets it null, plus a public loading flag.
 */
package com.sc.yichuan.basic;

public abstract class BasePresenter {
    public BaseView v;
    public boolean isLoading = false;

    public void close() {
        this.v = null;
    }

    public void init(BaseView v) {
        this.v = v;
    }

}
