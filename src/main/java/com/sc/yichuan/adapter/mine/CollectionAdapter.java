/*
 * Binds a MallBean to a row of the collection list: image, name, origin, spec and price. The
 * delete icon reports code 0 and the rest of the row reports code 1. Both go through the listener
 * from setClickListener and use getAdapterPosition, so the index follows the adapter's current
 * data rather than the position at bind time.
 */
package com.sc.yichuan.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class CollectionAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public CollectionAdapter(Context context, List dataList) {
        super(context, R.layout.item_mycollection, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        MallBean mallBean = (MallBean) itemBean;
        GlideUtils.setImage(mallBean.getImgname(), (ImageView) viewholder.getView(R.id.collection_goodimg), false);
        viewholder.setText(R.id.collection_goodname, mallBean.getShmc());
        viewholder.setText(R.id.collection_goodcd, mallBean.getSpcd());
        viewholder.setText(R.id.collection_gg, mallBean.getShgg());
        // Here the price gets a literal full-width yen sign instead of SymbolHelp.rmb.
        viewholder.setText(R.id.collection_price, "￥" + mallBean.getPrice());

        viewholder.setOnCLickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time. getAdapterPosition can return NO_POSITION
                // (-1) while the item is being removed, and that value is passed on unchanged.
                if (adapterClickListener != null) adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) adapterClickListener.click(1, viewholder.getAdapterPosition());
            }
        });
    }

}
