/*
 * Shows each OrderTrackBean in an item_return_goods2 row as a goods image plus a two-line label of
 * return quantity and unit price. Binding attaches no click handlers.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class ReturnGoods2Adapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public ReturnGoods2Adapter(Context context, List list) {
        super(context, R.layout.item_return_goods2, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        OrderTrackBean orderTrackBean = (OrderTrackBean) o;
        GlideUtils.setImage(orderTrackBean.getShimg(), (ImageView) viewholder.getView(R.id.iv_goods));
        // The first line is "*" followed by the return quantity. The second line is the currency
        // symbol, the U+2000 en quad space, then the unit price as returned.
        viewholder.setText(R.id.tv_price,
                "*" + orderTrackBean.getThNum() + "\n" + SymbolHelp.rmb + "\u2000" + orderTrackBean.getShprice());
    }
}
