/*
 * Binds MsgCenterEntity items into message-center rows with a name, an icon and a count badge. A
 * tap on a row reports code 0 with its adapter position.
 */
package com.sc.yichuan.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.MsgCenterEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class MsgCenterAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public MsgCenterAdapter(Context context, List dataList) {
        super(context, R.layout.item_xiaoxizhongxin, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        MsgCenterEntity entity = (MsgCenterEntity) itemBean;
        // The divider is hidden only on the first row, so no line appears above the first entry;
        // every other row shows it.
        viewholder.setVisible(R.id.v_line, viewholder.getAdapterPosition() != 0);
        // A zero count makes the badge INVISIBLE, which keeps its space in the layout. Any other
        // count is turned into text, so 5 becomes "5".
        if (entity.getMsgCount() == 0) {
            viewholder.getView(R.id.tv_msg).setVisibility(View.INVISIBLE);
        } else {
            viewholder.setText(R.id.tv_msg, entity.getMsgCount() + "");
            viewholder.getView(R.id.tv_msg).setVisibility(View.VISIBLE);
        }
        viewholder.setText(R.id.tv_name, entity.getName());
        GlideUtils.setImage(entity.getImg(), (ImageView) viewholder.getView(R.id.iv_msg));
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null)
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });
    }

}
