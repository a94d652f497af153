/*
 * Binds one goods line (OrderTrackBean) into a row: time, image, name, spec, quantity after
 * SymbolHelp.cheng, and price. A row tap reports code 0 with the row position, but only once a
 * listener is set. IntegraExchangeFragmentAdapter creates this adapter without one, so its taps
 * are ignored.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class IntegraExchangeOrderDetailsAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    private boolean isShowPl = false;

    public IntegraExchangeOrderDetailsAdapter(Context context, List data) {
        super(context, R.layout.item_integraexchangeorderdetails, data);

    }

    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        OrderTrackBean item = (OrderTrackBean) bean;
        viewholder.setText(R.id.tv_productdate, item.getTime());
        GlideUtils.setImage(item.getShimg(), (ImageView) viewholder.getView(R.id.mine_myorderdetail_goodimg), true);
        viewholder.setText(R.id.tv_name, item.getShname());
        viewholder.setText(R.id.tv_gg, item.getShgg());
        viewholder.setText(R.id.tv_num, SymbolHelp.cheng + item.getShnum());
        viewholder.setText(R.id.tv_price, item.getShprice());
        // The listener is re-attached on every bind, replacing the one left from the row's
        // previous item.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored instead of calling through null.
                if (adapterClickListener!=null){
                    adapterClickListener.click(0,viewholder.getPosition());
                }
            }
        });
    }

    public void setShowPl(boolean isShowPl) {
        this.isShowPl = isShowPl;
    }
}
