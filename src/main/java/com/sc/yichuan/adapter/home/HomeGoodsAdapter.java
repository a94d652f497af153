/*
 * Shows two row kinds in one list: getItemViewType reads the kept list to choose topic or goods,
 * onCreateViewHolder inflates the matching layout, and setData branches on the same isZt flag. The
 * quantity counter writes its value into the bean's num. The listener gets only a type and a
 * position, and the quantity stays on the bean at that position.
 */
package com.sc.yichuan.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.main.HomeDatasEntity;
import com.sc.yichuan.helper.PatternHelper;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * Goods list of the home page. A topic row (isZt) is a banner image that reports type 2; a goods
 * row shows image, promotion tag, name, maker, spec, expiry and price with a quantity counter
 * stepping in minimum packages (the count is kept in the bean's num). Reports: 0 add to cart, 1
 * row tapped (details), 2 promotion tag or topic tapped.
 */
public class HomeGoodsAdapter extends PerfectAdapter {

    /**
     * View type ids; they only need to differ from each other.
     */
    private static final int TYPE_GOODS = 0, TYPE_TOPIC = 1;
    /**
     * The same list given to super, kept so view types can be read per position.
     */
    private final List list;
    private AdapterClickListener adapterClickListener;

    public HomeGoodsAdapter(Context context, List list) {
        super(context, R.layout.own_item_home_goods, list);
        this.list = list;
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    private void report(int type, PerfectViewholder viewholder) {
        if (adapterClickListener != null) {
            adapterClickListener.click(type, viewholder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the branch in setData, or goods views would be looked up in the topic
        // layout.
        return ((HomeDatasEntity) list.get(position)).isZt() ? TYPE_TOPIC : TYPE_GOODS;
    }

    @NonNull
    @Override
    public PerfectViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PerfectViewholder.NewInstance(mContext, null, parent,
                viewType == TYPE_TOPIC ? R.layout.own_item_home_topic : R.layout.own_item_home_goods);
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        final HomeDatasEntity bean = (HomeDatasEntity) data;
        if (bean.isZt()) {
            ImageView ivTopic = viewholder.getView(R.id.iv_topic);
            // ZtImgUrl is used when present; ZtImg is the fallback when it is empty.
            if (bean.getZtImgUrl().isEmpty()) {
                GlideUtils.setImage(bean.getZtImg(), ivTopic);
            } else {
                GlideUtils.setImage(bean.getZtImgUrl(), ivTopic);
            }
            viewholder.itemView.setOnClickListener(v -> report(2, viewholder));
            // Stops here so no goods view is looked up in the topic layout.
            return;
        }
        GlideUtils.setImage(bean.getUrl(), (ImageView) viewholder.getView(R.id.iv_goods));
        TextView tvCx = viewholder.getView(R.id.tv_cx);
        // The tag view is hidden when there is no promotion tag, but its text and click handler
        // are still set.
        tvCx.setVisibility(bean.getCxBs().isEmpty() ? View.GONE : View.VISIBLE);
        tvCx.setText(bean.getCxBs());
        tvCx.setOnClickListener(v -> report(2, viewholder));
        viewholder.setText(R.id.tv_name, bean.getName());
        viewholder.setText(R.id.tv_other, bean.getSccj() + "\n" + bean.getSpace() + "\n" + bean.getXq());
        // Only a numeric price gets the currency sign and formatting; any other text is shown
        // unchanged.
        if (PatternHelper.isNumeric(bean.getPrice())) {
            viewholder.setText(R.id.tv_price, TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + bean.getPrice()));
        } else {
            viewholder.setText(R.id.tv_price, bean.getPrice());
        }
        // A package size of zero or less falls back to 1, keeping step and minimum positive; with
        // zbz 10 the counter goes 10, 20, 30.
        float zbz = bean.getZbz() > 0 ? bean.getZbz() : 1;
        NumberAddSubView nasvNum = viewholder.getView(R.id.nasv_num);
        nasvNum.setZbzControl(true);
        nasvNum.setZbz(zbz);
        nasvNum.setMinValue(zbz);
        nasvNum.setMaxValue(Float.MAX_VALUE);
        // Stores the integer part as text: 20.0 becomes "20".
        nasvNum.setCallback(value -> bean.setNum(String.valueOf((int) value)));
        // A numeric num restores the earlier choice; otherwise the counter starts at one package,
        // so an empty num with zbz 10 gives 10.
        nasvNum.setCountValue(PatternHelper.isNumeric(bean.getNum()) ? Float.parseFloat(bean.getNum()) : zbz);
        viewholder.getView(R.id.tv_add).setOnClickListener(v -> report(0, viewholder));
        viewholder.itemView.setOnClickListener(v -> report(1, viewholder));
    }
}
