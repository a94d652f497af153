/*
 * Binds address entities into item_kh_address rows showing the name, a joined address line, the
 * phone number and a default tag. Two click targets feed the one listener: code 0 from the
 * tv_update view and code 1 from the rest of the row, each with the row's current position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.MeAddressEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 地址列表的适配器
 */
public class AddressAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public AddressAdapter(Context context, List list) {
        super(context, R.layout.item_kh_address, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        MeAddressEntity addressEntity = (MeAddressEntity) o;

        viewholder.setText(R.id.tv_name, addressEntity.getName());

        // 地址
        String prefecture = addressEntity.getPrefecture().isEmpty() ? "" : addressEntity.getPrefecture() + "\u2000";
        String city = addressEntity.getCity().isEmpty() ? "" : addressEntity.getCity() + "\u2000";
        String province = addressEntity.getProvince().isEmpty() ? "" : addressEntity.getProvince() + "\u2000";

        // Parts are appended in the order prefecture, city, province, then the street address,
        // which carries no trailing space.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefecture);
        stringBuilder.append(city);
        stringBuilder.append(province);
        stringBuilder.append(addressEntity.getUserAddress());

        viewholder.setText(R.id.tv_address, stringBuilder.toString());

        // 手机号
        viewholder.setText(R.id.tv_phone, addressEntity.getTelphone());

        // 默认地址
        viewholder.getView(R.id.tv_default).setVisibility(addressEntity.getIsdefault() ? View.VISIBLE : View.GONE);

        // A tap on tv_update is handled by that child view, so only code 0 fires for it and the
        // row listener below does not.
        viewholder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getPosition());
                }
            }
        });

        // Code 1 fires for taps anywhere on the row outside tv_update. getPosition is read at
        // click time, not captured at bind time.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(1, viewholder.getPosition());
                }
            }
        });
    }
}
