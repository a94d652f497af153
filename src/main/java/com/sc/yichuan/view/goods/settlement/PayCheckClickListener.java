/*
 * Handles a tap on a payment row's checkbox, keeping exactly one payment method ticked in the
 * activity's payList.
 */
package com.sc.yichuan.view.goods.settlement;

import android.view.View;

import zzsk.com.basic_module.adapter.PerfectViewholder;

class PayCheckClickListener implements View.OnClickListener {
    final PayAdapter adapter;
    final PerfectViewholder viewholder;

    PayCheckClickListener(PayAdapter adapter, PerfectViewholder viewholder) {
        this.adapter = adapter;
        this.viewholder = viewholder;
    }

    @Override
    public void onClick(View view) {
        // The old row is unticked and refreshed before mPayPosition is overwritten, because that
        // field is the only record of which row it was.
        if (adapter.settlementActivity.mPayPosition != viewholder.getPosition()) {
            adapter.settlementActivity.payList.get(adapter.settlementActivity.mPayPosition).setPaySelect(false);//取消原来的选中状态
            adapter.notifyItemChanged(adapter.settlementActivity.mPayPosition);

            adapter.settlementActivity.mPayPosition = viewholder.getPosition();

            adapter.settlementActivity.payList.get(viewholder.getPosition()).setPaySelect(true);//保存当前的选中状态
            adapter.notifyItemChanged(viewholder.getPosition());

        } else {
            // Tapping the ticked box unticks it on screen; restoring the flag and rebinding ticks
            // it again.
            adapter.settlementActivity.payList.get(adapter.settlementActivity.mPayPosition).setPaySelect(true);//保存当前的选中状态
            adapter.notifyItemChanged(adapter.settlementActivity.mPayPosition);
        }
    }
}
