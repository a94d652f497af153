/*
 * Single-method callback for passing a String result back.
 */
package com.sc.yichuan.helper;

/**
 * 返回String类型数据的接口
 */
public interface OnReultStringListener {
    void onResult(String result);
}
