/*
 * Binds a cart row for a CarGoodsEntity: name, price formatted by TextViewUtils.changBuyJf, check
 * state, image and an editable count. User actions reach the listener as codes: 0 after the count
 * changes, 1 when the check box or its surrounding area is tapped, and 2 for the row itself. A new
 * count is written into the entity before code 0 is sent, so the listener can read it. The check
 * state is not written here; it is redrawn from isCheck() on the next bind.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.CarGoodsEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

public class IntegraShoppingCarAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public IntegraShoppingCarAdapter(Context context, List data) {
        super(context, R.layout.item_v2_shopcart_integra, data);

    }

    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        CarGoodsEntity goods = (CarGoodsEntity) bean;
        NumberAddSubView nasv_goodsnum = viewholder.getView(R.id.nasv_goodsnum);
        CheckBox shopcart_checked = viewholder.getView(R.id.shopcart_checked);

        viewholder.setText(R.id.tv_name,goods.getName());
        viewholder.setText(R.id.tv_price, TextViewUtils.changBuyJf(goods.getPrice()));
        // Set on every bind so a recycled box shows this item's state rather than the previous
        // one's.
        shopcart_checked.setChecked(goods.isCheck());

        nasv_goodsnum.setCountValue(goods.getNum());
        // The upper bound is Integer.MAX_VALUE parsed as a float, about 2.147e9, so in effect the
        // stepper is bounded only below, at 1.
        nasv_goodsnum.setMaxValue(Float.parseFloat(Integer.MAX_VALUE + ""));
        nasv_goodsnum.setMinValue(1);
        nasv_goodsnum.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float f) {
                // With no listener set, a new count is neither stored in the entity nor reported.
                if (adapterClickListener!=null){
                    if (f==goods.getNum()){//数量没变更
                        return;
                    }
                    goods.setNum(f);
                    // getAdapterPosition gives the row's current position at tap time.
                    adapterClickListener.click(0,viewholder.getAdapterPosition());

                }

            }
        });
        shopcart_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener!=null){
                    adapterClickListener.click(1,viewholder.getAdapterPosition());
                }
            }
        });

        viewholder.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener!=null){
                    adapterClickListener.click(1,viewholder.getAdapterPosition());
                }
            }
        });
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener!=null){
                    adapterClickListener.click(2,viewholder.getAdapterPosition());
                }
            }
        });

        GlideUtils.setImage(goods.getImageUrl(), (ImageView) viewholder.getView(R.id.iv_goods));
    }




}
