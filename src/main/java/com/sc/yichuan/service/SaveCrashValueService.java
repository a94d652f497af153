/*
 * Uploads every file in the hj_crash directory under FileUtils.filePath in one HttpHelper request,
 * then deletes those files and stops itself, whether the upload succeeded or failed. If the
 * directory is missing or empty, it stops without sending anything.
 */
package com.sc.yichuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.file.FileUtils;

/**
 * 上传异常扎帖信息的service
 */
public class SaveCrashValueService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String sdCardDir = FileUtils.filePath + "hj_crash" + File.separator;
        File file = new File(sdCardDir);
        // stopSelf does not return from this method, so the separate exists and length checks
        // below are what keep the upload from running.
        if (!file.exists()) {
            stopSelf();
        }
        if (file.exists()) {
            if (file.list().length == 0) {
                stopSelf();
            }
            if (file.list().length > 0) {
                final ArrayList<File> crashFiles = new ArrayList<File>();
                //遍历所有文件
                for (String n : file.list()) {
                    // list() yields bare names, so each one is joined to the directory path to
                    // make a full File.
                    crashFiles.add(new File(sdCardDir + n));
                }
                HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_crash_value.ashx", crashFiles).setShowToast(false)
                        .loadDate(new OnLoadResult() {
                            @Override
                            public void loadValue(JSONObject object) {
                                // Only the files captured in this list are deleted; crash files
                                // written after the listing stay for the next run.
                                for (File f : crashFiles) {
                                    f.delete();
                                }
                                stopSelf();
                            }

                            @Override
                            public void loadError(String error) {
                                // The error path deletes them as well, so a failed upload is not
                                // retried and those reports are lost.
                                for (File f : crashFiles) {
                                    f.delete();
                                }
                                stopSelf();
                            }
                        });
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


}
