/*
 * Callback interface with a single method, addCar, taking one String.
 */
package com.sc.yichuan.basic.view.popuwindow;

public interface OnSureClickListener {
    void addCar(String car);
}
