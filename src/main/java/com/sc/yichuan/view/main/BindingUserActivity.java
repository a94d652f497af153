/*
 * Links a WeChat openid to an existing account in two chained network steps. Tapping the login
 * button sends the typed name and password to LoginPresenter. Its login callback saves the first
 * user record and then asks the presenter to bind the openid passed in the starting intent. The
 * bindingWx callback shows a success toast, posts a MsgEvent with code 7 on EventBus and closes
 * the screen. Errors only show the message as a toast, and start/stop show and hide the shared
 * loading indicator around requests.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.database.DBManager;
import com.sc.yichuan.helper.LoginHelp;
import com.sc.yichuan.internet.iview.LoginView;
import com.sc.yichuan.internet.presenter.LoginPresenter;
import com.sc.yichuan.receiver.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class BindingUserActivity extends BaseActivity implements LoginView {

    private LoginPresenter presenter;

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.edPassword)
    EditText edPassword;

    private String mLoginName = "";
    private String mPsd = "";
    private String mOpenid = "";
    /**
     * Fixed login type sent to the presenter and passed to LoginHelp.saveUserValue; this screen
     * always logs in by account name and password.
     */
    private String mLoginType = "account";

    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_user);
        ButterKnife.bind(this);
        setToolBar("绑定账号");
        dbManager = DBManager.initDB();
        presenter = new LoginPresenter(this);
        // Null if the starting intent has no "openid" extra, because getStringExtra returns null
        // for a missing key.
        mOpenid = getIntent().getStringExtra("openid");
    }

    @OnClick(R.id.btnLog)
    public void onViewClicked() {
        mPsd = edPassword.getText().toString();
        mLoginName = etUserName.getText().toString();
        // Only starts the request; the result comes back asynchronously through login() or
        // error().
        presenter.login(mLoginName, mPsd, mLoginType, "");
    }

    @Override
    public void getAppid(JSONObject jsonObject) {

    }

    @Override
    public void bindingWx(JSONObject jsonObject) {
        ShowUtils.showToast("绑定成功");
        // Event code 7 is posted on the default EventBus, where other subscribers can react to the
        // completed login and binding.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_WXLOGIN, "登录成功"));
        finish();

    }

    @Override
    public void wxOpenid(JSONObject jsonObject) {

    }

    @Override
    public void send(JSONObject jsonObject) {

    }

    @Override
    public void wxLogin(JSONObject jsonObject) {

    }
    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }
    @Override
    public void update(JSONObject jsonObject) {
    }
    @Override
    public void login(JSONObject jsonObject) throws JSONException {
        // getJSONArray and getJSONObject(0) throw JSONException if "list" is missing or empty, so
        // binding is never attempted without a user record.
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        JSONObject object = jsonArray.getJSONObject(0);
        LoginHelp.saveUserValue(object, mLoginName, mLoginType);
        // Runs after saveUserValue, and the user id for binding is read back from SPUtils rather
        // than from the response object.
        presenter.bindingWx(SPUtils.init().getUserId(), mOpenid);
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
