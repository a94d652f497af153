/*
 * Binds CouponCenter entries into the same item_my_coupon layout as CouponAdapter, with the same
 * type rules for the amount and threshold text. It also shows the validity range, the coupon code
 * and a claim button whose look and enabled state follow isLQ. Only the claim button reports
 * clicks, as code 0 with the adapter position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.mine.CouponCenter;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;

public class CouponCenterAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public CouponCenterAdapter(Context context, List list) {
        super(context, R.layout.item_my_coupon, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        final CouponCenter couponCenter = (CouponCenter) o;
        viewholder.setText(R.id.tv_name, couponCenter.getCouponName());
        // Validity is printed as start + "-" + end, as the raw strings held by the entity.
        viewholder.setText(R.id.tv_time, couponCenter.getStartDate() + "-" + couponCenter.getEndDate());

        String je = SymbolHelp.rmb + couponCenter.getDeduction(); // 抵扣金额
        String desc = "满" + couponCenter.getMeetCount() + "元可用";

        if (couponCenter.getTypes() == 0 || couponCenter.getTypes() == 1) {
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqJe(je));
        }
        else if (couponCenter.getTypes() == 7) {
            desc = "满" + couponCenter.getMeetCount() + "件可用";
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqJe(je));
        }
        // 类型为9代表折扣券
        else if (couponCenter.getTypes() == 9) {
            // The discount is parsed and multiplied as a float, and Float's string form always has
            // a decimal point. So "0.8" gives "8.0折", and desc becomes "满" + meetCount + "元打8.0折".
            // A non-numeric discount throws NumberFormatException.
            float zk = Float.parseFloat(couponCenter.getDiscount()) * 10;
            je = zk + "折";
            desc = "满" + couponCenter.getMeetCount() + "元打" + je;
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqZk(je));
        } else {
            je = SymbolHelp.rmb + "0";
            desc = "";
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqJe(je));
        }

        // No 无门槛 substitution here; desc is shown as built, and it is empty for unlisted types.
        viewholder.setText(R.id.tv_content, desc);

        viewholder.setText(R.id.tv_remark,
                "优惠券号：" + couponCenter.getCouponCode());

        TextView tvLjsy = (TextView) viewholder.getView(R.id.tv_ljsy);
        // Made visible on every bind, so rows from this adapter always show the claim button.
        tvLjsy.setVisibility(View.VISIBLE);

        // A claimed coupon gets the gray background, 已领取 and a disabled button. A disabled view
        // does not deliver clicks, so the listener fires only for unclaimed coupons.
        if (couponCenter.isLQ()) {
            tvLjsy.setBackgroundResource(R.drawable.dra_sx_gray_radio_12);
            tvLjsy.setText("已领取");
            tvLjsy.setEnabled(false);
        } else {
            tvLjsy.setBackgroundResource(R.drawable.dra_white_radius_12);
            tvLjsy.setText("立即领取");
            tvLjsy.setEnabled(true);
        }

        // Reports code 0 with the position read at click time; updating isLQ and rebinding after a
        // claim is left to the listener.
        tvLjsy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });
    }
}
