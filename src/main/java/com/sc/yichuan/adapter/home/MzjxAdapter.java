package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * Goods grid of a home floor whose MallBean rows carry image_url, name and price (HomeHelper
 * getMZJX / getCptj); a tap opens the goods details. As in CptjAdapter the price is shown as the
 * server sends it.
 */
public class MzjxAdapter extends PerfectAdapter {

    public MzjxAdapter(Context context, List list, boolean isLogin) {
        super(context, R.layout.own_item_goods_grid, list);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        final MallBean bean = (MallBean) data;
        GlideUtils.setImage(bean.getImage_url(), (ImageView) viewholder.getView(R.id.iv_goods));
        viewholder.setText(R.id.tv_name, bean.getName());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb + bean.getPrice()));
        viewholder.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", bean.getId())));
    }
}
