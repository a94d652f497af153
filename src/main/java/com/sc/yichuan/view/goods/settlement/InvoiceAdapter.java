/*
 * Binds each invoice-type row: it shows the bean's invoice name, ticks a checkbox from the bean's
 * selected flag and, for the selected row, copies its id into the activity's fpType. Taps on the
 * row and on the checkbox go to two listener objects that change the activity's invoiceList and
 * mFpPosition and ask this adapter to rebind.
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
 * 发票类型适配器
 */

class InvoiceAdapter extends PerfectAdapter {

    final SettlementV1Activity settlementActivity;

    InvoiceAdapter(SettlementV1Activity settlementActivity, Context context, int layoutId, List<SettlementBean> data) {
        super(context, layoutId, data);
        this.settlementActivity = settlementActivity;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object object) {
        final SettlementBean bean = (SettlementBean) object;
        viewholder.setText(R.id.tvName, bean.getInvoiceName());

        CheckBox checkBox = (CheckBox) viewholder.getView(R.id.shopcart_checked);

        checkBox.setChecked(bean.isInvoiceSelect());
        // Rebinding after a click is what moves fpType to the newly chosen type.
        if (bean.isInvoiceSelect()) {
            settlementActivity.fpType = bean.getId();
        }

        viewholder.itemView.setOnClickListener(new InvoiceItemClickListener(this, viewholder));

        checkBox.setOnClickListener(new InvoiceCheckClickListener(this, viewholder));
    }
}
