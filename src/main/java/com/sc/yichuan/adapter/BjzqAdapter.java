/*
 * Binds goods beans into item_bjzhq product rows: image, name, price, place, a multi-line spec
 * block, an optional promotion title and a quantity stepper that writes its value back into the
 * bean. A row tap reports code 0 and the tv_add view reports code 1, both with the adapter
 * position read at click time.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.helper.PatternHelper;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 *  变价之旗的适配器
 */
public class BjzqAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public BjzqAdapter(Context context, List list) {
        super(context, R.layout.item_bjzhq, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        final GoodsBean bean = (GoodsBean) o;
        ImageView imageView = (ImageView) viewholder.getView(R.id.iv_img);
        GlideUtils.setImage(bean.getsImage(), imageView, false);

        viewholder.setText(R.id.tv_goods_name, bean.getGoodsName());

        // tv_sq shows when stock parses to zero or less. Stock must be a numeric string, or
        // Float.parseFloat throws NumberFormatException during binding.
        viewholder.setVisible(R.id.tv_sq, Float.parseFloat(bean.getStock()) <= 0);
        // A numeric price gets the RMB symbol in front and goes through homeGoodsPrice.
        // Non-numeric price text is shown exactly as received.
        if (PatternHelper.isNumeric(bean.getPrice())) {
            viewholder.setText(R.id.tv_price, TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + bean.getPrice()));
        } else {
            viewholder.setText(R.id.tv_price, bean.getPrice());
        }

        viewholder.setText(R.id.tv_cj, bean.getPlace());

        // An empty end date drops the 活动结束时间 line, so the block has three lines instead of four.
        // getHdEndDate must not be null.
        if (bean.getHdEndDate().isEmpty()) {
            viewholder.setText(R.id.tv_other, "规格：" + bean.getSpace()
                    + "\n效期：" + bean.getXiaoQi()
                    + "\n库存：" + bean.getInventory());
        } else {
            viewholder.setText(R.id.tv_other, "规格：" + bean.getSpace()
                    + "\n活动结束时间：" + bean.getHdEndDate()
                    + "\n效期：" + bean.getXiaoQi()
                    + "\n库存：" + bean.getInventory());
        }

        viewholder.itemView.setOnClickListener(v -> {
            if (adapterClickListener != null) {
                adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });

        // With an empty fatitle the title view is hidden. Otherwise goodsNameAndCxbs receives
        // fatitle + "#" + describe + a U+2000 space. Both branches set the visibility, so a
        // recycled row never shows an old title.
        if (bean.getFatitle().isEmpty()) {
            viewholder.setVisible(R.id.tv_cx_title, false);
        } else {
            viewholder.setVisible(R.id.tv_cx_title, true);
            viewholder.setText(R.id.tv_cx_title, TextViewUtils.goodsNameAndCxbs(bean.getFatitle() + "#" + bean.getDescribe() + "\u2000", false));
        }

        NumberAddSubView numberAddSubView = (NumberAddSubView) viewholder.getView(R.id.nasv_goods);
        // mediumPack must parse as a float. It is used both as the value passed to setZbz and as
        // the starting count. Every bind therefore resets the stepper to one mediumPack, whatever
        // num the bean already holds. The allowed range is 0 up to Float.MAX_VALUE.
        numberAddSubView.setZbzControl(true);
        numberAddSubView.setZbz(Float.parseFloat(bean.getMediumPack()));
        numberAddSubView.setMaxValue(Float.MAX_VALUE);
        numberAddSubView.setMinValue(0);
        // Each change is stored in the bean as the string form of the value, so the bean holds the
        // latest stepper quantity.
        numberAddSubView.setCallback(value -> bean.setNum(value + ""));
        numberAddSubView.setCountValue(Float.parseFloat(bean.getMediumPack()));

        viewholder.getView(R.id.tv_add).setOnClickListener((v) -> {
            if (adapterClickListener != null) {
                adapterClickListener.click(1, viewholder.getAdapterPosition());
            }
        });
    }
}
