/*
 * Shows the signed-in user's profile as a list of labelled rows and lets the user edit it. Each
 * onResume rebuilds the rows from values kept in BaseShare, and the adapter built in initData
 * wires each row by its label to a picker, another screen or a dialog. The avatar goes through a
 * permission check, an action sheet, the camera or gallery, a crop step and a saved JPEG before it
 * is uploaded with presenter.update. The Save button sends the edited rows through the same
 * presenter call, and update(JSONObject) writes them back to storage. Rows are addressed by fixed
 * index in initList, onActivityResult, onEvent, bindingWx, update and the Save handler.
 */
package com.sc.yichuan.view.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.adapter.actionSheet.AndroidActionSheetFragment;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.ISpeedProgressListener;
import com.sc.yichuan.basic.utils.manager.JPushHelpter;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.internet.iview.LoginView;
import com.sc.yichuan.internet.iview.UserInfoView;
import com.sc.yichuan.internet.presenter.LoginPresenter;
import com.sc.yichuan.internet.presenter.UserInfoPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.main.ModifyPasswordActivity;
import com.sc.yichuan.view.main.PhoneYzmActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.utils.DonwloadSaveImg;
import com.sc.yichuan.view.utils.WxLoginUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * 个人资料
 */
public class PersonalInformation extends BaseActivity implements UserInfoView, LoginView {

    /**
     * Request codes used to tell results apart in onActivityResult; REQUEST_CAMERA, REQUEST_PICK
     * and REQUEST_CROP run in that order for the avatar.
     */
    private static final int REQUEST_SEX = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;
    private static final int REQUEST_CROP = 3;
    /**
     * Toolbar text on the right; onCreate makes it visible and labels it as the Save button.
     */
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Row models shown by perfectAdapter; their positions are fixed by initList.
     */
    private ArrayList<MineBean> list = new ArrayList<>();
    private PerfectAdapter perfectAdapter;
    // 选择的性别，保存前一直显示
    private String mSex;

    /**
     * Content Uri for tempFile from FileProvider on API 24 and up, set in takePhoto; it stays at
     * its previous value (null at first) when getUriForFile throws, which onActivityResult checks.
     */
    private Uri cameraUri;
    private File tempFile;
    /**
     * One file is appended per successful crop, and the whole list is handed to presenter.update
     * on each upload.
     */
    private ArrayList<File> fileList = new ArrayList<>();
    private UserInfoPresenter presenter;
    private LoginPresenter mLoginPresenter;
    private int REQUEST_CODE_CAMERA = 101;

    /**
     * Returns "" for a null or empty path without touching the disk; otherwise it creates any
     * missing directories, ignoring the result of mkdirs, and returns the same path.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        } else {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dirPath;
        }
    }

    /**
     * Formats the picked day as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, using a new formatter on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the adapter once; setData picks its branch by the row's label text, so a label in
     * initList must match a case exactly or the row falls to default and gets no binding.
     */
    private void initData() {
        perfectAdapter = new PerfectAdapter(AppManager.activity, R.layout.item_mine_person, list) {
            @Override
            public void setData(PerfectViewholder holder, Object bean) {
                MineBean mMineBean = (MineBean) bean;
                TextView tvValue = holder.getView(R.id.tvValue);
                EditText editValue = holder.getView(R.id.editValue);

                // Row views are recycled, so each branch sets visibility only for the views it
                // uses.
                switch (mMineBean.getName()) {
                    case "更换头像":
                        holder.setText(R.id.teName, mMineBean.getName() + "??");
                        tvValue.setVisibility(View.GONE);
                        editValue.setVisibility(View.GONE);

                        ImageView imageView = holder.getView(R.id.imageUser);
                        imageView.setVisibility(View.VISIBLE);

                        // Loads the stored avatar URL into the round image.
                        GlideUtils.setImage(mMineBean.getValue(), imageView);
                        // The click is attached to rl_view rather than the whole item; it starts
                        // the permission check that leads to the photo source sheet.
                        holder.getView(R.id.rl_view).setOnClickListener(
                                view -> showDialogView()
                        );
                        break;
                    case "联系方式":
                        holder.setText(R.id.teName, mMineBean.getName());
                        ImageView imageRight = holder.getView(R.id.imageRight);
                        tvValue.setText(mMineBean.getValue());
                        editValue.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Opens phone verification with the stored user id and enterprise
                                // id, plus a "rukou" extra carrying the modify label.
                                startActivity(new Intent(AppManager.activity, PhoneYzmActivity.class)
                                        .putExtra("userid", SPUtils.init().getUserId())
                                        .putExtra("entid", SPUtils.init().getEntId()).putExtra("rukou", "修改"));
                            }
                        });
                        break;
                    // Email and QQ share this editable branch; initList only adds a QQ row.
                    case "电子邮箱":
                    case "QQ":
                        holder.setText(R.id.teName, mMineBean.getName());
                        ImageView imageView1 = holder.getView(R.id.imageUser);
                        imageView1.setVisibility(View.GONE);
                        tvValue.setVisibility(View.GONE);
                        editValue.setText(mMineBean.getValue());
                        // Puts the cursor after the existing text.
                        editValue.setSelection(mMineBean.getValue().length());
                        // The watcher copies typed text into the row's model, because Save reads
                        // its values from list rather than from the views.
                        editValue.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!s.equals("")) {
                                    // The position is read when the text changes, so the value
                                    // goes to whichever row the holder shows at that moment.
                                    list.get(holder.getPosition()).setValue(s.toString());
                                }
                            }
                        });
                        break;
                    case "出生日期":
                        holder.setText(R.id.teName, mMineBean.getName());
                        editValue.setVisibility(View.GONE);

                        tvValue.setText(mMineBean.getValue());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The date picker writes the chosen day back into the row at this
                                // position.
                                setTimeDialog(holder.getPosition());
                            }
                        });
                        break;
                    case "性别":
                        holder.setText(R.id.teName, mMineBean.getName());
                        editValue.setVisibility(View.GONE);

                        tvValue.setText(mMineBean.getValue());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the row's current value to the sex screen; its result
                                // comes back in onActivityResult under REQUEST_SEX.
                                Intent intent = new Intent(AppManager.activity, SelectSexActivity.class);
                                intent.putExtra("mSex", list.get(holder.getPosition()).getValue());
                                startActivityForResult(intent, REQUEST_SEX);
                            }
                        });
                        break;
                    case "修改密码":
                        holder.setText(R.id.teName, mMineBean.getName());
                        editValue.setVisibility(View.GONE);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(AppManager.activity, ModifyPasswordActivity.class).putExtra("type", "修改密码"));
                            }
                        });
                        break;

                    case "绑定微信":
                        holder.setText(R.id.teName, mMineBean.getName());
                        editValue.setVisibility(View.GONE);

                        tvValue.setText(mMineBean.getValue());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The choice rests on the stored wxopenid, not the row text: empty
                                // leads to the bind prompt, anything else to the unbind prompt.
                                if (BaseShare.getStringVlue("wxopenid").isEmpty()) {
                                    showTsDialog("绑定", "您想要绑定微信吗?");
                                } else {
                                    showTsDialog("解绑", "您确认要解绑微信吗?");
                                }
                            }
                        });
                        break;

                    case "分享二维码":
                        holder.setText(R.id.teName, mMineBean.getName());
                        editValue.setVisibility(View.GONE);
                        tvValue.setText(mMineBean.getValue());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks the presenter for the share QR code; the reply arrives in
                                // getErWeiMa, which downloads and shares it.
                                presenter.getErWeiMa("http://203.0.113.10:8088/sign/erweima/zhifubao.png");
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        // Vertical list with divider lines between rows.
        recycleview.setLayoutManager(new SkLinearLayoutManager(AppManager.context));
        recycleview.addItemDecoration(new DividerItemDecoration(AppManager.context, LinearLayout.VERTICAL));
        recycleview.setAdapter(perfectAdapter);
    }

    /**
     * Rebuilt on every onResume from stored values, so unsaved edits other than the picked sex
     * (put back by onResume) are lost when returning to this screen. Index order is relied on
     * elsewhere: 0 avatar, 1 phone, 3 birthday, 4 sex, 5 QQ, 6 WeChat.
     */
    private void initList() {
        // Cleared first so repeated onResume calls do not add the rows twice.
        list.clear();
        list.add(new MineBean("更换头像", BaseShare.getStringVlue("avatar")));
        list.add(new MineBean("联系方式", BaseShare.getStringVlue("telphone")));
        list.add(new MineBean("修改密码", ""));
        list.add(new MineBean("出生日期", BaseShare.getStringVlue("birthday")));
        list.add(new MineBean("性别", BaseShare.getStringVlue("sex")));
        list.add(new MineBean("QQ", BaseShare.getStringVlue("qq")));
        // The row shows bound or not bound depending on whether a WeChat openid is stored.
        list.add(new MineBean("绑定微信", BaseShare.getStringVlue("wxopenid").isEmpty() ? "未绑定" : "已绑定"));
        list.add(new MineBean("分享二维码", "去分享"));
    }

    private void selectPhoto() {
        // Opens the gallery through a chooser; the picked Uri comes back under REQUEST_PICK and
        // goes on to cropping.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * Shows a bottom-sheet picker with only year, month and day enabled (the first three flags of
     * the boolean array). The chosen day is written as text into the given row and only that row
     * is redrawn. Nothing is stored until Save.
     */
    private void setTimeDialog(int position) {
        TimePickerBuilder builder = new TimePickerBuilder(PersonalInformation.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                list.get(position).setValue(getTime(date));//选择到的具体时间

                perfectAdapter.notifyItemChanged(position);
            }
        }).setCancelColor(getResources().getColor(R.color.lvse))
                .setSubmitColor(getResources().getColor(R.color.lvse))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true);
        BasePickerView build = builder.build();
        Dialog mDialog = build.getDialog();
        // The layout and window changes apply only when the builder returned a dialog; otherwise
        // the picker is shown as built.
        if (mDialog != null) {
            // Makes the picker container full width with zero side margins and pins it to the
            // bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        build.show();
    }

    /**
     * With camera and both storage permissions already held it goes straight to the source sheet.
     * Otherwise it shows an explanation, and only which == 1 requests the permissions with code
     * 12. If that call reports them granted the sheet opens at once; otherwise
     * onRequestPermissionsResult opens it when all are granted.
     */
    private void showDialogView() {
        if (PermissionUtil.hasPermissons(AppManager.activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showTake();
        } else {
            MessageDialog.create(AppManager.activity, "此功能需要使用到相机拍照、保存拍照照片、读取相册权限，请点击[允许]以正常使用此功能", "允许",
                    "拒绝", which -> {
                if (which == 1) {
                    if (PermissionUtil.getCameraPermissions(AppManager.activity, 12)) {
                        showTake();
                    }
                }
            }).show();
        }
    }

    /**
     * Two-item sheet: position 0 takes a photo and position 1 picks from the gallery; any other
     * position does nothing.
     */
    private void showTake() {
        AndroidActionSheetFragment.build(getSupportFragmentManager())
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setItems(new String[]{"拍照", "从相机选择"})
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                selectPhoto();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setTitle("选择图片")
                .show();
    }

    /**
     * The title argument is never shown and only selects the action. "解绑" sends an empty openid
     * through mLoginPresenter.bindingWx, and any other title starts WeChat login. The confirming
     * action sits on the negative button, while the positive button only dismisses.
     */
    private void showTsDialog(final String title, String mes) {
        new AlertDialog.Builder(AppManager.activity)
                .setTitle("温馨提醒")
                .setMessage(mes)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (title.equals("解绑")) {
                            mLoginPresenter.bindingWx(SPUtils.init().getUserId(), "");
                        } else {
                            // The login type marker is stored before WxLoginUtils.wxLogin starts
                            // the login.
                            BaseShare.setStringVlue("wxlogintype", "账号绑定微信");
                            WxLoginUtils.wxLogin(AppManager.activity);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Creates a timestamp-named JPEG under FileUtils.filePath plus "image/" as the camera's output
     * target. From API 24 the file is passed as a FileProvider content Uri with a write grant,
     * because plain file Uris may not be shared with other apps there; older versions pass the
     * file Uri directly.
     */
    private void takePhoto() {
        tempFile = new File(checkDirPath(FileUtils.filePath + "image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                cameraUri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", tempFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Runs when the unbind request succeeds: it clears the stored openid and shows row 6 as not
     * bound.
     */
    @Override
    public void bindingWx(JSONObject data) {
        BaseShare.setStringVlue("wxopenid", "");
        list.get(6).setValue("未绑定");
        perfectAdapter.notifyItemChanged(6);
        ShowUtils.showToast("解绑成功");
    }

    /**
     * Launches the system crop action on the given Uri with read and write grants so the crop app
     * can open a content Uri. It asks for 300 by 300 output, a 1:1 ratio except on one
     * manufacturer string, and return-data true, so the bitmap comes back in the "data" extra that
     * REQUEST_CROP reads.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            //设置宽高比
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            //设置宽高比
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //是否保留比例
        intent.putExtra("scale", true);
        //是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", true);
        // The output target is the same Uri as the input, so the crop may write over the source
        // image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //是否关闭人脸识别
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Shows the presenter's error message as a toast.
     */
    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void getAppid(JSONObject jsonObject) {

    }

    /**
     * Builds the image URL from a fixed server base plus the trimmed qrCode and downloads it into
     * DCIM/Camera as saveimg.jpg. Once the download completes, the file is handed to the share
     * flow.
     */
    @Override
    public void getErWeiMa(JSONObject jsonObject) {
        String img = "https://m.shop.example/SKB2BApi/" + jsonObject.optString("qrCode").trim();
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        // The progress callback runs off the main thread, so the failure toast is posted to it.
        DonwloadSaveImg.donwloadImg(AppManager.activity, img, path, "saveimg.jpg", false, new ISpeedProgressListener() {
            @Override
            public void onProgress(boolean fa, boolean complete, float progress, File file) {
                // complete and fa are checked separately; a call could in principle trigger both
                // the share and the failure toast.
                if (complete) {
                    DonwloadSaveImg.shareImg(AppManager.activity, file);
                }
                if (fa) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowUtils.showToast("分享失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void login(JSONObject data) {

    }

    /**
     * Row indices match the order built in initList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code decides which step of a flow this result continues.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEX:
                // The result code is ignored here; any returned data updates row 4. mSex is kept
                // so that the onResume that follows, which rebuilds the rows, can put this choice
                // back.
                if (data != null) {
                    mSex = data.getExtras().getString("sex");
                    list.get(4).setValue(mSex);
                    perfectAdapter.notifyItemChanged(4);
                }
                break;
            case REQUEST_CAMERA:
                // Cropping starts only after a successful capture; on API 24 and up it needs
                // cameraUri, and below that it uses the file Uri of tempFile.
                if (resultCode == RESULT_OK) {
                    if (tempFile != null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            if (cameraUri != null) {
                                cropPhoto(cameraUri);
                            } else {
                                ShowUtils.showToast("无法加载空的图片");
                            }
                        } else {
                            cropPhoto(Uri.fromFile(tempFile));
                        }
                    }
                }
                break;
            case REQUEST_PICK:
                if (data != null && resultCode == RESULT_OK) {
                    // The picked image's content Uri goes straight to cropping.
                    cropPhoto(data.getData());
                }
                break;
            case REQUEST_CROP:
                if (data != null && resultCode == RESULT_OK) {
                    // Reads the bitmap returned because of return-data; when it is null nothing is
                    // uploaded, but row 0 is still redrawn.
                    Bitmap photo = data.getParcelableExtra("data");
                    if (photo != null) {
                        File file = saveImage(photo);
                        fileList.add(file);
                        // Uploads the avatar with every profile field empty and the file list; the
                        // reply goes to update(JSONObject), which sets the new avatar.
                        presenter.update("", "", "", "", "", "", fileList);
                    }
                    // Until the upload reply arrives, row 0 still shows the stored avatar.
                    perfectAdapter.notifyItemChanged(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Presenters are created before initData so the adapter's click handlers can use them; the
        // list stays empty until onResume fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        setToolBar("个人资料");
        presenter = new UserInfoPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        tvTlRight.setVisibility(View.VISIBLE);
        tvTlRight.setText("保存");
        initData();
    }

    @Override
    public void onEvent(MsgEvent msgEvent) {
        switch (msgEvent.flag) {
            case 7:
                list.get(6).setValue("已绑定");
                perfectAdapter.notifyItemChanged(6);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to PermissionUtil; the source sheet opens only when every
        // requested permission was granted.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                if (isAllGranted) {
                    showTake();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean hasPermanentlyDenied) {
                // One denial toast is shown for each denied permission.
                for (String permission : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the rows from storage, puts back the chosen sex, then redraws the whole list.
        initList();
        if (mSex != null) list.get(4).setValue(mSex);
        perfectAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_login_out)
    public void onViewClicked() {
        BaseShare.setStringVlue("id", "0");
        BaseShare.setStringVlue("username", "");
        BaseShare.setStringVlue("tag", "0");
        JPushHelpter.setting(AppManager.activity);
        startActivity(new Intent(activity, LogInActivity.class));
        finish();
    }

    @OnClick(R.id.tvTlRight)
    public void ontvTlRightClicked() {
        tvTlRight.setFocusable(true);
        tvTlRight.setFocusableInTouchMode(true);
        // Sends row 1 (phone), an empty second field, row 5 (QQ), row 4 (sex), row 3 (birthday)
        // and the stored avatar, with no files. The reply is handled in update, which copies these
        // same rows into storage.
        presenter.update(list.get(1).getValue(),
                "",
                list.get(5).getValue(),
                list.get(4).getValue(),
                list.get(3).getValue(),
                BaseShare.getStringVlue("avatar"), null);
    }

    /**
     * Writes the bitmap as a full-quality JPEG named by timestamp into a "Boohee" folder at the
     * external storage root, creating only that one folder level. On a write error it prints the
     * trace and still returns the File, which may be missing or incomplete.
     */
    public File saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // The stream is closed only on the success path.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void send(JSONObject data) {

    }

    /**
     * Shows the shared loading indicator while a presenter request runs.
     */
    @Override
    public void start() {
        Loading.show();
    }

    /**
     * Closes the loading indicator when the request ends.
     */
    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * Handles replies to both the avatar upload and Save. getString throws JSONException when
     * "message" or "imgUrl" is missing, and the exception leaves this method before storage
     * changes. Because both replies land here, an avatar upload also writes the current row
     * values, including unsaved edits, into storage, and email is always cleared.
     */
    @Override
    public void update(JSONObject data) throws JSONException {
        ShowUtils.showToast(data.getString("message"));
        BaseShare.setStringVlue("avatar", data.getString("imgUrl").trim());
        list.get(0).setValue(data.getString("imgUrl").trim());
        perfectAdapter.notifyItemChanged(0);

        BaseShare.setStringVlue("email", "");
        BaseShare.setStringVlue("qq", list.get(5).getValue());
        BaseShare.setStringVlue("telphone", list.get(1).getValue());
        BaseShare.setStringVlue("sex", list.get(4).getValue());
        BaseShare.setStringVlue("birthday", list.get(3).getValue());
    }

    /**
     * No image-update reply is handled on this screen.
     */
    @Override
    public void updateImage(JSONObject jsonObject) {
    }

    @Override
    public void wxLogin(JSONObject data) {

    }

    @Override
    public void wxOpenid(JSONObject data) {

    }

}
