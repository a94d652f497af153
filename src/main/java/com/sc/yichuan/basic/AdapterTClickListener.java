/*
 * Receives a nested-list click: type code, outer row position, inner row position.
 */
package com.sc.yichuan.basic;

/**
 * Description : 双层Adapter单点击事件监听器
 */
public interface AdapterTClickListener {
    void clickT(int type, int parentPosition, int position);
}
