/*
 * Lists PayEntity payment methods in item_recharge_pay rows, each with a name, an explanation, an
 * icon loaded from its URL, and a checkbox that mirrors isCheck(). A tap on the row or on the
 * checkbox sends code 0 and the position to the listener. Handling the selection is left to the
 * listener's owner.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.PayEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class RechargePayAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public RechargePayAdapter(Context context, List list) {
        super(context, R.layout.item_recharge_pay, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        PayEntity payEntity = (PayEntity) o;
        viewholder.setText(R.id.tv_name, payEntity.getPayName());
        viewholder.setText(R.id.tv_explain, payEntity.getExplain());
        ImageView ivPay = viewholder.getView(R.id.iv_pay);
        GlideUtils.setImage(payEntity.getPayImageUrl(), ivPay);
        CheckBox cbSelect = viewholder.getView(R.id.cb_select);
        // The checkbox is set from the bean on every bind, so a recycled row does not keep an old
        // tick.
        cbSelect.setChecked(payEntity.isCheck());

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(0, viewholder.getPosition());
            }
        });

        // A tap toggles the CheckBox by itself before this handler runs. The bean is not changed
        // here, so the next bind sets the box back to isCheck().
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(0, viewholder.getPosition());
            }
        });
    }
}
