/*
 * Binds one order row per MallBean: header texts, a nested list of the order's goods, a fold
 * toggle for that list, and action buttons chosen by the order state. Each bind builds a fresh
 * IntegraExchangeOrderDetailsAdapter over item.getList() with no click listener, so taps on the
 * inner goods do nothing here. The open flag lives on the MallBean, so the fold state survives
 * recycling: setData reads it to size the list, and the toggle's click flips it. Button taps reach
 * the listener set through setClickListener as an action code plus the row position.
 */
package com.sc.yichuan.adapter;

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

public class IntegraExchangeFragmentAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public IntegraExchangeFragmentAdapter(Context context, List data) {
        super(context, R.layout.item_integraexchangefragmentadapter, data);

    }

    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        MallBean item = (MallBean) bean;

        viewholder.setText(R.id.tv_djbh, "订单编号："+item.getDingdanbh());
        viewholder.setText(R.id.tv_status, item.getFukuanName());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize_order("总价" + SymbolHelp.rmb + item.getAmount()
                + "，优惠" + SymbolHelp.rmb + item.getDiscountAmount() + "实付" + SymbolHelp.rmb + item.getPrice()));
        RecyclerView rv_goods = viewholder.getView(R.id.rv_goods);
        rv_goods.setLayoutManager(new SkLinearLayoutManager(mContext));
        IntegraExchangeOrderDetailsAdapter integraExchangeOrderDetailsAdapter = new IntegraExchangeOrderDetailsAdapter(mContext, item.getList());
        rv_goods.setAdapter(integraExchangeOrderDetailsAdapter);

        ImageView ivOpen = viewholder.getView(R.id.iv_open);
        TextView btnWlcx = viewholder.getView(R.id.btn_wlcx);
        TextView btnPlth = viewholder.getView(R.id.btn_plth);
        TextView btnQrsh = viewholder.getView(R.id.btn_qrsh);

        // Height is reset on every bind because rows are recycled. Open rows take the measured
        // full height of the goods list, and folded rows a fixed 92dp.
        if (item.isOpen()) {
            rv_goods.getLayoutParams().height = GetViewHeightAndWidth.GetViewHeightAndWidth(rv_goods, true);
            rv_goods.requestLayout();
        } else {
            rv_goods.getLayoutParams().height = DensityUtil.dip2px(mContext, 92);
            rv_goods.requestLayout();
        }
        // The toggle only appears with two or more goods, so a single item stays at 92dp. A
        // rotation of 180 marks an open row.
        ivOpen.setVisibility(item.getList().size() > 1 ? View.VISIBLE : View.GONE);
        ivOpen.setRotation(item.isOpen() ? 180 : 0);


        // The buttons depend on state: above 5 shows the code-0 button, exactly 7 adds code 3, and
        // exactly 6 adds code 5. So state 6 shows codes 0 and 5, state 7 shows codes 0 and 3, and
        // 5 or below shows none. Each else branch hides its button so a recycled row does not keep
        // it.
        if (item.getState() > 5) {
            btnWlcx.setVisibility(View.VISIBLE);
            btnWlcx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not captured at bind time.
                    adapterClickListener.click(0, viewholder.getPosition());
                }
            });
        } else {
            btnWlcx.setVisibility(View.GONE);
        }
        if (item.getState() == 7) {
            btnPlth.setVisibility(View.VISIBLE);
            btnPlth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(3, viewholder.getPosition());
                }
            });
        } else {
            btnPlth.setVisibility(View.GONE);

        }
        if (item.getState() == 6) {
            btnQrsh.setVisibility(View.VISIBLE);
            btnQrsh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(5, viewholder.getPosition());
                }
            });
        } else {
            btnQrsh.setVisibility(View.GONE);

        }
        // The code-2 button is wired for every state.
        viewholder.setOnCLickListener(R.id.btn_chakan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(2, viewholder.getPosition());
            }
        });
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An open row is made visible before the fold animation runs. The animation gets
                // the target state, then the flag is flipped so the next bind sizes the list to
                // match.
                if (item.isOpen()) {
                    rv_goods.setVisibility(View.VISIBLE);
                }
                AnimUtils.setImageView(ivOpen).performAnimOrder(rv_goods, !item.isOpen());
                item.setOpen(!item.isOpen());
            }
        });


    }


}
