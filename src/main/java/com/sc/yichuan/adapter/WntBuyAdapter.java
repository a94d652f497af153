/*
 * Binds each MineBean purchase request to an item_wode_qiugou row, copying date, item name, maker,
 * specification, contact name and phone, quantity, price and source into their views. A price that
 * is blank after trimming shows as the currency symbol followed by zero.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.main.MineBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;

public class WntBuyAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public WntBuyAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_wode_qiugou, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener){
        this.adapterClickListener = clickListener;
    }


    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
         MineBean bean = (MineBean) data;
        viewholder.setText(R.id.item_wode_qiugou_riqi,bean.getQgtime());
        viewholder.setText(R.id.teYPMC,bean.getYpmc());
        viewholder.setText(R.id.teSCCJ,bean.getSscj());
        viewholder.setText(R.id.teGG,bean.getGg());
        viewholder.setText(R.id.tv_lxr,bean.getLxr());
        viewholder.setText(R.id.tv_lxdh,bean.getLxdh());
        viewholder.setText(R.id.teXQSL,bean.getXqsl());
        // Trimming treats whitespace-only prices as blank: "" or "  " shows SymbolHelp.rmb + "0",
        // while "12.5" shows SymbolHelp.rmb + "12.5", keeping the untrimmed text.
        if(bean.getJg().trim().equals(""))
            viewholder.setText(R.id.teJG,SymbolHelp.rmb+"0");
        else
            viewholder.setText(R.id.teJG,SymbolHelp.rmb+bean.getJg());
        viewholder.setText(R.id.teLY,bean.getLy());
    }

}
