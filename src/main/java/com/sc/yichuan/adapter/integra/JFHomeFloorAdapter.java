/*
 * Binds each goods entry of a home-page floor list into the item_integra row: its name, a points
 * figure formatted by TextViewUtils.changBuyJf, a "限量N份" limited-quantity label and an image
 * loaded through GlideUtils. A tap anywhere on the row goes to the optional AdapterClickListener
 * with code 0 and the row's position.
 */
package com.sc.yichuan.adapter.integra;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.v2.GoodsEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 首页楼层的数据适配器
 */

public class JFHomeFloorAdapter extends PerfectAdapter {


    public JFHomeFloorAdapter(Context context, List data) {
        super(context, R.layout.item_integra, data);
    }

    /**
     * Optional; while it is null, row taps are ignored instead of throwing.
     */
    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        GoodsEntity entity = ((GoodsEntity) itemBean);
        viewholder.setText(R.id.tv_name, entity.getName());
        viewholder.setText(R.id.tv_jf,TextViewUtils.changBuyJf(entity.getIntegra()));
        viewholder.setText(R.id.tv_num, "限量" + entity.getNum() + "份");
        // 显示首页楼层的图片
        GlideUtils.setOrAImage(entity.getImage(), (ImageView) viewholder.getView(R.id.iv_goods));
        // A new listener is set on every bind, so a recycled row never reports the item it showed
        // before.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener!=null){

                    // getAdapterPosition is read when the tap happens, not when the row is bound,
                    // so the position stays correct after items are inserted or removed above it.
                    adapterClickListener.click(0,viewholder.getAdapterPosition());
                }

            }
        });

    }
}
