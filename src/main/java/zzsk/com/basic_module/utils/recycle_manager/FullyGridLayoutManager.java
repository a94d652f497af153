/*
 * A GridLayoutManager that refuses vertical scrolling, so the RecyclerView does not consume
 * vertical drags and an enclosing scroll container can take them.
 */
package zzsk.com.basic_module.utils.recycle_manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动布局里的网格：列表按内容全部展开，自身不纵向滚动，交给外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
