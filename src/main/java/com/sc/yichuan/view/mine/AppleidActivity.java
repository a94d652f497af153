/*
 * Shows the member's name and phone from shared preferences and runs an SMS-verified rebind flow.
 * Tapping tvHB opens a ShowMessageDialog that is built once and reused. Its send button asks the
 * server to text a code to the stored phone and, on an "OK" reply, starts a 120-step TimeUtil
 * countdown on that button. Its confirm button posts the typed code with the stored user id and
 * phone; a reply whose ts contains "成功" closes the dialog, opens ChangeMembersActivity and
 * finishes this screen. timeUtil is shared by the send callback, the success path and onDestroy,
 * and each of them may stop it.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.interfaces.OnRequestBackTimeListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class AppleidActivity extends BaseActivity {

    @BindView(R.id.teHYM)
    TextView teHYM;
    @BindView(R.id.tePhone)
    TextView tePhone;

    private ShowMessageDialog showMessageDialog;

    /**
     * Last code typed into the dialog, overwritten on each confirm.
     */
    private String yzm;
    /**
     * Countdown started by a successful send; it is null until then.
     */
    private TimeUtil timeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appleid);
        ButterKnife.bind(this);
        setToolBar("会员信息");
        SPUtils.init();
        String nickname = BaseShare.getStringVlue("nickname");
        SPUtils.init();
        String telphone = BaseShare.getStringVlue("telphone");
        // The stored values are placed inside an HTML font tag so Html.fromHtml draws them in the
        // given color after the plain label.
        teHYM.setText(Html.fromHtml("会员名：<html><font color='#deb887'>" + nickname + "</font></html>"));
        tePhone.setText(Html.fromHtml("手机：<html><font color='#deb887'>" + telphone + "</font></html>"));
    }

    @Override
    protected void onDestroy() {
        // Ends a countdown that may still be running before the activity is torn down.
        if (timeUtil != null) {
            timeUtil.finishBackTime();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tvHB)
    public void onViewClicked() {

        // The dialog and its listeners are created on the first tap only. Later taps show the same
        // instance again, so its send button keeps any countdown state.
        if (showMessageDialog == null) {
            showMessageDialog = ShowMessageDialog.init(activity)
                    .setSubTitle("换绑验证")
                    .setMessage("*若无法收到短信请联系管理员")
                    .setIsInput(true)
                    .setBtnStr("确认")
                    .setYesStringClickListener(new ShowMessageDialog.OnYesStringOnclickListener() {
                        @Override
                        public void onYesClick(String input) {
                            yzm = input;

                            // A null or empty code sends nothing and leaves the dialog open.
                            if (yzm != null && !yzm.isEmpty()) {

                                SPUtils.init();
                                String userId = BaseShare.getStringVlue("id");
                                SPUtils.init();
                                // The body is built by joining strings, and only the code passes
                                // through JSONObject.quote. That call escapes the code and adds
                                // its own surrounding quotes, so this value has no literal quotes
                                // here; for example, 1234 becomes "yzm":"1234".
                                HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_yzm_yz.ashx",
                                        "{" +
                                                "\"type\":\"验证手机\"," +
                                                "\"userid\":\"" + userId + "\"," +
                                                "\"phonenum\":\"" + BaseShare.getStringVlue("telphone") + "\"," +
                                                "\"yzm\":" + JSONObject.quote(yzm) +
                                                "}")
                                        .setShowToast(false)
                                        .loadDate(new OnLoadResult() {
                                            @Override
                                            public void loadError(String json) {
                                                // Server errors are shown in a new dialog, and the
                                                // input dialog is left open.
                                                ShowMessageDialog.init(activity).setMessage(json).show();
                                            }

                                            @Override
                                            public void loadValue(JSONObject jsonObject) {
                                                try {
                                                    // Expects Result to be an array of arrays and reads
                                                    // ts from the first object of the first inner array.
                                                    // Any other shape throws and lands in the catch
                                                    // below.
                                                    JSONArray jsonArray = jsonObject.getJSONArray("Result");

                                                    JSONObject object = jsonArray.getJSONArray(0).getJSONObject(0);

                                                    String ts = object.getString("ts");

                                                    // A ts without "成功" changes nothing, so the user can
                                                    // retry.
                                                    if (ts.contains("成功")) {
                                                        showMessageDialog.dismiss();
                                                        startActivity(new Intent(activity, ChangeMembersActivity.class));
                                                        // The countdown is ended before finishing because
                                                        // this activity and its dialog are leaving.
                                                        if (timeUtil != null) {
                                                            timeUtil.finishBackTime();
                                                        }
                                                        finish();
                                                    }

                                                } catch (Exception e) {
                                                    // Parse failures are shown to the user as the
                                                    // exception text.
                                                    ShowMessageDialog.init(activity).setMessage(e.toString()).show();
                                                }
                                            }
                                        });
                            }
                        }
                    })
                    .setOnSendOnclickListener(new ShowMessageDialog.OnSendOnclickListener() {
                        @Override
                        public void onSendClick(Button btn) {

                            SPUtils.init();
                            HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_sms_yzm.ashx",
                                    "{" +
                                            "\"type\":\"手机验证\"," +
                                            "\"phonenum\":\"" + BaseShare.getStringVlue("telphone") + "\"" +
                                            "}")
                                    .setShowToast(false)
                                    .loadDate(new OnLoadResult() {
                                        @Override
                                        public void loadError(String json) {
                                            ShowMessageDialog.init(AppManager.activity).setMessage(json).show();
                                        }

                                        @Override
                                        public void loadValue(JSONObject jsonObject) {

                                            try {
                                                // Only a Result string exactly equal to "OK" starts
                                                // the countdown. Any other reply is ignored, and
                                                // parse errors are only logged.
                                                String result = jsonObject.getString("Result");
                                                if (result.equals("OK")) {
                                                    // Disabling and graying the button blocks new send
                                                    // requests until the countdown ends.
                                                    btn.setEnabled(false);
                                                    btn.setTextColor(AppManager.activity.getResources().getColor(R.color.darkgrey));
                                                    timeUtil = TimeUtil.init();
                                                    timeUtil.getBackTime(120, new OnRequestBackTimeListener() {
                                                        @Override
                                                        public void onBackTime(int time) {
                                                            // Positive values show the remaining count; for
                                                            // example, 120 gives "120s后重新发送". At zero or below,
                                                            // the button is enabled again with red text.
                                                            if (time > 0) {
                                                                btn.setText(time + "s后重新发送");
                                                            } else {
                                                                btn.setEnabled(true);
                                                                btn.setText("重新发送验证码");
                                                                btn.setTextColor(AppManager.activity.getResources().getColor(R.color.red));
                                                            }

                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                ShowUtils.showErrorLog(e);
                                            }
                                        }
                                    });
                        }
                    });
        }
        showMessageDialog.show();
    }
}
