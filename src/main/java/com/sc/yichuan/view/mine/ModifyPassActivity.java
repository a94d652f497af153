/*
 * Takes an old password, a new one and a confirmation, shows a live length indicator for each
 * field, and checks all three when the submit button is pressed. Three TextWatchers, registered
 * from onCreate, update the icon beside their field after every edit. They use the same 6-to-20
 * character rule that onClick later applies to the trimmed text. onClick validates in a fixed
 * order and stops with a toast at the first failure: old password length, then new and confirm
 * lengths, then equality.
 */
package com.sc.yichuan.view.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.utils.ShowUtils;

public class ModifyPassActivity extends BaseActivity {

    @BindView(R.id.tv_title1)
    TextView teViewTitle;
    @BindView(R.id.tv_title2)
    TextView teViewTitleTwo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toll)
    RelativeLayout toll;
    @BindView(R.id.modifypass_oldpass)
    EditText modifypassOldpass;
    @BindView(R.id.modifypass_newpass)
    EditText modifypassNewpass;
    @BindView(R.id.modifypass_confirmpass)
    EditText modifypassConfirmpass;
    @BindView(R.id.modifypass_btn)
    Button modifypassBtn;
    @BindView(R.id.iv_modifypass_oldpass)
    ImageView ivModifypassOldpass;
    @BindView(R.id.iv_modifypass_newpass)
    ImageView ivModifypassNewpass;
    @BindView(R.id.iv_modifypass_confirmpass)
    ImageView ivModifypassConfirmpass;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
        ButterKnife.bind(this);

        // 初始化ToolBar标题
        setToolBar("修改密码");

        // Must run after ButterKnife.bind, because the watchers attach to the bound EditText
        // fields.
        setTextWatch();
    }

    /**
     * 设置文本输入框的内容输入监听
     */
    private void setTextWatch() {
        // The three watchers below are identical apart from the field they watch and the icon they
        // update; only afterTextChanged does any work.
        modifypassOldpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void afterTextChanged(Editable editable) {
                // Length 1 to 5 shows the red error icon, 6 to 20 shows the green tick, and 0 or
                // over 20 hides the icon. For example, 4 characters gives red, 8 gives green and
                // 21 hides it. The length here is untrimmed, so "  abcd  " (8 characters) shows
                // green, yet onClick trims it to 4 and rejects it.
                if (editable.length() >= 1 && editable.length() < 6) {
                    ivModifypassOldpass.setVisibility(View.VISIBLE);
                    ivModifypassOldpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_red_800_24dp));
                } else if (editable.length() >= 6 && editable.length() <= 20) {
                    ivModifypassOldpass.setVisibility(View.VISIBLE);
                    ivModifypassOldpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_right_green_800_24dp));
                } else {
                    ivModifypassOldpass.setVisibility(View.GONE);
                }
            }
        });

        // Applies the same length rule to the new password field.
        modifypassNewpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 1 && editable.length() < 6) {
                    ivModifypassNewpass.setVisibility(View.VISIBLE);
                    ivModifypassNewpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_red_800_24dp));
                } else if (editable.length() >= 6 && editable.length() <= 20) {
                    ivModifypassNewpass.setVisibility(View.VISIBLE);
                    ivModifypassNewpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_right_green_800_24dp));
                } else {
                    ivModifypassNewpass.setVisibility(View.GONE);
                }
            }
        });

        // Applies the same length rule to the confirmation field.
        modifypassConfirmpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 1 && editable.length() < 6) {
                    ivModifypassConfirmpass.setVisibility(View.VISIBLE);
                    ivModifypassConfirmpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_red_800_24dp));
                } else if (editable.length() >= 6 && editable.length() <= 20) {
                    ivModifypassConfirmpass.setVisibility(View.VISIBLE);
                    ivModifypassConfirmpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_right_green_800_24dp));
                } else {
                    ivModifypassConfirmpass.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Trims each input before checking, so leading and trailing spaces never count toward the 6 to
     * 20 limit.
     */
    @OnClick(R.id.modifypass_btn)
    public void onClick() {
        String oldPass = modifypassOldpass.getText().toString().trim();
        String newPass = modifypassNewpass.getText().toString().trim();
        String confirmPass = modifypassConfirmpass.getText().toString().trim();

        if (oldPass.length() < 6 || oldPass.length() > 20) {
            ShowUtils.showToast("原始密码不正确噢");
            return;
        }

        // Checks the new and confirm lengths together, so the toast does not say which of the two
        // failed.
        if (newPass.length() < 6 || newPass.length() > 20 || confirmPass.length() < 6 || confirmPass.length() > 20) {
            ShowUtils.showToast("新密码和确认密码不正确噢");
            return;
        }

        // The comparison is exact and case-sensitive on the trimmed strings. A match shows the
        // confirmation toast and returns before the mismatch toast below.
        if (newPass.equals(confirmPass)) {
            ShowUtils.showToast("确认修改");

            return;
        }
        // Reached only when all three lengths are valid but the new and confirm strings differ.
        ShowUtils.showToast("新密码和确认密码不一致呦");

    }
}
