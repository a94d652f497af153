/*
 * Binds a GoodsBean to a purchase-list row that shows name, spec, validity, packaging, maker,
 * price, image and an optional promotion price. Both click targets feed one listener. The cart
 * icon reports code 0 and the whole row reports code 1, each with the holder's position at tap
 * time.
 */
package com.sc.yichuan.adapter.ksxd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.GoodsBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class CgqdAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;
    public CgqdAdapter(Context context, List dataList) {
        super(context, R.layout.item_cgqd, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        GoodsBean goodsBean = (GoodsBean) itemBean;
        // The promotion type, '#', the goods name and a trailing '+' are joined into one string,
        // which is handed to homeGoodsName together with the bg636363 colour. getCxType must not
        // be null, here and in the visibility check below.
        viewholder.setText(R.id.tv_name, TextViewUtils.homeGoodsName(goodsBean.getCxType() + "#" + goodsBean.getGoodsName() + "+", mContext.getResources().getColor(R.color.bg636363)));
        viewholder.setText(R.id.tv_gg, goodsBean.getSpace());
        viewholder.setText(R.id.tv_xq, goodsBean.getXiaoQi());
        viewholder.setText(R.id.tv_dbz, goodsBean.getDbz());
        viewholder.setText(R.id.tv_zbz, goodsBean.getShowZbz());
        viewholder.setText(R.id.tv_cj, goodsBean.getPlace());

        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb + goodsBean.getPrice()));
        GlideUtils.setImage(goodsBean.getsImage(), (ImageView) viewholder.getView(R.id.iv_goods));

        viewholder.getView(R.id.iv_car).setOnClickListener(v -> {
            if (adapterClickListener != null) adapterClickListener.click(0, viewholder.getPosition());
        });
        // The promotion price shows only when there is a promotion type, that type is not 换购, and
        // the raveReviews value after removeZero is not "0". For an empty cxType the label is
        // hidden whatever the price.
        viewholder.setVisible(R.id.tv_cxprice,
                !goodsBean.getCxType().isEmpty() && !goodsBean.getCxType().equals("换购") && !TextViewUtils.removeZero(goodsBean.getRaveReviews()).equals("0"));
        // The text is set even when the label is hidden, so a reused view always holds this item's
        // value.
        viewholder.setText(R.id.tv_cxprice, "活动价\u2000" + SymbolHelp.rmb + goodsBean.getRaveReviews());
        viewholder.itemView.setOnClickListener(v -> {
            if (adapterClickListener != null) adapterClickListener.click(1, viewholder.getPosition());
        });
    }

}
