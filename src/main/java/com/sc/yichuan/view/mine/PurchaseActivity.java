/*
 * Shows an empty-order placeholder on the purchasing screen: after binding views it gives the
 * multi-state view an image, a button label and a message, with a button that only shows a toast,
 * then switches it to state 2.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class PurchaseActivity extends BaseActivity {
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // Binding must follow setContentView, because mulState is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setToolBar("智能采购");
        mulState.setImageAndButton(R.mipmap.ic_no_value, "点击去采购", "您还没有下过单，这里是空的~", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowUtils.showToast("去采购");
            }
        });
        mulState.setViewState(2);
    }
}
