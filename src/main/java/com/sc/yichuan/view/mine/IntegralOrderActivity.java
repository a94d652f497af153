/*
 * Shows the points-order screen. It always opens in the empty state: after binding, mulState gets
 * the no-value image and an empty-exchange message and is switched with setViewState(2).
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.view.MultiStateView;

public class IntegralOrderActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order);
        // Binding must come before the mulState calls below, since that field is null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this);
        setToolBar("积分订单");

        mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您还没有进行积分兑换，这里是空的~", null);
        mulState.setViewState(2);
    }

}
