/*
 * Collects a return request for an order. It lists the goods chosen in ReturnGoods1Activity
 * horizontally, lets the user attach up to three photos from the camera or gallery, and requires a
 * reason text. Tapping tv_add reopens ReturnGoods1Activity for a result, which replaces mList. On
 * submit, any photos are uploaded first through presenter.picture, and the update is sent from
 * getUrl, which receives the addresses; without photos, presenter.update is called directly.
 * getData then shows the response message and closes the screen.
 */
package com.sc.yichuan.view.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ReturnGoods2Adapter;
import com.sc.yichuan.basic.adapter.actionSheet.AndroidActionSheetFragment;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.sc.yichuan.helper.OReturnPhotoFileListener;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.ReturnGoodsView;
import com.sc.yichuan.internet.presenter.ReturnGoodsPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;

/*申请退货*/
public class ReturnGoods2Activity extends BaseActivity implements OReturnPhotoFileListener, ReturnGoodsView {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_photo_1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_photo_2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo_3)
    ImageView ivPhoto3;
    @BindView(R.id.rl_photo_1)
    RelativeLayout rlPhoto1;
    @BindView(R.id.rl_photo_2)
    RelativeLayout rlPhoto2;
    @BindView(R.id.rl_photo_3)
    RelativeLayout rlPhoto3;
    /**
     * Goods to return; the adapter wraps this list object, so a reselection clears and refills it
     * in place.
     */
    private ArrayList<OrderTrackBean> mList = new ArrayList<>();
    private ReturnGoods2Adapter mAdapter;
    /**
     * Compressed copies of the attached photos, at most three, in slot order; the next photo fills
     * the first hidden slot.
     */
    private ArrayList<File> mFileList = new ArrayList<>();
    /**
     * The file reported by PhotoUtils through returnFile; the camera result loads the photo from
     * it.
     */
    private File mFile;
    private PhotoUtils photoUtils;
    private ReturnGoodsPresenter presenter;
    /**
     * Request codes that onActivityResult uses to tell the goods picker, camera and gallery
     * results apart.
     */
    private static final int REQUEST_CODE = 0x12;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;
    /**
     * Upload addresses joined by commas and padded to at least five fields; ",,,," means no
     * images.
     */
    private String mImages = "";
    /**
     * Goods as "id,thNum,ph" entries joined by "|", built when submitting.
     */
    private String mGoods = "";
    private String mDjbh;
    private int mStatus=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods2);
        ButterKnife.bind(this);
        setToolBar("申请退货");
        Bundle bundle = getIntent().getExtras();
        mList = (ArrayList<OrderTrackBean>) bundle.getSerializable("data");
        mDjbh = bundle.getString("djbh");
        // Only passed back to ReturnGoods1Activity when the goods are reselected.
        mStatus=bundle.getInt("status");
        photoUtils = new PhotoUtils();
        presenter = new ReturnGoodsPresenter(this);
        photoUtils.setListener(this);
        mAdapter = new ReturnGoods2Adapter(this, mList);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ivPhoto1.setImageBitmap(null);
    }

    @Override
    public void getData(JSONObject response) throws JSONException {
        // Receives the update response, shows its message and closes the screen.
        ShowUtils.showToast(response.getString("msg"));
        finish();
    }

    @Override
    public void getUrl(JSONObject response) throws JSONException {
        // Receives the uploaded image addresses. Each address is followed by a comma, then extra
        // commas pad the count to five, and the last comma is cut. Two addresses a and b give
        // "a,b,,,", and none gives ",,,,".
        JSONArray jsonArray = response.getJSONArray("imgUrl");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            builder.append(jsonArray.getString(i));
            builder.append(",");
        }
        for (int i = jsonArray.length(); i < 5; i++) {
            builder.append(",");
        }
        mImages = builder.toString();
        if (mImages.isEmpty()) {
            mImages = ",,,,";
        } else {
            mImages = mImages.substring(0, mImages.length() - 1);
        }
        // Sends the remark as it reads now, together with the mGoods built at submit.
        presenter.update(mDjbh, etRemark.getText().toString(), mImages, mGoods);
    }

    private void setBitmap(Uri uri) {
        Loading.show();
        // The photo fills the first hidden slot, and its file goes at the list position matching
        // the shown slots before it. With all three shown, nothing is added.
        if (rlPhoto1.getVisibility() != View.VISIBLE) {
                // The compressed, saved copy is what gets uploaded, while the view shows the
                // original uri.
                mFileList.add(0, PhotoUtils.saveImage(PhotoUtils.compressBitmap(this, uri, null)));
                ivPhoto1.setImageURI(uri);
                rlPhoto1.setVisibility(View.VISIBLE);
        } else if (rlPhoto2.getVisibility() != View.VISIBLE) {
                mFileList.add(1, PhotoUtils.saveImage(PhotoUtils.compressBitmap(this, uri, null)));
                ivPhoto2.setImageURI(uri);
                rlPhoto2.setVisibility(View.VISIBLE);
        } else if (rlPhoto3.getVisibility() != View.VISIBLE) {
                mFileList.add(PhotoUtils.saveImage(PhotoUtils.compressBitmap(this, uri, null)));
                ivPhoto3.setImageURI(uri);
                rlPhoto3.setVisibility(View.VISIBLE);
        }
        Loading.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A return without data leaves the list unchanged; the result code is not checked,
                // because ReturnGoods1Activity returns with code 0.
                if (data == null) {
                    return;
                } else {
                    mList.clear();
                    // The returned selection replaces the current goods.
                    mList.addAll((Collection<? extends OrderTrackBean>) data.getExtras().getSerializable("data"));
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CAMERA:
                // mFile must already have been set through returnFile; otherwise the result is
                // ignored.
                if (resultCode == Activity.RESULT_OK && mFile != null) {
                    setBitmap(Uri.fromFile(mFile));
                }
                break;
            case REQUEST_PICK:
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                } else {
                    // The gallery result carries the picked image's uri.
                    setBitmap(data.getData());
                }
                break;
        }
    }

    @Override
    public void returnFile(File file, Uri uri) {
        mFile = file;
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
    public void error(String response) {

    }

    @OnClick({R.id.tv_add, R.id.ll_photo, R.id.tv_submit, R.id.iv_close_1,R.id.iv_close_2,R.id.iv_close_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mList);
                // The "result" extra makes ReturnGoods1Activity return its selection here instead
                // of opening a new ReturnGoods2Activity; the current goods go along so they show
                // as checked.
                startActivityForResult(new Intent(this, ReturnGoods1Activity.class)
                        .putExtra("status",mStatus)
                        .putExtra("djbh", mDjbh).putExtra("result", "").putExtras(bundle), REQUEST_CODE);
                break;
            case R.id.ll_photo:
                // No picker opens once three photos are attached.
                if (mFileList.size() < 3)
                    showDialogView();
                break;
            case R.id.iv_close_1:
                if (mFileList.size()>0) {
                    // Photo 1 is taken to be first in the list.
                    mFileList.remove(0);
                    ivPhoto1.setImageURI(null);
                    rlPhoto1.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close_2:
                if (mFileList.size()>0) {
                    // Picks photo 2's index: first when slot 1 is hidden, last when slot 3 is
                    // hidden, otherwise the middle of three.
                    if(rlPhoto1.getVisibility()==View.GONE)
                        mFileList.remove(0);
                    else if(rlPhoto3.getVisibility()==View.GONE)
                        mFileList.remove(mFileList.size()-1);
                    else
                        mFileList.remove(1);
                    ivPhoto2.setImageURI(null);
                    rlPhoto2.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close_3:
                if (mFileList.size()>0) {
                    // Photo 3 is taken to be last in the list.
                    mFileList.remove(mFileList.size()-1);
                    ivPhoto3.setImageURI(null);
                    rlPhoto3.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                // An empty reason stops the submit and shows a message dialog.
                if(etRemark.getText().toString().isEmpty()){
                    ShowMessageDialog.init(this).setOnlyMessage("请填写退货原因！").show();
                    return;
                }
                // With no goods chosen, the tap does nothing.
                if (mList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (OrderTrackBean orderTrackBean : mList) {
                        // Example: rows (id 7, thNum 3, ph A) and (id 9, thNum 1, ph B) give
                        // "7,3,A|9,1,B" once the trailing "|" is cut.
                        builder.append(orderTrackBean.getId());
                        builder.append(",");
                        builder.append(orderTrackBean.getThNum());
                        builder.append(",");
                        builder.append(orderTrackBean.getPh());
                        builder.append("|");
                    }
                    mGoods = builder.toString();
                    if (!mGoods.isEmpty()) {
                        mGoods = mGoods.substring(0, mGoods.length() - 1);
                    }
                    // Defaults to five empty image fields when nothing has been uploaded.
                    if (mImages.isEmpty()) {
                        mImages = ",,,,";
                    }
                    if (mFileList.size() > 0) {
                        // Uploads the photos; the update is then sent from getUrl, which receives
                        // their addresses.
                        presenter.picture(mFileList);
                    } else
                        presenter.update(mDjbh, etRemark.getText().toString(), mImages, mGoods);
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The photo source sheet opens only when all of the requested permissions were granted,
        // and a denial does nothing.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                if (isAllGranted) {
                    showTake();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean user_deny) {
            }
        });
    }

    private void showDialogView() {
        // The camera permission and both storage permissions are needed; if any is missing, the
        // user is asked first in a dialog.
        if (!PermissionUtil.hasPermissons(AppManager.activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MessageDialog.create(AppManager.activity, "此功能需要使用到相机拍照、保存拍照照片、读取相册权限，请点击[允许]以正常使用此功能",
                    "允许", "拒绝", index -> {
                        switch (index) {
                            case 1:
                                // Choosing index 1 requests the permissions. When this call
                                // reports true, the sheet opens at once; a grant reported later
                                // opens it through onRequestPermissionsResult.
                                boolean result = PermissionUtil.getCameraPermissions(AppManager.activity,
                                        12);
                                if (result) {
                                    showTake();
                                }
                                break;
                            default:
                                break;
                        }
                    }).show();
        } else {
            showTake();
        }
    }

    private void showTake() {
        // Offers two sources, whose results come back to onActivityResult under REQUEST_CAMERA or
        // REQUEST_PICK.
        AndroidActionSheetFragment.build(getSupportFragmentManager())
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM).setItems(new String[] { "拍照", "从相机选择" })
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                photoUtils.takePhoto(ReturnGoods2Activity.this, REQUEST_CAMERA);
                                break;
                            case 1:
                                photoUtils.selectPhoto(ReturnGoods2Activity.this, REQUEST_PICK);
                                break;
                        }
                    }
                }).setTitle("选择图片").show();
    }


}
