/*
 * Single-method callback handing a support-library RecyclerView to the implementer.
 */
package zzsk.com.basic_module.interfaces;

import android.support.v7.widget.RecyclerView;

public interface OnDialogRecycleViewListener {
    /**
     * 获取对话框中的RecyclerView
     */
    public void getResult(RecyclerView recyclerView);
}
