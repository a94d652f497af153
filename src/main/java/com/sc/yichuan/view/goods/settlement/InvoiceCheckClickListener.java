/*
 * Handles a tap on an invoice row's checkbox so that exactly one invoice type stays ticked, using
 * the activity's invoiceList and mFpPosition.
 */
package com.sc.yichuan.view.goods.settlement;

import android.view.View;

import zzsk.com.basic_module.adapter.PerfectViewholder;

class InvoiceCheckClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final PerfectViewholder viewholder;

    InvoiceCheckClickListener(InvoiceAdapter adapter, PerfectViewholder viewholder) {
        this.adapter = adapter;
        this.viewholder = viewholder;
    }

    @Override
    public void onClick(View view) {
        // Clear and rebind the previous row before overwriting mFpPosition, since that field is
        // the only record of which row to untick.
        if (adapter.settlementActivity.mFpPosition != viewholder.getPosition()) {
            adapter.settlementActivity.invoiceList.get(adapter.settlementActivity.mFpPosition).setInvoiceSelect(false);//取消原来的选中状态
            adapter.notifyItemChanged(adapter.settlementActivity.mFpPosition);

            adapter.settlementActivity.mFpPosition = viewholder.getPosition();

            adapter.settlementActivity.invoiceList.get(viewholder.getPosition()).setInvoiceSelect(true);//保存当前的选中状态
            adapter.notifyItemChanged(viewholder.getPosition());

        } else {
            // A tap on the ticked checkbox unticks it on screen; setting the flag back and
            // rebinding ticks it again, so the choice cannot be emptied.
            adapter.settlementActivity.invoiceList.get(adapter.settlementActivity.mFpPosition).setInvoiceSelect(true);//保存当前的选中状态
            adapter.notifyItemChanged(adapter.settlementActivity.mFpPosition);
        }
    }
}
