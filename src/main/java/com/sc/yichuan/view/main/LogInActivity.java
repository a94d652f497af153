/*
 * Login screen with two modes: account and password, or phone number and SMS code. The two tabs
 * switch mLoginType between "account" and "0", change the hints and show or hide the code button.
 * The code button checks the phone number, asks LoginPresenter to send a code and starts a
 * 60-second countdown. The send callback stores a token in mCookid, which code login requires.
 * login() passes that token only in phone mode. The login callback saves credentials, then sends
 * the user to phone binding, an offer to bind WeChat, or goHomeActivity, which posts a login event
 * and closes the screen.
 */
package com.sc.yichuan.view.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.RegularHelper;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.database.DBManager;
import com.sc.yichuan.helper.LoginHelp;
import com.sc.yichuan.internet.iview.LoginView;
import com.sc.yichuan.internet.presenter.LoginPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.main.register.Register1Activity;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;
import com.sc.yichuan.view.utils.WxLoginUtils;
import com.sc.yichuan.view.video.VideoStudentActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;

public class LogInActivity extends BaseActivity implements LoginView, OnTimeResultListener {

    @BindView(R.id.tv_sjh_login)
    TextView tvSjhLogin;
    @BindView(R.id.tv_yhm_login)
    TextView tvYhmLogin;
    @BindView(R.id.edUser)
    AutoCompleteTextView edUser;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.cb_jzmm)
    CheckBox cbJzmm;

    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_psd)
    RelativeLayout rlPsd;
    @BindView(R.id.imageClear)
    ImageView imageClear;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;

    @BindView(R.id.teTs)
    TextView teTs;

    private LoginPresenter presenter;
    private TimerUtils timerUtils;

    /**
     * Captured in login() and read again by the login callback, so the saved name and password are
     * those that were submitted.
     */
    private String mLoginName = "";
    private String mPsd = "";

    private DBManager dbManager;
    private boolean isYhmLogin = true;
    /**
     * Read by login() and the password watcher. Any value other than "account" means code login.
     */
    private String mLoginType = "account";
    /**
     * Set to 60 when a code is requested and lowered by each timer tick.
     */
    private int mCountdown = 0;
    /**
     * Stays empty until the send callback fills it. Code login is refused while it is empty.
     */
    private String mCookid = "";

    @Override
    public void wxOpenid(JSONObject json) {

    }

    @Override
    public void bindingWx(JSONObject json) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        ButterKnife.bind(this);
        setToolBar("用户登录");
        dbManager = DBManager.initDB();
        presenter = new LoginPresenter(this);
        // Created once here but started only when a code is requested.
        timerUtils = new TimerUtils();
        initEdit();
    }

    private void initEdit() {
        // Suggests login names stored in the local database as the user types.
        List<String> dbAccountName = dbManager.findLoginAll();//账号下拉
        ArrayAdapter<?> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dbAccountName);
        edUser.setAdapter(adapter);
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The short-password hint only applies in account mode. With 5 characters it
                // shows; with 6, or in phone mode at any length, it hides.
                if (s.length() < 6 && mLoginType.equals("account")) {
                    teTs.setVisibility(View.VISIBLE);
                } else {
                    teTs.setVisibility(View.GONE);
                }
                // Highlights the field's frame whenever it holds any text.
                rlPsd.setBackgroundResource(s.length() > 0 ? R.drawable.dra_login_input_select : R.drawable.dra_login_input_unselect);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rlUser.setBackgroundResource(s.length() > 0 ? R.drawable.dra_login_input_select : R.drawable.dra_login_input_unselect);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard's enter key on the password field runs the same login as the login button.
        SoftkeyboardUtils.onEnterListener(edPassword, new SoftkeyboardUtils.onClickEnterListener() {
            @Override
            public void onClick() {
                login();
            }
        });

        cbJzmm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Saved on every toggle. The listener is registered before the restore below, so
                // setChecked(true) there also fires it.
                BaseShare.setBooleanVlue("jzmm", isChecked);
            }
        });
        // Restores the saved name and password only when "remember password" was last left on.
        if (BaseShare.getBooleanVlue("jzmm")) {
            cbJzmm.setChecked(true);
            String name = BaseShare.getStringVlue("name");
            String pwd = BaseShare.getStringVlue("password");
            edPassword.setText(pwd);
            edUser.setText(name);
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

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void onResultTime() {
        // Decrements before comparing: starting at 60, the first tick shows "59s" and the 60th
        // re-enables the button.
        mCountdown--;
        if (mCountdown > 0) {
            btnYzm.setText(mCountdown + "s后重新发送");
        } else {
            btnYzm.setText("重新发送");
            btnYzm.setEnabled(true);
        }
    }

    @OnClick({R.id.btnLog, R.id.tv_yhm_login, R.id.tv_sjh_login, R.id.imgBtnWx, R.id.teWJMM, R.id.tv_register, R.id.imageClear, R.id.btn_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLog://登录
                login();
                break;
            case R.id.tv_yhm_login:
                isYhmLogin = true;
                tvYhmLogin.setTextColor(getResources().getColor(R.color.titlecolor));
                tvSjhLogin.setTextColor(getResources().getColor(R.color.login_text_unslect));
                edUser.setHint("用户名");
                edPassword.setHint("密码");
                mLoginType = "account";
                btnYzm.setVisibility(View.GONE);

                break;
            case R.id.tv_sjh_login:
                isYhmLogin = false;
                tvYhmLogin.setTextColor(getResources().getColor(R.color.login_text_unslect));
                tvSjhLogin.setTextColor(getResources().getColor(R.color.titlecolor));
                edUser.setHint("手机号");
                edPassword.setHint("验证码");
                // "0" is the login type sent for phone-code login.
                mLoginType = "0";
                btnYzm.setVisibility(View.VISIBLE);
                break;
            case R.id.teWJMM://忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(this, Register1Activity.class));
                break;
            case R.id.imgBtnWx://微信
                WxLoginUtils.wxLogin(this);
                break;
            case R.id.imageClear://清除输入
                edUser.setText("");
                break;
            case R.id.btn_yzm:
                mLoginName = edUser.getText().toString();

                // The countdown starts as soon as the request is made, without waiting for the
                // response, so the button stays disabled for 60 ticks either way.
                if (RegularHelper.isMobileNO(mLoginName)) {
                    presenter.send(mLoginName);
                    mCountdown = 60;
                    btnYzm.setEnabled(false);
                    timerUtils.startTiming(this);
                } else {
                    ShowUtils.showToast("请输入正确的手机号");
                }

                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        mPsd = edPassword.getText().toString();
        mLoginName = edUser.getText().toString();
        // Phone mode needs the token from the send callback. It is empty if no code was requested
        // or the response had no "message".
        if (!mLoginType.equals("account")) {
            if (mCookid.isEmpty()) {
                ShowUtils.showToast("验证码错误，请稍后重试");
                return;
            }
            presenter.login(mLoginName, mPsd, mLoginType, mCookid);
        } else {
            // Account mode uses the three-argument presenter call, without a token.
            presenter.login(mLoginName, mPsd, mLoginType);
        }
    }

    private void goHomeActivity() {
        // Sets result code 0, tells other screens about the login through EventBus, and closes
        // this screen.
        setResult(0);
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN, "登录成功"));
        finish();
    }

    private void bofangshipin() {
        // Opens the video screen from AppManager.activity with fixed url, title, empty cover and
        // description extras.
        startActivity(new Intent(AppManager.activity, VideoStudentActivity.class)
                .putExtra("url", "http://vod.example/sample/f0.mp4")
                .putExtra("title", "测试")
                .putExtra("cover", "")
                .putExtra("content", "我是测试视频")
        );
    }

    private void zhiBo() {
    }

    /*******
     * 获取验证码
     *
     * @param json
     */

    @Override
    public void send(JSONObject json) {
        // optString gives "" when "message" is missing, which keeps code login blocked.
        mCookid = json.optString("message");
    }

    @Override
    public void onEvent(MsgEvent event) {
        // Flag 7 repeats the goHomeActivity steps: result 0, a login event, then finish.
        switch (event.flag) {
            case 7:
                setResult(0);
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN, "登录成功"));
                finish();
                break;
        }
    }

    @Override
    public void update(JSONObject json) {

    }

    @Override
    public void getAppid(JSONObject json) {

    }

    @Override
    public void login(JSONObject json) throws JSONException {
        // Runs before the response is parsed. The name is always stored, and the password is
        // stored only when "remember password" is checked; otherwise it is stored as "".
        BaseShare.setStringVlue("name", mLoginName);
        BaseShare.setStringVlue("password", cbJzmm.isChecked() ? mPsd : "");
        // Only the first user in "list" is used. A missing or empty list throws JSONException to
        // the caller.
        json = json.getJSONArray("list").getJSONObject(0);
        String tel = json.optString("Telphone").trim();
        String userId = json.getString("UserId");
        String entid = json.getString("EntId");
        // A blank or whitespace-only phone number sends the user to phone binding with the user
        // and enterprise ids. This screen stays open.
        if (tel.isEmpty()) {
            //跳转绑定手机
            Intent intent = new Intent(AppManager.activity, PhoneYzmActivity.class);
            intent.putExtra("userid", userId);
            intent.putExtra("entid", entid);
            intent.putExtra("rukou", "登录");
            startActivity(intent);
        } else {
            //保存数据  goActivtiy
            if (cbJzmm.isChecked()) {
                // Which helper runs depends on the remember-password box, so a stored password
                // matches that choice.
                LoginHelp.saveUserValue(json, mLoginName, mLoginType);//登录成功后保存用户名
            } else {
                LoginHelp.saveUserValueNoPwd(json, mLoginName, mLoginType);
            }
            String wxopenid = BaseShare.getStringVlue("wxopenid");
            // Without a stored WeChat openid, a dialog asks the user about binding. The positive
            // button goes straight home. The negative button marks the next WeChat login as
            // binding an account and starts WeChat login, leaving this screen open.
            if (wxopenid.isEmpty()) {
                new AlertDialog.Builder(AppManager.activity)
                        .setTitle("温馨提醒")
                        .setMessage("您暂无绑定微信，是否去绑定？")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                goHomeActivity();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                BaseShare.setStringVlue("wxlogintype", "账号绑定微信");
                                WxLoginUtils.wxLogin(LogInActivity.this);//唤起登录
                            }
                        })
                        .create().show();
            } else {
                goHomeActivity();
            }
        }
    }

    @Override
    public void wxLogin(JSONObject json) {
        try {
            // The opt calls cannot throw JSONException, so the catch only covers
            // LoginHelp.saveUserValue. On that error the stack trace is printed and the screen
            // stays open.
            json = json.optJSONArray("list").optJSONObject(0);
            LoginHelp.saveUserValue(json, mLoginName, mLoginType);//登录成功后保存用户名
            // Same exit steps as goHomeActivity, but without the phone or WeChat-binding checks.
            setResult(0);
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN, "登录成功"));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
