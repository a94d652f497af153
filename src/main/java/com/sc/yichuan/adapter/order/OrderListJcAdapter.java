/*
 * Binds MallBean orders into item_mine_order_v2 cards that hold a nested, collapsible list of the
 * order's goods. Each bind builds a new OrderDetailsGoodsAdapter over bean.getList() and sizes the
 * inner RecyclerView from the bean's open flag. It then shows btnWlcx, btnPlth and btnQrsh
 * according to getState(). The open flag lives in the bean rather than the view holder, so a
 * recycled row gets the right height back when rebound. Taps reach the AdapterClickListener as 0
 * btnWlcx, 1 btn_goumai, 2 btn_chakan, 3 btnPlth, 4 iv_more and 5 btnQrsh, each with the current
 * position.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.anima.GetViewHeightAndWidth;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;

public class OrderListJcAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public OrderListJcAdapter(Context context, List data) {
        super(context, R.layout.item_mine_order_v2, data);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object  o) {
        MallBean bean =(MallBean) o;
        viewholder.setText(R.id.tv_djbh,"订单编号："+bean.getDingdanbh());
        viewholder.setText(R.id.tv_status,bean.getStatus());
        // The discount part is dropped when getDiscountAmount() is 0. For example, amount 100,
        // discount 10 and price 90 give "总价" + rmb + "100，优惠" + rmb + "10,实付" + rmb + "90"; with
        // discount 0 the middle part disappears.
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize_order("总价"+SymbolHelp.rmb
                +bean.getAmount()+"，"+(bean.getDiscountAmount()==0?"":"优惠"+SymbolHelp.rmb+bean.getDiscountAmount()+",")+"实付"+SymbolHelp.rmb+bean.getPrice()));
        RecyclerView rvGoods = (RecyclerView)viewholder.getView(R.id.rv_goods);
        // A fresh layout manager and adapter are set on every bind, so the nested list always
        // shows the goods of the bean being bound.
        rvGoods.setLayoutManager(new SkLinearLayoutManager(mContext));
        rvGoods.setAdapter(new OrderDetailsGoodsAdapter(mContext,bean.getList()));
        ImageView ivOpen =(ImageView) viewholder.getView(R.id.iv_open);
        TextView btnWlcx = (TextView)viewholder.getView(R.id.btn_wlcx);
        TextView btnPlth = (TextView)viewholder.getView(R.id.btn_plth);
        TextView btnQrsh = (TextView)viewholder.getView(R.id.btn_qrsh);
        // btn_goumai is always hidden in this adapter, though its handler is still bound below.
        viewholder.setVisible(R.id.btn_goumai,false);

        // Open cards take the measured full height of the goods list, and closed cards are clipped
        // to 92dp, converted to pixels by dip2px. requestLayout applies the changed LayoutParams.
        if(bean.isOpen()) {
            rvGoods.getLayoutParams().height = GetViewHeightAndWidth.GetViewHeightAndWidth(rvGoods, true);
            rvGoods.requestLayout();
        }else{
            rvGoods.getLayoutParams().height= DensityUtil.dip2px(mContext,92);
            rvGoods.requestLayout();
        }

        // The toggle arrow appears only when the order has more than one goods line, and it is
        // turned 180 degrees while open.
        ivOpen.setVisibility(bean.getList().size()>1?View.VISIBLE:View.GONE);
        ivOpen.setRotation(bean.isOpen()?180:0);

        // State 6 shows btnWlcx and btnQrsh, state 7 shows btnWlcx and btnPlth, and states above 7
        // show btnWlcx alone.
        if(bean.getState()>5){
            btnWlcx.setVisibility(View.VISIBLE);
            btnWlcx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(0,viewholder.getPosition());
                }
            });
        }else{
            btnWlcx.setVisibility(View.GONE);
        }
        if(bean.getState()==7){
            btnPlth.setVisibility(View.VISIBLE);
            btnPlth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(3,viewholder.getPosition());
                }
            });
        }else{
            btnPlth.setVisibility(View.GONE);
        }
        if(bean.getState()==6){
            btnQrsh.setVisibility(View.VISIBLE);
            btnQrsh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(5,viewholder.getPosition());
                }
            });
        }else{
            btnQrsh.setVisibility(View.GONE);
        }

        viewholder.setOnCLickListener(R.id.btn_goumai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(1,viewholder.getPosition());
            }
        });
        viewholder.setOnCLickListener(R.id.btn_chakan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(2,viewholder.getPosition());
            }
        });
        viewholder.setOnCLickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(4,viewholder.getPosition());
            }
        });
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is given the target state before the flag flips. A closed card
                // animates open and an open card animates closed; only then is the bean updated,
                // so the next bind uses the new height.
                if(bean.isOpen()){
                    rvGoods.setVisibility(View.VISIBLE);
                }
                AnimUtils.setImageView(ivOpen).performAnimOrder(rvGoods,!bean.isOpen());
                bean.setOpen(!bean.isOpen());
            }
        });
    }
}
