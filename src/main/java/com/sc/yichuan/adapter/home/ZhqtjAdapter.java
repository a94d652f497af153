/*
 * Binds each MallBean's image_url into an image cell. A tap calls the listener, which may be null,
 * with the adapter position read at tap time, so rows that moved after binding report where they
 * are now.
 */
package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * Images of the recommended sales periods (会期推荐); a tap reports type 1 with the position (type 0
 * of the same listener is a floor tap).
 */
public class ZhqtjAdapter extends PerfectAdapter {

    /**
     * Null until setClickListener; taps before that are dropped.
     */
    private AdapterClickListener adapterClickListener;

    public ZhqtjAdapter(Context context, List list) {
        super(context, R.layout.own_item_image, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        MallBean bean = (MallBean) data;
        GlideUtils.setImage(bean.getImage_url(), (ImageView) viewholder.getView(R.id.iv_goods));
        viewholder.itemView.setOnClickListener(v -> {
            if (adapterClickListener != null) {
                // getAdapterPosition is read on each tap rather than captured at bind time, and
                // type 1 tells this image apart from the floor taps of the same listener.
                adapterClickListener.click(1, viewholder.getAdapterPosition());
            }
        });
    }
}
