/*
 * Lets a user reset a forgotten password with an email address, a verification code and a new
 * password. The send button checks the email and asks RetrievePwdPresenter for a code. The
 * presenter's send callback starts a 60-second countdown, shows the password fields and enables
 * submit. Submit checks the email, the code and that both passwords match, then calls
 * presenter.save. The save callback shows the server message and closes the screen. TimerUtils
 * ticks arrive in onResultTime, and start/stop show and hide the loading overlay around requests.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.RetrievePwdView;
import com.sc.yichuan.internet.presenter.RetrievePwdPresenter;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.RegexUtils;
import zzsk.com.basic_module.utils.ShowUtils;

public class ForgetPasswordActivity extends BaseActivity implements OnTimeResultListener, RetrievePwdView {

    @BindView(R.id.edUser)
    AutoCompleteTextView edUser;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edYZM)
    AutoCompleteTextView edYZM;
    @BindView(R.id.btnFS)
    TextView btnFS;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_pwd_1)
    AutoCompleteTextView etPwd1;
    @BindView(R.id.et_pwd_2)
    AutoCompleteTextView etPwd2;
    @BindView(R.id.btnLog)
    Button btnLog;

    private RetrievePwdPresenter presenter;
    private TimerUtils timerUtils;
    /**
     * Shared by startTime and onResultTime: startTime resets it to 60 and each timer tick lowers
     * it by one.
     */
    private int mRecLen = 60; //倒计时秒数
    /**
     * Last email read from edUser. Both buttons read it again on click, so save always sends the
     * email currently typed in.
     */
    private String mCount;

    /**
     * Runs only after the server accepts a send request. The timer is created and started on the
     * first call only. A later call just resets the counter, so a resend at 20 seconds left goes
     * back to 60 on the same timer.
     */
    private void startTime() {
        if (timerUtils == null) {
            timerUtils = new TimerUtils();
            timerUtils.startTiming(this);
        }
        mRecLen = 60;
        btnFS.setText(mRecLen + "s后重新发送");
        btnFS.setEnabled(false);
        btnFS.setTextColor(getResources().getColor(R.color.gray));
        // The new-password fields stay hidden until a code has been sent once. Submit is enabled
        // at the same time.
        if (llPwd.getVisibility() == View.GONE) {
            llPwd.setVisibility(View.VISIBLE);
        }
        btnLog.setEnabled(true);
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setToolBar("找回密码");
        presenter = new RetrievePwdPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was sent, so there may be nothing to stop.
        if (timerUtils != null) {
            timerUtils.TimerDestory();
        }
    }

    @Override
    public void onResultTime() {
        // Once mRecLen reaches 0 this guard makes later ticks do nothing. From 60, the 59th tick
        // shows "1s" and the 60th tick turns the button back into an enabled red resend button.
        if (mRecLen > 0) {
            mRecLen--;
            if (mRecLen != 0) {
                btnFS.setText(mRecLen + "s后重新发送");
            } else {
                btnFS.setText("重新发送");
                btnFS.setEnabled(true);
                btnFS.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    @OnClick({R.id.btnFS, R.id.btnLog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFS:
                mCount = edUser.getText().toString();
                // Both branches check the email separately because each click reads edUser again.
                if (!RegexUtils.checkEmail(mCount)) {
                    ShowUtils.showToast("邮箱格式错误");
                    return;
                }
                presenter.send(mCount);
                break;
            case R.id.btnLog:
                mCount = edUser.getText().toString();
                if (!RegexUtils.checkEmail(mCount)) {
                    ShowUtils.showToast("邮箱格式错误");
                    return;
                }
                String code = edYZM.getText().toString();
                if (code.isEmpty()) {
                    ShowUtils.showToast("未填写验证码");
                    return;
                }
                String pwd1 = etPwd1.getText().toString();
                String pwd2 = etPwd2.getText().toString();
                // Only equality is checked here. The password is passed to the presenter as typed.
                if (!pwd1.equals(pwd2)) {
                    ShowUtils.showToast("两次输入密码不一致");
                    return;
                }
                // Argument order is new password, code, then email.
                presenter.save(pwd1, code, mCount);
                break;
        }
    }

    @Override
    public void send(JSONObject json) {
        // The response body is not read. A successful send is enough to start the countdown.
        startTime();
    }

    @Override
    public void save(JSONObject json) throws JSONException {
        // getString throws if "Message" is absent, and then finish() is never reached.
        ShowUtils.showToast(json.getString("Message"));
        finish();
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }
}
