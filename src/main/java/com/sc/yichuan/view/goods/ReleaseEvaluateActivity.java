/*
 * Lets the user rate an ordered item and write a review. The item image, name and the article,
 * order and record ids arrive as extras; a star bar sets the score and a matching label; and the
 * toolbar's right text submits everything through PublishRatingPresenter. The image button checks
 * camera and storage permissions, then offers either taking a photo or picking one. Either result
 * goes through a crop step, and the cropped bitmap is saved to a file, kept in mUpFile and shown
 * as a preview. A successful submit shows the server message and closes with a msg extra of true.
 */
package com.sc.yichuan.view.goods;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.adapter.actionSheet.AndroidActionSheetFragment;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.StarBar;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.PublishRatingView;
import com.sc.yichuan.internet.presenter.PublishRatingPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 发表评论
 */
public class ReleaseEvaluateActivity extends BaseActivity implements PublishRatingView {
    @BindView(R.id.iv_up_image)
    ImageView ivUpImage;
    @BindView(R.id.tv_spname)
    TextView tvSpname;
    @BindView(R.id.iv_gooods_image)
    ImageView ivGooodsImage;
    @BindView(R.id.sb_zpd)
    StarBar sbZpd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    private PublishRatingPresenter presenter;
    /**
     * Ids read from the extras in onCreate and passed to the presenter on submit.
     */
    private String mArticleId,mOrderNo,mId;
    /**
     * Target file for the camera shot. takePhoto sets it, and it is read when the camera returns.
     */
    private File mFile;
    private static final int REQUEST_CAMERA = 1;
    /**
     * 1 << 1 = 2, so the three request codes 1, 2 and 3 stay distinct in onActivityResult.
     */
    private static final int REQUEST_PICK = REQUEST_CAMERA << 1;
    private static final int REQUEST_CROP = 3;
    /**
     * Content URI for mFile on Android 7.0 and later, reused to start the crop after the camera
     * returns.
     */
    private Uri cameraUri;
    /**
     * Each successful crop appends one saved file; nothing here removes entries.
     */
    private ArrayList<File> mUpFile = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_evaluate);
        ButterKnife.bind(this);
        setToolBar("发表评论");
        tvTlRight.setVisibility(View.VISIBLE);
        tvTlRight.setText("评价");
        sbZpd.setTouch(true);
        // Starts at 5 stars, so a submit without touching the bar sends 5.
        sbZpd.setStarMark(5.0f);
        sbZpd.setIntegerMark(true);
        GlideUtils.setImage(getIntent().getStringExtra("imageurl"), ivGooodsImage);
        tvSpname.setText(getIntent().getStringExtra("spname"));
        mArticleId=getIntent().getStringExtra("articleid");
        mOrderNo=getIntent().getStringExtra("orderNo");
        mId=getIntent().getStringExtra("id");
        sbZpd.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The mark is truncated to int, so 4.0 gives 很好. Values outside 1 to 5 leave the
                // label unchanged.
                switch ((int) mark) {
                    case 1:
                        tvPj.setText("差评");
                        break;
                    case 2:
                        tvPj.setText("一般");
                        break;
                    case 3:
                        tvPj.setText("好");
                        break;
                    case 4:
                        tvPj.setText("很好");
                        break;
                    case 5:
                        tvPj.setText("非常好");
                        break;
                }
            }
        });
        presenter = new PublishRatingPresenter(this);

    }

    @OnClick({R.id.iv_up_image, R.id.tvTlRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up_image:
                // All three permissions must be held to skip the dialog; if any one is missing,
                // the dialog shows.
                if (!PermissionUtil.hasPermissons(AppManager.activity, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    MessageDialog.create(AppManager.activity, "此功能需要使用到相机拍照、保存拍照照片、读取相册权限，请点击[允许]以正常使用此功能", "允许", "拒绝", which -> {
                        // Choice 1 requests camera permissions with code 12. When that call
                        // returns true the chooser opens at once; otherwise the answer arrives in
                        // onRequestPermissionsResult.
                        if (which == 1) {
                            if (PermissionUtil.getCameraPermissions(AppManager.activity, 12)) {
                                showTake();
                            }
                        }
                    }).show();
                } else {
                    showTake();
                }
                break;
            case R.id.tvTlRight:
                String content=etContent.getText().toString();
                // An empty review is replaced by a fixed placeholder, so the presenter never
                // receives an empty string.
                if (content.isEmpty()){
                    content="暂无描述";
                }
                // Sends the ids from the extras, the text and the current star mark; the reply
                // comes back in getData.
                presenter.getData(mArticleId, mId, mOrderNo,
                        content,sbZpd.getStarMark(),0,0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean hasAllPermissions) {
                ShowUtils.showToast("已同意权限");
                // Opens the chooser only when all of the requested permissions were granted.
                if (hasAllPermissions) {
                    showTake();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean hasAllPermissions) {
            }
        });
    }

    private void showTake() {
        AndroidActionSheetFragment.build(getSupportFragmentManager())
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setItems(new String[]{"拍照", "从相机选择"})
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Position 0 opens the camera and position 1 the gallery, matching the
                        // item order set above.
                        switch (pos) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                selectPhoto();
                                break;
                        }
                    }
                })
                .setTitle("选择图片")
                .show();
    }

    private void selectPhoto() {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser lets the user pick which gallery app handles the request; the result returns
        // under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    private void takePhoto() {
        // A millisecond timestamp names the file, so each shot gets a new file in the image
        // folder.
        mFile = new File(FileUtils.checkDirPath(FileUtils.filePath + "image/"), System.currentTimeMillis() + ".jpg");
        //判断版本大于等于7.0
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                // The authority string must match the app's FileProvider declaration. If this call
                // throws, cameraUri keeps its earlier value.
                cameraUri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", mFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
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
    public void getData(JSONObject jsonObject) throws JSONException {
        ShowUtils.showToast(jsonObject.getString("message"));
        // Result code 0 equals RESULT_CANCELED, so the caller learns of success from the msg extra
        // rather than from the code.
        setResult(0, new Intent().putExtra("msg", true));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    //调用裁剪图片
                    if (null != mFile) {
                        Uri uri;
                        // Uses the same kind of URI that was given to the camera in takePhoto.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = cameraUri;
                        } else {
                            uri = Uri.fromFile(mFile);
                        }
                        PhotoUtils.cropPhoto(ReleaseEvaluateActivity.this, REQUEST_CROP, uri);
                    }
                }
                break;
            case REQUEST_PICK:
                // A cancelled pick, or one with no data, ends here without cropping.
                if (data != null && resultCode == ReleaseEvaluateActivity.RESULT_OK) {
                    //调用裁剪图片
                    Uri uri = data.getData();
                    PhotoUtils.cropPhoto(ReleaseEvaluateActivity.this, REQUEST_CROP, uri);
                }
                break;
            case REQUEST_CROP:
                if (data != null && resultCode == RESULT_OK && data.getExtras() != null) {
                    // The cropped image is read as a Bitmap from the "data" extra. It is then
                    // saved to a file and also shown in the upload button.
                    Bitmap mBitmap = data.getExtras().getParcelable("data");
                    mUpFile.add(PhotoUtils.saveImage(mBitmap));
                    ivUpImage.setImageBitmap(mBitmap);
                }
                break;
        }
    }
}
