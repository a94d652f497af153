/*
 * Binds one group-buy offer per row from a JCaiEntity: product text and image, buying limits, the
 * remaining head count, a quantity picker and a nested list of the offer's open groups built with
 * PTuanDetailsAdapter. The picker writes the chosen quantity back into the entity, and the join
 * button reports type 1 or 0 to the AdapterClickListener depending on getShl. A listener that also
 * implements AdapterTClickListener additionally receives the nested group buttons' clicks with
 * both the offer and group positions.
 */
package com.sc.yichuan.adapter.ptuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.AdapterTClickListener;
import com.sc.yichuan.bean.JCaiEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * Description : 拼团Adapter
 */
public class PTuanAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the row bound last.
     */
    private PTuanDetailsAdapter pTuanDetailsAdapter;

    public PTuanAdapter(Context context, List mDatas) {
        super(context, R.layout.item_ptuan, mDatas);
    }

    public void setClickListener(AdapterClickListener listener) {
        adapterClickListener = listener;
    }

    @Override
    public void setData(PerfectViewholder holder, Object objdata) {
        JCaiEntity entity = (JCaiEntity) objdata;
        holder.setText(R.id.tv_name, entity.getName());
        holder.setText(R.id.tv_gg, entity.getGg());
        holder.setText(R.id.tv_cj, entity.getCj());
        holder.setText(R.id.tv_kc, "库存：" + entity.getInventory());

        holder.setText(R.id.tv_zbz, "最小购买数量：" + entity.getZbz());
        holder.setText(R.id.tv_minnum, "最大购买数量：" + entity.getMinnum());
        holder.setText(R.id.tv_price, "拼团价格：" + entity.getPrice());
        // With at least one group the shortfall is getShl minus the first group's getPtnum, e.g. 5
        // and 3 show 还差 2人; with no groups the full getShl is shown.
        if (entity.getData().size() > 0)
            holder.setText(R.id.tv_rs, "还差 " + (entity.getShl() - entity.getData().get(0).getPtnum()) + "人");
        else
            holder.setText(R.id.tv_rs, "还差 " + entity.getShl() + "人");
        holder.setText(R.id.tv_date, "活动时间：" + entity.getDate());
        holder.setText(R.id.tv_remark, "活动描述：" + entity.getRemark());

        ((RecyclerView) holder.getView(R.id.rv_data)).setLayoutManager(new SkLinearLayoutManager(mContext));
        // the open groups of the offer; their buttons report to the listener when it takes two-level clicks
        pTuanDetailsAdapter = new PTuanDetailsAdapter(mContext, entity.getData(), holder.getAdapterPosition(), (int) entity.getShl());
        if (adapterClickListener instanceof AdapterTClickListener)
            pTuanDetailsAdapter.setClickListener((AdapterTClickListener) adapterClickListener);
        ((RecyclerView) holder.getView(R.id.rv_data)).setAdapter(pTuanDetailsAdapter);

        NumberAddSubView numberView = holder.getView(R.id.nasv_num);
        numberView.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float count) {
                // Keeping the count on the entity lets a recycled row show the chosen quantity
                // again when it is rebound through setCountValue.
                entity.setChangNum(count);
            }
        });
        // Both limits are strings parsed with Float.parseFloat, which throws NumberFormatException
        // on non-numeric text; the minimum comes from getZbz and the maximum from getMinnum.
        numberView.setMinValue(Float.parseFloat(entity.getZbz()));
        numberView.setCountValue(entity.getChangNum());
        numberView.setMaxValue(Float.parseFloat(entity.getMinnum()));
        numberView.setZbzControl(false);
        numberView.setZbz(1.0F);

        GlideUtils.setImage(entity.getImgUrl(), (ImageView) holder.getView(R.id.iv_goods));

        holder.setText(R.id.tv_add, "参与拼团");
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // Type 1 when getShl is above zero, otherwise type 0, each with the row's
                    // position.
                    if (entity.getShl() > 0) {
                        adapterClickListener.click(1, holder.getPosition());
                    } else {
                        adapterClickListener.click(0, holder.getPosition());
                    }
                }
            }
        });

    }
}
