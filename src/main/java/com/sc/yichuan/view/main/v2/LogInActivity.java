/*
 * Login screen with password and phone login pages in a tabbed pager. A login page sends
 * credentials as a MsgEvent on EventBus. onEventBus checks the agreement checkbox and forwards the
 * credentials to LoginPresenter, which answers through the LoginView callbacks. The login callback
 * stores the name, the optional password and the user data. Then it either offers WeChat binding
 * or moves to HomeActivity. Clickable spans in the agreement sentence open AgreementActivity with
 * the matching title.
 */
package com.sc.yichuan.view.main.v2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.TabPagerAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.FragmentEntity;
import com.sc.yichuan.fragment.login.AccountLoginFragment;
import com.sc.yichuan.fragment.login.PhoneLoginFragment;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.helper.LoginHelp;
import com.sc.yichuan.internet.iview.LoginView;
import com.sc.yichuan.internet.presenter.LoginPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.utils.WxLoginUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class LogInActivity extends BaseActivity implements LoginView {

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tl_login)
    SlidingTabLayout tlLogin;
    @BindView(R.id.vp_login)
    ScrollViewPager vpLogin;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_rulers)
    TextView tvRulers;

    /**
     * List order sets tab order: index 0 is password login and index 1 is phone login, matching
     * setCurrentItem(0).
     */
    private ArrayList<FragmentEntity> fList = new ArrayList<>();
    private LoginPresenter presenter;
    /**
     * These three fields are set by onEventBus and read later by login, so a login result uses the
     * credentials of the most recent accepted event.
     */
    private String mLoginName = "";
    private String mPsd = "";
    private String mLoginType = "";
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in2);
        ButterKnife.bind(this);
        fList.add(new FragmentEntity(AccountLoginFragment.instance(), "密码登录"));
        fList.add(new FragmentEntity(PhoneLoginFragment.instance(), "手机登录"));
        // With only two pages, a limit of 2 keeps both fragments' views alive while the user
        // switches tabs.
        vpLogin.setOffscreenPageLimit(2);
        vpLogin.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fList));
        tlLogin.setViewPager(vpLogin);
        vpLogin.setCurrentItem(0);
        // The fallback number is written back into the shared static field, so later readers such
        // as the dial action see it too.
        if (ExampleApplicatio.ENTERPRISE_BUY_PHONE.isEmpty())
            ExampleApplicatio.ENTERPRISE_BUY_PHONE = "4000000000";
        tvPhone.setText("联系电话：" + ExampleApplicatio.ENTERPRISE_BUY_PHONE);

        llLogin.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        AppManager.setBarWhite(this);

        // LinkMovementMethod is what routes touches to ClickableSpans. Without it the two
        // agreement terms would not respond.
        tvRulers.setMovementMethod(LinkMovementMethod.getInstance());
        cbPwd.setChecked(true);
        SpannableString spanableInfo = new SpannableString("已阅读并同意遵守隐私协议和用户协议");
        // Each range runs from the first indexOf of a term to that index plus 4, the term's
        // length. If the sentence no longer contains a term, indexOf gives -1 and setSpan throws.
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_FD3D1D)), spanableInfo.toString().indexOf("隐私协议"), spanableInfo.toString().indexOf("隐私协议") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span fields are instance initializers, so they already exist when onCreate runs.
        spanableInfo.setSpan(privacyPolicySpan, spanableInfo.toString().indexOf("隐私协议"), spanableInfo.toString().indexOf("隐私协议") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_FD3D1D)), spanableInfo.toString().indexOf("用户协议"), spanableInfo.toString().indexOf("用户协议") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(userAgreementSpan, spanableInfo.toString().indexOf("用户协议"), spanableInfo.toString().indexOf("用户协议") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRulers.setText(spanableInfo);
        // onEventBus calls presenter, so this must be set before any login event is handled.
        presenter = new LoginPresenter(this);
    }

    /**
     * Events arrive only while this instance is registered with the default EventBus. Flags other
     * than FLAG_LOGIN_v2 are ignored.
     */
    @Subscribe
    public void onEventBus(MsgEvent msg) {
        if (msg.flag == MsgEvent.FLAG_LOGIN_v2) {
            // If the agreement is not accepted, no request is sent and the stored credential
            // fields keep their previous values.
            if (!cbLogin.isChecked()) {
                ShowUtils.showToast("请阅读并同意示例控销协议");
                return;
            }
            // Layout of msgs: [0] name, [1] password, [2] type, and [3] an extra argument read
            // only when the type is not "account". Non-account events therefore need at least four
            // entries.
            mLoginName = msg.msgs[0];
            mPsd = msg.msgs[1];
            mLoginType = msg.msgs[2];
            if (mLoginType.equals("account")) {
                presenter.login(mLoginName, mPsd, mLoginType);
            } else {
                presenter.login(mLoginName, mPsd, mLoginType, msg.msgs[3]);
            }

        }


    }

    /**
     * Returning false without calling super skips Activity's default key-up handling, which is
     * where Back normally triggers onBackPressed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void start() {
        Loading.show(0L);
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
    public void send(JSONObject json) {

    }

    @Override
    public void wxOpenid(JSONObject json) {

    }

    @Override
    public void wxLogin(JSONObject json) {

    }

    @Override
    public void bindingWx(JSONObject json) {

    }

    @Override
    public void update(JSONObject json) {

    }

    @Override
    public void getAppid(JSONObject json) {
        // The app id is kept both in the static field and in preferences under "appid".
        ExampleApplicatio.WX_APP_ID = json.optString("AppId");
        BaseShare.setStringVlue("appid", ExampleApplicatio.WX_APP_ID);
    }

    @Override
    public void login(JSONObject json) throws JSONException {
        // The name is always saved. The password is saved only when remember-password is checked.
        BaseShare.setStringVlue("name", mLoginName);
        if (cbPwd.isChecked())
            BaseShare.setStringVlue("password", mPsd);
        // Only the first list entry is used, and an empty list makes getJSONObject(0) throw.
        JSONArray jsonArray = json.getJSONArray("list");
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        // Both keys are required; getString throws if either is missing
        jsonObject.getString("UserId");
        jsonObject.getString("EntId");

        // loginGuid is read from the top-level response, not from the list entry. If it is
        // missing, optString stores an empty string.
        SPUtils.init().setLoginGuid(json.optString("loginGuid"));

        if (cbPwd.isChecked()) {
            LoginHelp.saveUserValue(jsonObject, mLoginName, mLoginType);
        } else {
            LoginHelp.saveUserValueNoPwd(jsonObject, mLoginName, mLoginType);
        }
        // With no stored "wxopenid", a dialog offers binding. Position 1 records the wxlogintype
        // marker and starts WeChat login, and any other position goes straight home.
        if (BaseShare.getStringVlue("wxopenid").isEmpty()) {
            MessageDialog.create(this, "您暂无绑定微信，是否去绑定？", "绑定", "直接登录",
                    new MessageDialog.MessageClickListener() {
                        @Override
                        public void click(int position) {
                            if (position == 1) {
                                BaseShare.setStringVlue("wxlogintype", "账号绑定微信");
                                WxLoginUtils.wxLogin(LogInActivity.this);
                            } else {
                                toHome();
                            }
                        }
                    })
                    .show();
        } else {
            toHome();
        }
    }

    /**
     * FLAG_LOGIN is posted before HomeActivity starts. finish removes the login screen, so Back
     * from home does not return here.
     */
    private void toHome(){
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOGIN, "登录成功"));
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * The two spans differ only in the title extra, which AgreementActivity compares with article
     * titles.
     */
    ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            startActivity(new Intent(LogInActivity.this, AgreementActivity.class)
            .putExtra("title", "隐私协议"));
        }
    };

    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            startActivity(new Intent(LogInActivity.this, AgreementActivity.class)
                    .putExtra("title", "用户协议"));
        }
    };

    @OnClick({R.id.ll_wx, R.id.tv_phone, R.id.ll_jzmm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx://微信登录
                WxLoginUtils.wxLogin(this);
                break;
            case R.id.tv_phone:
                // The number is copied to the clipboard and opened in the dialer through
                // ACTION_DIAL, which places no call by itself.
                FunctionHelper.copy(ExampleApplicatio.ENTERPRISE_BUY_PHONE);
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ExampleApplicatio.ENTERPRISE_BUY_PHONE)));
                break;
            case R.id.ll_jzmm:
                // Tapping the row flips the remember-password box, which login reads to choose the
                // save helper.
                cbPwd.setChecked(!cbPwd.isChecked());
                break;

        }
    }
}
