/*
 * Shows each FpEntity as an item_fapiao row, with the record time in tv_date and a two-line text
 * block in tv_name.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.FpEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 功能描述：发票列表
 */

public class FaPiaoAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public FaPiaoAdapter(Context context, List mDatas) {
        super(context, R.layout.item_fapiao, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        FpEntity bean = (FpEntity) data;
        viewholder.setText(R.id.tv_date, bean.getRecordTime());
        // The first line holds the business name. The second line puts the invoice type and
        // getXSHK side by side, separated by full-width spaces (U+3000). The values are
        // concatenated as they are, so a null getter prints "null".
        viewholder.setText(R.id.tv_name,
                "单位名称：" + bean.getBusinessName() + "\n" + "发票类型：" + bean.getInvoiceType()
                        + "　　　　汇款方式：" + bean.getXSHK());
    }

}
