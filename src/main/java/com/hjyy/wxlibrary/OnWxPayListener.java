package com.hjyy.wxlibrary;

/**
 * Listener for WeChat pay results, kept by PayUtils.setOnPayListener; nothing reports through it
 * yet, so it declares no callback.
 */
public interface OnWxPayListener {
}
