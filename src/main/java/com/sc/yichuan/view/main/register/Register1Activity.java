/*
 * Runs the first registration step: checking the phone number, sending a verification code and
 * checking that code. The next button first sends the number to Register1Presenter.phone. The
 * status in its reply decides whether to send a code, show a notice or move to Register4Activity.
 * After a code is sent, mCookId from the send reply is submitted together with the typed code, and
 * a successful check opens Register2Activity with the phone, the new-info flag and the enterprise
 * id. TimerUtils calls onResultTime on each tick to count the resend button down from 60.
 */
package com.sc.yichuan.view.main.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.RegularHelper;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.internet.iview.Register1View;
import com.sc.yichuan.internet.presenter.Register1Presenter;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

/**
 * @类名称 Register1Activity
 * @类描述 注册步骤1
 */
public class Register1Activity extends BaseActivity implements Register1View, OnTimeResultListener{


    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_yzm)
    EditText etRegisterYzm;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    @BindView(R.id.btn_register_next)
    TextView btnRegisterNext;
    @BindView(R.id.ll_send)
    LinearLayout llSend;

    // 验证码倒计时
    private TimerUtils timerUtils;

    private Register1Presenter presenter;

    // 第一次检测手机号
    private boolean isFirstCheck = true;

    // 手机号认证
    private boolean isCheck = false;

    /**
     * Holds the number last read from the field when a button was pressed; it is used for the code
     * request and passed on to Register2Activity or Register4Activity.
     */
    private String mSendPhone = "";

    // 失效倒数
    private int mCountdown = 60;

    // 是否是新创建信息
    private boolean isInitInfo = false;

    // 企业ID
    private String mEntId;

    // 发送验证码返回的凭证，校验验证码时一并提交
    private String mCookId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        ButterKnife.bind(this);
        setToolBar("注册");

        // Stopped in onDestroy, so ticks end with the activity.
        timerUtils = new TimerUtils();
        presenter = new Register1Presenter(this);

        btnRegisterNext.setText("校验手机号");
        llSend.setVisibility(View.GONE);
        // The code button starts disabled and is enabled once the user types in the phone field.
        setYzmNoClick();
        /**
         * 手机号的输入
         * 输入框发生改变的时候
         */
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFirstCheck){
                    // Typing a number enables the code button.
                    setYzmClick();
                }
                // An empty field gets the no-input background and any text gets the input
                // background; the code field below does the same.
                etRegisterPhone.setBackgroundResource(s.length() ==0 ?R.drawable.dra_register_no_input:R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 验证码输入框发生改变
         */
        etRegisterYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRegisterYzm.setBackgroundResource(s.length() ==0 ?R.drawable.dra_register_no_input:R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * 设置发送验证码可以CLICK
     */
    private void setYzmClick(){
        btnYzm.setEnabled(true);
        btnYzm.setTextColor(getResources().getColor(R.color.titlecolor));
        btnYzm.setBackgroundResource(R.drawable.dra_kx_register_yzm_titlecolor);
    }
    /**
     * 设置验证码NOCLICK
     */
    private  void setYzmNoClick(){
        btnYzm.setEnabled(false);
        btnYzm.setTextColor(getResources().getColor(R.color.gray_register_yzm));
        btnYzm.setBackgroundResource(R.drawable.dra_kx_register_yzm_gray);
    }
    /**
     * 停止计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerUtils.TimerDestory();//停止计时
    }


    @Override
    public void onResultTime() {
        // Decrements before the check: from 60, the first tick shows "59s后重新发送", and the tick that
        // reaches 0 shows "重新发送" and enables the button again.
        mCountdown--;
        if (mCountdown > 0) {
            btnYzm.setText(mCountdown + "s后重新发送");

        } else {
            btnYzm.setText("重新发送");
            btnYzm.setEnabled(true);
        }
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }


    @OnClick({R.id.btn_yzm, R.id.btn_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yzm:
                mSendPhone = etRegisterPhone.getText().toString();
                // The format is checked before any request is sent.
                if (RegularHelper.isMobileNO(mSendPhone)) {
                    sendNote();
                } else {
                    ShowUtils.showToast("请输入正确的手机号");
                }


                break;
            case R.id.btn_register_next:
                // isCheck is set only in phone() for status 9999 or 0, after a code was sent. From
                // then on this button checks the typed code along with the send credential.
                if (isCheck){
                    presenter.check(etRegisterYzm.getText().toString().trim(), mCookId);
                }else {
                    mSendPhone = etRegisterPhone.getText().toString();
                    if (RegularHelper.isMobileNO(mSendPhone)){
                        presenter.phone(mSendPhone);
                    }else {
                        ShowUtils.showToast("请输入正确的手机号");
                    }

                }

                break;
        }
    }
    /**
     * 发送验证码
     */
    private void sendNote(){
        // Resets the countdown to 60 and disables the button before starting the timer, so each
        // send counts down from 60 again.
        presenter.send(mSendPhone);
        mCountdown = 60;
        btnYzm.setEnabled(false);
        llSend.setVisibility(View.VISIBLE);
        btnRegisterNext.setText("下一步");
        timerUtils.startTiming(this);
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }


    @Override
    public void phone(JSONObject data) throws JSONException {
        // getInt and getString throw if status, message or entId is missing, so then no branch
        // runs.
        int status= data.getInt("status");
        data.getString("message");
        mEntId=data.getString("entId");
        switch (status) {
            // Statuses 9999 and 0 both send a code and switch the next button to code checking;
            // they differ only in isInitInfo, which later goes to Register2Activity as isInfo.
            case 9999:
                isCheck=true;
                isInitInfo = false;
                sendNote();
                break;

            case 0:
                isCheck=true;
                isInitInfo = true;
                sendNote();
                break;
            // Status 2 only shows a dialog; the screen stays open and isCheck is unchanged.
            case 2:
                ShowMessageDialog.init(activity)
                        .setMessage("审核已通过，可使用手机号登录")
                        .setBtnStr("我知道了")
                        .show();
                break;
            // Status 1 moves to Register4Activity with the status and phone, then closes this
            // screen; any other status does nothing.
            case 1:
                startActivity(new Intent(this, Register4Activity.class)
                        .putExtra("status",status)
                        .putExtra("phone",mSendPhone)
                );
                finish();
                break;
        }
    }

    @Override
    public void send(JSONObject data) {
        // The credential is read from the message field and kept for presenter.check; until a send
        // reply arrives it stays empty.
        mCookId = data.optString("message");
    }

    @Override
    public void check(JSONObject data) {
        // Finishes after starting step 2, so Back does not return to this step.
        startActivity(new Intent(this, Register2Activity.class)
                .putExtra("phone", mSendPhone)
                .putExtra("isInfo", isInitInfo)
                .putExtra("entId", mEntId));
        finish();
    }

    @Override
    public void update(JSONObject data) {

    }
}
