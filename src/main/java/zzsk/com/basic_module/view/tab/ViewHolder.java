/*
 * Looks up a child view of a reused row by id once, then serves later lookups of the same id from
 * a SparseArray kept in the row's tag.
 */
package zzsk.com.basic_module.view.tab;

import android.util.SparseArray;
import android.view.View;

/**
 * 在 convertView 里按 id 查找子 View，并把结果缓存在 convertView 的 tag 中
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> holder;
        // A tag of any other type is replaced by a new holder, so the row's tag must not carry
        // other data.
        if (convertView.getTag() instanceof SparseArray) {
            holder = (SparseArray<View>) convertView.getTag();
        } else {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        // A missing id stores null, so it is searched again on every call.
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
