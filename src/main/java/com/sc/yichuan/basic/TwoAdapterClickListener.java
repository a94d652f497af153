/*
 * Takes a click with a type code, an outer row position and an inner row position.
 */
package com.sc.yichuan.basic;

public interface TwoAdapterClickListener {
    void click(int type, int parentPosition, int position);
}
