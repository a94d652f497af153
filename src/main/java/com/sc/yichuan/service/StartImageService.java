/*
 * Fetches the shop's web configuration for the stored entId and keeps the phone, order-minimum,
 * delivery and account texts in static fields. It also queues the start-screen images for
 * download. Images already recorded in the local table are dropped from the queue, and local files
 * listed before the first match are deleted. Downloads then run one at a time: the handler calls
 * downloadImages for mUrlList at mDownloadPosition, and each download callback advances the
 * position and posts MSG_CODE again. Once the position reaches the list size, or on a request or
 * parse error, the service stops itself.
 */
package com.sc.yichuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.ISpeedProgressListener;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.bean.StartImageBean;
import com.sc.yichuan.helper.StartImageHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class StartImageService extends Service {

    /**
     * Local path of the image being downloaded, overwritten at each step.
     */
    public String sDownloadImage;
    private ArrayList<StartImageBean> mUrlList;
    private ArrayList<StartImageBean> mLocationList;
    /**
     * Index into mUrlList of the next image to download, reset to 0 before the first MSG_CODE is
     * sent.
     */
    private int mDownloadPosition;
    private static final int MSG_CODE = 18;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Built with no Looper argument, so it runs on the thread that creates the service, the main
     * thread, where the download steps are handled one after another.
     */
    Handler downloadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE) {
                // mUrlList is assigned in loadValue before the first MSG_CODE is sent, and
                // reaching its size ends the service.
                if (mDownloadPosition < mUrlList.size()) {
                    downloadImages();
                } else {
                    stopSelf();
                }
            }
        }
    };

    private void downloadImages() {
        // The name is the last URL segment kept in the bean, so .../img/start1.jpg gives
        // start1.jpg, appended to FileUtils.imagepath.
        sDownloadImage = FileUtils.imagepath + mUrlList.get(mDownloadPosition).getName();
        ShowUtils.showLog(sDownloadImage);
        HttpHelper.setValue(mUrlList.get(mDownloadPosition).getUrl(), sDownloadImage, new ISpeedProgressListener() {
            @Override
            public void onProgress(boolean iscomplete, boolean isSuccess, float progress, File file) {
                // A successful download records in preferences that a start image is available,
                // then moves on to the next entry.
                if (isSuccess) {
                    BaseShare.setBooleanVlue("startImg", true);
                    mDownloadPosition++;
                    downloadHandler.sendEmptyMessage(MSG_CODE);
                }
                // Completion also advances the position and prompts the handler, apart from the
                // success branch above.
                if (iscomplete) {
                    mDownloadPosition++;
                    downloadHandler.sendEmptyMessage(MSG_CODE);
                }
            }
        }).downloadFile();
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending MSG_CODE messages so that no further download step starts after the
        // service is destroyed.
        if (downloadHandler != null) {
            downloadHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The request body is a JSON object holding only entId, and toasts are off because the
        // service has no screen.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Home/GetWebConfig", "{\"entId\":\"" + SPUtils.init().getEntId() + "\"}").setShowToast(false)
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadValue(JSONObject object) {
                        try {
                            mUrlList = new ArrayList<>();
                            JSONArray array = object.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject data = array.getJSONObject(i);
                                String imgType = data.optString("ImgType");
                                // An unknown ImgType keeps type -1, which matches no case below,
                                // so that entry is skipped.
                                int type = -1;
                                switch (imgType) {
                                    //启动图
                                    case "StartTheFigure":
                                        type = 0;
                                        break;
                                    //首页电话
                                    case "IndexPhone":
                                        type = 1;
                                        break;
                                    //起批金额
                                    case "PsAmount":
                                        type = 2;
                                        break;
                                    //配送方式
                                    case "PsFs":
                                        type = 3;
                                        break;
                                    //对公账户
                                    case "CorporateAccounts":
                                        type = 4;
                                        break;
                                    //银行卡号
                                    case "CardNumber":
                                        type = 5;
                                        break;
                                    default:
                                        break;
                                }
                                switch (type) {
                                    case 0:
                                        String urlOld = data.getString("imgurl");
                                        // lastIndexOf returns -1 when there is no slash, and then
                                        // the whole URL becomes the name.
                                        String name = urlOld.substring(urlOld.lastIndexOf("/") + 1, urlOld.length());
                                        String androidLink = data.optString("AndroidLinkUrl");
                                        int androidLinkType = data.optInt("LinkUrl");
                                        // These preferences are overwritten for each start-image
                                        // entry, so with several entries the last one's link
                                        // settings remain while all of the images are queued.
                                        BaseShare.setStringVlue("AndroidLinkUrl", androidLink);
                                        BaseShare.setIntValue("AndroidLinkType", androidLinkType);
                                        mUrlList.add(new StartImageBean(urlOld, name));
                                        break;
                                    case 1:
                                        ExampleApplicatio.ENTERPRISE_BUY_PHONE = data.optString("WebValue");
                                        break;
                                    case 2:
                                        ExampleApplicatio.GOODS_QPJE = data.optString("WebValue");
                                        break;
                                    case 3:
                                        ExampleApplicatio.GOODS_PSFS = data.optString("WebValue");
                                        break;
                                    // getString throws when TypeName or WebValue is missing, which
                                    // jumps to the catch and abandons the remaining entries and
                                    // all downloads.
                                    case 5:
                                        AppManager.SC_DGZF_YHKH = data.getString("TypeName") + "：" + data.getString("WebValue");
                                        break;
                                    case 4:
                                        AppManager.SC_DGZF_DGZH = data.getString("TypeName") + "：" + data.getString("WebValue");
                                        break;
                                }
                            }
                            //图片下载并和数据库校验
                            mDownloadPosition = 0;
                            mLocationList = StartImageHelper.qurayStartImage();
                            //取出数据库原有的数据，
                            for (StartImageBean bean : mLocationList) {
                                // Example: local [a.jpg, b.jpg] and remote [b.jpg, c.jpg]. a.jpg
                                // matches nothing and its file is deleted; b.jpg matches, so it
                                // leaves the queue and the scan stops, leaving only c.jpg to
                                // download.
                                String locationUrl = bean.getUrl();
                                boolean isContinue = false;
                                for (StartImageBean b : mUrlList) {
                                    if (locationUrl.equals(b.getName())) {
                                        // Because the loop breaks right after remove, the for-each
                                        // iterator is never advanced over the changed list.
                                        mUrlList.remove(b);
                                        isContinue = true;
                                        break;
                                    }
                                }
                                // 找到第一张已存在的图片后停止校验
                                if (isContinue) {
                                    break;
                                } else {
                                    FileUtils.deleFile(FileUtils.imagepath + locationUrl);
                                }
                            }
                            FileUtils.makeRootDirectory(FileUtils.filePath + FileUtils.imagepath);
                            // Starts the download chain; with an empty queue the handler stops the
                            // service at once.
                            downloadHandler.sendEmptyMessage(MSG_CODE);
                        } catch (Exception ex) {
                            ShowUtils.showErrorLog(ex);
                            stopSelf();
                        }
                    }

                    @Override
                    public void loadError(String error) {
                        // On a request error nothing is downloaded and the service stops, with
                        // mUrlList at least an empty list.
                        if (mUrlList == null) {
                            mUrlList = new ArrayList<>();
                        }
                        stopSelf();
                    }
                });

        // The request is asynchronous, so this returns at once and the work continues in the
        // callbacks above.
        return super.onStartCommand(intent, flags, startId);
    }

}
