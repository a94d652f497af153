/*
 * Binds a summary row of the user's group-purchase orders: its number, status, date, and an HTML
 * message with the institution and three amounts in red, rendered by Html.fromHtml into one
 * TextView. The pay button is hidden on every bind. Its click handler and the view button's
 * handler still send codes 3 and 4 with the row position to the AdapterClickListener.
 */
package com.sc.yichuan.adapter.jicai;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.JCaiEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 集采订单汇总的适配器
 */

public class JCaiOrderHzAdapter extends PerfectAdapter {

    public JCaiOrderHzAdapter(Context context, List data) {
        super(context, R.layout.item_jcaiorder_hz, data);
    }
    /**
     * Clicks here call this listener without a null check, so setClickListener must be called
     * before any row is tapped, or the tap throws NullPointerException.
     */
    private AdapterClickListener adapterClickListener;
    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        //显示我的集采汇总订单
        JCaiEntity entity = (JCaiEntity) itemBean;
        viewholder.setText(R.id.tv_ddbh, "订单编号："+entity.getOrderno());
        viewholder.setText(R.id.tv_status, entity.getStatus());
        viewholder.setText(R.id.tv_rq, entity.getAddtime());
        viewholder.setText(R.id.tv_message, Html.fromHtml("机构：" + entity.getEntname() +
                "<br>已支付金额：<html><font color='#C60001'>" + entity.getYPayFree() +
                "</html><br>待支付金额：<html><font color='#C60001'>"+entity.getPayFree()+"</html>" +
                "<br>订单总金额：<html><font color='#C60001'>"+entity.getOrderAmount()+"</html>"));

        //支付按钮
        Button btnPay = viewholder.getView(R.id.btn_pay);
        // This is set on every bind, so a recycled row never keeps a pay button that is visible.
        btnPay.setVisibility(View.GONE);
        //支付按钮
        viewholder.setOnCLickListener(R.id.btn_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(3,viewholder.getPosition());
            }
        });
        //查看按钮
        viewholder.setOnCLickListener(R.id.btn_mine_order_chakan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 is the view action, and JCaiOrderMxAdapter uses the same code for its
                // tv_capy view.
                adapterClickListener.click(4,viewholder.getPosition());
            }
        });

    }
}
