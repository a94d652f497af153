/*
 * Renders SettlementBean payment options in item_pay_v2 rows, showing the name, a tick on the
 * selected option, and that option's remark. A tap on the row or on the tick sends code 10 and the
 * row position to the listener. Changing the selection and refreshing the list are left to whoever
 * owns the listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.SettlementBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class OrderPayAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public OrderPayAdapter(Context context, List dataList) {
        super(context, R.layout.item_pay_v2, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        SettlementBean bean = (SettlementBean) o;
        viewholder.setText(R.id.tv_pay_name, bean.getPayName());

        TextView tvPayRemark = viewholder.getView(R.id.tv_pay_remark);
        // The remark appears only when the option is selected and the remark is non-empty. Each
        // branch sets visibility explicitly, so a recycled row loses a stale remark.
        if (bean.isPaySelect()) {
            if (bean.getRemark().isEmpty()) {
                tvPayRemark.setVisibility(View.GONE);
            } else {
                tvPayRemark.setText(bean.getRemark());
                tvPayRemark.setVisibility(View.VISIBLE);
            }
        } else {
            tvPayRemark.setVisibility(View.GONE);
        }

        ImageView ivPaySelect = viewholder.getView(R.id.iv_pay_select);
        ivPaySelect.setVisibility(bean.isPaySelect() ? View.VISIBLE : View.GONE);

        // The row and the tick report the same code, so both taps are handled the same way.
        // Neither handler checks for a null listener.
        viewholder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterClickListener.click(10, viewholder.getPosition());
                    }
                });

        ivPaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(10, viewholder.getPosition());
            }
        });
    }
}
