package com.sc.yichuan.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.main.v2.ResetPasswordActivity;

import org.greenrobot.eventbus.EventBus;

import zzsk.com.basic_module.utils.ShowUtils;

/**
 * Account-and-password login form. Tapping login checks that both fields are non-blank after
 * trimming and shows a toast for the first empty one. Otherwise it posts a MsgEvent with
 * FLAG_LOGIN_v2 on the default EventBus carrying account, password and "account"; whichever
 * subscriber receives it performs the login. Reset password opens ResetPasswordActivity.
 */
public class AccountLoginFragment extends BaseFragment {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_psd)
    EditText etPsd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    public static AccountLoginFragment instance() {
        return new AccountLoginFragment();
    }

    @Override
    protected void initData2() {
        super.initData2();
    }

    @OnClick({R.id.tv_login, R.id.tv_reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Trimming is used only for the check; the event carries the raw text, so
                // surrounding spaces are sent as typed.
                if (etAccount.getText().toString().trim().isEmpty()) ShowUtils.showToast("账号不能为空");
                else if (etPsd.getText().toString().trim().isEmpty()) ShowUtils.showToast("密码不能为空");
                else
                    EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN_v2, new String[] { etAccount.getText().toString(), etPsd.getText().toString(), "account" }));
                break;
            case R.id.tv_reset_password:
                startActivity(new Intent(getContext(), ResetPasswordActivity.class));
                break;
        }
    }
}
