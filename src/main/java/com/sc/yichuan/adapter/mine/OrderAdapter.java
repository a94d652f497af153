/*
 * Binds MoudleEntity items into item_mine_v2_order_moudle tiles, each with a name, an image from
 * getDrawable and a message badge. A tap on a tile reports code 0 with the holder's position.
 */
package com.sc.yichuan.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.v2.MoudleEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class OrderAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public OrderAdapter(Context context, List dataList) {
        super(context, R.layout.item_mine_v2_order_moudle, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        MoudleEntity moudleEntity = (MoudleEntity) itemBean;
        viewholder.setText(R.id.tv_name, moudleEntity.getName());
        TextView tvMessage = (TextView) viewholder.getView(R.id.tv_message);
        // getMessage must not be null, or trim throws here.
        String tvMessageContent = moudleEntity.getMessage().trim();
        // The trimmed message hides the badge when it is empty or exactly "0". A value such as "3"
        // is shown unchanged, and " 0 " is hidden as well because trimming comes first. INVISIBLE
        // keeps the badge's space.
        if (tvMessageContent.isEmpty() || tvMessageContent.equals("0")) {
            tvMessage.setVisibility(View.INVISIBLE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(tvMessageContent);
        }
        GlideUtils.setImage(moudleEntity.getDrawable(), (ImageView) viewholder.getView(R.id.iv_moudle));
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 is sent with getPosition, which is read at tap time.
                if (adapterClickListener != null)
                    adapterClickListener.click(0, viewholder.getPosition());
            }
        });
    }

}
