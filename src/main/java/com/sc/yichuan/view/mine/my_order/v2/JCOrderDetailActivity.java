/*
 * Shows the layout activity_jcorder_detail and nothing more: the screen loads no data and binds no
 * views of its own.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import android.os.Bundle;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

/**
 * 集采订单详情
 */
public class JCOrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jcorder_detail);
    }

}
