/*
 * Lists DownLoadEntity items with name and file name and turns each row's ButtonProgressBar into a
 * download control whose label follows the entity's state. Only taps on that button, not the whole
 * row, reach the AdapterClickListener, always with type 0 and the row's current position, so the
 * caller decides from the entity what a tap means.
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

public class ZzDjAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public ZzDjAdapter(Context context, List mDatas) {
        super(context, R.layout.item_zzdj, mDatas);
    }

    public void setClickListener(AdapterClickListener listener) {
        adapterClickListener = listener;
    }

    @Override
    public void setData(PerfectViewholder holder, Object objdata) {
        DownLoadEntity data = (DownLoadEntity) objdata;
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_file_name, data.getFileName());
        ButtonProgressBar btnProgressBar = (ButtonProgressBar) holder.getView(R.id.btn_download);
        // Three labels: not started shows 下载, started and finished shows 查看, started but
        // unfinished shows the progress as a percentage.
        if (data.isStart()) {
            if (data.isSucess()) {
                btnProgressBar.setCurrentText("查看");
            } else {
                // The progress is made a string and multiplied by 100 through DecimalUtil, so a
                // progress of 0.5 reads as fifty followed by %.
                btnProgressBar.setCurrentText(DecimalUtil.multiply(String.valueOf(data.getProgress()), 100.0F) + "%");
            }
        } else {
            btnProgressBar.setCurrentText("下载");
        }


        holder.getView(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null)
                    adapterClickListener.click(0, holder.getAdapterPosition());
            }
        });

    }
}
