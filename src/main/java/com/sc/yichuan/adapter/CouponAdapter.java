/*
 * Binds MallBean coupons into item_my_coupon rows: name, expiry, a large amount or discount
 * figure, a usage threshold and the coupon number. The coupon type picks the wording and which
 * TextViewUtils formatter styles the figure. A row tap reports code 0 with the adapter position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;

/**
 *  优惠券的适配器
 */
public class CouponAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public CouponAdapter(Context context, List list) {
        super(context, R.layout.item_my_coupon, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        final MallBean mallBean = (MallBean) o;
        viewholder.setText(R.id.tv_name, mallBean.getCouponname());
        viewholder.setText(R.id.tv_time, "有效期至\u2000" + mallBean.getEndTime());

        // These defaults fit a cash coupon, RMB plus deduction and "满N元可用", and types 0 and 1 keep
        // them unchanged.
        String je = SymbolHelp.rmb + mallBean.getDeduction(); // 抵扣金额
        String desc = "满" + mallBean.getMeetcount() + "元可用";

        if (mallBean.getTypes() == 0 || mallBean.getTypes() == 1) {
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqJe(je));
        }
        else if (mallBean.getTypes() == 7) {
            desc = "满" + mallBean.getMeetcount() + "件可用";
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqJe(je));
        }
        // 类型为9代表折扣券
        else if (mallBean.getTypes() == 9) {
            // The discount is multiplied by 10, so a discount of 0.85 gives a value of 8.5 before
            // the 折 suffix, and desc reads "满" + meetcount + "元打" + that figure.
            je = DecimalUtil.multiply(mallBean.getDiscount(), 10.0F) + "折";
            desc = "满" + mallBean.getMeetcount() + "元打" + je;
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqZk(je));
        } else {
            // Any other type shows RMB 0 with an empty threshold line.
            je = SymbolHelp.rmb + "0";
            desc = "";
            viewholder.setText(R.id.tv_je, TextViewUtils.changYhqJe(je));
        }

        // Only the exact string "0" is replaced by 无门槛, for every type including discount coupons;
        // "0.00" would not match and shows the normal desc.
        viewholder.setText(R.id.tv_content, "0".equals(mallBean.getMeetcount()) ? "无门槛" : desc);

        viewholder.setText(R.id.tv_remark,
                "优惠券号：" + mallBean.getId() + "\u2000(活动商品不参与使用)");

        viewholder.itemView.setOnClickListener(v -> {
            if (adapterClickListener != null) {
                adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });
    }
}
