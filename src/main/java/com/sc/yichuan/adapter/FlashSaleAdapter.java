/*
 * Binds FlashSaleEntity items to item_flash_sale rows. Each row shows the name, the gg text and
 * the current price, with the price prefixed by SymbolHelp.rmb and formatted by
 * TextViewUtils.changLastsize. getYprice is shown as a struck-through old price. A
 * DiscountProgressView gets getAmount as the total and getYlq as the current count. When a
 * listener is set, a row tap calls it with what 0 and the adapter position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.FlashSaleEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.progress.DiscountProgressView;

/**
 * 功能描述：限时抢购列表
 */

public class FlashSaleAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public FlashSaleAdapter(Context context, List mDatas) {
        super(context, R.layout.item_flash_sale, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        FlashSaleEntity bean = (FlashSaleEntity) data;
        viewholder.setText(R.id.tv_name, bean.getName());
        viewholder.setText(R.id.tv_gg, bean.getGg());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb + bean.getPrice()));

        TextView textView_oldPrice = (TextView) viewholder.getView(R.id.tv_oldprice);
        // The strike-through flag is added to the existing paint flags, so other flags such as
        // anti-aliasing are kept.
        textView_oldPrice.getPaint().setFlags(textView_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price gets only the currency prefix. It does not go through changLastsize, so it
        // keeps plain formatting next to the styled current price.
        textView_oldPrice.setText(SymbolHelp.rmb + bean.getYprice());

        ((DiscountProgressView) viewholder.getView(R.id.spv_sale)).setTotalAndCurrentCount(bean.getAmount(), bean.getYlq());

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after items are inserted or removed above this row. During a removal
                    // animation it can be RecyclerView.NO_POSITION (-1).
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });
    }

}
