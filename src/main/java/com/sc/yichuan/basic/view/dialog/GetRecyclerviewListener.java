/*
 * Callback interface with one method that hands a RecyclerView back to the implementer.
 */
package com.sc.yichuan.basic.view.dialog;

import android.support.v7.widget.RecyclerView;

public interface GetRecyclerviewListener {
    void result(RecyclerView adapterView);
}
