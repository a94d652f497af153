/*
 * Shows and edits the signed-in user's account details: avatar, QQ, email, phone, sex and
 * birthday. onCreate fills the views from values kept in BaseShare. Tapping the avatar row opens a
 * picture dialog, and the chosen or captured image comes back in onActivityResult, where it is
 * compressed, saved and uploaded through UserInfoPresenter. The save action checks the phone and
 * email, copies the field values into the m-prefixed members and sends them, and only when the
 * presenter reports success does update write those same members back to BaseShare. Sex is picked
 * in another activity and birthday in a date dialog.
 */
package com.sc.yichuan.view.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.helper.DoubleClickUtils;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.UserInfoView;
import com.sc.yichuan.internet.presenter.UserInfoPresenter;
import com.sc.yichuan.view.main.ModifyPasswordActivity;
import com.sc.yichuan.view.main.v2.ResetPasswordActivity;
import com.sc.yichuan.view.mine.SelectSexActivity;
import com.sc.yichuan.view.utils.SelectPictureHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.RegexUtils;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

/**
 * 类名称：AccountInforActivity
 * 类描述：账户信息
 */
public class AccountInforActivity extends BaseActivity implements UserInfoView {

    /**
     * Request code for the sex picker; it must differ from 1 (camera) and 2 (gallery), which
     * onActivityResult also handles.
     */
    private static final int REQUEST_SEX = 17;
    @BindView(R.id.tvTlRight_white)
    TextView tvTlRight;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    private UserInfoPresenter presenter;
    private SelectPictureHelper spHelper;
    /**
     * Shared between the picture dialog callback, which sets it before the camera runs, and
     * onActivityResult, which reads it; setBitmap then replaces it with the compressed copy.
     */
    private File mFile;
    /**
     * Holds the values captured at save time; update writes these to BaseShare, not the current
     * view text, so what is stored is exactly what was sent.
     */
    private String mPhone = "";
    private String mEmail = "";
    private String mQq = "";
    private String mSex = "";
    private String mBirthDay = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //拍照获取图片，用来刷新页面展示
                if (resultCode == Activity.RESULT_OK) //保存的拍照图片
                    if (mFile != null) {
                        setBitmap(Uri.fromFile(mFile));
                    }
                break;
            case 2://从相册取图片
                if (data != null && resultCode == Activity.RESULT_OK) {
                    setBitmap(data.getData());
                }
                break;
            case REQUEST_SEX:
                // A result without data, such as leaving the picker with back, keeps the shown
                // sex; a result with data but no extras makes requireNonNull throw
                // NullPointerException.
                if (data != null) {
                    tvSex.setText(Objects.requireNonNull(data.getExtras()).getString("sex"));
                }
                break;
        }
    }

    //获取bitmap图片，并进行压缩
    private void setBitmap(Uri uri) {
        Loading.show();
        // When this call counts as a fast repeat, the image is neither compressed nor uploaded,
        // but the loading indicator is still shown and then closed.
        if (!DoubleClickUtils.isFastDoubleClick()) {
            Bitmap bitmap = PhotoUtils.compressBitmap(this, uri, null);
            // The saved compressed copy becomes mFile, and that file, not the picked original, is
            // what gets uploaded.
            mFile = PhotoUtils.saveImage(bitmap, 0.5f);
            presenter.updateImage(mFile);
        }

        Loading.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_infor);
        ButterKnife.bind(this);
        setToolBarWhite("账户信息");
        tvTlRight.setVisibility(View.VISIBLE);
        tvTlRight.setText("保存");
        presenter = new UserInfoPresenter(this);
        spHelper = new SelectPictureHelper();
        // Stored values are shown as they are, including empty ones; nothing is fetched from the
        // server here.
        GlideUtils.setImage(BaseShare.getStringVlue("avatar"), ivUser);
        etEmail.setText(BaseShare.getStringVlue("email"));
        etQq.setText(BaseShare.getStringVlue("qq"));
        etPhone.setText(BaseShare.getStringVlue("telphone"));
        tvSex.setText(BaseShare.getStringVlue("sex"));
        tvBirthday.setText(BaseShare.getStringVlue("birthday"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_email_clear, R.id.iv_phone_clear, R.id.iv_qq_clear, R.id.iv_user, R.id.tvTlRight_white, R.id.ll_birthday
            , R.id.ll_change_pwd, R.id.ll_sex, R.id.ll_wj_pwd, R.id.ll_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user:
            case R.id.iv_user://选取图片或拍照
                // The callback only remembers the file; the upload starts later from
                // onActivityResult, in case 1 for the camera or case 2 for the gallery.
                spHelper.showPictureDialog(getSupportFragmentManager(), (file, uri) -> mFile = file);
                break;
            case R.id.ll_sex:
                // Passes the current sex text as "mSex" so the picker can start from it; the
                // choice comes back as the extra "sex".
                startActivityForResult(new Intent(AppManager.activity, SelectSexActivity.class).putExtra("mSex", tvSex.getText().toString()), REQUEST_SEX);
                break;
            case R.id.ll_birthday:
                // The current birthday text is parsed and passed as both dates; only onStartSure
                // is handled because a single date is picked.
                TimeDilaogUtils.showDatePickDialog("出生日期", TimeUtil.strToDate(tvBirthday.getText().toString()), TimeUtil.strToDate(tvBirthday.getText().toString()), DateType.TYPE_YMD, false, new OnSureLisener() {
                    @Override
                    public void onEndSure(Date endDate) {

                    }

                    @Override
                    public void onStartSure(Date startDate) {
                        // For example, a picked date of 3 May 1990 becomes "1990-05-03", the same
                        // text that is sent later on save.
                        mBirthDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startDate);
                        tvBirthday.setText(mBirthDay);
                    }
                });
                break;
            case R.id.ll_change_pwd://修改登录密码
                startActivity(new Intent(AppManager.activity, ModifyPasswordActivity.class).putExtra("type", "修改密码"));
                break;
            case R.id.ll_wj_pwd://找回密码
                startActivity(new Intent(AppManager.activity, ResetPasswordActivity.class));
                break;
            case R.id.iv_qq_clear://清空QQ
                etQq.setText("");
                break;
            case R.id.iv_email_clear://清空邮箱
                etEmail.setText("");
                break;
            case R.id.iv_phone_clear://清空手机号
                etPhone.setText("");
                break;
            case R.id.tvTlRight_white:
                // The isLoading flag on the presenter's base class blocks saving while a request
                // such as the avatar upload is still running, so the save cannot go out with the
                // old avatar URL.
                if (((BasePresenter) presenter).isLoading) {
                    ShowUtils.showToast("正在上传头像，请稍后再保存！");
                    return;
                }
                //保存账户信息
                mPhone = etPhone.getText().toString();
                // An empty phone is allowed; otherwise it must pass at least one of the two
                // checks, so "abc" is rejected and a value matching either format is accepted.
                if (!mPhone.isEmpty() && !RegexUtils.checkPhone(mPhone) && !RegexUtils.checkMobile(mPhone)) {
                    ShowUtils.showToast("手机号或者电话号格式不正确");
                    return;
                }

                mEmail = etEmail.getText().toString();
                // Same rule as the phone: empty is allowed, otherwise it must be a valid email.
                if (!mEmail.isEmpty() && !RegexUtils.checkEmail(mEmail)) {
                    ShowUtils.showToast("邮箱格式不正确");
                    return;
                }

                mQq = etQq.getText().toString();
                mSex = tvSex.getText().toString();
                mBirthDay = tvBirthday.getText().toString();
                // The avatar sent is the stored URL, which updateImage replaces after each upload;
                // the last argument is passed as null.
                presenter.update(mPhone, mEmail, mQq, mSex, mBirthDay, BaseShare.getStringVlue("avatar"), null);

                break;
            default:
                break;
        }
    }

    @Override
    public void getErWeiMa(JSONObject jsonObject) {

    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * Failures are not shown to the user here.
     */
    @Override
    public void error(String message) {
    }

    @Override
    public void update(JSONObject jsonObject) throws JSONException {
        // Throws JSONException if "message" is missing, and then nothing is written to BaseShare.
        ShowUtils.showToast(jsonObject.getString("message"));
        BaseShare.setStringVlue("email", mEmail);
        BaseShare.setStringVlue("qq", mQq);
        BaseShare.setStringVlue("telphone", mPhone);
        BaseShare.setStringVlue("sex", mSex);
        BaseShare.setStringVlue("birthday", mBirthDay);
    }

    @Override
    public void updateImage(JSONObject jsonObject) throws JSONException {
        // Trims the returned path and turns every backslash into a forward slash, so "img\a\b.jpg"
        // becomes "img/a/b.jpg", before loading it and storing it as the new avatar.
        String url = jsonObject.getString("imgUrl").trim().replaceAll("\\\\", "/");
        GlideUtils.setImage(url, ivUser);
        BaseShare.setStringVlue("avatar", url);
    }
}
