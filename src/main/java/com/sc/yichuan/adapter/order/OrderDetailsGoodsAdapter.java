/*
 * Binds OrderTrackBean goods lines into item_mine_order_detail_v2 rows: image, name, spec,
 * address, quantity and price. Taps go to the AdapterClickListener as code 0 for the whole row and
 * code 1 for the tv_comment button. The isShowPl flag and each bean's evaluated state decide
 * together whether tv_comment appears. OrderListJcAdapter and OrderListV2Adapter build a fresh
 * instance for each order without setting a listener or the flag. So inside those lists the
 * comment button stays hidden and taps do nothing.
 */
package com.sc.yichuan.adapter.order;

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
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class OrderDetailsGoodsAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;


    public OrderDetailsGoodsAdapter(Context context, List data) {
        super(context, R.layout.item_mine_order_detail_v2, data);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Only rows bound after this call see the new value; the setter does not refresh rows already
     * on screen.
     */
    public void setShowPl(boolean showPl) {
        isShowPl = showPl;
    }

    private boolean isShowPl;

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        OrderTrackBean bean = (OrderTrackBean) o;

        GlideUtils.setImage(bean.getShimg(), (ImageView) viewholder.getView(R.id.mine_myorderdetail_goodimg),true);
        viewholder.setText(R.id.tv_name,bean.getShname());
        viewholder.setText(R.id.tv_gg,bean.getShgg());
        viewholder.setText(R.id.tv_cj,bean.getAddress());
        viewholder.setText(R.id.tv_num,SymbolHelp.cheng+bean.getShnum());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb+bean.getShprice()));
        // Visible only when comments are enabled and the bean is not yet evaluated; otherwise
        // GONE, so it takes no space.
        viewholder.getView(R.id.tv_comment).setVisibility(isShowPl&&!bean.isEvalute()?View.VISIBLE:View.GONE);

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener!=null){
                    adapterClickListener.click(0,viewholder.getPosition());
                }
            }
        });
        viewholder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener!=null){
                    adapterClickListener.click(1,viewholder.getPosition());
                }
            }
        });
    }

}
