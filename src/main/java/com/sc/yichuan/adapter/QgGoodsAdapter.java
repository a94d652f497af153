/*
 * Binds FlashSaleEntity flash-sale goods into item_cx_ljqg rows: maker, spec, image, styled name,
 * optional description, expiry text, price, and a progress bar driven by getBl(). The buy button
 * ll_qg shows only when setStartQg(true) has been called and the price is numeric. The buy button
 * and the row both report code 1 with the adapter position, and nothing is sent while no listener
 * is set. isStartQg is read only during binding, so changing it affects rows only after they are
 * bound again.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.FlashSaleEntity;
import com.sc.yichuan.helper.PatternHelper;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class QgGoodsAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    private boolean isStartQg = false;

    public QgGoodsAdapter(Context context, ArrayList<FlashSaleEntity> list) {
        super(context, R.layout.item_cx_ljqg, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        FlashSaleEntity flashSaleEntity = (FlashSaleEntity) o;
        viewholder.setText(R.id.tv_sccj, flashSaleEntity.getSccj());
        viewholder.setText(R.id.tv_gg, flashSaleEntity.getGg());

        ImageView ivImg = viewholder.getView(R.id.iv_img);
        GlideUtils.setImage(flashSaleEntity.getImage(), ivImg);

        // The tag and the name are joined as tag + "#" + name + "+", so tag T and name N give
        // "T#N+". That string is passed to TextViewUtils.homeGoodsName together with the grey
        // colour.
        viewholder.setText(R.id.tv_name,
                TextViewUtils.homeGoodsName(flashSaleEntity.getCxbs() + "#" + flashSaleEntity.getName() + "+",
                        mContext.getResources().getColor(R.color.bg636363)));

        // An empty description hides tv_cx. Both branches set visibility, which resets recycled
        // rows.
        if (!flashSaleEntity.getDescribe().isEmpty()) {
            viewholder.setVisible(R.id.tv_cx, true);
            viewholder.setText(R.id.tv_cx, flashSaleEntity.getDescribe());
        } else {
            viewholder.setVisible(R.id.tv_cx, false);
        }

        viewholder.setText(R.id.tv_xq, "效期优于 " + flashSaleEntity.getYxq());

        String shkjg = flashSaleEntity.getPrice();
        // A non-numeric price is shown as plain text and hides the buy and quantity controls.
        // A numeric price makes the quantity control visible again on recycled rows.
        if (PatternHelper.isNumeric(shkjg)) {
            viewholder.setText(R.id.tv_price,
                    TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + shkjg));
            viewholder.getView(R.id.nasv_goods).setVisibility(View.VISIBLE);
        } else {
            viewholder.setText(R.id.tv_price,
                    shkjg);
            viewholder.getView(R.id.ll_qg).setVisibility(View.GONE);
            viewholder.getView(R.id.nasv_goods).setVisibility(View.GONE);
        }

        viewholder.setText(R.id.tv_speed, flashSaleEntity.getBl() + "%");
        // Any non-zero fraction below 0.05, including a negative one, is raised to 0.05 so small
        // progress still draws a sliver. A fraction of exactly 0 stays 0 and leaves the bar empty.
        float speedPrice = flashSaleEntity.getBl() / 100;
        if (speedPrice < 0.05 && speedPrice != 0) {
            speedPrice = 0.05f;
        }
        // The bar width is 135dp times the fraction, so 40% gives 54dp. Above 100 the factor
        // passed is capped at 1.
        viewholder.getView(R.id.v_speed).getLayoutParams().width =
                DecimalUtil.multiplyWithScale(DensityUtil.dip2px(135f),
                        flashSaleEntity.getBl() > 100 ? 1f : speedPrice);
        // The background track is always the full 135dp, so the coloured bar is drawn as a share
        // of it.
        viewholder.getView(R.id.v_speed_background).getLayoutParams().width =
                DecimalUtil.multiplyWithScale(DensityUtil.dip2px(135f), 1f);

        // This line decides ll_qg visibility for every row. A non-numeric price keeps it hidden
        // even while isStartQg is true, matching the GONE set above.
        viewholder.setVisible(R.id.ll_qg, isStartQg && PatternHelper.isNumeric(shkjg));

        // getAdapterPosition is read when the tap happens, so the position stays current after
        // items shift.
        viewholder.getView(R.id.ll_qg).setOnClickListener(v -> {
            if (adapterClickListener != null) {
                adapterClickListener.click(1, viewholder.getAdapterPosition());
            }
        });

        viewholder.itemView.setOnClickListener(v -> {
            if (adapterClickListener != null) {
                adapterClickListener.click(1, viewholder.getAdapterPosition());
            }
        });
    }

    /**
     * Only stores the flag. Rows already on screen keep their old button state until they are
     * rebound.
     */
    public void setStartQg(boolean startQg) {
        isStartQg = startQg;
    }
}
