/*
 * Binds DownLoadEntity items to item_zzdj rows, filling three text fields. Each row's
 * ButtonProgressBar becomes a three-state button whose label follows the entity's start, success
 * and progress fields. Every tap on the button goes to the AdapterClickListener with code 0 and
 * the row's position at tap time, whatever the current state.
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

public class FileXzAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public FileXzAdapter(Context context, List data) {
        super(context, R.layout.item_zzdj, data);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        DownLoadEntity data = (DownLoadEntity) o;
        viewholder.setText(R.id.tv_title, data.getTitle());
        viewholder.setText(R.id.tv_name, data.getName());
        viewholder.setText(R.id.tv_file_name, data.getFileName());
        ButtonProgressBar btnDownload = (ButtonProgressBar) viewholder.getView(R.id.btn_download);

        // If not started, the button shows "下载". If started and finished, it shows "查看". If
        // started but unfinished, it shows the progress as a percentage.
        if (data.isStart()) {
            if (data.isSucess()) {
                btnDownload.setCurrentText("查看");
            } else {
                // Progress is taken as a fraction and scaled by 100, so a progress of 0.5 becomes
                // 50 before "%" is appended; the exact digits come from DecimalUtil.multiply.
                String str = DecimalUtil.multiply(String.valueOf(data.getProgress()), 100f);
                btnDownload.setCurrentText(str + "%");
            }
        } else {
            btnDownload.setCurrentText("下载");
        }

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });


    }
}
