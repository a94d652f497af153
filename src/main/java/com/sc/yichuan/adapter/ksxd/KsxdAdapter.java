/*
 * Binds a GoodsBean to a quick-order row with plain text fields and a price formatted by
 * changLastsize, but with no image and no promotion label. The cart icon reports code 0 and a tap
 * anywhere else on the row reports code 1. Both go to the listener from setClickListener, with the
 * holder's position at tap time.
 */
package com.sc.yichuan.adapter.ksxd;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.GoodsBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;

public class KsxdAdapter extends PerfectAdapter {
    /**
     * Stays null until setClickListener is called. Both handlers check it, so taps before then do
     * nothing.
     */
    private AdapterClickListener adapterClickListener;
    public KsxdAdapter(Context context, List dataList) {
        super(context, R.layout.item_ksxd, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        GoodsBean goodsBean = (GoodsBean) itemBean;
        viewholder.setText(R.id.tv_name, goodsBean.getGoodsName());
        viewholder.setText(R.id.tv_gg, goodsBean.getSpace());
        // The mid-package label uses an ASCII colon, and the value comes from getShowZbz.
        viewholder.setText(R.id.tv_zbz, "中包装:" + goodsBean.getShowZbz());
        viewholder.setText(R.id.tv_xq, goodsBean.getXiaoQi());
        viewholder.setText(R.id.tv_cj, goodsBean.getPlace());
        // The rmb symbol is added before changLastsize runs, so the formatter gets the currency
        // sign and the amount as one string.
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb + goodsBean.getPrice()));
        viewholder.getView(R.id.iv_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) adapterClickListener.click(0, viewholder.getPosition());
            }
        });
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) adapterClickListener.click(1, viewholder.getPosition());
            }
        });

    }

}
