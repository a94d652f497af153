/*
 * Shows the result of a points exchange: the points spent, from the "jf" extra (0 if it is
 * absent), and the server message, from "msg". The user can then either open
 * IntegraExchangeActivity or just close the screen.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import zzsk.com.basic_module.manager.AppManager;

public class SaveResultActivity extends BaseActivity {

    @BindView(R.id.tv_integra)
    TextView tvIntegra;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_sucess)
    TextView tvSucess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_result);
        ButterKnife.bind(this);
        AppManager.setBarWhite(this);
        tvIntegra.setText(getIntent().getIntExtra("jf",0)+"积分");
        tvMessage.setText(getIntent().getStringExtra("msg"));
        // The top padding is 10dp plus ExampleApplicatio.BAR_HEIGHT, while the other sides use
        // plain dp values.
        tvSucess.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(10) + ExampleApplicatio.BAR_HEIGHT
                , DensityUtil.dp2px(15), DensityUtil.dp2px(10));
    }

    @OnClick({R.id.tv_order, R.id.tv_sucess})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                // The screen finishes after starting the next one, so pressing back from there
                // skips this page.
                startActivity(new Intent(this, IntegraExchangeActivity.class));
                this.finish();
                break;
            case R.id.tv_sucess:
                this.finish();
                break;
        }
    }
}
