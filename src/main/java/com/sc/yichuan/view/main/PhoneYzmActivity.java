/*
 * Verifies a phone number with an SMS code and then saves that number for the user. Tapping the
 * send button passes the typed number to the presenter and starts a 60-step countdown on the
 * button. The presenter's send callback stores the server's message as cookid. Tapping next needs
 * a cookid and asks the presenter to check the typed code against it. A successful check starts an
 * update with the intent's user and entity ids and the sent number. The update callback stores the
 * number locally, posts a login event when the entry extra asks for it, and closes the screen.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.internet.iview.Register1View;
import com.sc.yichuan.internet.presenter.Register1Presenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PhoneYzmActivity extends BaseActivity implements Register1View, OnTimeResultListener {
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_yzm)
    EditText etRegisterYzm;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    @BindView(R.id.btn_register_next)
    TextView btnRegisterNext;
    private Register1Presenter presenter;
    private TimerUtils timerUtils;
    /**
     * Number captured when the code was sent; the later update uses this value, not the field's
     * current text, so edits made after sending are not saved.
     */
    private String mSendPhone = "";
    private String mUserid = "";
    private String mEntid = "";
    /**
     * Seconds left before the send button works again; each timer tick lowers it by one.
     */
    private int mCountdown = 0;
    /**
     * cookid stays empty until the send callback fills it, and next will not check a code while it
     * is empty; mRuKou comes from the intent and decides what happens after the update.
     */
    private String cookid = "", mRuKou = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_yzm);
        ButterKnife.bind(this);
        setToolBar("手机号验证");
        timerUtils = new TimerUtils();
        presenter = new Register1Presenter(this);
        mUserid = getIntent().getStringExtra("userid");
        mEntid = getIntent().getStringExtra("entid");
        mRuKou = getIntent().getStringExtra("rukou");
        // Both watchers only swap the field background between the empty and filled drawables;
        // they do no validation.
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etRegisterPhone.setBackgroundResource(R.drawable.dra_register_no_input);
                } else {
                    etRegisterPhone.setBackgroundResource(R.drawable.dra_register_input);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRegisterYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etRegisterYzm.setBackgroundResource(R.drawable.dra_register_no_input);
                } else {
                    etRegisterYzm.setBackgroundResource(R.drawable.dra_register_input);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_yzm, R.id.btn_register_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yzm:
                mSendPhone = etRegisterPhone.getText().toString();
                presenter.send(mSendPhone);
                // Set before the timer starts, so the first tick shows 59 (60 becomes 59), and the
                // sixtieth tick reaches 0 and re-enables the button.
                mCountdown = 60;
                btnYzm.setEnabled(false);
                timerUtils.startTiming(this);
                break;
            case R.id.btn_register_next:
                String yzm = etRegisterYzm.getText().toString().trim();
                // Until send has returned, there is nothing to check the code against, so a toast
                // is shown and no request is made.
                if (cookid.isEmpty()) {
                    ShowUtils.showToast("验证码错误，请稍后重试");
                    return;
                }
                // The trimmed code is sent as typed, even when empty; the outcome arrives in
                // check().
                presenter.check(yzm, cookid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultTime() {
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

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String str) {

    }

    /**
     * Reached after the code is accepted; it sends the intent's ids and the number captured at
     * send time to the update request.
     */
    @Override
    public void check(JSONObject jsonObject) {
        //验证码输入正确
        presenter.update(mUserid,mEntid,mSendPhone);

    }

    @Override
    public void send(JSONObject jsonObject) {
        // The message field becomes the token that next sends with the code; optString yields an
        // empty string when the key is absent, which keeps next blocked.
        cookid = jsonObject.optString("message");
    }

    @Override
    public void phone(JSONObject jsonObject) {

    }

    @Override
    public void update(JSONObject jsonObject) {
        // Preferences are initialised before the number is stored under telphone.
        SPUtils.init();
        BaseShare.setStringVlue("telphone", mSendPhone);
        // Only the login entry sets a result and posts the login event, but every entry closes the
        // screen.
        if(mRuKou.equals("登录")){
            setResult(0);
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN, "登录成功"));
        }
        finish();
    }
}
