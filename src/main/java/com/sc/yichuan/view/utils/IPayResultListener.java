package com.sc.yichuan.view.utils;

/**
 * Callback that receives a boolean error flag and a result string.
 */
public interface IPayResultListener {
    void result(boolean isError,String result);
}
