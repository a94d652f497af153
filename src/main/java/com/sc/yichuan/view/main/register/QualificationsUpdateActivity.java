/*
 * Lets the user view, replace, upload and delete qualification pictures in a two-column grid.
 * onCreate asks QualificationsPresenter for the list, and sucess type 0 appends one ZZhEntity per
 * returned row. A grid click stores the row in mAttatchPosition and then opens the picture picker,
 * uploads that row's file or deletes its image. Camera and gallery results come back through
 * onActivityResult into setBitmap, and the upload and delete replies update the same row in
 * sucess. mAttatchPosition links a click to every later callback, so it must still point at the
 * right row when those replies arrive.
 */
package com.sc.yichuan.view.main.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.UpPictureAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.ZZhEntity;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.QualificationsPresenter;
import com.sc.yichuan.view.utils.SelectPictureHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;

/**
 * @类名称 QualificationsUpdateActivity
 * @类描述 资质图片上传
 */
public class QualificationsUpdateActivity extends BaseActivity implements TagView,AdapterClickListener {
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private SelectPictureHelper spHelper;
    private ArrayList<ZZhEntity> mList = new ArrayList<>();

    private UpPictureAdapter mAdapter;

    private QualificationsPresenter presenter;

    // 当前的拍照文件
    private File mFile;


    /**
     * -1 means no row is selected, in which case setBitmap only refreshes the grid; each click
     * overwrites it.
     */
    private int mAttatchPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifications);
        ButterKnife.bind(this);
        setToolBarWhite("我的资质");
        spHelper = new SelectPictureHelper();
        presenter = new QualificationsPresenter(this);
        mAdapter = new UpPictureAdapter(this, mList);
        mAdapter.setClickListener(this);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 2));
        rvPicture.setAdapter(mAdapter);
        presenter.getZZh();
    }

    /**
     * 有效期90天内返回过期提醒
     */
    private String getRemark(JSONArray array) {
        // Index 5 of a row holds the expiry date, measured against today's short date: 30 gives
        // "30后过期", 0 or less gives "已过期", and anything above 90 gives an empty remark.
        long days=TimeUtil.getDays(array.optString(5),TimeUtil.getStringDateShort());

        if (days <=90){
            if (days<=0){
                return "已过期";
            }
            return days+"后过期";
        }else {
            return "";
        }

    }


    /**
     * 设置当前位置的图片，并压缩保存为文件
     */
    private void setBitmap(Uri data) {
        // The selected row keeps both the Uri for display and the compressed saved file, which
        // click type 1 later uploads.
        Loading.show();
        if (mAttatchPosition != -1) {
            mList.get(mAttatchPosition).setUri(data);

            // 压缩图片并保存为文件
            mList.get(mAttatchPosition).setFile(
                    PhotoUtils.saveImage(
                            PhotoUtils.compressBitmap(this, data, null))

            );

        }
        mAdapter.notifyDataSetChanged();
        Loading.close();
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
    public void click(int type, int position) {
        mAttatchPosition = position;
        switch (type) {
            case 0:
                // Only stores the file here; the picture itself arrives later in onActivityResult.
                spHelper.showPictureDialog(getSupportFragmentManager(), (file, uri) -> {
                    mFile = file;
                    ShowUtils.showLog("resultPictureFile");
                });
                break;

            case 1:
                // Uploads the file that setBitmap stored for this row; the reply is handled in
                // sucess type 1.
                presenter.updatePicture(mList.get(mAttatchPosition).getFile());
                break;
            case 2:
                // The reply is handled in sucess type 2, which clears the row's picture fields.
                presenter.deletePicture(mList.get(mAttatchPosition).getImagePath(),mList.get(mAttatchPosition).getCode());
                break;
        }
    }

    @Override
    public void sucess(int type, JSONObject data) throws JSONException {
        ZZhEntity entity;
        switch (type){
            case 0:
                // getJSONArray throws if the array is missing. Each element is itself an array
                // read by index: 0 and 1 go to the constructor, 4 is the image path and 3 is the
                // code, which falls back to "0" when absent. Rows are appended without clearing
                // mList first.
                JSONArray array=data.getJSONArray("data");
                for (int i=0;i<array.length();i++){
                     JSONArray item=array.getJSONArray(i);
                     entity=new ZZhEntity(item.optString(0).trim(),item.optString(1).trim());
                     entity.setImagePath(item.optString(4).trim());
                     entity.setCode(item.optString(3,"0").trim());
                    mList.add(entity);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                // The value is not kept, but getString throws if message is missing, which ends
                // the handler before the row is changed.
                data.getString("message");
                entity=mList.get(mAttatchPosition);
                // The full image address is webUrl followed by imgUrl; it is then sent with the
                // row's code, name and id to record the qualification.
                entity.setImagePath(data.getString("webUrl")+data.getString("imgUrl"));
                presenter.updateQualifications(entity.getImagePath(),entity.getCode(),entity.getName(),entity.getId());
                mAdapter.notifyDataSetChanged();
                ShowUtils.showToast("上传成功");
                break;
            case 2:
                // Clears all four picture fields so the grid cell shows as empty.
                mList.get(mAttatchPosition).setImagePath("");
                mList.get(mAttatchPosition).setBitmap(null);
                mList.get(mAttatchPosition).setFile(null);
                mList.get(mAttatchPosition).setUri(null);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }


    @Override
    public void error(int type, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is handled as the camera result and code 2 as the gallery result; any other code
        // is ignored.
        switch (requestCode) {
            // 拍照回调
            case 1:
                ShowUtils.showLog("REQUEST_CAMERA");
                if (resultCode == RESULT_OK) {
                    // Only the file set by the picker callback is used; the camera intent data is
                    // not read.
                    if (mFile != null) {
                        setBitmap(Uri.fromFile(mFile));
                    }

                }
                break;
            // 相册回调
            case 2:
                // The gallery returns the picked Uri inside the intent, so a missing intent or a
                // cancelled pick changes nothing.
                if (data != null && resultCode == RESULT_OK) {
                    setBitmap(data.getData());
                }
                break;
        }
    }

}
