/*
 * Collects the qualification images for a registration. The presenter loads the required material
 * rows, and each row gets a photo from the camera or gallery, which is cropped, saved to a file
 * and uploaded. The returned URL is recorded both on the row and in mMaterial. mAttatchPosition is
 * set on each adapter click and is the shared index that the crop result, upload and delete
 * callbacks use to find their row, so a row click must come before them. Submitting sends
 * mMaterial with the fields received from the previous screen, then opens the result screen.
 */
package com.sc.yichuan.view.main.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.UpPictureAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.adapter.actionSheet.AndroidActionSheetFragment;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.UpPictureEntity;
import com.sc.yichuan.bean.ZZhEntity;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.Register3View;
import com.sc.yichuan.internet.presenter.Register3Presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;

public class Register3Activity extends BaseActivity implements Register3View, AdapterClickListener {

    /**
     * Holds one entry per required material, filled by getZZh; its positions match the adapter
     * rows and the index kept in mAttatchPosition.
     */
    private ArrayList<ZZhEntity> mList = new ArrayList<>();
    private UpPictureAdapter mAdapter;
    /**
     * Row index of the last adapter click, or -1 until a click happens; the crop result checks for
     * -1 before writing to a row.
     */
    private int mAttatchPosition = -1;

    /**
     * Request codes that onActivityResult switches on to tell camera, gallery and crop results
     * apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;
    private static final int REQUEST_CROP = 3;

    //拍照图片Uri
    private Uri cameraUri;

    //拍照图片文件
    private File mFile;

    /**
     * Registration fields from the previous screen, passed unchanged to submitRegister.
     */
    private String mPhone;
    private String mMm;
    private String mXm;
    private String mQym;
    private String mSheng;
    private String mShi;
    private String mQu;
    private String mAddress;
    private String mEntId;
    private String mClineId;

    private Register3Presenter presenter;

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    @BindView(R.id.btn_register_next)
    TextView btnRegisterNext;
    /**
     * 拼接字符串
     **/
    private String mMaterial = "";
    //上一个页面传来的资质证材料
    private ArrayList<UpPictureEntity> mPictureList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        ButterKnife.bind(this);
        setToolBar("上传资质");
        // Stays empty when the intent has no extras, and is then sent as it is to getZZh.
        String lxid = "";
        if (getIntent().getExtras() != null) {
            //获取上个页面传来的注册内容
            Bundle data = getIntent().getExtras();
            mPhone = data.getString("phone");
            mMm = data.getString("mm");
            mXm = data.getString("xm");
            mQym = data.getString("qym");
            mSheng = data.getString("sheng");
            mShi = data.getString("shi");
            mQu = data.getString("qu");
            mAddress = data.getString("address");
            mEntId = data.getString("entid");
            mClineId = data.getString("clineid");
            lxid = data.getString("lxid");

            // Images chosen earlier, matched by name to the rows in getZZh so that their paths are
            // filled in.
            mPictureList = (ArrayList<UpPictureEntity>) data.getSerializable("list");
        }

        presenter = new Register3Presenter(this);
        mAdapter = new UpPictureAdapter(this, mList);
        // Row clicks from the adapter arrive in click(id, value).
        mAdapter.setClickListener(this);
        //横排滑动
        LinearLayoutManager manager = new SkLinearLayoutManager(Register3Activity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPicture.setLayoutManager(manager);
        rvPicture.setAdapter(mAdapter);

        // Requests the required material list; the presenter answers through getZZh.
        presenter.getZZh(lxid);
    }

    //提交资质，如果有没上传的拦截一下
    @OnClick(R.id.btn_register_next)
    public void onViewClicked() {
        // Checks that each row has a local file and that its uploaded image is in mMaterial. With
        // an empty mList submission goes straight through.
        boolean isOver = true;
        for (ZZhEntity z : mList) {
            // Each entry must appear as "name|url,"; for example, a row named A uploaded as u1
            // needs "A|u1," in mMaterial. A row whose path came from the previous screen but that
            // has no local file fails this check.
            if (z.getFile() == null || !mMaterial.contains(z.getName() + "|" + z.getImagePath() + ",")) {
                isOver = false;
            }
        }
        if (isOver) {
            presenter.submitRegister(mEntId, mQym, mPhone, mMm, mXm, mSheng, mShi, mQu, mAddress, mMaterial, mClineId);
        } else {
            ShowUtils.showToast("请提交完整的注册资料");
        }
    }

    @Override
    public void click(int id, int value) {
        // Recorded before the switch so that the crop, upload and delete callbacks act on this
        // row.
        mAttatchPosition = value;
        // Id 0 picks a new image, 1 uploads the row's saved file, and 2 deletes its uploaded image
        // by path; any other id only updates the position.
        switch (id) {
            case 0:
                showDialogView();
                break;
            case 1:
                presenter.updatePicture(mList.get(mAttatchPosition).getFile());
                break;
            case 2:
                presenter.deletePicture(mList.get(mAttatchPosition).getImagePath());
                break;
        }
    }

    private void selectPhoto() {
        // Gallery pick; the result arrives as REQUEST_PICK with the chosen image's Uri in data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    private void showDialogView() {
        // The dialog is skipped only when all three permissions are already held.
        if (!PermissionUtil.hasPermissons(AppManager.activity,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MessageDialog.create(AppManager.activity, "此功能需要使用到相机拍照、保存拍照照片、读取相册权限，请点击[允许]以正常使用此功能", "允许", "拒绝",
                    which -> {
                        // Code 12 is used for the permission request. showTake runs at once only
                        // when getCameraPermissions returns true; otherwise
                        // onRequestPermissionsResult continues the flow.
                        if (which == 1) {
                            if (PermissionUtil.getCameraPermissions(AppManager.activity, 12)) {
                                showTake();
                            }
                        }
                    }).show();
        } else {
            showTake();
        }
    }

    private void showTake() {
        AndroidActionSheetFragment.build(getSupportFragmentManager())
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setItems(new String[]{"拍照", "从相机选择"})
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 opens the camera and 1 the gallery, matching the order of the
                        // items.
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                selectPhoto();
                                break;
                        }
                    }
                }).setTitle("选择图片").show();
    }

    private void takePhoto() {
        //用于保存调用相机拍照后所生成的文件
        mFile = new File(FileUtils.checkDirPath(FileUtils.filePath + "image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            //通过FileProvider创建一个content类型的Uri，进行封装
            try {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws; the exception is only printed, and cameraUri keeps its
                // previous value.
                cameraUri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", mFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            // Below Android 7 a plain file Uri is handed to the camera directly.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
        }

        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Crops the same Uri that was given to the camera, since the photo was written
                    // there.
                    if (mFile != null)
                        //直接就拿到文件啦~
                        //因为已经通过FileProvider生成了一个content类型的Uri了
                        PhotoUtils.cropPhoto(this, Register3Activity.REQUEST_CROP, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? cameraUri : Uri.fromFile(mFile));
                }
                break;
            case REQUEST_PICK:
                if (data != null && resultCode == RESULT_OK) {
                    // Content Uri of the chosen image, passed on to the crop step.
                    Uri uri = data.getData();
                    PhotoUtils.cropPhoto(this, Register3Activity.REQUEST_CROP, uri);
                }
                break;
            case REQUEST_CROP:
                // A cancelled crop may still return data without extras, so the result code is
                // checked as well.
                if (data != null && resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // The crop returns a bitmap under the "data" extra; it is shown on the row and
                    // saved to a file for upload.
                    Bitmap bitmap = extras.getParcelable("data");
                    if (mAttatchPosition != -1) {
                        mList.get(mAttatchPosition).setBitmap(bitmap);
                        // The saved file is what onViewClicked requires and what click id 1
                        // uploads.
                        mList.get(mAttatchPosition).setFile(PhotoUtils.saveImage(bitmap));
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant the camera opens directly, skipping the choice sheet; a denial does nothing.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                //获取权限操作
                takePhoto();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                //拒绝权限回调
            }
        });
    }

    @Override
    public void getZZh(JSONObject data) throws JSONException {
        // Each item supplies a row name from MaterialName and an id from Id.
        JSONArray list = data.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = list.getJSONObject(i);
            ZZhEntity entity = new ZZhEntity(object.getString("MaterialName"), object.getString("Id"));
            // If several earlier pictures share a name, the last match wins. A filled-in path is
            // not added to mMaterial, so the row still needs an upload.
            for (UpPictureEntity e : mPictureList) {
                if (entity.getName().equals(e.getName())) {
                    entity.setImagePath(e.getPath());
                }
            }
            mList.add(entity);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePicture(JSONObject data) throws JSONException {
        String message = data.getString("message");
        String imgUrl = data.getString("imgUrl");
        //上传成功
        mMaterial = mMaterial.replace(mList.get(mAttatchPosition).getName() + "|" + mList.get(mAttatchPosition).getImagePath() + ",", "")
                + mList.get(mAttatchPosition).getName() + "|" + imgUrl + ",";
        // Must come after the mMaterial update, which finds the old entry by the previous path.
        // For example, mMaterial "A|u1,B|u2," with row A re-uploaded as u3 becomes "B|u2,A|u3,".
        mList.get(mAttatchPosition).setImagePath(imgUrl);
        mAdapter.notifyDataSetChanged();
        ShowUtils.showToast(message);
    }

    //删除资质
    @Override
    public void deletePicture(JSONObject data) {
        // Clearing the file as well makes onViewClicked block submission until this row gets a new
        // picture; the deleted image leaves the materials to submit.
        mMaterial = mMaterial.replace(mList.get(mAttatchPosition).getName() + "|" + mList.get(mAttatchPosition).getImagePath() + ",", "");
        // Cleared only after the removal above, which needed the old path to find the entry.
        mList.get(mAttatchPosition).setImagePath("");
        mList.get(mAttatchPosition).setBitmap(null);
        mList.get(mAttatchPosition).setFile(null);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitRegister(JSONObject data) {
        // Status 1 makes Register4Activity show the submitted, awaiting-review state; finish takes
        // this screen off the back stack.
        startActivity(new Intent(this, Register4Activity.class)
                .putExtra("status", 1)
                .putExtra("phone", mPhone));
        finish();
    }


    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void start() {
        // start and stop bracket each presenter request with the loading indicator.
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }
}
