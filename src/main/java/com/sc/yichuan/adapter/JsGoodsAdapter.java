/*
 * Binds a MallBean goods line: name, spec, quantity, unit price, a line total and promotion info.
 * The total is computed in the row from quantity and unit price through
 * DecimalUtil.multiplyWithScale, then passed through TextViewUtils.removeZero. The whole bind sits
 * in a try block, so an exception stops it part way and only prints the stack trace.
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
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class JsGoodsAdapter extends PerfectAdapter<MallBean> {

    public JsGoodsAdapter(Context context, List data) {
        super(context, R.layout.item_jsgoods, data);
    }

    @Override
    public void setData(PerfectViewholder viewholder, MallBean item) {
        // If a call throws, views set before it hold this item's values, while later ones keep
        // what the recycled row showed.
        try {
            //单独处理活动内容
            TextView tvGoodsCxbs = viewholder.getView(R.id.tv_goods_cxbs);
            TextView tvGoodsCxContent = viewholder.getView(R.id.tv_goods_cx_content);

            ((TextView) viewholder.getView(R.id.teGoodsName)).setText(item.getShmc());
            viewholder.setText(R.id.tv_gg,"规格："+item.getShgg());
            viewholder.setText(R.id.teGoodsNum,"数量："+ TextViewUtils.removeZero(item.getShnum()));
            viewholder.setText(R.id.tvDj,"单价："+ TextViewUtils.removeZero(item.getPrice()));
            viewholder.setText(R.id.tePrice,"合计："+ SymbolHelp.rmb+TextViewUtils.removeZero(DecimalUtil.multiplyWithScale(item.getShnum(),item.getPrice())));
            GlideUtils.setImage(item.getImgname(), (ImageView) viewholder.getView(R.id.imageGoods), false);

            String promBs = item.getCxBs();
            // An empty promotion tag hides the label; any other value is shown as it is.
            if (promBs.isEmpty()) {
                tvGoodsCxbs.setVisibility(View.GONE);
            } else {
                tvGoodsCxbs.setVisibility(View.VISIBLE);
                tvGoodsCxbs.setText(promBs);
            }
            // The description shows only for 满赠 or 买赠 tags whose rule is not FC in any letter
            // case. For example, 买赠 with rule fc hides it.
            if ((promBs.equals("满赠") || promBs.equals("买赠")) && !item.getPromRule().equalsIgnoreCase("FC")) {
                tvGoodsCxContent.setVisibility(View.VISIBLE);
                tvGoodsCxContent.setText(item.getDecaribe());
            } else {
                tvGoodsCxContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
