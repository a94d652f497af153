/*
 * Lets the user type a new password twice and sends it through PasswordPresenter, which reports
 * back through the PasswordView callbacks start, stop, error and update. The intent's type extra
 * both titles the screen and selects the mode: for '找回密码' the old-password row is hidden and the
 * new password is sent in place of the old one. On each keystroke, text watchers on both
 * new-password fields recompute the isLength and isEqual flags and the check or cross icons. The
 * submit button acts only on those flags, and on success the new password is saved in shared
 * preferences and the screen closes.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.PasswordView;
import com.sc.yichuan.internet.presenter.PasswordPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ModifyPasswordActivity extends BaseActivity implements PasswordView {

    @BindView(R.id.edXMM)
    EditText edXMM;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.edXMM2)
    EditText edXMM2;
    @BindView(R.id.imageRight2)
    ImageView imageRight2;
    @BindView(R.id.edYMM)
    EditText edYMM;
    @BindView(R.id.rlvYMM)
    RelativeLayout rlvYMM;

    private PasswordPresenter presenter;
    private String mXmm;
    private String type="";//类型
    /**
     * Set by setTwoEdValue from the field edited last; it is true when that text is 6 to 20
     * characters, inclusive.
     */
    private boolean isLength=false;
    /**
     * True only after an edit in which the edited text had a valid length, edXMM2 was non-empty,
     * and both texts matched.
     */
    private boolean isEqual=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        setToolBar(type);
        presenter=new PasswordPresenter(this);
        if(type.equals("找回密码")){
            rlvYMM.setVisibility(View.GONE);
        }
        edXMM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the edited text first, the other field's text second, and the icon beside
                // the edited field.
                setTwoEdValue(s.toString(),edXMM2.getText().toString(),imageRight);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edXMM2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTwoEdValue(s.toString(),edXMM.getText().toString(),imageRight2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * s is the text just edited, s2 the other field's text, and imageView the edited field's icon.
     * A length outside 6..20 puts a cross on that icon. With edXMM2 empty, a valid length gets a
     * check; otherwise matching texts put checks on both icons and a mismatch puts a cross on the
     * edited one. Example: 'abc123' typed first gives a check on imageRight, with isEqual false;
     * typing 'abc123' into the second field then checks both icons and sets isEqual true.
     */
    private void setTwoEdValue(String s,String s2,ImageView imageView){
        if(s.length()>=6&&s.length()<=20){
            isLength=true;
            if(!edXMM2.getText().toString().isEmpty()){
                if(s.equals(s2)){
                    isEqual=true;
                    GlideUtils.setImage(R.drawable.ic_check_green_600_18dp,imageRight);
                    GlideUtils.setImage(R.drawable.ic_check_green_600_18dp,imageRight2);
                }else{
                    isEqual=false;
                    GlideUtils.setImage(R.drawable.ic_close_red_a400_18dp,imageView);
                }
            }else{
                isEqual=false;
                GlideUtils.setImage(R.drawable.ic_check_green_600_18dp,imageView);
            }
        }else{
            isLength=false;

            GlideUtils.setImage(R.drawable.ic_close_red_a400_18dp,imageView);
        }
    }

    @OnClick(R.id.btnLog)
    public void onViewClicked() {
        // The length failure is reported before a mismatch, and a request is sent only when both
        // flags are true.
        if(isLength){
            if(isEqual){
                String oldPassword=edYMM.getText().toString();
                mXmm=edXMM.getText().toString();
                SPUtils.init();
                String username = BaseShare.getStringVlue("username");
                if(type.equals("找回密码")){
                    // In this mode the old-password row is hidden, so the new password fills both
                    // positions.
                    oldPassword=mXmm;
                    username=getIntent().getStringExtra("phone");
                }
                // The outcome comes back through the callbacks below; mXmm keeps the sent password
                // so update() can store it.
                presenter.update(oldPassword,mXmm);
            }else{
                ShowUtils.showToast("新密码两次输入不匹配");
            }
        }else{
            ShowUtils.showToast("密码长度不规范！");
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
    public void error(String s) {
        ShowUtils.showToast(s);
    }

    @Override
    public void update(JSONObject jsonObject) throws JSONException {
        // A missing 'message' key throws JSONException here, before the password is saved or the
        // screen closes.
        String message=jsonObject.getString("message");
        // Saves mXmm, the password from the last submit, under the 'password' key.
        BaseShare.setStringVlue("password",mXmm);
        ShowUtils.showToast(message);
        finish();
    }
}
