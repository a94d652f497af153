/*
 * Binds one payment-detail row of a group-purchase order, with the order id, amount, method and
 * time as a single multi-line text. The button row and pay button are shown only when the pay
 * status is "1". The pay button and the tv_capy view send codes 3 and 4 with the row position to
 * the AdapterClickListener, the same codes the summary adapter uses.
 */
package com.sc.yichuan.adapter.jicai;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.JCaiEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 集采订单明细的适配器
 */

public class JCaiOrderMxAdapter extends PerfectAdapter {
    public JCaiOrderMxAdapter(Context context, List data) {
        super(context, R.layout.item_jcaiorder_mx, data);
    }

    private AdapterClickListener adapterClickListener;

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        final JCaiEntity entity = (JCaiEntity) itemBean;
        viewholder.setText(R.id.tv_message,
                "支付单号："+entity.getOrderId()+"\n"+
                "支付金额："+entity.getPayFree()+"\n"+
                "支付方式："+entity.getPayType()+"\n"+
                "支付时间："+entity.getPayTime()
        );

        //支付按钮
        Button btnPay = viewholder.getView(R.id.btn_pay);
        // getPayStatus is called directly below, so a null status throws NullPointerException
        // during binding.
        LinearLayout ll_btn = viewholder.getView( R.id.ll_btn );
        // Status "1" shows the button row and the pay button; any other hides the whole button row.
        // Both branches set the row's visibility, so a recycled row does not keep its old state.
        if(entity.getPayStatus().equals( "1" )){
            ll_btn.setVisibility( View.VISIBLE );
            btnPay.setVisibility( View.VISIBLE );
        }else{
            ll_btn.setVisibility( View.GONE );
        }
        //支付按钮
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so the listener must be set before the button can
                // be tapped.
                adapterClickListener.click(3,viewholder.getPosition());
            }
        });
        //查看按钮
        viewholder.setOnCLickListener(R.id.tv_capy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 is the view action, and the position is read when the tap happens.
                adapterClickListener.click(4,viewholder.getPosition());
            }
        });

    }
}
