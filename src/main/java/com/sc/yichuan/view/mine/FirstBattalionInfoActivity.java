/*
 * Shows the list of required qualification documents for the current userClass and lets the user
 * capture or pick an image and then crop it. onCreate binds the views, wires the upload button and
 * builds the list. initList fills list and then calls initView, so it must run after binding
 * because initView sets the RecyclerView adapter. Images flow through onActivityResult: a camera
 * shot written to tempFile, or a gallery Uri, goes to cropPhoto, and the crop result lands in
 * bitmap. takePhoto sets tempFile and fileList before the camera starts, so that state is in place
 * when the camera returns.
 */
package com.sc.yichuan.view.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.adapter.actionSheet.AndroidActionSheetFragment;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.FileListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.view.AnimationButton;

public class FirstBattalionInfoActivity extends BaseActivity {
    @BindView(R.id.uploadSYZL)
    AnimationButton uploadSYZL;
    @BindView(R.id.rv_firstbattalion)
    RecyclerView rvFirstbattalion;
    /**
     * Records one FileListBean per camera capture, inserted at the index passed to takePhoto, with
     * its field set to "tempFile" plus that index.
     */
    private List<FileListBean> fileList=new ArrayList<>();
    /**
     * Request codes that onActivityResult switches on; they must stay distinct so camera, gallery
     * and crop results reach the right branch.
     */
    private final static int REQUEST_CAMERA=1;
    private final static int REQUEST_PICK=2;
    private final static int REQUEST_CROP=3;
    /**
     * File the camera writes to. It is set by takePhoto before the capture starts and read in the
     * REQUEST_CAMERA branch, so it refers only to the most recent capture.
     */
    private File tempFile;
    private int postion=1;

    /**
     * Selects which document list initList builds. It is compared with equals against three
     * literal values, and any other value gets only the two ID-card entries.
     */
    private String userClass="医药企业";
    private List<String> list=new ArrayList<>();
    /**
     * Holds the last cropped image from a REQUEST_CROP result; each successful crop replaces it.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_battalion_info);
        setToolBar("上传首营资料");
        // Binding must come before UploadSYZL and initList, which dereference uploadSYZL and
        // rvFirstbattalion.
        ButterKnife.bind(FirstBattalionInfoActivity.this);
        uploadSYZL.setText("上传首营资料");
        UploadSYZL();
        initList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA://拍照
                // Only a successful capture is cropped; tempFile is checked because it stays null
                // until takePhoto has run in this instance.
                if(resultCode==RESULT_OK){
                    if(tempFile!=null){
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case REQUEST_PICK://照片
                // The gallery returns the chosen image's Uri in the result Intent, so a null
                // Intent or a cancelled result is ignored.
                if (data != null&&resultCode==RESULT_OK) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case REQUEST_CROP://裁剪
                // The cropper returns the bitmap in the "data" extra because return-data was
                // requested.
                if (data != null && resultCode == RESULT_OK) {
                    bitmap = data.getParcelableExtra("data");
                }
                break;
            default:
                break;
        }

    }



    /**
     * Rebuilds list from scratch, and clear() keeps repeated calls from duplicating rows. With the
     * default enterprise userClass, nine entries are added, then the two ID-card entries, giving
     * eleven rows.
     */
    private void initList(){
        list.clear();
        if(userClass.equals("诊所")){
            list.add("医疗机构执业许可证");
            list.add("营业执照复印件（营利性）");
            list.add("法人复印件");
            list.add("采购、提货委托书");
        }else if(userClass.equals("药店")){
            list.add("营业执照复印件（营利性）");
            list.add("公司需上一年度年度报告表");
            list.add("药店经营许可证");
            list.add("GSP证书");
            list.add("法人复印件（仅限药房");
            list.add("采购、提货委托书");
        }else if(userClass.equals("医药企业")){
            list.add("营业执照复印件");
            list.add("药店经营企业许可证");
            list.add("GSP认证证书");
            list.add("税务登记证");
            list.add("法人授权委托书");
            list.add("组织机构代码证");
            list.add("质量保证协议书");
            list.add("指定账户公函");
            list.add("开票信息");
        }
        // Both ID-card sides are appended for every userClass, including values that match no
        // branch.
        list.add("法人身份证复印件（正面）");
        list.add("法人身份证复印件（反面）");

        // The adapter is built only after the list is complete, because initView hands this same
        // list to it.
        initView();
    }
    private void initView() {
        // Binds each String in list to one item_firstbattalion row and attaches a click listener
        // to that row's image, whose branches depend on userClass.
        PerfectAdapter adapter=new PerfectAdapter(AppManager.activity,R.layout.item_firstbattalion,list) {
            @Override
            public void setData(PerfectViewholder viewholder, Object data) {
                String info=(String)data;
                viewholder.setText(R.id.tv_item_firstbattalion,info);
                viewholder.setOnCLickListener(R.id.img_item_firstbattalion,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(userClass.equals("诊所")||userClass.equals("药店")){

                        }else if(userClass.equals("医药企业")){

                        }

                    }
                });
            }
        };

        rvFirstbattalion.setLayoutManager(new SkLinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        rvFirstbattalion.setAdapter(adapter);
    }


    /**
     * A click starts the button's animation, and the activity closes only when the animation
     * reports it has finished. reset follows finish so the button returns to its idle state.
     */
    private void UploadSYZL() {
        uploadSYZL.setAnimationButtonListener(new AnimationButton.AnimationButtonListener() {
            @Override
            public void onClickListener() {
                uploadSYZL.start();
            }

            @Override
            public void animationFinish() {
                finish();
                uploadSYZL.reset();
            }
        });
    }

    /**
     * Returns dirPath unchanged after creating it and any missing parent folders. A null or empty
     * path yields an empty string without touching the file system.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }


    /**
     * 从相册选择照片
     */
    private void selectPhoto() {
        // ACTION_PICK on the external images content URI asks for one existing image. The chooser
        // lets the user pick the handling app, and the result arrives under REQUEST_PICK.
        Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent,"请选择图片"),REQUEST_PICK);

    }

    /**
     * 从相机或图库中选择需要上传的图片
     */
    private void takeOrSelectPhotoDialog() {

        // Item 0 opens the camera and item 1 the gallery. The camera starts only when CAMERA
        // permission is already held; otherwise permissions are requested with code 1 and nothing
        // is launched on that tap.
        AndroidActionSheetFragment.build(getSupportFragmentManager())
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setItems(new String[]{"拍照", "从相机选择"})
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                if (ContextCompat.checkSelfPermission(AppManager.activity,
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(AppManager.activity,
                                            new String[]{Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                                } else {
                                    // position is 0 here, so the capture record is inserted at the
                                    // head of fileList.
                                    takePhoto(position);
                                }
                                break;
                            case 1:
                                selectPhoto();
                                break;
                            default:
                        }
                    }
                })
                .setTitle("选择图片")
                .show();

    }

    /**
     * 拍照
     */
    private void takePhoto(int postion) {
        // The output is named after the current time in milliseconds under an image folder on
        // external storage, such as .../image/<millis>.jpg, so successive shots get distinct
        // names.
        String fileDir = Environment.getExternalStorageDirectory().getPath() + "/image/";
        String filePath = checkDirPath(fileDir) + System.currentTimeMillis() + ".jpg";
        File file=new File(filePath);
        // Stored before the camera starts because the REQUEST_CAMERA branch needs it to find the
        // written image.
        tempFile=file;
        FileListBean fileListBean=new FileListBean();
        fileListBean.setField("tempFile"+postion);
        fileListBean.setFile(file);
        fileList.add(postion,fileListBean);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri=null;
            try {
                uri= FileProvider.getUriForFile(AppManager.activity,"com.sc.yichuan.fileProvider",file);
            }catch (Exception e){
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        }else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(file));
        }
        startActivityForResult(intent,REQUEST_CAMERA);

    }

    /**
     * Starts the system crop activity on the given image, with EXTRA_OUTPUT pointing back at the
     * same uri. Because return-data is true, the cropped bitmap comes back in the "data" extra
     * that the REQUEST_CROP branch reads.
     */
    public void cropPhoto(Uri uri){
        Intent intent=new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri,"image/*");
        intent.putExtra("crop","true");
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",400);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUEST_CROP);
    }

}
