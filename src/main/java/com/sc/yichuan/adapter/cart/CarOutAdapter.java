package com.sc.yichuan.adapter.cart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterTClickListener;
import com.sc.yichuan.bean.goods.CarEntity;
import com.sc.yichuan.bean.goods.CarOutEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * Shopping cart grouped by promotion scheme: each CarOutEntity shows its promotion tag and
 * description (none for goods without promotion) above its CarEntity rows. A row reports through
 * clickT(type, group, row): 0 its check box was tapped, 1 its quantity was changed (the new
 * quantity is set as the entity's count first), 2 the row was tapped (details). The counter steps
 * in the row's packing unit when required, stops at the quantity the customer may still buy
 * (kxNum, -1 for no limit) and is locked for goods whose quantity cannot be changed.
 */
public class CarOutAdapter extends PerfectAdapter {

    private AdapterTClickListener adapterTClickListener;

    /**
     * @param type both screens pass -1; it selects nothing
     */
    public CarOutAdapter(Context context, List list, int type) {
        super(context, R.layout.own_item_car_out, list);
    }

    public void setClickListener(AdapterTClickListener adapterTClickListener) {
        this.adapterTClickListener = adapterTClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        CarOutEntity group = (CarOutEntity) data;
        viewholder.setVisible(R.id.ll_cx, !group.getCxbs().isEmpty());
        viewholder.setText(R.id.tv_cxbs, group.getCxbs());
        viewholder.setText(R.id.tv_cxmx, group.getCxmx());
        RecyclerView rvGoods = viewholder.getView(R.id.rv_goods);
        if (rvGoods.getLayoutManager() == null) {
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            rvGoods.setNestedScrollingEnabled(false);
        }
        rvGoods.setAdapter(new PerfectAdapter(mContext, R.layout.own_item_car_goods, group.getZhList()) {
            @Override
            public void setData(final PerfectViewholder holder, Object o) {
                bindGoods(viewholder, holder, (CarEntity) o);
            }
        });
    }

    private void report(int type, PerfectViewholder group, PerfectViewholder row) {
        if (adapterTClickListener != null) {
            adapterTClickListener.clickT(type, group.getAdapterPosition(), row.getAdapterPosition());
        }
    }

    private void bindGoods(final PerfectViewholder group, final PerfectViewholder row, final CarEntity entity) {
        CheckBox cbCheck = row.getView(R.id.cb_check);
        cbCheck.setChecked(entity.isCheck());
        cbCheck.setOnClickListener(v -> {
            cbCheck.setChecked(entity.isCheck());
            report(0, group, row);
        });
        GlideUtils.setImage(entity.getUrl(), (ImageView) row.getView(R.id.iv_goods));
        row.setText(R.id.tv_name, entity.getName());
        row.setText(R.id.tv_other, entity.getGg() + "\n" + entity.getSccj() + "\n效期：" + entity.getXq());
        row.setText(R.id.tv_price, SymbolHelp.rmb + entity.getPrice());

        float count;
        try {
            count = Float.parseFloat(entity.getNum());
        } catch (NumberFormatException e) {
            count = 0;
        }
        final float current = count;
        float step = entity.isZbzKz() && entity.getZbz() > 0 ? entity.getZbz() : 1;
        NumberAddSubView nasvNum = row.getView(R.id.nasv_num);
        nasvNum.setCallback(null);
        nasvNum.setZbzControl(entity.isZbzKz());
        nasvNum.setZbz(step);
        nasvNum.setMinValue(step);
        nasvNum.setMaxValue(entity.getKxNum() >= 0 ? entity.getKxNum() : Float.MAX_VALUE);
        nasvNum.setCountValue(current);
        if (entity.isCanEdit()) {
            nasvNum.yesChangeNum();
        } else {
            nasvNum.noChangeNum();
        }
        nasvNum.setCallback(value -> {
            if (value != current) {
                entity.setCount(value);
                report(1, group, row);
            }
        });
        row.itemView.setOnClickListener(v -> report(2, group, row));
    }
}
