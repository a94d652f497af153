/*
 * Shows an order tracking screen of sample entries. onCreate inflates the layout, binds views
 * through ButterKnife and then runs initData, which fills orderList via initOrder and hands it to
 * a PerfectAdapter whose setData writes each entry's status, content and time into its row.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

public class OrderTrackingActivity extends BaseActivity {

    @BindView(R.id.order_tracking_ddbh)
    TextView orderTrackingDdbh;
    @BindView(R.id.rv_order_tracking)
    RecyclerView rvOrderTracking;

    private List<OrderTrackBean> orderList = new ArrayList<>(); // 订单跟踪数据

    private void initData(){

        // initOrder refills and returns the same orderList object, so the adapter below shares
        // this list instance.
        orderList = initOrder();

        PerfectAdapter adapter = new PerfectAdapter(activity, R.layout.item_mine_order_tracking, orderList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                OrderTrackBean info = (OrderTrackBean) o;
                // The status is wrapped in brackets, so a status X shows as [X].
                viewholder.setText(R.id.item_mineordertrack_status, "[" + info.getStatus() + "]");
                viewholder.setText(R.id.item_mineordertrack_content, info.getContent());
                viewholder.setText(R.id.item_mineordertrack_time, info.getTime());
            }
        };

        rvOrderTracking.setLayoutManager(new SkLinearLayoutManager(context, 1,false));
        rvOrderTracking.setAdapter(adapter);
        rvOrderTracking.setHasFixedSize(true);
        // Turning off nested scrolling lets an enclosing scrolling parent drive the scroll instead
        // of the list.
        rvOrderTracking.setNestedScrollingEnabled(false);
    }

    // 生成示例订单跟踪数据
    private List<OrderTrackBean> initOrder(){

        // Clearing first keeps repeated calls from piling up entries; the loop then adds two
        // identical beans.
        orderList.clear();

        for(int i=0; i< 2; i++){
            OrderTrackBean business = new OrderTrackBean(
                    "4312789900",
                    "已取消",
                    "您的订单已提交，等待系统审核",
                    "2018-04-17 17：04：01"
            );
            orderList.add(business);
        }

        return orderList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: bind needs the inflated content view, and initData needs the bound
        // RecyclerView.
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        setToolBar("订单跟踪");

        initData();
    }
}
