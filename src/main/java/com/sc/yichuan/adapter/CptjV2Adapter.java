/*
 * Binds MallBean items to item_cptj_v2 rows. It reads getImage_url, getName and getPrice rather
 * than the getters CptjAdapter uses. The price is prefixed with SymbolHelp.rmb and formatted by
 * TextViewUtils.changLastsize. A tap on a row starts GoodsDetailsActivity with the bean's id as
 * "articleid".
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class CptjV2Adapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;
    public CptjV2Adapter(Context context, List mDatas, boolean isLogin) {
        super(context, R.layout.item_cptj_v2, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        final MallBean bean = (MallBean) data;
        GlideUtils.setImage(bean.getImage_url(),(ImageView)viewholder.getView(R.id.iv_goods));
        viewholder.setText(R.id.tv_name,bean.getName());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb+bean.getPrice()));

        // A new listener is set on each bind and captures this bind's bean. A recycled row
        // therefore opens the goods it now shows, not the goods it showed before.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", bean.getId()));
            }
        });
    }

}
