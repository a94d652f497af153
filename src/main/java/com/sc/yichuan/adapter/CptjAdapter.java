/*
 * Binds each MallBean in the list to an item_cptj row. Each row shows an image loaded by
 * GlideUtils from getImgname, the name, the gg text, and a price built from SymbolHelp.rmb plus
 * getStatus and formatted by TextViewUtils.changLastsize. The tv_cx label appears only when
 * getCxBs holds non-blank text. Tapping a row opens GoodsDetailsActivity with the bean's id under
 * the "articleid" extra.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class CptjAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;
    private boolean isLogin;
    public CptjAdapter(Context context, List mDatas, boolean isLogin) {
        super(context, R.layout.item_cptj, mDatas);
        this.isLogin = isLogin;
    }

    public void setClickListener(AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        final MallBean bean = (MallBean) data;
        GlideUtils.setImage(bean.getImgname(),(ImageView)viewholder.getView(R.id.iv_goods));
        viewholder.setText(R.id.tv_name,bean.getModulename());
        viewholder.setText(R.id.tv_gg,bean.getGg());
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize(SymbolHelp.rmb+bean.getStatus()));

        TextView tvCx = (TextView)viewholder.getView(R.id.tv_cx);
        // The test uses the trimmed text, so a value made only of spaces hides the label.
        // INVISIBLE keeps the label's space so the row does not shift. Both branches set
        // visibility, so a recycled row never keeps the previous bean's state.
        if (bean.getCxBs().trim().isEmpty()) {
            tvCx.setVisibility(View.INVISIBLE);
        } else {
            tvCx.setVisibility(View.VISIBLE);
            tvCx.setText(bean.getCxBs().trim());
        }
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is inherited from PerfectAdapter. The listener is replaced on every
                // bind and captures the final bean, so a tap always opens the item currently bound
                // to this row.
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", bean.getId()));
            }
        });
    }

}
