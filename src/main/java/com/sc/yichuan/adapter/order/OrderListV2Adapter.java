/*
 * Binds MallBean orders into the same expandable item_mine_order_v2 cards as OrderListJcAdapter,
 * with getFukuanName() as the status. Buttons are chosen by getState() and the isCanDel flag. Row
 * actions reach the AdapterClickListener as 0 btnWlcx, 1 btn_goumai, 2 btn_chakan, 5 btnQrsh, 6
 * btnDelete and 7 btn_pay. Tapping iv_more instead opens an OrderOperateDialog, and the chosen
 * entry starts FpDownloadActivity or QualificationsDownloadActivity itself. The open state is kept
 * on the bean, so recycled rows rebind at the right height.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.view.OrderOperateDialog;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.view.mine.my_order.FpDownloadActivity;
import com.sc.yichuan.view.mine.my_order.QualificationsDownloadActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.anima.GetViewHeightAndWidth;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.menu_dialog.BubbleDialog;

public class OrderListV2Adapter extends PerfectAdapter {

    /**
     * Defaults to true and only the three-argument constructor changes it, so the two-argument
     * constructor keeps pay and delete available for state 1 orders.
     */
    private boolean isCanDel=true;
    private AdapterClickListener adapterClickListener;

    public OrderListV2Adapter(Context context, List data, boolean isCanDel) {
        super(context, R.layout.item_mine_order_v2, data);
        this.isCanDel=isCanDel;
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object  o) {
        MallBean bean =(MallBean) o;
        viewholder.setText(R.id.tv_djbh,"订单编号："+bean.getDingdanbh());
        viewholder.setText(R.id.tv_status,bean.getFukuanName());
        // The price text is built the same way as in OrderListJcAdapter: the discount part is left
        // out when getDiscountAmount() is 0.
        viewholder.setText(R.id.tv_price, TextViewUtils.changLastsize_order("总价"+SymbolHelp.rmb
                +bean.getAmount()+"，"+(bean.getDiscountAmount()==0?"":"优惠"+SymbolHelp.rmb+bean.getDiscountAmount()+",")+"实付"+SymbolHelp.rmb+bean.getPrice()));
        RecyclerView rvGoods = (RecyclerView)viewholder.getView(R.id.rv_goods);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(mContext));
        rvGoods.setAdapter(new OrderDetailsGoodsAdapter(mContext,bean.getList()));
        ImageView ivOpen =(ImageView) viewholder.getView(R.id.iv_open);
        TextView btnWlcx = (TextView)viewholder.getView(R.id.btn_wlcx);
        TextView btnDelete = (TextView)viewholder.getView(R.id.btn_delete);
        TextView btnPlth = (TextView)viewholder.getView(R.id.btn_plth);
        TextView btnQrsh = (TextView)viewholder.getView(R.id.btn_qrsh);
        TextView btnFpxz = (TextView)viewholder.getView(R.id.btn_fpxz);
        TextView btnZzbgxz = (TextView)viewholder.getView(R.id.btn_zzbgxz);
        ImageView ivMore = (ImageView)viewholder.getView(R.id.iv_more);

        // Closed cards are clipped to 92dp; open cards take the nested list's measured height.
        if(bean.isOpen()) {
            rvGoods.getLayoutParams().height = GetViewHeightAndWidth.GetViewHeightAndWidth(rvGoods, true);
            rvGoods.requestLayout();
        }else{
            rvGoods.getLayoutParams().height= DensityUtil.dip2px(mContext,92);
            rvGoods.requestLayout();
        }

        ivOpen.setVisibility(bean.getList().size()>1?View.VISIBLE:View.GONE);
        ivOpen.setRotation(bean.isOpen()?180:0);

        // Both conditions must hold. For state 1 with isCanDel false, or for any other state,
        // btn_pay and btnDelete are hidden.
        if(bean.getState()==1&&isCanDel){
            viewholder.setVisible(R.id.btn_pay,true);
            viewholder.setOnCLickListener(R.id.btn_pay,v->adapterClickListener.click(7,viewholder.getPosition()));
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(v->adapterClickListener.click(6,viewholder.getPosition()));
        }else{
            viewholder.setVisible(R.id.btn_pay,false);
            btnDelete.setVisibility(View.GONE);
        }

        // btnWlcx shows only for states 6 and 7, unlike OrderListJcAdapter, which also shows it
        // above 7.
        if(bean.getState()==6||bean.getState()==7){
            btnWlcx.setVisibility(View.VISIBLE);
            btnWlcx.setOnClickListener(v->adapterClickListener.click(0,viewholder.getPosition()));
        }else{
            btnWlcx.setVisibility(View.GONE);
        }

        // iv_more, which opens the download menu, is visible only in state 7. btnPlth is only ever
        // hidden here and gets no handler in this adapter.
        if(bean.getState()==7){

            viewholder.setVisible(R.id.iv_more,true);

        }else{
            viewholder.setVisible(R.id.iv_more,false);
            btnPlth.setVisibility(View.GONE);
        }

        if(bean.getState()==6){
            btnQrsh.setVisibility(View.VISIBLE);
            btnQrsh.setOnClickListener(v->adapterClickListener.click(5,viewholder.getPosition()));
        }else{
            btnQrsh.setVisibility(View.GONE);
        }




        viewholder.setOnCLickListener(R.id.btn_goumai, v-> adapterClickListener.click(1,viewholder.getPosition()));
        viewholder.setOnCLickListener(R.id.btn_chakan, v-> adapterClickListener.click(2,viewholder.getPosition()));
        // The dialog is anchored on ivMore and shown first. Its selection listener is attached
        // afterwards and receives the chosen entry's text.
        viewholder.setOnCLickListener(R.id.iv_more, v->{
            OrderOperateDialog dialog = new OrderOperateDialog(mContext);
            dialog.setClickedView(ivMore)
                    .setPosition(BubbleDialog.Position.TOP,BubbleDialog.Position.BOTTOM)
                    .setTransParentBackground()
                    .calBar(true)
                    .show();
            dialog.setClickListener(s->{
                // Entries are matched by exact text. An empty invoice path shows a toast and
                // stops; otherwise the path goes to FpDownloadActivity as the "path" extra.
                if("发票下载".equals(s)){
                    if(bean.getInvoicePath().isEmpty()){
                        ShowUtils.showToast("下载地址空，无法下载");
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, FpDownloadActivity.class).putExtra("path",bean.getInvoicePath()));

                }
                // The order number goes to QualificationsDownloadActivity in a Bundle under the
                // "djbh" key.
                if("资质下载".equals(s)){
                    Bundle bundle = new Bundle();
                    bundle.putString("djbh",bean.getDingdanbh());
                    mContext.startActivity(new Intent(mContext, QualificationsDownloadActivity.class).putExtras(bundle));
                }
            });
        });
        // Works the same as the toggle in OrderListJcAdapter: the animation gets the target state
        // before the bean's open flag is flipped.
        ivOpen.setOnClickListener(v->{
            if(bean.isOpen()){
                rvGoods.setVisibility(View.VISIBLE);
            }
            AnimUtils.setImageView(ivOpen).performAnimOrder(rvGoods,!bean.isOpen());
            bean.setOpen(!bean.isOpen());
        });

    }

    /**
     * Leaves isCanDel at its default of true.
     */
    public OrderListV2Adapter(Context context, List data) {
        super(context, R.layout.item_mine_order_v2, data);
    }
}
