/*
 * Shows the result of a registration review. The status from the intent chooses the button text
 * and the message. The button closes the screen, and after a failed review it first reopens the
 * registration form with an empty phone.
 */
package com.sc.yichuan.view.main.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

public class Register4Activity extends BaseActivity {

    @BindView(R.id.tv_register_result)
    TextView tvRegisterResult;
    @BindView(R.id.tv_register_explain)
    TextView tvRegisterExplain;
    @BindView(R.id.btn_register_next)
    TextView btnRegisterNext;

    //0表示审核失败，1表示审核中，2表示审核成功
    private int status = 0;

    private String mPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register4);
        ButterKnife.bind(this);
        setToolBar("资质审核");
        // Defaults to 1 (awaiting review) when no status extra is sent; values other than 0, 1 or
        // 2 leave the layout's own text.
        status = getIntent().getIntExtra("status", 1);
        mPhone = getIntent().getStringExtra("phone");
        switch (status) {
            case 0:
                btnRegisterNext.setText("返回检查");
                tvRegisterResult.setText("审核未通过,请检查注册资料");
                break;
            case 1:
                btnRegisterNext.setText("返回登录");
                tvRegisterResult.setText("资料已提交,等待审核");
                break;
            case 2:
                btnRegisterNext.setText("返回登录");
                tvRegisterResult.setText("审核通过！");
                break;
        }
    }

    @OnClick(R.id.btn_register_next)
    public void onViewClicked() {
        //返回检查
        if (status == 0) {
            // Only a failed review restarts at Register2Activity; every status then closes this
            // screen.
            startActivity(new Intent(this, Register2Activity.class).putExtra("phone", ""));
        }
        finish();
    }
}
