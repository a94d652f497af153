/*
 * Formats one record per JflshEntity: date and time joined by an en quad space (U+2000), the name,
 * and the signed amount followed by 积分.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.JflshEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class JflshAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public JflshAdapter(Context context, List data) {
        super(context, R.layout.item_jflsh, data);

    }

    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        JflshEntity item = (JflshEntity) bean;
        viewholder.setText(R.id.tv_date, item.getDate()+"\u2000"+item.getTime());
        viewholder.setText(R.id.tv_name, item.getName());
        // Only positive values get an explicit plus sign. Negatives already carry their minus and
        // zero stays bare: 5 gives +5积分, -3 gives -3积分, and 0 gives 0积分.
        if (item.getJf()>0){
            viewholder.setText(R.id.tv_jf, "+"+item.getJf()+"积分");
        }else {
            viewholder.setText(R.id.tv_jf, item.getJf()+"积分");
        }
    }
}
