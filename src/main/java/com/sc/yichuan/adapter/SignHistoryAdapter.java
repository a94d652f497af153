/*
 * Lists SignBean sign-in history in item_sign_history rows, with the date, the time, and the
 * source followed by the reward. A click listener can be stored, but binding attaches no handlers.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.SignBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class SignHistoryAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public SignHistoryAdapter(Context context, List list) {
        super(context, R.layout.item_sign_history, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        SignBean signBean = (SignBean) o;
        viewholder.setText(R.id.tv_history_date, signBean.getDate());
        viewholder.setText(R.id.tv_history_time, signBean.getTime());
        // The source and the reward are joined by the U+3000 ideographic space. Both values are
        // shown as returned.
        viewholder.setText(R.id.tv_history_jf, signBean.getFrom() + "　" + signBean.getReward());
    }
}
