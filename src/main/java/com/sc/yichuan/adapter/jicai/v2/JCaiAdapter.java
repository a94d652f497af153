/*
 * Fills one group-purchase row from a JCaiEntity: the text fields, a progress bar scaled from the
 * entity's percentage, a product image, and a quantity stepper. Changes in the stepper are written
 * back into the same entity through setChangNum. Taps on the ll_jc view go to the listener set by
 * setClickListener, with code 1 and the holder's position, so the host screen can read the chosen
 * quantity from that entity.
 */
package com.sc.yichuan.adapter.jicai.v2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.JCaiEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

public class JCaiAdapter extends PerfectAdapter {
    /**
     * Null until setClickListener is called, and taps are ignored while it stays null.
     */
    private AdapterClickListener adapterClickListener;
    public JCaiAdapter(Context context, List dataList) {
        super(context, R.layout.item_jcai_v2, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        JCaiEntity jCaiEntity = (JCaiEntity) itemBean;
        viewholder.setText(R.id.tv_name, jCaiEntity.getName());

        viewholder.setText(R.id.tv_cj, jCaiEntity.getCj());
        viewholder.setText(R.id.tv_zbz, "中包装：" + jCaiEntity.getZbz());
        viewholder.setText(R.id.tv_num, "最小购买数量：" + jCaiEntity.getMinnum()
                + ",\u2000目标数量：" + jCaiEntity.getNumber() + ",\u2000已集采：" + jCaiEntity.getNum());

        viewholder.setText(R.id.tv_price, TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + jCaiEntity.getPrice()));
        viewholder.setText(R.id.tv_speed, jCaiEntity.getBl() + "%");
        viewholder.setText(R.id.tv_date, jCaiEntity.getDate());
        viewholder.setText(R.id.tv_jcname, jCaiEntity.getTitle());
        viewholder.setText(R.id.tv_dj, "单份定金：" + SymbolHelp.rmb + jCaiEntity.getDeposit());
        viewholder.setText(R.id.tv_jctj, "集采条件：满足" + jCaiEntity.getType() + "数量");

        // The filled bar is 30dp times bl/100. The factor is capped at 1 once bl passes 100, so a
        // bl of 150 gives the same width as the full-width background set just below.
        viewholder.getView(R.id.v_speed).getLayoutParams().width =
                DecimalUtil.multiplyWithScale(DensityUtil.dip2px(30), jCaiEntity.getBl() > 100 ? 1 : jCaiEntity.getBl() / 100);
        viewholder.getView(R.id.v_speed_background).getLayoutParams().width =
                DecimalUtil.multiplyWithScale(DensityUtil.dip2px(30), 1);
        NumberAddSubView nasv_num = (NumberAddSubView) viewholder.getView(R.id.nasv_num);
        nasv_num.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float count) {
                // Every stepper change is written straight into the bound entity, so anyone who
                // later reads the list sees the last count chosen for that item.
                jCaiEntity.setChangNum(count);
            }
        });
        // The minimum and the starting count both come from minnum, and the maximum comes from kc.
        // These strings, and zbz, must parse as numbers, because Float.parseFloat throws
        // NumberFormatException otherwise. Each bind puts the counter back to the minimum, not to
        // any changNum stored earlier.
        nasv_num.setMinValue(Float.parseFloat(jCaiEntity.getMinnum()));
        nasv_num.setCountValue(Float.parseFloat(jCaiEntity.getMinnum()));
        nasv_num.setMaxValue(Float.parseFloat(jCaiEntity.getKc()));
        nasv_num.setZbzControl(true);
        // The stepper gets the same zbz value that tv_zbz shows, converted to a float.
        nasv_num.setZbz(Float.parseFloat(jCaiEntity.getZbz()));
        GlideUtils.setImage(jCaiEntity.getImgUrl(), (ImageView) viewholder.getView(R.id.iv_goods));

        viewholder.getView(R.id.ll_jc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the view is tapped, not when it is bound, so it
                // matches where the holder sits at that moment.
                if (adapterClickListener != null)
                    adapterClickListener.click(1, viewholder.getPosition());
            }
        });
    }

}
