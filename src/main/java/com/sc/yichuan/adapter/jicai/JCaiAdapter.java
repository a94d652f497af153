/*
 * Binds a group-purchase list row with text fields from a JCaiEntity, a nested list of purchase
 * tiers built by JCaiDetailsAdapter, and a NumberAddSubView quantity picker. The picker's bounds
 * and step are parsed from string fields, and each change is written back into the entity through
 * setChangNum. Tapping tv_add sends code 1 and the row position to the optional
 * AdapterClickListener, and the picked count stays on the entity at that position.
 */
package com.sc.yichuan.adapter.jicai;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.JCaiEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * 集采列表数据适配器
 */

public class JCaiAdapter extends PerfectAdapter {

    public JCaiAdapter(Context context, List data) {
        super(context, R.layout.item_jcai, data);
    }

    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        // Declared final so the picker callback below can store the chosen count on this same
        // entity.
        final JCaiEntity a = (JCaiEntity) itemBean;
        viewholder.setText(R.id.tv_title, a.getTitle());
        viewholder.setText(R.id.tv_name, a.getName());
        viewholder.setText(R.id.tv_gg, a.getGg());
        viewholder.setText(R.id.tv_cj, a.getCj());
        viewholder.setText(R.id.tv_kc, "库存：" + a.getInventory());
        viewholder.setText(R.id.tv_zbz, "中包装：" + a.getZbz());
        viewholder.setText(R.id.tv_jg, "机构名称：" + a.getJgou());
        // The same minimum-quantity text is set twice; the second call leaves the view unchanged.
        viewholder.setText(R.id.tv_minnum, "最小购买数量："+a.getMinnum());
        viewholder.setText(R.id.tv_minnum, "最小购买数量："+a.getMinnum());
        viewholder.setText(R.id.tv_jcai, "集采：\n条件类型：满足"+a.getType()+"数量\n活动时间："+a.getDate()+"\n活动描述："+a
                .getRemark());
        // A new layout manager and JCaiDetailsAdapter are created on every bind, so a recycled row
        // shows this entity's tiers and not those of the previous item.
        final RecyclerView recyclerView = viewholder.getView(R.id.rv_data);
        //把集采状态信息显示
        recyclerView.setLayoutManager(new SkLinearLayoutManager(mContext));
        recyclerView.setAdapter(new JCaiDetailsAdapter(mContext,a.getData()));

        //当前的集采现在的数量
        NumberAddSubView numberView = viewholder.getView(R.id.nasv_num);

        // Each change is stored on the data item and not on the reused view, so the count stays
        // with the entity the row is showing.
        numberView.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float coun) {
                a.setChangNum( coun );
            }
        });
        // Float.parseFloat throws NullPointerException for a null string and NumberFormatException
        // for non-numeric text, and either one stops the bind.
        numberView.setMinValue( Float.parseFloat(a.getMinnum()));
        // The count starts at the minimum on every bind (minnum "10" gives 10.0), so an earlier
        // choice on this view is not shown again.
        numberView.setCountValue( Float.parseFloat( a.getMinnum() ));
        // The upper bound comes from getKc, not from the getInventory value shown in tv_kc.
        numberView.setMaxValue(Float.parseFloat(a.getKc()));
        numberView.setZbzControl(true);
        numberView.setZbz( Float.parseFloat( a.getZbz() ) );
        GlideUtils.setImage( a.getImgUrl(), (ImageView) viewholder.getView(R.id.iv_goods) );
        viewholder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {

                    // The position is read at tap time, and code 1 marks this add action apart
                    // from codes 0, 3 and 4 used by the other adapters.
                    adapterClickListener.click(1, viewholder.getPosition());
                }

            }
        });
    }
}
