/*
 * Draws one item_ptuan_rs row per list element as a member placeholder; setData writes nothing, so
 * each row looks exactly like its layout and the list's contents are never read.
 */
package com.sc.yichuan.adapter.ptuan;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterTClickListener;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * Description : 拼团人数Adapter
 */
public class PTuanRsAdapter extends PerfectAdapter {

    private AdapterTClickListener adapterClickListener;

    public PTuanRsAdapter(Context context, List mDatas) {
        super(context, R.layout.item_ptuan_rs, mDatas);
    }

    public void setClickListener(AdapterTClickListener listener) {
        adapterClickListener = listener;
    }

    @Override
    public void setData(PerfectViewholder holder, Object objdata) {
    }
}
