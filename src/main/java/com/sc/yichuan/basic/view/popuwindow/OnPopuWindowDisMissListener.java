/*
 * Callback interface with a single method, OnListener, taking one Object.
 */
package com.sc.yichuan.basic.view.popuwindow;

public interface OnPopuWindowDisMissListener {
    void OnListener(Object o);
}
