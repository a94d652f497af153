/*
 * Binds a MessageBean to one message-board row: the judge text as the heading, the date, the
 * message, and a reply only when there is one. A tap on the row reports code 0 with its adapter
 * position.
 */
package com.sc.yichuan.adapter.mine;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.MessageBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class LiuYanAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public LiuYanAdapter(Context context, List dataList) {
        super(context, R.layout.item_liuyan, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        MessageBean messageBean = (MessageBean) itemBean;
        viewholder.setText(R.id.tvTitle, messageBean.getJudge());
        viewholder.setText(R.id.tvRq, messageBean.getRq());
        viewholder.setText(R.id.tvMessage, messageBean.getTitle());
        // Both branches set visibility explicitly because rows are reused. A holder that last
        // showed a reply must hide it again when it is bound to a message with empty content.
        // getContent must not be null.
        if (messageBean.getContent().isEmpty()) {
            viewholder.setVisible(R.id.tvReturn, false);
            viewholder.setVisible(R.id.tv_hf, false);
        } else {
            viewholder.setText(R.id.tvReturn, messageBean.getContent());
            viewholder.setVisible(R.id.tvReturn, true);
            viewholder.setVisible(R.id.tv_hf, true);
        }
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });
    }

}
