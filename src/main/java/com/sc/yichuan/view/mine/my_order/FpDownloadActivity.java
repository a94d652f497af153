/*
 * Offers a single invoice file, named by the URL in the "path" extra, for download and then for
 * opening. onCreate builds one DownLoadEntity from that URL and marks it started and finished if
 * the local file already exists. A row tap checks storage permission, and downLoad then either
 * starts QualificationsPresenter.downloadZz or opens the finished file. The presenter reports
 * progress through sucess and failure through error(int, String), both with type -2; these update
 * the entity flags that the adapter renders. back reads the same flags to warn before the user
 * leaves an unfinished download.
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
import com.sc.yichuan.adapter.order.FileXzAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.DownLoadEntity;
import com.sc.yichuan.helper.ZipHelper;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.QualificationsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class FpDownloadActivity extends BaseActivity implements TagView, AdapterClickListener {

    @BindView(R.id.rv_download)
    RecyclerView rvDownload;

    @BindView(R.id.msv_download)
    MultiStateView msvDownload;

    private ArrayList<DownLoadEntity> downLoadList = new ArrayList<>();

    private FileXzAdapter mAdapter;

    private QualificationsPresenter presenter;

    /**
     * Index of the last tapped row; downLoad and the permission callback both read it, so click
     * sets it before either can run.
     */
    private int mPosition = 0;

    /**
     * 返回
     */
    private void back() {
        // Leaving is immediate only when every entity is finished; an empty list counts as
        // finished.
        boolean isFinish = true;
        for (DownLoadEntity entity : downLoadList) {
            if (!entity.isSucess()) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            finish();
        } else {
            MessageDialog.create(this, "下载任务未完成，离开会将下载失败", "确认离开", "等待下载", which -> {
                if (which == 1) {
                    // Only when the dialog reports 1 are the partial files of unfinished entries
                    // deleted before closing; any other choice keeps the screen open.
                    for (DownLoadEntity entity1 : downLoadList) {
                        if (!entity1.isSucess()) {
                            FileUtils.deleFile(entity1.getFileName());
                        }
                    }
                    finish();
                }
            }).show();
        }
    }

    /**
     * 未下载则开始下载，已下载完成则打开文件
     */
    private void downLoad() {
        DownLoadEntity entity = downLoadList.get(mPosition);
        // Three states follow from the flags. Not started means download. Started and finished
        // means open the file. Started but unfinished does nothing, so repeated taps during a
        // download are ignored.
        if (!entity.isStart()) {
            presenter.downloadZz(entity.getUrl(), entity.getFileName());
        } else {
            if (entity.isSucess()) {
                try {
                    // The path is FileUtils.filePath plus the entity's file name; a failure to
                    // build or launch the intent is only logged.
                    startActivity(ZipHelper.openFile(FileUtils.filePath + entity.getFileName()));
                } catch (Exception e) {
                    ShowUtils.showLog(Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void click(int type, int position) {
        mPosition = position;
        // Without both storage permissions a dialog explains the need first. The download goes
        // ahead directly only if getExternalStoragePermissions returns true; otherwise
        // onRequestPermissionsResult carries on with request code 101.
        if (!PermissionUtil.hasPermissons(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MessageDialog.create(FpDownloadActivity.this, "上传发票需要获取保存文件的权限，请在点击[允许]后允许APP读写文件。", "允许", "拒绝", which -> {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifications_download);
        ButterKnife.bind(this);
        setToolBarWhite("发票下载", (view) -> {
            back();
        });
        String name = getIntent().getStringExtra("path");
        if (name == null) {
            msvDownload.showEmpaty(R.mipmap.ic_no_value, "暂无可下载的发票信息");
            return;
        }
        DownLoadEntity entity = new DownLoadEntity();
        entity.setTitle("发票编号");
        // For a path ending in "/inv/123.pdf" the name is "123.pdf" and the local file is
        // FileUtils.data + "发票_123.pdf"; a path with no slash keeps the whole string, because
        // lastIndexOf returns -1.
        entity.setName(name.substring(name.lastIndexOf("/") + 1, name.length()));
        entity.setFileName(FileUtils.data + "发票_" + entity.getName());
        entity.setUrl(name);
        // An existing file counts as already started and finished, so the first tap opens it
        // instead of downloading it again.
        boolean isExits = FileUtils.fileIsExists(entity.getFileName());
        entity.setStart(isExits);
        entity.setSucess(isExits);
        downLoadList.add(entity);
        presenter = new QualificationsPresenter(this);
        if (downLoadList.size() == 0) {
            msvDownload.showEmpaty(R.mipmap.ic_no_value, "暂无可下载的发票信息");
        }
        mAdapter = new FileXzAdapter(this, downLoadList);
        mAdapter.setClickListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(this));
        rvDownload.setAdapter(mAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            //成功赋予权限
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                // A grant for any request code retries downLoad for the row in mPosition.
                downLoad();
            }

            //拒绝权限
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {

            }
        });

    }

    @Override
    public void sucess(int type, JSONObject jsonObject) {
        if (type == -2) {
            // Updates are matched to an entity by file_name, and only the first match is changed
            // before returning. progress arrives as a string and is parsed, so a missing or
            // non-numeric value throws NumberFormatException.
            boolean isSucess = jsonObject.optBoolean("isSucess");
            String fileName = jsonObject.optString("file_name");
            float progress = Float.parseFloat(jsonObject.optString("progress"));
            for (DownLoadEntity entity : downLoadList) {
                if (entity.getFileName().equals(fileName)) {
                    entity.setStart(true);
                    entity.setSucess(isSucess);
                    entity.setProgress(progress);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void error(String message) {

    }

    @Override
    public void error(int type, String message) {
        if (type == -2) {
            ShowUtils.showToast(message);
            // On failure every unfinished entity goes back to not started with zero progress, so
            // its next tap starts the download again.
            for (DownLoadEntity entity : downLoadList) {
                if (!entity.isSucess()) {
                    entity.setStart(false);
                    entity.setProgress(0);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
