/*
 * Receives a single-level list click as a type code and row position.
 */
package com.sc.yichuan.basic;

/**
 * Description : adapter中单点击事件监听器
 */
public interface AdapterClickListener {
    void click(int type, int position);
}
