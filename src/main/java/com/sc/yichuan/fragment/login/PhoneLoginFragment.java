/*
 * Phone-number login with an SMS code. Tapping tv_yzm validates the number and asks LoginPresenter
 * to send a code. The presenter's send callback stores the returned "message" as mCookid, disables
 * the button and starts TimerUtils. Each timer tick calls onResultTime, which counts the button
 * label down from 60. Login posts a MsgEvent with the number, the typed code, "0" and mCookid over
 * EventBus. Of the LoginView callbacks, only error and send do anything.
 */
package com.sc.yichuan.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.utils.RegularHelper;
import com.sc.yichuan.helper.DoubleClickUtils;
import com.sc.yichuan.internet.iview.LoginView;
import com.sc.yichuan.internet.presenter.LoginPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.main.v2.ResetPasswordActivity;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class PhoneLoginFragment extends BaseFragment implements OnTimeResultListener, LoginView {
    @BindView(R.id.et_phone) EditText etAccount;
    @BindView(R.id.tv_yzm) TextView tvYzm;
    @BindView(R.id.et_yzm) EditText etYzm;
    /**
     * Stays empty until a code request succeeds, and login refuses to proceed while it is empty.
     */
    private String mCookid = "";
    private LoginPresenter presenter;
    private TimerUtils timerUtils;
    private int mCountdown = 0;
    /**
     * Set only when a code is requested, so login uses the number from the last request, not the
     * field's current text.
     */
    private String mLoginName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    public static PhoneLoginFragment instance() {
        return new PhoneLoginFragment();
    }

    @Override
    protected void initData2() {
        super.initData2();
        // Timer and presenter are created once per fragment instance; later initData2 calls reuse
        // them.
        if (timerUtils != null) return;

        timerUtils = new TimerUtils();
        presenter = new LoginPresenter(this);
    }

    @Override
    public void onResultTime() {
        // Ticks can arrive after the views are unbound, so a null tvYzm is skipped. From 60, the
        // first tick shows 59 and the sixtieth reaches 0 and re-enables the button.
        if (tvYzm != null) {
            mCountdown --;
            if (mCountdown > 0) tvYzm.setText(mCountdown + "s后重新发送");
            else {
                tvYzm.setText("重新发送");
                tvYzm.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and drops the timer so it no longer calls back into this destroyed fragment.
        if (timerUtils != null) {
            timerUtils.removeStart();
            timerUtils.TimerDestory();
            timerUtils = null;
        }
    }

    @OnClick({R.id.tv_yzm, R.id.tv_login, R.id.tv_reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // A fast second tap is ignored, so one tap sends at most one code request.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Stored before validation, so an invalid number is remembered even though no
                    // request is sent.
                    mLoginName = etAccount.getText().toString();
                    if (RegularHelper.isMobileNO(mLoginName))
                        presenter.send(mLoginName);
                    else
                        ShowUtils.showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_login:
                // Checks run in order: a number must have been requested, then a code token must
                // exist.
                if (mLoginName.isEmpty()) ShowUtils.showToast("手机号不能为空");
                else if (mCookid.isEmpty()) ShowUtils.showToast("验证码错误，请稍后重试");
                else
                    EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN_v2, new String[] { mLoginName, etYzm.getText().toString(), "0", mCookid }));
                break;
            case R.id.tv_reset_password:
                startActivity(new Intent(getContext(), ResetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void login(JSONObject object) {

    }

    @Override
    public void send(JSONObject object) {
        // The countdown is set before the timer starts, so the first tick already counts down from
        // 60.
        mCountdown = 60;
        tvYzm.setEnabled(false);
        timerUtils.startTiming(this);
        // optString gives an empty string when "message" is absent, which keeps login refusing.
        mCookid = object.optString("message");
    }

    @Override
    public void update(JSONObject object) {

    }

    @Override
    public void getAppid(JSONObject object) {

    }

    @Override
    public void wxLogin(JSONObject object) {

    }

    @Override
    public void wxOpenid(JSONObject object) {

    }

    @Override
    public void bindingWx(JSONObject object) {

    }
}
