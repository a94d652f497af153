/*
 * Base RecyclerView adapter that inflates one layout for every row and passes each row's holder
 * and item to the subclass's setData. An optional size limits how many rows are shown.
 */
package zzsk.com.basic_module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract  class  PerfectAdapter<T> extends RecyclerView.Adapter<PerfectViewholder> {

    public Context mContext;
    private int mLayoutId;
    private List<T> mDatas;
    /**
     * Zero means no limit.
     */
    private int size = 0;


    public PerfectAdapter(Context mContext, int mLayoutId, List<T> mDatas) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // A nonzero size overrides the data count, e.g. size 3 with 10 items shows 3 rows; a size
        // above the data count is capped at the data count.
        return mDatas != null ? (size == 0 ? mDatas.size():Math.min(size, mDatas.size())) : 0;
    }

    /**
     * Called from onBindViewHolder with the item at the bound position, so subclasses fill the row
     * through the holder's setters.
     */
    public abstract void setData(PerfectViewholder holder, T t);

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void onBindViewHolder(@NonNull PerfectViewholder holder, int position) {
        setData(holder,mDatas.get(position));
    }

    @NonNull
    @Override
    public PerfectViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null convertView makes NewInstance inflate a new row view every time a holder is
        // created.
        return PerfectViewholder.NewInstance(mContext,null, parent, mLayoutId);
    }
}
