/*
 * Binds MallBean orders into item_mine_order rows: order number, status text, time, an amount
 * summary and action buttons whose visibility depends on getState(). Each action reaches the
 * AdapterClickListener as a code plus the row's current position: 0 btnWlcx, 1
 * btn_mine_order_goumai, 2 btn_mine_order_chakan, 3 btnPlth, 4 iv_more, 6 btnDelorder, and 7 for
 * both btnQrsh and btnYssh. The handlers call the listener directly, so setClickListener must be
 * called before any row can be tapped.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class OrderListAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public OrderListAdapter(Context context, List data) {
        super(context, R.layout.item_mine_order, data);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        MallBean mallBean = (MallBean) o;
        viewholder.setText(R.id.mine_order_ddbh, "订单编号：" + mallBean.getDingdanbh());
        viewholder.setText(R.id.mine_order_status, mallBean.getStatus());
        viewholder.setText(R.id.mine_order_time, mallBean.getAdd_time());
        // The three amounts sit on separate lines. For example, price 100, discount 10 and
        // dingdanjine 90 give "订单金额：100", "优惠金额：10" and "实付金额：90".
        String text = "订单金额：" + mallBean.getPrice() + "\n优惠金额：" + mallBean.getDiscount() + "\n" + "实付金额：" + mallBean.getDingdanjine();
        String text1="实付金额:"+"<hmtml><font color='#C60001'>"+mallBean.getDingdanjine()+"</html>";
        viewholder.setText(R.id.mine_order_jine,text );
        Button btnWlcx = (Button) viewholder.getView(R.id.btn_mine_order_wlcx);
        Button btnPlth = (Button) viewholder.getView(R.id.btn_mine_order_plth);
        Button btnQrsh = (Button) viewholder.getView(R.id.btn_mine_order_qrsh);
        Button btnYssh = (Button) viewholder.getView(R.id.btn_mine_order_yssh);
        Button btnDelorder = (Button) viewholder.getView(R.id.btn_delorder);
        // State 1 shows delete, states 5 and 6 show logistics and receipt, and other states hide
        // all of these buttons.
        if (mallBean.getState() == 1) {
            btnDelorder.setVisibility(View.VISIBLE);
            btnWlcx.setVisibility(View.GONE);
            btnQrsh.setVisibility(View.GONE);
            btnYssh.setVisibility(View.GONE);
        } else if (mallBean.getState() > 4 && mallBean.getState() < 7) {
            btnDelorder.setVisibility(View.GONE);
            btnWlcx.setVisibility(View.VISIBLE);
            btnWlcx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(0,viewholder.getPosition());
                }
            });
            btnQrsh.setVisibility(View.VISIBLE);
            btnQrsh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(7,viewholder.getPosition());
                }
            });
            // A getDelay() of "N" shows btnYssh; any other value hides it. btnYssh sends the same
            // code 7 as btnQrsh, so the listener cannot tell the two apart by code.
            if(mallBean.getDelay().equals("N")){
                btnYssh.setVisibility(View.VISIBLE);
            }else{
                btnYssh.setVisibility(View.GONE);
            }
            btnYssh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(7,viewholder.getPosition());
                }
            });
        } else if (mallBean.getState() == 3) {
            btnQrsh.setVisibility(View.GONE);
            btnWlcx.setVisibility(View.GONE);
            btnYssh.setVisibility(View.GONE);
            btnDelorder.setVisibility(View.GONE);
        } else {
            btnWlcx.setVisibility(View.GONE);
            btnQrsh.setVisibility(View.GONE);
            btnYssh.setVisibility(View.GONE);
            btnDelorder.setVisibility(View.GONE);
        }
        // This check stands apart from the chain above, so btnPlth shows for every state from 7
        // upward, whichever branch ran.
        if (mallBean.getState() > 6) {
            btnPlth.setVisibility(View.VISIBLE);
            btnPlth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.click(3,viewholder.getPosition());
                }
            });
        } else {
            btnPlth.setVisibility(View.GONE);
        }

        // These three handlers are bound on every row, whatever the state.
        viewholder.setOnCLickListener(R.id.btn_mine_order_goumai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(1,viewholder.getPosition());
            }
        });
        viewholder.setOnCLickListener(R.id.btn_mine_order_chakan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(2,viewholder.getPosition());
            }
        });


        viewholder.setOnCLickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(4,viewholder.getPosition());
            }
        });



        // Bound on every row, but btnDelorder is visible only in state 1, so code 6 can only
        // arrive for such orders.
        btnDelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(6,viewholder.getPosition());
            }
        });
    }

}
