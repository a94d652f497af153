/*
 * Binds business-type entities into item_business_type rows as checkboxes. Each box's checked
 * state and text colour follow the entity's check flag, and tapping a box reports code 1 with its
 * position to the listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.BusinessTypeEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 业务类型的适配器
 */
public class BusinessTypeAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public BusinessTypeAdapter(Context context, List list) {
        super(context, R.layout.item_business_type, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        BusinessTypeEntity businessTypeEntity = (BusinessTypeEntity) o;

        CheckBox checkBox = (CheckBox) viewholder.getView(R.id.cb_business_type);

        // A plain OnClickListener is used instead of a checked-change listener, so setChecked
        // during binding never reports a click.
        checkBox.setChecked(businessTypeEntity.isCheck());

        checkBox.setText(businessTypeEntity.getClientType());
        // Checked boxes get white text and unchecked ones titlecolor. Both are set on every bind,
        // so recycled rows do not keep the old colour.
        checkBox.setTextColor(mContext.getResources().getColor(businessTypeEntity.isCheck() ? R.color.white : R.color.titlecolor));

        // A tap toggles the box on screen, but the entity's flag is not changed here. The shown
        // state holds only until the row is bound again, unless the listener updates the entity.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(1, viewholder.getPosition());
                }
            }
        });
    }

}
