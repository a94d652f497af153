/*
 * Binds OrderTrackBean rows for choosing goods to return: image, name, spec, price, a quantity
 * stepper and a checkbox. The stepper writes each change back through setThNum. A row tap toggles
 * the checkbox and stores the new state with setCheck. The beans therefore hold the user's
 * choices, and the caller can read them from its list afterwards.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

public class ReturnGoodsAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public ReturnGoodsAdapter(Context context, List list) {
        super(context, R.layout.item_return_goods, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        final OrderTrackBean orderTrackBean = (OrderTrackBean) o;
        GlideUtils.setImage(orderTrackBean.getShimg(), (ImageView) viewholder.getView(R.id.iv_goods), false);
        viewholder.setText(R.id.tv_name, orderTrackBean.getShname());
        viewholder.setText(R.id.tv_gg, orderTrackBean.getShgg());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb + orderTrackBean.getShprice()));
        NumberAddSubView nasvSnum = viewholder.getView(R.id.nsv_snum);
        // The callback captures this row's bean. Each stepper change overwrites the bean's return
        // quantity.
        nasvSnum.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float num) {
                orderTrackBean.setThNum(num);
            }
        });
        // getShnum is a string that is parsed as a float and rounded to the nearest int, so "2.5"
        // allows 3 and "2.4" allows 2. Text that is not a number throws NumberFormatException
        // here.
        nasvSnum.setMaxValue(Math.round(Float.parseFloat(orderTrackBean.getShnum())));
        nasvSnum.setMinValue(orderTrackBean.getZbz());
        // The count is restored from the bean, so a recycled row shows this bean's quantity and
        // not the previous row's.
        nasvSnum.setCountValue(orderTrackBean.getThNum());

        final CheckBox checkBox = viewholder.getView(R.id.cb_goods);
        checkBox.setChecked(orderTrackBean.isCheck());
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                // The box is read after toggling, so the bean always gets the state the box now
                // shows.
                orderTrackBean.setCheck(checkBox.isChecked());
            }
        });
    }
}
