package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.sc.yichuan.R;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * Page marks under the home banner: one bar per banner image, the one of the page shown (true)
 * in the accent colour.
 */
public class BannerIndexAdapter extends PerfectAdapter {

    public BannerIndexAdapter(Context context, List list) {
        super(context, R.layout.own_item_index, list);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        viewholder.getView(R.id.v_index).setBackgroundColor(ContextCompat.getColor(mContext,
                Boolean.TRUE.equals(data) ? R.color.own_accent : R.color.own_divider));
    }
}
