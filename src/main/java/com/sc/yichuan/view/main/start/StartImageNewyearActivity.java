/*
 * Alternate launch screen that shows start images with a five-second countdown and then opens
 * HomeActivity, with no privacy or login step. Storage permission is required: onCreate requests
 * it, and either an immediate grant or a later one starts the crash service and initStartImage,
 * while a denial exits the process. initStartImage posts a message to handler, and the handler
 * starts the TimeUtil countdown and only then attaches the skip tap to tvTime. onDestroy drops
 * pending messages and ends the countdown.
 */
package com.sc.yichuan.view.main.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.common.GlideImageLoaderStartImage;
import com.sc.yichuan.bean.StartImageBean;
import com.sc.yichuan.helper.StartImageHelper;
import com.sc.yichuan.service.SaveCrashValueService;
import com.sc.yichuan.service.StartImageService;
import com.sc.yichuan.view.main.HomeActivity;
import com.alrabex.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.interfaces.OnRequestBackTimeListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ServiceUtils;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.file.FileUtils;

public class StartImageNewyearActivity extends BaseActivity {

    @BindView(R.id.tvNum)
    TextView tvTime;
    @BindView(R.id.bnStartImage)
    Banner bnStartImage;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean allGranted) {
                for (String i : perms) {
                    ShowUtils.showToast("已同意权限");
                }
                startService(new Intent(StartImageNewyearActivity.this, SaveCrashValueService.class));
                initStartImage();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean allGranted) {
                // The loop exits the process on the first denied permission; an empty list leaves
                // the app running.
                for (String i : perms) {
                    ShowUtils.showToast("已拒绝权限," + "退出程序" + i);
                    System.exit(0);
                }
            }
        });
    }

    private void initStartImage() {
        ArrayList list = new ArrayList();
        ArrayList<StartImageBean> qurayStartImage = StartImageHelper.qurayStartImage();
        if (qurayStartImage.size() > 0) {
            for (StartImageBean bean : qurayStartImage) {
                list.add(new File(FileUtils.filePath + FileUtils.imagepath + bean.getUrl()));
            }
        } else {
            list.add(R.mipmap.ic_app_start_loading2);
        }

        bnStartImage.setImageLoader(new GlideImageLoaderStartImage())
                .setImages(list).setBannerStyle(1)
                .setIndicatorGravity(6).start();
        // Unlike StartImageActivity, the download service starts whenever it is not running, since
        // this method is only reached once permission is granted.
        if (!ServiceUtils.isServiceRunning(this, "StartImageService")) {
            startService(new Intent(this, StartImageService.class));
        }
        tvTime.setVisibility(View.VISIBLE);

        // The countdown setup runs when the handler receives this message rather than inline.
        handler.sendEmptyMessage(0);
        MWindowManager.init(activity).lighton();
    }

    /**
     * Set by the handler; it stays null until the first message is handled, which onDestroy
     * checks.
     */
    private TimeUtil timeUtil;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeUtil = TimeUtil.init();
            // Counts down from 5; each nonzero value updates the label, and 0 opens home and stops
            // the countdown.
            timeUtil.getBackTime(5, new OnRequestBackTimeListener() {
                @Override
                public void onBackTime(int time) {
                    if (time != 0) {
                        tvTime.setText(time + "　跳转");
                    } else {
                        startActivity(new Intent(activity, HomeActivity.class));
                        timeUtil.finishBackTime();
                        finish();
                    }
                }
            });

            // The skip tap is attached only here, so tvTime does nothing before the countdown
            // starts.
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, HomeActivity.class));
                    timeUtil.finishBackTime();
                    finish();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        ButterKnife.bind(this);
        // If this returns false, the screen waits for onRequestPermissionsResult to continue.
        if (PermissionUtil.getExternalStoragePermissions(AppManager.activity, 101)) {
            startService(new Intent(this, SaveCrashValueService.class));
            initStartImage();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes a still-queued message so the handler cannot start a countdown after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // Stops a countdown that is already running.
        if (timeUtil != null) {
            timeUtil.finishBackTime();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so it cannot leave the launch screen; other keys return false without
        // reaching the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return false;
    }
}
