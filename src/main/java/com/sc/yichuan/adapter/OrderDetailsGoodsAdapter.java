/*
 * Binds ordered goods rows from OrderTrackBean: image, name, spec, quantity lines, unit price and
 * total. The name color depends on DateUtils.dateDiff of the expiry value, and the view's own
 * colors are kept in a tag so rows can get them back. A comment button appears when
 * setShowPl(true) was called and the item is not yet evaluated. Taps report code 0 for the row and
 * 1 for the comment button, but only when a listener is set.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.utils.DateUtils;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 订单商品列表 适配器
 */

public class OrderDetailsGoodsAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    private boolean isShowPl = false;

    public OrderDetailsGoodsAdapter(Context context, List data) {
        super(context, R.layout.item_mine_order_detail, data);

    }

    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        OrderTrackBean item = (OrderTrackBean) bean;
        GlideUtils.setImage(item.getShimg(), (ImageView) viewholder.getView(R.id.mine_myorderdetail_goodimg), true);
        TextView mine_myorderdetail_goodname = viewholder.getView(R.id.mine_myorderdetail_goodname);
        mine_myorderdetail_goodname.setText(item.getShname());
        //有效期差值小于180时名称标红
        double dateDiff = DateUtils.dateDiff(item.getYouxiaoqi());
        // The first bind of a view stores its layout colors, keyed by the view's own id, before
        // any red is applied. Without this a recycled row could not be restored and would stay
        // red.
        if (mine_myorderdetail_goodname.getTag(R.id.mine_myorderdetail_goodname) == null) {
            mine_myorderdetail_goodname.setTag(R.id.mine_myorderdetail_goodname, mine_myorderdetail_goodname.getTextColors());
        }
        if (dateDiff<180){
            mine_myorderdetail_goodname.setTextColor(Color.RED);
        } else {
            // Restores the stored ColorStateList for values of 180 or more.
            mine_myorderdetail_goodname.setTextColor((ColorStateList) mine_myorderdetail_goodname.getTag(R.id.mine_myorderdetail_goodname));
        }
        viewholder.setText(R.id.mine_myorderdetail_gg, item.getShgg());
        String shnum="数量："+item.getShnum();
        // The quantity text has two or three lines. With 10 ordered, 2 returned and 8 out, it
        // shows 数量：10, 退货数量：2 and 出库数量：8. With no returns the middle line is left out.
        if (item.getReturnNum()!=0){
            shnum=shnum+"\n退货数量："+item.getReturnNum();
        }
        shnum=shnum+"\n出库数量："+item.getCkNum();

        viewholder.setText(R.id.mine_myorderdetail_num, shnum);
        viewholder.setText(R.id.mine_myorderdetail_price, SymbolHelp.rmb + item.getShprice());
        viewholder.setText(R.id.tv_amount, "总价："+SymbolHelp.rmb + item.getAmount());
        //        评论判断
        viewholder.getView(R.id.tv_comment).setVisibility(isShowPl&&!item.isEvalute()?View.VISIBLE: View.GONE);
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

    /**
     * The flag is read in setData, so it applies only to rows bound after the call.
     */
    public void setShowPl(boolean isShowPl) {
        this.isShowPl = isShowPl;
    }
}
