/*
 * Row holder that caches child views by id and offers chained setters for text, check state,
 * visibility and listeners. NewInstance either inflates the layout and builds a new holder, whose
 * constructor tags the root view with itself, or recovers the holder from a given view's tag.
 * getView looks up a child with findViewById once and answers later calls from the SparseArray.
 * Each setter goes through getView and returns this, so calls can be chained.
 */
package zzsk.com.basic_module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class PerfectViewholder extends RecyclerView.ViewHolder {

    private Context mContext;
    private SparseArray<View> mViews;
    private int mLayoutId;
    private View mConvertView;

    public PerfectViewholder(Context context, View convertView) {
        super(convertView);
        mViews = new SparseArray<View>();
        this.mContext = context;
        this.mConvertView = convertView;
        // The tag lets NewInstance recover this holder from its root view.
        mConvertView.setTag(this);
    }

    public static PerfectViewholder NewInstance(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            PerfectViewholder holder = new PerfectViewholder(context, convertView);
            holder.setLayoutId(layoutId);
            return holder;
        } else {
            // Expects a view whose tag was set by this class's constructor, otherwise the cast
            // cannot yield a holder.
            return (PerfectViewholder) convertView.getTag();
        }
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // If the id is not found, null is stored, but it still reads as missing, so the lookup
            // repeats on the next call.
            mViews.put(viewId, view);
        }
        // The unchecked cast means a wrong view type only fails at the caller's assignment.
        return (T) view;
    }

    public PerfectViewholder setCheck(int viewId, boolean isChecked) {
        CheckBox cb = getView(viewId);
        cb.setChecked(isChecked);
        return this;
    }

    public void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public PerfectViewholder setOnCLickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public PerfectViewholder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox cb = getView(viewId);
        cb.setOnCheckedChangeListener(listener);
        return this;
    }

    public PerfectViewholder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public PerfectViewholder setVisible(int viewId) {
        View v = getView(viewId);
        // Sets INVISIBLE whatever the name suggests, so the view keeps its layout space.
        v.setVisibility(View.INVISIBLE);
        return this;
    }

    public PerfectViewholder setVisible(int viewId, boolean visible) {
        View v = getView(viewId);
        // false uses GONE, which frees the space, unlike the one-argument overload.
        if (visible)
            v.setVisibility(View.VISIBLE);
        else
            v.setVisibility(View.GONE);
        return this;
    }
}
