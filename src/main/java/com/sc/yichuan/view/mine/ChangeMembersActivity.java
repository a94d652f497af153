/*
 * Lets a member bind a mobile number with an SMS code. The send button checks the typed number,
 * requests a code, and on an OK result starts a 120-second countdown that keeps the button
 * disabled. The bind button sends the number saved at send time with the typed code; a reply whose
 * ts text contains 成功 stores the number, opens AppleidActivity and finishes. The countdown runs on
 * countDownHandler messages, which onDestroy clears.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.RegexUtils;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ChangeMembersActivity extends BaseActivity {
    private final int UPDATE_TIME = 1;//倒计时
    /**
     * Seconds left; reset to 120 on each OK send reply and lowered by one per tick.
     */
    private int countDown = 120;//总时间
    /**
     * Set only when the send button is tapped, so binding needs a prior send and uses that number
     * even if the field was edited afterwards.
     */
    private String phone;//手机号
    @BindView(R.id.btnFSYZM)
    Button btnFSYZM;//发送验证码
    @BindView(R.id.teHYM)
    TextView teHYM;//会员名称
    @BindView(R.id.edPhone)
    EditText edPhone;//手机号
    @BindView(R.id.edYM)
    EditText edYM;//验证码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_members);
        ButterKnife.bind(this);
        setToolBar("绑定手机号");
        // Shows the stored nickname after the label, in a coloured font parsed by Html.fromHtml.
        teHYM.setText(Html.fromHtml("会员名：" + "<html><font color='#deb887'>" + SPUtils.init().getStringVlue("nickname") + "</font></html>"));
    }

    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TIME:
                    // Each tick shows the current value, then schedules the next one a second
                    // later: 120 shows "120s重新获取", and after "1s重新获取" countDown is 0, so the next
                    // tick re-enables the button, about 120 seconds after the start.
                    if (countDown >= 1) {
                        btnFSYZM.setText(countDown + "s重新获取");
                        countDown--;
                        countDownHandler.sendEmptyMessageDelayed(UPDATE_TIME, 1000);
                    } else {
                        btnFSYZM.setEnabled(true);
                        btnFSYZM.setTextColor(getResources().getColor(R.color.red));
                        btnFSYZM.setText("重新发送");
                    }
                    break;
            }
        }
    };


    @OnClick({R.id.btnFSYZM, R.id.btnLog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFSYZM:
                //绑手机获取验证码
                phone = edPhone.getText().toString();
                //判断手机格式正确性
                if (!RegexUtils.checkMobile(phone)) {
                    ShowMessageDialog.init(activity).setMessage("手机格式错误").show();
                    return;
                }
                String json = "{\"type\":\"绑手机获取\",\"phonenum\":\"" + phone + "\"}";
                HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_sms_yzm.ashx", json).setShowToast(false).loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        ShowMessageDialog.init(activity).setMessage(error).show();
                    }

                    @Override
                    public void loadValue(JSONObject json) {
                        try {
                            // Only a Result of exactly OK starts the countdown; any other value
                            // leaves the button enabled, and parse errors are only logged.
                            if (json.getString("Result").equals("OK")) {
                                countDown = 120;
                                btnFSYZM.setEnabled(false);
                                btnFSYZM.setTextColor(getResources().getColor(R.color.darkgrey));
                                //开启倒计时
                                countDownHandler.sendEmptyMessage(UPDATE_TIME);
                            }
                        } catch (Exception e) {
                            ShowUtils.showErrorLog(e);
                        }
                    }
                });
                break;
            case R.id.btnLog:
                //绑定手机
                if (phone == null || phone.isEmpty() || !RegexUtils.checkMobile(phone)) {
                    ShowMessageDialog.init(activity).setMessage("号码格式错误").show();
                    return;
                }
                String yzm = edYM.getText().toString();
                if (yzm.isEmpty()) {
                    ShowMessageDialog.init(activity).setMessage("未填写验证码").show();
                    return;
                }
                // yzm goes through JSONObject.quote, which wraps it in quotes and escapes its
                // characters.
                String json2 = "{\"type\":\"绑定手机\",\"userid\":\"" + SPUtils.init().getStringVlue("id") + "\",\"phonenum\":\"" + phone + "\",\"yzm\":" + JSONObject.quote(yzm) + "}";
                HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_yzm_yz.ashx", json2).setShowToast(false).loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        ShowMessageDialog.init(activity).setMessage(error).show();
                    }

                    @Override
                    public void loadValue(JSONObject obj) {
                        try {
                            // Success is judged by the ts text at Result[0][0] containing 成功;
                            // other text is shown as is, and a reply of another shape shows the
                            // exception text.
                            String msg = obj.getJSONArray("Result").getJSONArray(0).getJSONObject(0).getString("ts");
                            if (msg.contains("成功")) {
                                SPUtils.init().setStringVlue("telphone", phone);
                                startActivity(new Intent(activity, AppleidActivity.class));
                                finish();
                            } else {
                                ShowMessageDialog.init(activity).setMessage(msg).show();
                            }
                        } catch (Exception e) {
                            ShowMessageDialog.init(activity).setMessage(e.toString()).show();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown no longer touches the button once the activity is
        // gone.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }
}
