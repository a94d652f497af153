/*
 * Settings screen: it shows the stored avatar, the user name and the value of spUtils.getQyName(),
 * opens several other screens, logs out, clears the cache and checks for an app update. The update
 * flow runs through several members. The TagView callbacks receive the presenter's results, and
 * sucess stores the new version and download URL and shows UpDataAppDialog. Its confirm button
 * hands over a ButtonProgressBar and calls nextInstallOrDownload, which installs an already
 * downloaded APK or downloads it once storage permission is held. onRequestPermissionsResult,
 * onRestart and onEvent resume or re-show that same dialog, so they rely on the fields filled in
 * by sucess and by the dialog.
 */
package com.sc.yichuan.view.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.basic.view.dialog.UpDataAppDialog;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.helper.OnReultStringListener;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.OtherPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.settlement.AddressManagerActivity;
import com.sc.yichuan.view.main.AboutAppActivity;
import com.sc.yichuan.view.main.register.v2.QualificationsUpdateActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.mine.setting.AccountInforActivity;
import com.sc.yichuan.view.mine.setting.AccountSelectActivity;
import com.sc.yichuan.view.mine.setting.RelatedAgreementsActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.AppValue;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.ButtonProgressBar;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

/**
 * 设置page
 */

public class SettingActivity extends BaseActivity implements TagView {
    private SPUtils spUtils;
    /**
     * Only sucess sets this, to true when the server version is newer; onRestart does nothing
     * while it is false.
     */
    private boolean isRenew = false;
    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    private OtherPresenter presenter;
    private UpDataAppDialog upDataAppDialog;
    /**
     * The dialog's confirm button supplies this, so it stays null until that button is pressed;
     * both download paths draw their progress on it.
     */
    private ButtonProgressBar buttonProgressBar;
    /**
     * mUrl and mNewVersion come from the last successful update reply and name both the download
     * source and the local file; version 12, for example, gives <app_name>12.apk under
     * FileUtils.apkpath.
     */
    private String mUrl;
    private int mNewVersion;

    /**
     * This request code is passed to the storage permission request, so the answer arrives in
     * onRequestPermissionsResult.
     */
    private int REQUEST_CODE_FILE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setToolBarWhite("设置");
        spUtils = SPUtils.init();
        // The presenter reports back through this activity's TagView methods start, stop, sucess
        // and error.
        presenter = new OtherPresenter(this);

        GlideUtils.setUserImage(spUtils.getUserImage(), ivUserImage);
        tvName.setText(spUtils.getUserName());
        tvNick.setText(spUtils.getQyName());
    }

    @OnClick({R.id.ll_acount, R.id.ll_about,  R.id.tv_back, R.id.ll_clear,
            R.id.ll_check_update, R.id.ll_address, R.id.ll_qualifications, R.id.iv_user_image,R.id.tv_switch,R.id.ll_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                startActivity(new Intent(this, AccountSelectActivity.class));
                break;
            case R.id.iv_user_image:
                new ShowImagesDialog(AppManager.activity, spUtils.getUserImage()).show();
                break;
            case R.id.ll_acount:  //账号信息
                startActivity(new Intent(this, AccountInforActivity.class));
                break;
            case R.id.ll_xy:  //相关协议
                startActivity(new Intent(this, RelatedAgreementsActivity.class));
                break;
            case R.id.ll_qualifications:  //营业执照
                startActivity(new Intent(this, QualificationsUpdateActivity.class));
                break;
            case R.id.ll_address:  //地址管理
                startActivity(new Intent(this, AddressManagerActivity.class).putExtra("main", ""));
                break;
            case R.id.ll_about:  //关于
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.tv_back:  //退出登录
                startActivity(new Intent(this, LogInActivity.class));
                spUtils.backLogin();
                finish();
                break;
            case R.id.ll_clear:  //清理缓存
                // The toast runs only when the clean dialog reports a result through its listener.
                FunctionHelper.setCleanDialog(new OnReultStringListener() {
                    @Override
                    public void onResult(String result) {
                        ShowUtils.showToast("缓存已清除");
                    }
                });
                break;
            case R.id.ll_check_update:
                presenter.update();
                break;
        }
    }


    @Override
    @Subscribe
    public void onEvent(MsgEvent event) {
        // The installer was closed without finishing, so the dialog is shown again with its button
        // enabled, but only if an update dialog exists and is hidden.
        if (event.flag == MsgEvent.FLAG_INSTALL_CLOSE) {
            if (null != upDataAppDialog && !upDataAppDialog.isShowing()) {
                upDataAppDialog.setBtnEnabled(true);
                upDataAppDialog.showWindow();
            }
        }

        // When installation finishes, a still-visible update dialog is dismissed.
        if (event.flag == MsgEvent.FLAG_INSTALL_SUCESS) {
            if (null != upDataAppDialog && upDataAppDialog.isShowing()) {
                upDataAppDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant, the download starts exactly as in nextInstallOrDownload. buttonProgressBar is
        // set by then, because REQUEST_CODE_FILE is only requested after the confirm button has
        // stored it.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isFirst) {
                ShowUtils.showToast("已同意权限");
                buttonProgressBar.setTextColor(getResources().getColor(R.color.white));
                HttpHelper.setValue(mUrl, FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk", buttonProgressBar)
                        .downloadAPK();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isFirst) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The update dialog is re-shown on restart only if sucess found a newer version.
        if (!isRenew) {
            return;
        }
        // When AppManager.isInstall is true the dialog is dismissed. Otherwise the label is chosen
        // as in sucess: 安装 when the APK for mNewVersion is already present, 更新 when it must be
        // downloaded.
        if (null != upDataAppDialog && spUtils.isShowUpdateWindows()) {
            if (AppManager.isInstall) {
                upDataAppDialog.dismiss();
            } else {
                if (FunctionHelper.isInstallApk(mNewVersion)) {
                    upDataAppDialog.setCurrentText("安装");
                } else {
                    upDataAppDialog.setCurrentText("更新");
                }
                upDataAppDialog.setBtnEnabled(true);
                upDataAppDialog.showWindow();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume, so a picture changed in another screen appears
        // here.
        GlideUtils.setUserImage(spUtils.getUserImage(), ivUserImage);
    }

    /**
     * APP安装与下载
     */
    private void nextInstallOrDownload() {
        // isInstallApk picks between install and download for mNewVersion; the install path checks
        // the file again and does nothing if it is missing.
        if (FunctionHelper.isInstallApk(mNewVersion)) {
            // file_path puts FileUtils.filePath in front of the same relative name that
            // fileIsExists and the download use.
            String file_path = FileUtils.filePath + FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk";
            if (FileUtils.fileIsExists(FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk")) {
                HttpHelper.installApk(new File(file_path));
            }
        } else {
            // Without both storage permissions, a MessageDialog explains why they are needed
            // before asking for them.
            if (!PermissionUtil.hasPermissons(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MessageDialog.create(this, "APP安装应用需要读写文件权限，拒绝后无法直接安装更新包", "允许", "拒绝", which -> {
                    // which == 1 is the branch that asks for permission. If
                    // getExternalStoragePermissions returns true the download starts here; the
                    // grant callback in onRequestPermissionsResult also starts it.
                    if (which == 1) {
                        if (PermissionUtil.getExternalStoragePermissions(AppManager.activity, REQUEST_CODE_FILE)) {
                            buttonProgressBar.setTextColor(getResources().getColor(R.color.white));
                            HttpHelper.setValue(mUrl, FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk", buttonProgressBar)
                                    .downloadAPK();
                        }
                    }
                }).show();
            } else {
                buttonProgressBar.setTextColor(getResources().getColor(R.color.white));
                HttpHelper.setValue(mUrl, FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk", buttonProgressBar)
                        .downloadAPK();
            }
        }
    }

    @Override
    public void start() {
        // The loading overlay stays up for the duration of a presenter request and is closed in
        // stop.
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void sucess(int tag, JSONObject jsonObject) throws JSONException {
        // The reply must hold obj.Version_No, obj.DownloaUrl, obj.Description and obj.To_update;
        // any missing key throws JSONException to the caller.
        JSONObject obj = jsonObject.getJSONObject("obj");
        mNewVersion = obj.getInt("Version_No");
        mUrl = obj.getString("DownloaUrl");
        String description = obj.getString("Description");
        // noClose is true only when To_update equals 1, and it is passed to isNoClose below.
        boolean noClose = obj.getInt("To_update") == 1 ? true : false;

        // With installed version code 5, a Version_No of 6 makes isRenew true and builds a new
        // dialog on each check. A Version_No of 5 gives false and the 已是最新版本 toast.
        isRenew = AppValue.getVerSionCode() < mNewVersion ? true : false;
        if (isRenew) {
            upDataAppDialog = new UpDataAppDialog(this);
            // The confirm button hands over its ButtonProgressBar, which must be stored before
            // nextInstallOrDownload uses it.
            upDataAppDialog.setMessage(description).setYesOnclickListener(bar -> {
                buttonProgressBar = bar;
                nextInstallOrDownload();
            });
            if (FunctionHelper.isInstallApk(mNewVersion)) {
                upDataAppDialog.setCurrentText("安装");
            } else {
                upDataAppDialog.setCurrentText("更新");
            }
            upDataAppDialog.isNoClose(noClose);
            upDataAppDialog.showWindow();
        } else {
            ShowUtils.showToast("已是最新版本");
        }
    }

    @Override
    public void error(int tag, String mes) {
        // Both error forms show the message as a toast, and the tag is not used.
        ShowUtils.showToast(mes);
    }

    @Override
    public void error(String mes) {
        ShowUtils.showToast(mes);
    }
}
