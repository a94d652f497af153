/*
 * Shows one product image per OrderTrackBean in an item_goods_img row. It loads the bean's
 * getShimg() value into iv_goods through GlideUtils and binds no text or buttons.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class GoodsImgAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public GoodsImgAdapter(Context context, List data) {
        super(context, R.layout.item_goods_img, data);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        OrderTrackBean bean = (OrderTrackBean) o;
        // The view is cast to ImageView, so iv_goods in the layout must be an ImageView or binding
        // throws ClassCastException.
        GlideUtils.setImage(bean.getShimg(), (ImageView) viewholder.getView(R.id.iv_goods),true);
    }

}
