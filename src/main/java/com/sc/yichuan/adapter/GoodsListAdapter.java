/*
 * Binds GoodsBean items to goods rows in one of two layouts chosen by isSkLinearLayoutManager:
 * item_goods_vertical for a list or item_goods_grid for a two-column grid. onCreateViewHolder
 * reads the flag when a holder is created, and setData reads it again to fill the list-only fields
 * or set the grid padding. Holders created before a call to setLiearLayoutManager keep the layout
 * they were inflated with. A row tap reports what 0 and the add-to-cart icon reports what 1, each
 * with the adapter position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.helper.PatternHelper;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class GoodsListAdapter extends PerfectAdapter {
    //是否是线性布局，不是就是网格布局
    private boolean isSkLinearLayoutManager = true;
    private AdapterClickListener adapterClickListener;

    /**
     * isLinear is a boxed Boolean that is unboxed into the field, so passing null throws a
     * NullPointerException.
     */
    public GoodsListAdapter(Context context, List mDatas, Boolean isLinear) {
        super(context, R.layout.item_goods_vertical, mDatas);
        isSkLinearLayoutManager = isLinear;
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        GoodsBean bean = (GoodsBean) data;
        ImageView shopImg = (ImageView) viewholder.getView(R.id.iv_img);
        ImageView addCar = (ImageView) viewholder.getView(R.id.iv_car);
        GlideUtils.setImage(bean.getsImage(), shopImg, false);

        // An empty getCxType hides tv_cx. Otherwise the type and getDescribe are joined with "#",
        // an EN QUAD space (U+2000) is appended, and the result is formatted by
        // TextViewUtils.goodsNameAndCxbs.
        if (bean.getCxType().isEmpty()) {
            viewholder.setVisible(R.id.tv_cx, false);
        } else {
            viewholder.setVisible(R.id.tv_cx, true);
            viewholder.setText(R.id.tv_cx, TextViewUtils.goodsNameAndCxbs(bean.getCxType() + "#" + bean.getDescribe() + "\u2000", false));
        }

        viewholder.setText(R.id.tv_goods_name, bean.getGoodsName());
        // tv_sq is shown only when the stock parses to zero or less: "0" or "-1" shows it, and "5"
        // hides it. Float.parseFloat throws a NumberFormatException for a stock string that is not
        // a number.
        viewholder.setVisible(R.id.tv_sq, Float.parseFloat(bean.getStock()) <= 0);
        // A non-numeric price is shown as plain text and hides the add-to-cart button. A numeric
        // price shows the button again, so a recycled row gets it back.
        if (PatternHelper.isNumeric(bean.getPrice())) {
            viewholder.setText(R.id.tv_price, TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + bean.getPrice()));
            addCar.setVisibility(View.VISIBLE);
        } else {
            viewholder.setText(R.id.tv_price, bean.getPrice());
            addCar.setVisibility(View.GONE);
        }
        // The place and the two-line spec, expiry and inventory text are filled only in the list
        // layout. The grid branch leaves those views untouched.
        if (isSkLinearLayoutManager) {
            viewholder.setText(R.id.tv_cj, bean.getPlace());
            viewholder.setText(R.id.tv_other, bean.getSpace() + "　效期：" + bean.getXiaoQi() + "\n库存：" + bean.getInventory());

        } else {
            int padding = DensityUtil.dip2px(mContext, 10);
            // Even positions are the left column and get 10dp on both sides. Odd positions are the
            // right column and get 10dp only on the right. This makes the gap between the columns
            // 10dp, the same as the outer edges, and every cell gets 10dp at the bottom. Example:
            // position 3 gives 3 % 2 = 1, so the padding is (0, 0, p, p). DensityUtil.dip2px
            // converts the 10 to pixels for the screen density.
            if (viewholder.getAdapterPosition() % 2 == 0) {//左边
                viewholder.itemView.setPadding(padding, 0, padding, padding);
            } else {
                viewholder.itemView.setPadding(0, 0, padding, padding);
            }
        }

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });
        // The icon uses its own what value of 1 so the receiver can tell it apart from a row tap.
        // A GONE icon cannot be clicked, so what 1 comes only from rows with a numeric price.
        addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(1, viewholder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    @NonNull
    public PerfectViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This overrides the layout passed to super in the constructor. The flag alone decides
        // which layout a new holder inflates.
        if (isSkLinearLayoutManager) {
            return PerfectViewholder.NewInstance(mContext, null, parent, R.layout.item_goods_vertical);
        } else {
            return PerfectViewholder.NewInstance(mContext, null, parent, R.layout.item_goods_grid);
        }
    }

    /**
     * Only the flag changes here. The parameter is a boxed Boolean, so passing null throws on
     * unboxing.
     */
    public void setLiearLayoutManager(Boolean linear) {
        isSkLinearLayoutManager = linear;
    }

}
