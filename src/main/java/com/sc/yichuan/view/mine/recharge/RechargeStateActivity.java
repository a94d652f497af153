/*
 * Shows whether a payment succeeded, from the "issucess" boolean extra that
 * RechargeActivity.onResultPay sets. A missing extra counts as failure. The back button only
 * closes the screen.
 */
package com.sc.yichuan.view.mine.recharge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.utils.image.GlideUtils;

public class RechargeStateActivity extends BaseActivity {

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_state);
        ButterKnife.bind(this);

        setToolBar("充值");

        boolean issucess = getIntent().getBooleanExtra("issucess", false);

        // The same flag picks both the image and the text, so they always agree.
        GlideUtils.setImage(issucess ? R.drawable.ic_recharge_sucess: R.drawable.ic_recharge_fail,ivResult);
        tvResult.setText(issucess ? "支付成功！" : "支付失败！");
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
