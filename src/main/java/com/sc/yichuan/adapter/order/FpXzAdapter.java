/*
 * Fills each invoice row with a DownLoadEntity: a fixed title label, the entity's name and file
 * name, and a download button whose text reflects the download state. Button taps are not handled
 * here; they go to the AdapterClickListener set through setClickListener, together with the row
 * position.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.DownLoadEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.view.ButtonProgressBar;

public class FpXzAdapter extends PerfectAdapter {

    /**
     * Stays null until setClickListener is called, and taps made before then are ignored.
     */
    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
    }
    public FpXzAdapter(Context context, List mData) {
        super(context, R.layout.item_zzdj, mData);
    }


    @Override
    public void setData(final PerfectViewholder viewHolder, Object item) {
        final DownLoadEntity downLoadEntity = (DownLoadEntity) item;
        viewHolder.setText(R.id.tv_title, "发票编号");
        viewHolder.setText(R.id.tv_name, downLoadEntity.getName());
        viewHolder.setText(R.id.tv_file_name, downLoadEntity.getFileName());
        ButtonProgressBar btn = viewHolder.getView(R.id.btn_download);
        // Not started shows the download label. Started and finished shows the view label. Started
        // but unfinished shows getProgress multiplied by 100, followed by a percent sign.
        if (downLoadEntity.isStart()) {
            if (downLoadEntity.isSucess()) {
                btn.setCurrentText("查看");
            } else {
                btn.setCurrentText(DecimalUtil.multiply(String.valueOf(downLoadEntity.getProgress()), 100.0F) + "%");
            }
        } else {
            btn.setCurrentText("下载");
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // The position is read when the tap happens rather than at bind time, because
                    // a recycled row may by then show a different item; the first argument is
                    // always 0.
                    adapterClickListener.click(0, viewHolder.getAdapterPosition());
                }

            }
        });
    }
}
