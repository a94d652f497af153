package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.view.utils.MessageIntentUtils;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * The module grid of the home page (HomeHelper.getMoudle: icon, title, corner label, target id in
 * status and link type in types). A tap opens the module's target through
 * MessageIntentUtils.setIntent(context, id, type).
 */
public class MoudleAdapter extends PerfectAdapter {

    public MoudleAdapter(Context context, List list) {
        super(context, R.layout.own_item_module, list);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        final MallBean bean = (MallBean) data;
        GlideUtils.setMoudleImage(bean.getImgname(), (ImageView) viewholder.getView(R.id.iv_icon));
        viewholder.setText(R.id.tv_name, bean.getModulename());
        TextView tvLabel = viewholder.getView(R.id.tv_label);
        String label = bean.getShl();
        tvLabel.setVisibility(label == null || label.trim().isEmpty() ? View.GONE : View.VISIBLE);
        tvLabel.setText(label);
        viewholder.itemView.setOnClickListener(v ->
                MessageIntentUtils.setIntent(mContext, bean.getStatus(), bean.getTypes()));
    }
}
