/*
 * Lists downloadable company qualification archives (one entry here) and either downloads or opens
 * an entry when it is tapped. A tap records the position and makes sure storage permission is
 * held. downLoad then either asks the presenter to fetch the archive or, once it has finished,
 * opens it through ZipHelper. The presenter reports back through sucess and error with tag -2,
 * which update each entry's start, success and progress flags for the adapter to draw. Leaving
 * through back asks for confirmation while any entry is unfinished.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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

// 下载企业资质
public class QyZzDownloadActivity extends BaseActivity implements TagView, AdapterClickListener {
    @BindView(R.id.rv_download)
    RecyclerView rvDownload;
    @BindView(R.id.msv_download)
    MultiStateView msvDownload;

    private QualificationsPresenter presenter;

    private ArrayList<DownLoadEntity> downLoadList = new ArrayList<>();
    private FileXzAdapter mAdapter;
    /**
     * Index of the last tapped row; downLoad reads it, so click must set it before any permission
     * path calls downLoad.
     */
    private int mPosition = 0;

    private String mDownloadUrl = "https://downloads.example/SKB2BApi/Uploadfile/Firstmarketingmaterials/%E5%85%AC%E5%8F%B8%E9%A6%96%E8%90%A5%E4%BC%81%E4%B8%9A%E8%B5%84%E8%B4%A8.zip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifications_download);
        ButterKnife.bind(this);
        setToolBarWhite("企业资质", v -> back());

        DownLoadEntity entity = new DownLoadEntity();
        entity.setTitle("文件类型");
        entity.setName("公司首营企业资质");
        entity.setFileName(FileUtils.data + "示例公司-公司首营企业资质.zip");
        entity.setUrl(mDownloadUrl);
        // An archive left on disk from an earlier visit counts as both started and finished, so
        // its first tap opens it instead of downloading.
        boolean fileIsExists = FileUtils.fileIsExists(entity.getFileName());
        entity.setStart(fileIsExists);
        entity.setSucess(fileIsExists);
        downLoadList.add(entity);

        presenter = new QualificationsPresenter(this);
        mAdapter = new FileXzAdapter(this, downLoadList);
        mAdapter.setClickListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(this));
        rvDownload.setAdapter(mAdapter);
    }

    /**
     * Set once any download is requested; while it is false, back finishes with no checks.
     */
    private boolean isDown = false;

    private void back() {
        if (!isDown) {
            finish();
            return;
        }

        // A local flag, separate from the field: it stays true only when every entry reports
        // success.
        boolean isDown = true;
        for (DownLoadEntity s : downLoadList) {
            ShowUtils.showLog("是否完成 = " + s.isSucess());
            if (!s.isSucess()) {
                isDown = false;
                break;
            }
        }

        if (isDown) {
            finish();
        } else {
            MessageDialog.create(this, "下载任务未完成，离开会将下载失败", "确认离开", "等待下载", result -> {
                // Only result 1 leaves; any other answer keeps the screen so the download can go
                // on. Unfinished files are deleted so that fileIsExists in a later onCreate does
                // not mark a partial archive as finished.
                if (result == 1) {
                    for (DownLoadEntity s : downLoadList) {
                        if (!s.isSucess()) {
                            FileUtils.deleFile(s.getFileName());
                        }
                    }
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionUtil.OnRequestPermissionsResultCallbacks() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isPermanentlyDenied) {
                        ShowUtils.showToast("已同意权限");
                        // Reached when the permission is granted; it continues the tap that asked
                        // for it, using the stored mPosition.
                        downLoad();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isPermanentlyDenied) {

                    }
                });
    }

    private void downLoad() {
        DownLoadEntity downLoadEntity = downLoadList.get(mPosition);
        // An entry not yet started is downloaded. One that has started but not finished does
        // nothing, so repeated taps during a download do not start it twice.
        if (!downLoadEntity.isStart()) {
            isDown = true;
            presenter.downloadZz(downLoadEntity.getUrl(), downLoadEntity.getFileName());
        } else {
            if (downLoadEntity.isSucess()) {
                try {
                    startActivity(ZipHelper.openFile(FileUtils.filePath + downLoadEntity.getFileName()));
                } catch (Exception e) {
                    ShowUtils.showLog(Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void sucess(int tag, JSONObject result) {
        if (tag == -2) {
            boolean isSucess = result.optBoolean("isSucess");
            String file_name = result.optString("file_name");
            // progress arrives as a string and must be numeric; an empty or missing value makes
            // parseFloat throw.
            float progress = Float.parseFloat(result.optString("progress"));

            for (DownLoadEntity s : downLoadList) {
                // Reports are matched to rows by file name; the first match is updated and the
                // method returns.
                if (s.getFileName().equals(file_name)) {
                    s.setStart(true);
                    s.setSucess(isSucess);
                    s.setProgress(progress);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void click(int tag, int position) {
        mPosition = position;

        if (!PermissionUtil.hasPermissons(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            MessageDialog.create(this, "上传发票需要获取保存文件的权限，请在点击[允许]后允许APP读写文件。", "允许", "拒绝", result -> {
                if (result == 1) {
                    // When this call returns true the download starts at once; otherwise it
                    // continues from onRequestPermissionsResult once the permission is granted.
                    boolean b = PermissionUtil.getExternalStoragePermissions(AppManager.activity, 101);
                    if (b) {
                        downLoad();
                    }
                }
            }).show();
        } else {
            downLoad();
        }
    }

    @Override
    public void error(int tag, String message) {
        if (tag == -2) {
            ShowUtils.showToast(message);
            // On failure every unfinished entry is reset to not started with zero progress, so its
            // next tap begins a new download; finished entries keep their state.
            for (DownLoadEntity s : downLoadList) {
                if (!s.isSucess()) {
                    s.setStart(false);
                    s.setProgress(0);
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

    @Override
    public void error(String message) {

    }

}
