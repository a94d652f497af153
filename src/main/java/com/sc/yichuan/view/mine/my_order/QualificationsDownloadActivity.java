/*
 * Lists the quality-report archives for an order's outbound numbers and downloads or opens them.
 * The numbers come either from the serializable extra "list" or from an order lookup by "djbh",
 * whose type 4 reply fills zzList. getDownLoadUrl then resolves them one at a time. Both the type
 * -1 success and the type -1 error advance mPosition and ask for the next number, so only one
 * lookup is ever pending. Each resolved number becomes a DownLoadEntity row. Tapping a row, once
 * storage permission is held, starts its download, and type -2 replies report progress by file
 * name.
 */
package com.sc.yichuan.view.mine.my_order;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.ZzDjAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.DownLoadEntity;
import com.sc.yichuan.helper.ZipHelper;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.QualificationsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class QualificationsDownloadActivity extends BaseActivity implements TagView, AdapterClickListener {

    @BindView(R.id.rv_download)
    RecyclerView rvDownload;
    @BindView(R.id.msv_download)
    MultiStateView msvDownload;

    private ZzDjAdapter mAdapter;
    private QualificationsPresenter presenter;
    private ArrayList<String> zzList = new ArrayList<>();
    private ArrayList<DownLoadEntity> downLoadList = new ArrayList<>();
    /**
     * Index into zzList of the number whose link lookup is pending or comes next. When it reaches
     * zzList.size() the lookups end.
     */
    private int mPosition = 0;
    /**
     * The row last tapped. It is kept in a field because downLoad may run later from the
     * permission callback, which has no position argument.
     */
    private int mClickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifications_download);
        ButterKnife.bind(this);
        setToolBarWhite("质检报告下载");
        presenter = new QualificationsPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        if (bundle.getSerializable("list") != null) {
            zzList = (ArrayList<String>) bundle.getSerializable("list");
            // An empty list shows the empty state, and getDownLoadUrl then does nothing because 0
            // is not below size 0.
            if (zzList != null && zzList.size() == 0) {
                msvDownload.showEmpaty(R.mipmap.ic_no_value, "暂无可下载的质检报告");
            }
            getDownLoadUrl();
        } else {
            msvDownload.showEmpaty(R.mipmap.ic_no_value, "正在获取质检报告");
            presenter.getData(bundle.getString("djbh"));
        }
        mAdapter = new ZzDjAdapter(this, downLoadList);
        mAdapter.setClickListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(this));
        rvDownload.setAdapter(mAdapter);
    }

    /**
     * Issues one lookup for zzList[mPosition] and does nothing past the end. Each reply calls back
     * into this method, which forms the sequential chain.
     */
    private void getDownLoadUrl() {
        if (mPosition < zzList.size()) {
            //获取下载链接
            presenter.getZZDownload(zzList.get(mPosition));
        }
    }

    @Override
    public void click(int type, int position) {
        mClickPosition = position;
        // Without both storage permissions a dialog asks first. Choice 1 requests them with code
        // 101. If getExternalStoragePermissions reports them already granted, the download starts
        // at once; otherwise onRequestPermissionsResult continues it.
        if (!PermissionUtil.hasPermissons(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MessageDialog.create(this, "上传发票需要获取保存文件的权限，请在点击[允许]后允许APP读写文件。", "允许", "拒绝", which -> {
                if (which == 1) {
                    if (PermissionUtil.getExternalStoragePermissions(AppManager.activity, 101)) {
                        downLoad();
                    }
                }
            }).show();
        } else {
            downLoad();
        }
    }

    /**
     * There are three cases. A row not yet started requests its download. A row started and
     * succeeded opens the archive at FileUtils.filePath plus its file name. A row started without
     * success does nothing, so repeated taps never start a second download.
     */
    private void downLoad() {
        DownLoadEntity entity = downLoadList.get(mClickPosition);
        if (!entity.isStart()) {
            presenter.downloadZz(entity.getUrl(), entity.getFileName());
        } else {
            if (entity.isSucess()) {
                try {
                    startActivity(ZipHelper.openFile(FileUtils.filePath + entity.getFileName()));
                } catch (Exception e) {
                    ShowUtils.showLog(Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {

            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                downLoad();
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms, boolean isAllDenied) {

            }
        });
    }

    @Override
    public void error(int type, String msg) {
        switch (type) {
            // A failed link lookup skips that number. For example, with two numbers, a failure on
            // the second moves mPosition to 2, which ends the chain; msg shows as the empty state
            // only when no number gave a link.
            case -1:
                mPosition++;
                if (mPosition < zzList.size()) {
                    getDownLoadUrl();
                } else if (downLoadList.isEmpty()) {
                    msvDownload.showEmpaty(R.mipmap.ic_no_value, msg);
                }
                break;
            case -2:
                ShowUtils.showToast(msg);
                for (DownLoadEntity entity : downLoadList) {
                    if (!entity.isSucess()) {
                        entity.setStart(false);
                        entity.setProgress(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        ShowUtils.showLog("11");
        Loading.show();
    }

    @Override
    public void stop() {
        ShowUtils.showLog("22");
        Loading.close();
    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void sucess(int type, JSONObject jsonObject) throws JSONException {
        switch (type) {
            case -1:
                // For example, number "A1" gives FileUtils.data, then a fixed label, then
                // "_A1.zip". An archive already on disk marks the row as started and succeeded, so
                // a tap opens it instead of downloading it again.
                DownLoadEntity entity = new DownLoadEntity();
                entity.setName(zzList.get(mPosition));
                entity.setFileName(FileUtils.data + "质检报告" + "_" + zzList.get(mPosition) + ".zip");
                entity.setUrl(jsonObject.getString("download"));
                boolean isExist = FileUtils.fileIsExists(entity.getFileName());
                entity.setStart(isExist);
                entity.setSucess(isExist);
                downLoadList.add(entity);
                msvDownload.showContent();
                mAdapter.notifyDataSetChanged();
                // mPosition advances only after the entity has read zzList.get(mPosition) above.
                // The next lookup is then chained.
                mPosition++;
                getDownLoadUrl();
                break;
            case -2:
                boolean isSucess = jsonObject.optBoolean("isSucess");
                String fileName = jsonObject.optString("file_name");
                float progess = Float.parseFloat(jsonObject.optString("progress"));
                // Progress is matched by file name. The first matching row takes the started flag,
                // the success state and the progress, and the loop stops there.
                for (DownLoadEntity entity1 : downLoadList) {
                    if (entity1.getFileName().equals(fileName)) {
                        entity1.setStart(true);
                        entity1.setSucess(isSucess);
                        entity1.setProgress(progess);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            case 4:
                // Appends the numbers from the first element's "OutboundOrderNo" array. An empty
                // result shows the empty state; otherwise the lookup chain starts at mPosition.
                JSONArray jsonArray = jsonObject.getJSONArray("list").getJSONObject(0).getJSONArray("OutboundOrderNo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    zzList.add(jsonArray.getString(i));
                }
                if (zzList.size() == 0) {
                    msvDownload.showEmpaty(R.mipmap.ic_no_value, "暂无可下载的质检报告");
                } else {
                    msvDownload.showContent();
                    getDownLoadUrl();
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
