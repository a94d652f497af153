/*
 * Serves a growing list of RecyclerView pages to a ViewPager; add appends pages and notifies the
 * pager, which then asks getItemPosition where each existing page now sits.
 */
package zzsk.com.basic_module.view.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * MoreItemViewPager 的适配器：每页一个 RecyclerView，add 追加页面
 */
public class MoreItemViewPagerAdapter extends PagerAdapter {

    private final List<RecyclerView> pages = new ArrayList<>();

    /**
     * Pages go after the existing ones and duplicates are not filtered out.
     */
    public void add(ArrayList<RecyclerView> list) {
        pages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is handed out each time, so a page still attached to another
        // parent is detached first; Android throws when a view with a parent is added again.
        View page = pages.get(position);
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page that is no longer listed reports POSITION_NONE so the pager drops it; otherwise
        // its current index is returned, which for appended pages stays the same.
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
