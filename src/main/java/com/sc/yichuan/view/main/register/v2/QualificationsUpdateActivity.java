/*
 * Lists the user's qualification certificates and lets each row's picture be replaced or removed.
 * onCreate wires a RecyclerView adapter over mList and asks the presenter for the records. The
 * presenter answers through sucess: type 0 fills the list, 1 follows an upload and 2 follows a
 * delete. A row click stores its index in mAttatchPosition, and every later step (picture pick,
 * compress, upload, the follow-up record update, delete cleanup) reads that shared index, so each
 * response is applied to whichever row was clicked last. Picked pictures come back through
 * onActivityResult, where request 1 is the camera and 2 the gallery.
 */
package com.sc.yichuan.view.main.register.v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.UpPictureV2Adapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.ZZhEntity;
import com.sc.yichuan.helper.DoubleClickUtils;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.QualificationsPresenter;
import com.sc.yichuan.view.utils.OnSelectPictureListener;
import com.sc.yichuan.view.utils.SelectPictureHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class QualificationsUpdateActivity extends BaseActivity implements TagView, AdapterClickListener {

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private QualificationsPresenter presenter;
    private SelectPictureHelper spHelper;

    /**
     * Backing list shared with mAdapter; rows are changed in place and the adapter is notified, so
     * the list object itself is never replaced.
     */
    private ArrayList<ZZhEntity> mList = new ArrayList<>();// 图片数组
    private UpPictureV2Adapter mAdapter;
    /**
     * Camera output file handed over by the picture dialog; the camera branch of onActivityResult
     * reads the picture from this file rather than from the result Intent.
     */
    private File mFile;
    /**
     * -1 means no row has been chosen yet; setBitmap skips its work while it is -1.
     */
    private int mAttatchPosition = -1; // 点击位置

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * 设置图片
     */
    private void setBitmap(Uri imgUri) {
        Loading.show();
        // Goes ahead only when a row was chosen and this is not a rapid repeat; otherwise the
        // Loading show/close pair runs with nothing between.
        if (mAttatchPosition != -1 && !DoubleClickUtils.isFastDoubleClick()) {
            mList.get(mAttatchPosition).setUri(imgUri);
            // 压缩图片
            Bitmap bitmap = PhotoUtils.compressBitmap(this, imgUri, null);
            // 将bitmap 转化File,
            mList.get(mAttatchPosition).setFile(PhotoUtils.saveImage(bitmap));
            // 上传图片
            presenter.updatePicture(mList.get(mAttatchPosition).getFile());
        }
        Loading.close();
    }

    @Override
    public void click(int Type, int position) {
        // Stored before the switch because the dialog result and the presenter callbacks run later
        // and look the row up by this index.
        mAttatchPosition = position;
        switch (Type) {
            case 0:
                // Only the file is kept from this callback; the chosen picture itself arrives
                // later in onActivityResult.
                spHelper.showPictureDialog(getSupportFragmentManager(), new OnSelectPictureListener() {
                    @Override
                    public void resultPictureFile(File file, Uri imgUri) {
                        mFile = file;
                    }
                });

                break;
            case 1: // 删除
                // Success returns as sucess type 2, which clears the row's picture but keeps the
                // row in the list.
                presenter.deletePicture(mList.get(mAttatchPosition).getImagePath(), mList.get(mAttatchPosition).getCode());
                break;
        }
    }

    @Override
    public void error(String text) {
        ShowUtils.showToast(text);
    }

    @Override
    public void error(int type, String text) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: // 拍照
                ShowUtils.showLog("REQUEST_CAMERA");
                // Needs both a successful result and the file from the dialog; otherwise nothing
                // is uploaded.
                if (resultCode == RESULT_OK && mFile != null) {
                    setBitmap(Uri.fromFile(mFile));
                }
                break;
            case 2: // 相册
                // A cancelled or empty gallery result ends here without touching any row.
                if (data == null || resultCode != RESULT_OK) return;
                Uri imgUri = data.getData();
                setBitmap(imgUri);
                break;

            default:
                break;
        }
    }

    @Override
    public void sucess(int type, JSONObject js) throws JSONException {
        switch (type) {
            case 0: // 证书获取

                // Each element of data is itself an array read by position: 0 and 1 build the
                // entity, 3 is the code (default "0"), 4 the image path and 8 the date (default
                // ""). Rows are appended to whatever mList already holds.
                JSONArray jsonArray = js.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray json = jsonArray.getJSONArray(i);
                    ZZhEntity entity = new ZZhEntity(json.optString(0).trim(), json.optString(1).trim());
                    entity.setImagePath(json.optString(4).trim());
                    entity.setCode(json.optString(3, "0").trim());
                    entity.setDate(json.optString(8, ""));
                    mList.add(entity);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1:// 上传照片成功

                js.getString("message");
                ZZhEntity zZhEntity = mList.get(mAttatchPosition);
                // The stored path is the two server fields joined directly with no separator, so
                // webUrl must end with whatever joins it to imgUrl.
                zZhEntity.setImagePath(js.getString("webUrl") + js.getString("imgUrl"));

                // Second request: saves the new path to the qualification record, using the row's
                // code, name and id.
                presenter.updateQualifications(zZhEntity.getImagePath(), zZhEntity.getCode(), zZhEntity.getName(), zZhEntity.getId());

                mAdapter.notifyDataSetChanged();
                ShowUtils.showToast("上传成功");
                break;
            case 2: // 删除
                // All four picture fields are reset so the adapter draws the row as empty.
                mList.get(mAttatchPosition).setImagePath("");
                mList.get(mAttatchPosition).setBitmap(null);
                mList.get(mAttatchPosition).setFile(null);
                mList.get(mAttatchPosition).setUri(null);
                mAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifications);
        ButterKnife.bind(this);
        setToolBarWhite("我的资质");

        spHelper = new SelectPictureHelper();
        presenter = new QualificationsPresenter(this);
        // The adapter holds this same mList, so rows added later appear after
        // notifyDataSetChanged.
        mAdapter = new UpPictureV2Adapter(this, mList);
        mAdapter.setClickListener(this);
        rvPicture.setLayoutManager(new LinearLayoutManager(this));
        rvPicture.setAdapter(mAdapter);

        // Starts the load that fills the list through sucess type 0.
        presenter.getZZh();
    }
}
