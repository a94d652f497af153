/*
 * Callback for row taps and long presses, which receives the parent, the tapped view, the item and
 * its position.
 */
package zzsk.com.basic_module.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent,View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent,View view, T t, int position);
}
