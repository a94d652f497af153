/*
 * Shows ZipImgEntity items as rows with name and size, and reports a tap anywhere on a row to the
 * AdapterClickListener given to setClickListener.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.ZipImgEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class ZipImgAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public ZipImgAdapter(Context context, List mDatas) {
        super(context, R.layout.item_zip_img, mDatas);
    }

    public void setClickListener(AdapterClickListener listener) {
        adapterClickListener = listener;
    }

    @Override
    public void setData(PerfectViewholder holder, Object objdata) {
        ZipImgEntity data = (ZipImgEntity) objdata;
        holder.setText(R.id.tv_name, data.getName());
        // Appending an empty string turns the size into text as it is, with no unit or formatting.
        holder.setText(R.id.tv_file_size, data.getSize() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it matches the row's current
                // place; the type is always 0, and with no listener the tap does nothing.
                if (adapterClickListener != null)
                    adapterClickListener.click(0, holder.getAdapterPosition());
            }
        });

    }
}
