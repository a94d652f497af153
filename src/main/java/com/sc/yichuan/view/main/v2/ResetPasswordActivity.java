/*
 * Drives a phone-based password reset: the user sends an SMS code, enters it with a new password
 * twice, and saving first checks the code before the password is saved. onViewClicked validates
 * input and calls the EditPasswordPresenter, whose replies come back through sucess or error keyed
 * by a request tag: tag 0 follows sending a code, tag 1 follows the code check, and tag 2 shows
 * the reply and clears the form. State is shared across these steps: mPhone is captured when a
 * code is sent, mCookie comes from the send reply, and mPsd from the save click, so a save needs a
 * successful send first. A TimerUtils countdown, fed back through onResultTime, keeps the send
 * button disabled for 60 ticks.
 */
package com.sc.yichuan.view.main.v2;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.RegularHelper;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.EditPasswordPresenter;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class ResetPasswordActivity extends BaseActivity implements TagView, OnTimeResultListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_see_xmm)
    ImageView ivSeeXmm;
    @BindView(R.id.iv_see_qrmm)
    ImageView ivSeeQrmm;
    @BindView(R.id.et_xmm)
    EditText etXmm;
    @BindView(R.id.et_qrmm)
    EditText etQrmm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private EditPasswordPresenter presenter;
    private TimerUtils timerUtils;
    /**
     * Token from the send-code reply's "message". It stays empty until a send succeeds, and the
     * save click refuses to check a code while it is empty.
     */
    private String mCookie="";
    /**
     * Phone number as it was when a code was requested. The later save uses this value, not
     * whatever the phone field holds at that time.
     */
    private String mPhone="";
    private String mPsd="";
    /**
     * Ticks left in the resend countdown. It is reset to 60 on every successful send and counted
     * down by onResultTime.
     */
    private int mTimeCount=60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        presenter=new EditPasswordPresenter(this);
        ivBack.setPadding(0, ExampleApplicatio.BAR_HEIGHT,0,0);
        // Picks the eye icon from the layout's initial input type. Only an exact value of 128
        // (TYPE_TEXT_VARIATION_PASSWORD with no class bits) gets the closed-eye icon; any other
        // value gets the open one.
        if (etXmm.getInputType()==128){
            GlideUtils.setImage(R.mipmap.ic_account_close_eyes_orange,ivSeeXmm);
        }else {
            GlideUtils.setImage(R.mipmap.ic_account_eyes_orange,ivSeeXmm);
        }
        if (etQrmm.getInputType()==128){
            GlideUtils.setImage(R.mipmap.ic_account_close_eyes_orange,ivSeeQrmm);
        }else {
            GlideUtils.setImage(R.mipmap.ic_account_eyes_orange,ivSeeQrmm);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a countdown that may still be running when the screen goes away. The null check
        // covers screens where no code was sent or where the countdown already ended.
        if(timerUtils!=null){
            timerUtils.TimerDestory();
            timerUtils=null;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onResultTime() {
        // Each timer callback takes one tick off. Starting from 60, the label reads 59, then 58
        // and so on, and the 60th callback ends the countdown, drops the timer and re-enables
        // sending.
        mTimeCount -= 1;
        if (mTimeCount == 0) {
            timerUtils.TimerDestory();
            timerUtils = null;
            tvSend.setEnabled(true);
            tvSend.setText("发送验证码");
        } else {
            tvSend.setText(mTimeCount + "秒重新发送");
        }
    }

    @Override
    public void error(int requstTag, String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void sucess(int requstTag, JSONObject jsonObject) {
        // The tag ties each reply to the request that produced it. Unknown tags are ignored.
        switch (requstTag){
            case 0:
                // Keeps the reply's message as the token that is later passed to presenter.check.
                mCookie=jsonObject.optString("message");
                mTimeCount=60;
                timerUtils=new TimerUtils();
                timerUtils.startTiming(this);
                tvSend.setText(mTimeCount + "秒重新发送");
                etYzm.setText("");
                // Disabling the button while counting down prevents a second timer from being
                // started on top of this one.
                tvSend.setEnabled(false);
                break;
            case 1:
                // The code counts as valid only if the reply message contains "正确". In that case
                // the password chosen at save time is saved for the phone captured at send time;
                // otherwise nothing happens.
                if (jsonObject.optString("message").contains("正确"))presenter.save(mPhone,mPsd);
                break;
            case 2:
                // Shows the reply and empties all four inputs. mCookie, mPhone and mPsd keep their
                // values.
                ShowUtils.showToast(jsonObject.optString("message"));
                etYzm.setText("");
                etXmm.setText("");
                etQrmm.setText("");
                etPhone.setText("");
                break;
        }
    }

    @Override
    public void error(String err) {

    }

    @Override
    public void stop() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_val_back, R.id.iv_see_xmm, R.id.iv_see_qrmm, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_val_back:
                finish();
                break;
            case R.id.iv_see_xmm:
                // Toggles visibility. Only an exact TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144)
                // turns back into masked text (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD,
                // 129). Any other type, including the layout's starting one, becomes visible.
                if (etXmm.getInputType()==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    etXmm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    GlideUtils.setImage(R.mipmap.ic_account_close_eyes_orange,ivSeeXmm);
                }else {
                    etXmm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    GlideUtils.setImage(R.mipmap.ic_account_eyes_orange,ivSeeXmm);
                }
                break;
            case R.id.iv_see_qrmm:
                if (etQrmm.getInputType()==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    etQrmm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    GlideUtils.setImage(R.mipmap.ic_account_close_eyes_orange,ivSeeQrmm);
                }else {
                    etQrmm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    GlideUtils.setImage(R.mipmap.ic_account_eyes_orange,ivSeeQrmm);
                }
                break;
            case R.id.tv_save:
                // Checks run in order and stop at the first failure: password present, both
                // entries equal, code present, token present. mPsd is set before the code checks,
                // so it can hold a value even when no check request is sent.
                String xmm=etXmm.getText().toString();
                String qrmm=etQrmm.getText().toString();
                if (xmm.isEmpty()){
                    ShowUtils.showToast("请输入密码");
                    return;
                }
                if (!xmm.equals(qrmm)){
                    ShowUtils.showToast("两次密码输入不一致");
                    return;
                }
                mPsd=xmm;
                String yzm=etYzm.getText().toString();
                if (yzm.isEmpty()){
                    ShowUtils.showToast("请输入验证码");
                    return;
                }
                if (mCookie.isEmpty()){
                    ShowUtils.showToast("cookie错误");
                    return;
                }
                presenter.check(yzm,mCookie);
                break;
            case R.id.tv_send:
                // mPhone is stored even when the number fails RegularHelper.isMobileNO, but a send
                // request goes out only for a valid number.
                mPhone=etPhone.getText().toString();
                if (RegularHelper.isMobileNO(mPhone)){
                    presenter.send(mPhone);
                }else {
                    ShowUtils.showToast("请输入正确的手机号");
                }
                break;
        }
    }
}
