/*
 * Each floor row shows its name, a more link and a ViewPager. The pages are not built here: the
 * View objects held in floor.getList() are moved into the pager. A new PagerAdapter is set on
 * every bind, so a recycled row shows only the floor it is bound to.
 */
package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.FloorEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * Goods floors of the home page: the floor name, a 更多 link that reports type 0 with the floor's
 * position, and the floor's goods pages (ready-made RecyclerViews, HomeHelper.getJtcbPage) in a
 * ViewPager.
 */
public class HomeFloorAdapter extends PerfectAdapter {

    /**
     * Stays null until setClickListener; taps on the more link are ignored until then.
     */
    private AdapterClickListener adapterClickListener;

    public HomeFloorAdapter(Context context, List list) {
        super(context, R.layout.own_item_floor, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        final FloorEntity floor = (FloorEntity) data;
        viewholder.setText(R.id.tv_name, floor.getFloor_name());
        viewholder.getView(R.id.tv_more).setOnClickListener(v -> {
            if (adapterClickListener != null) {
                // The position is read when the link is tapped, so it reflects moves made after
                // binding.
                adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });
        ViewPager pager = viewholder.getView(R.id.vp_floor);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A floor with no page list shows zero pages, so instantiateItem is never reached.
                return floor.getList() == null ? 0 : floor.getList().size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page View is its own key object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = floor.getList().get(position);
                // A View can have only one parent. The same page may still sit in a pager from an
                // earlier bind, and addView would throw IllegalStateException, so it is detached
                // first.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the page; the floor keeps the View for later binds.
                container.removeView((View) object);
            }
        });
    }
}
