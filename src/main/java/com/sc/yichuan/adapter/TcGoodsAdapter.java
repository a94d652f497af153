/*
 * Binds each MealGoods of a package to an item_tcgoods row: image, name, specification with
 * manufacturer, prices and quantity. Prices appear only when SPUtils reports a login, and a fixed
 * red notice replaces them otherwise. Tapping a row opens GoodsDetailsActivity for that item's
 * goods code.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.MealGoods;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class TcGoodsAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public TcGoodsAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_tcgoods, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.adapterClickListener = clickListener;
    }


    @Override
    public void setData(PerfectViewholder holder, Object data) {
        MealGoods bean = (MealGoods) data;
        GlideUtils.setImage(bean.getImg_url(), (ImageView) holder.getView(R.id.imageGoods));
        holder.setText(R.id.tvGoodsName, bean.getGoods_name());

        // Space and factory text are joined into one HTML string, so the <br/> puts them on two
        // lines once Html.fromHtml parses it.
        String speName = "<html>" + bean.getSpace() + "<br/>" + bean.getFactories_choosing() + "</html>";

        // When logged in, the string has two lines. Each line is a fixed label, an amount from
        // DecimalUtil.divide with divisor 1.0, a slash and the unit; the first line shows the
        // price and the second, inside a colour font tag, the package price. When logged out, a
        // single red fixed text is used instead.
        String priceName = SPUtils.init().isLogin() ? "<html>\u539f\u4ef7\u3000" + DecimalUtil.divide(bean.getPrice(), 1.0) + "/" + bean.getUnit()
                + "</font><br/><font color=#ED1F0E'>\u5957\u9910\u4ef7\u3000" + DecimalUtil.divide(bean.getTc_price(), 1.0) + "/" + bean.getUnit() + "</html>" : "<font color='#ff0000'>\u4ef7\u683c\u767b\u9646\u53ef\u89c1</font>";

        holder.setText(R.id.tvGoodsValue, Html.fromHtml(speName));
        holder.setText(R.id.tvGoodsPrice, Html.fromHtml(priceName));
        holder.setText(R.id.tvGoodsNum, "\u00d7" + bean.getNum());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods code travels under the extra key articleid. mContext starts the
                // activity directly.
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", bean.getGoods_code()));
            }
        });

    }
}
