/*
 * Binds each payment-method row: it shows the name and remark text and ticks a checkbox from the
 * bean's pay-selected flag. Taps on the row and on the checkbox go to two listener objects that
 * move the selection in the activity's payList and mPayPosition and rebind the changed rows.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Context;
import android.widget.CheckBox;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.SettlementBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 支付方式适配器
 */

class PayAdapter extends PerfectAdapter {

    final SettlementV1Activity settlementActivity;

    PayAdapter(SettlementV1Activity settlementActivity, Context context, int layoutId, List<SettlementBean> data) {
        super(context, layoutId, data);
        this.settlementActivity = settlementActivity;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object object) {
        final SettlementBean bean = (SettlementBean) object;
        viewholder.setText(R.id.tvName, bean.getPayName());
        viewholder.setText(R.id.tvContent, bean.getRemark());
        CheckBox checkBox = (CheckBox) viewholder.getView(R.id.shopcart_checked);

        checkBox.setChecked(bean.isPaySelect());
        // Binding the selected row is how the activity's payid follows the user's choice; payid
        // stays unset until a selected row has been bound.
        if (bean.isPaySelect()) {
            settlementActivity.payid = bean.getId();
        }

        viewholder.itemView.setOnClickListener(new PayItemClickListener(this, viewholder));

        checkBox.setOnClickListener(new PayCheckClickListener(this, viewholder));
    }
}
