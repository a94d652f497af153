/*
 * Binds each MallBean of an order into an item_submitcargoods row with its name, quantity, line
 * total, image, and an optional promotion tag and description. The total is quantity times unit
 * price from DecimalUtil.multiplyWithScale, shown after the "合计：" prefix and the currency symbol.
 * Any exception while binding is caught and printed, so a bad bean leaves its row partly filled
 * instead of stopping the list.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class OrderGoodsAdapter extends PerfectAdapter<MallBean> {
    public OrderGoodsAdapter(Context context, List goodsList) {
        super(context, R.layout.item_submitcargoods, goodsList);
    }

    @Override
    public void setData(PerfectViewholder viewholder, MallBean bean) {
        try {
            TextView tvGoodsCxbs = viewholder.getView(R.id.tv_goods_cxbs);
            TextView tvGoodsCxContent = viewholder.getView(R.id.tv_goods_cx_content);

            ((TextView) viewholder.getView(R.id.teGoodsName)).setText(bean.getShmc());
            viewholder.setText(R.id.teGoodsNum, SymbolHelp.cheng + bean.getShnum());
            viewholder.setText(R.id.tePrice, "合计：" + SymbolHelp.rmb +
                    DecimalUtil.multiplyWithScale(bean.getShnum(), bean.getPrice()));

            GlideUtils.setImage(bean.getImgname(), (ImageView) viewholder.getView(R.id.imageGoods),
                    false);

            String cxBs = bean.getCxBs();
            // An empty tag hides the tag view and a non-empty one is shown as is. Both branches
            // set visibility, so a recycled row never keeps the previous bean's tag.
            if (cxBs.isEmpty()) {
                tvGoodsCxbs.setVisibility(View.GONE);
            } else {
                tvGoodsCxbs.setVisibility(View.VISIBLE);
                tvGoodsCxbs.setText(bean.getCxBs());
            }

            //只有买赠和满赠，并且促销规则不是FC时，显示优惠说明
            if (cxBs.equals("满赠")||cxBs.equals("买赠")) {
                // The rule is compared ignoring case, so "fc" also hides the description.
                if(bean.getPromRule().equalsIgnoreCase("FC")){
                    tvGoodsCxContent.setVisibility(View.GONE);
                }else{
                    tvGoodsCxContent.setVisibility(View.VISIBLE);
                    tvGoodsCxContent.setText(bean.getDecaribe());
                }
            } else {
                // Every other tag, including an empty one, hides the description. This also clears
                // it on recycled rows.
                tvGoodsCxContent.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
