/*
 * Binds ManufacturerRecommendBean rows into the shared goods grid cell: a logo loaded through
 * GlideUtils, the maker name, a hidden price, and a tap handler that starts the activity from the
 * adapter's context.
 */
package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.main.ManufacturerRecommendBean;
import com.sc.yichuan.view.goods.BrandlistActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * Recommended manufacturers (logo and name); a tap opens the brand's goods (BrandlistActivity
 * with the brand code as "billno").
 */
public class CjAdapter extends PerfectAdapter {

    public CjAdapter(Context context, List list) {
        super(context, R.layout.own_item_goods_grid, list);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        final ManufacturerRecommendBean bean = (ManufacturerRecommendBean) data;
        GlideUtils.setImage(bean.getSccjimg(), (ImageView) viewholder.getView(R.id.iv_goods));
        viewholder.setText(R.id.tv_name, bean.getCjname());
        // The reused grid cell has a price field that makers lack, so it is hidden on every bind.
        viewholder.getView(R.id.tv_price).setVisibility(View.GONE);
        // The extra carries getSccj, the code, not the displayed getCjname.
        viewholder.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, BrandlistActivity.class).putExtra("billno", bean.getSccj())));
    }
}
