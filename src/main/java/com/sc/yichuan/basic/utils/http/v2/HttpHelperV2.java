/*
 * Builds and sends OkHttp requests for the app: a caller gets an instance from a constructor or a
 * static setValue factory, may adjust flags, then calls one load or download method. The form POST
 * and GET paths turn a JSON parameter string into request fields, attach any upload files, tag the
 * request with the current activity and send it to the address that ApiOrigin.map returns. Replies
 * are parsed as JSON and passed to OnLoadResult.loadValue or loadError, depending on which status
 * key the reply carries, and a failed connection is retried while its page is still open. Other
 * paths post a raw JSON body to a plain OnCallResult, download a file with progress, or download
 * and install an APK, asking for the install permission where the system requires it. The
 * callback, retry count and page name are instance fields, so two requests started on one instance
 * share that state.
 */
package com.sc.yichuan.basic.utils.http.v2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.utils.brodcast.MyBroadcast;
import com.sc.yichuan.basic.utils.http.ApiOrigin;
import com.sc.yichuan.basic.utils.http.ISpeedProgressListener;
import com.sc.yichuan.basic.utils.http.OnCallResult;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.helper.LoginCheckHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.view.ButtonProgressBar;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * OKHttp3请求工具类
 */
public class HttpHelperV2 {

    /**
     * Only the four-argument constructor changes this; when it is true and a MultiStateView is
     * given, a missing network is shown in that view, otherwise as a toast.
     */
    private boolean isShowStateView = true;
    /**
     * Read only when getBuilder finds that an upload file is missing; the network-failure toasts
     * ignore it.
     */
    private boolean isShowToast = true;
    /**
     * downloadAPK drives this button through numbered states: 1 while progress arrives, 2 when
     * there is no network or the download fails, 3 once the file has arrived.
     */
    private ButtonProgressBar btnBar;
    private ISpeedProgressListener iSpeedProgressListener;
    private MultiStateView multiStateView;
    /**
     * Kept in a field so that retries and the reply callbacks reach the caller passed to
     * loadDateV2 or loadDateV2Get; getBuilder and getGetBuilder also report a malformed param
     * through it.
     */
    private OnLoadResult onLoadResult;
    /**
     * Set and used only by loadDateV3.
     */
    private OnCallResult onCallResult;
    private String url;
    /**
     * JSON object text: each top-level key becomes a request field in the form and GET paths,
     * while loadDateV3 sends the whole string as the body.
     */
    private String param;
    /**
     * Files that getBuilder uploads under numbered part names.
     */
    private ArrayList<File> list;
    /**
     * Single upload file; its part name is mFileKey, or imgPath, with no number appended.
     */
    private File mFile;
    /**
     * File name under FileUtils.filePath, used both as the download target and as the existing
     * copy that downloadAPK looks for.
     */
    private String downloadFileName;
    /**
     * Replaces the imgPath prefix in upload part names when it is not null.
     */
    private String mFileKey;
    private String ts;
    /**
     * When true, loadDateV2 skips LoginCheckHelper.loginCheck; loadDateV2Get never calls it at
     * all.
     */
    private boolean isLoginCheck=false;
    //判断页面是否存在
    private String mLinkName = "";
    //联系服务器出错，重新联系次数
    private int mContactCount = 0;

    /**
     * The only constructor that sets isShowStateView; every other one keeps the default of true.
     */
    public HttpHelperV2(String url, String param, MultiStateView multiStateView, boolean isShowStateView) {
        this.url = url;
        this.param = param;
        this.multiStateView = multiStateView;
        this.isShowStateView = isShowStateView;
    }

    /**
     * 设置为true时跳过登录检测
     *
     * @param loginCheck
     */
    public void setLoginCheck(boolean loginCheck) {
        // Read on every pass through loadDateV2, including each retry, so the login check runs
        // again on every attempt unless this is true.
        isLoginCheck = loginCheck;
    }

    public HttpHelperV2(String url, File mFile) {
        this.url = url;
        this.mFile = mFile;
    }

    public HttpHelperV2(String url, String param, ArrayList<File> list, MultiStateView multiStateView) {
        this.url = url;
        this.param = param;
        this.list = list;
        this.multiStateView = multiStateView;
    }

    public HttpHelperV2(String url, String param, File mFile) {
        this.url = url;
        this.mFile = mFile;
        this.param = param;
    }

    /**
     * With a fileKey of photo, the single file is sent as the part photo instead of imgPath.
     */
    public HttpHelperV2(String url, String param, File mFile, String fileKey) {
        this.url = url;
        this.mFile = mFile;
        this.param = param;
        this.mFileKey = fileKey;
    }

    public HttpHelperV2(String url) {
        this.url = url;
    }

    public HttpHelperV2(String url, String param) {
        this.url = url;
        this.param = param;
    }

    public HttpHelperV2(String url, ArrayList<File> list) {
        this.url = url;
        this.list = list;
    }

    public HttpHelperV2(String url, String param, MultiStateView multiStateView) {
        this.url = url;
        this.param = param;
        this.multiStateView = multiStateView;
    }

    public HttpHelperV2(String url, String param, ArrayList<File> list) {
        this.url = url;
        this.param = param;
        this.list = list;
    }

    /**
     * Has the same shape as the (url, param, MultiStateView) and (url, downloadFileName, listener)
     * overloads, so the type of the third argument decides whether the second String is read as
     * parameters or as a download file name.
     */
    public HttpHelperV2(String url, String downloadFileName, ButtonProgressBar btnBar) {
        this.url = url;
        this.downloadFileName = downloadFileName;
        this.btnBar = btnBar;
    }

    public HttpHelperV2(String url, String downloadFileName, ISpeedProgressListener iSpeedProgressListener) {
        this.url = url;
        this.downloadFileName = downloadFileName;
        this.iSpeedProgressListener = iSpeedProgressListener;
    }

    /**
     * Returns null when any upload file is missing. Otherwise it returns a ready form POST
     * builder, even if param could not be parsed.
     */
    private PostFormBuilder getBuilder() {
        // On every build a fresh client with 60-second connect and read timeouts is installed as
        // the global OkHttpUtils client, so this is also the client that loadDateV3 picks up
        // afterwards.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        PostFormBuilder builder = OkHttpUtils
                .post()
                .addHeader("Content-Type", "application/x-www-form-urlencoded");
        ShowUtils.showLog("URL=" + url);
        if (param != null) {
            ShowUtils.showLog("参数" + param);
            try {
                // Values are flattened with toString, so {"id":5,"tags":["a"]} sends id=5 and
                // tags=["a"] as two text fields.
                JSONObject jsonObject = new JSONObject(param);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = jsonObject.get(key).toString();
                    builder.addParams(key, value);
                }
            } catch (JSONException e) {
                // After a parse failure the builder is still returned, and the request goes out
                // without those fields; the inner catch absorbs anything the callback throws.
                try {
                    onLoadResult.loadError("上传参数错误！");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        if (list != null && list.size() > 0) {
            // The part name carries the list index: with no mFileKey, three files become imgPath0,
            // imgPath1 and imgPath2.
            for (int i = 0; i < list.size(); i++) {
                File file = list.get(i);
                String name = file.getName();
                if (!file.exists()) {
                    if (isShowToast) ShowUtils.showToast(name + "不存在，重新选择文件");
                    // One missing file aborts the whole request, and any fields already added are
                    // dropped; loadDateV2 turns the null into a loadError.
                    return null;
                }
                builder.addFile(mFileKey == null ? "imgPath" + i : mFileKey + i, name, file);
            }
        }
        // The current activity is the request tag, so requests can be grouped per page.
        builder.tag(AppManager.activity);
        if (mFile != null) {
            String name = mFile.getName();
            if (!mFile.exists()) {
                if (isShowToast) ShowUtils.showToast(name + "不存在，重新选择文件");
                return null;
            } else {
                // The single file is added after the list, so both can travel in one request,
                // under distinct names such as imgPath0 and imgPath.
                builder.addFile(mFileKey == null ? "imgPath" : mFileKey, name, mFile);
                builder.tag(AppManager.activity);
            }
        }

        // The stored url goes through ApiOrigin.map before use, in every request path.
        builder.url(ApiOrigin.map(url));
        return builder;
    }

    /**
     * Same setup as getBuilder, with the same global client reset, parameter flattening and tag,
     * but with no file parts, so it never returns null.
     */
    private GetBuilder getGetBuilder() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        GetBuilder builder = OkHttpUtils
                .get()
                .addHeader("Content-Type", "application/x-www-form-urlencoded");
        ShowUtils.showLog("URL=" + url);
        if (param != null) {
            ShowUtils.showLog("参数：" + param);
            try {
                JSONObject jsonObject = new JSONObject(param);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = jsonObject.get(key).toString();
                    builder.addParams(key, value);
                }
            } catch (JSONException e) {
                try {
                    onLoadResult.loadError("上传参数错误！");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        builder.tag(AppManager.activity);

        builder.url(ApiOrigin.map(url));
        return builder;
    }

    /**
     * 下载APK文件
     */
    public void downloadAPK() {
        // Only inProgress sets state 1, so a repeat tap during a download is ignored.
        if (btnBar.getState() == 1) {
            return;
        }
        //判断文件是否存在
        if (FileUtils.fileIsExists(downloadFileName)) {
            //校验文件的CRC码
            if (FileUtils.checkDexCrcValue(AppManager.activity, downloadFileName)) {
                // A local copy that passes the CRC check is installed without any network access;
                // one that fails is deleted, and a new download follows.
                installApk(new File(FileUtils.filePath + downloadFileName));
                return;
            } else {
                //删除文件
                FileUtils.deleFile(downloadFileName);
            }
        }
        if (!isNetworkConnected()) {
            // State 2 with the retry text lets the next tap run the whole method again.
            btnBar.setState(2);
            btnBar.setCurrentText("重试");
            ShowUtils.showToast("你的网络已经石沉大海");
            return;
        } else {
            // Calls OkHttpUtils directly instead of getGetBuilder, so param is not sent, the
            // request carries no tag and the global client is not reset.
            OkHttpUtils
                    .get()
                    .url(ApiOrigin.map(url))
                    .build()
                    .execute(new FileCallBack(FileUtils.filePath, downloadFileName) {
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            btnBar.setState(1);
                            // The library reports progress as a fraction, so 0.37 is shown as 37.
                            btnBar.setProgressText("", (int) (progress * 100));
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            btnBar.setState(2);
                            btnBar.setCurrentText("下载失败");
                            btnBar.setEnabled(true);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            btnBar.setState(3);
                            btnBar.setCurrentText("安装中");
                            // The downloaded file goes straight to installApk, which may still
                            // stop to ask for the install permission.
                            installApk(response);
                        }
                    });
        }
    }

    /**
     * 下载文件
     */
    public void downloadFile() {
        if (!isNetworkConnected()) {
            ShowUtils.showToast("你的网络已经石沉大海");
            return;
        } else {
            // Goes through getGetBuilder, so param fields are sent and the request is tagged; the
            // file is written to FileUtils.filePath under downloadFileName.
            getGetBuilder()
                    .build()
                    .execute(new FileCallBack(FileUtils.filePath, downloadFileName) {
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // The first two arguments mark error and completion. During a download
                            // both are false, and the raw fraction from 0 to 1 is passed without
                            // scaling.
                            iSpeedProgressListener.onProgress(false, false, progress, null);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowUtils.showErrorLog(e);
                            iSpeedProgressListener.onProgress(true, false, 0, null);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // Completion passes 100 rather than the 0-to-1 scale used during
                            // progress, together with the written file.
                            iSpeedProgressListener.onProgress(false, true, 100, response);
                        }
                    });
        }
    }

    /**
     * V2版本的异步请求
     */
    public void loadDateV2(final OnLoadResult loadResult) {
        if (AppManager.activity != null) {
            // The page name is taken when the request starts. If no activity is set, the name from
            // an earlier call, or the initial empty string, stays.
            mLinkName = AppManager.activity.getLocalClassName();
        }
        this.onLoadResult = loadResult;
        if (!isNetworkConnected()) {
            // With no network the caller gets both a visible notice and a loadError, so loadError
            // handlers should not repeat the message.
            if (multiStateView != null && isShowStateView)
                multiStateView.showEmpaty(R.mipmap.ic_no_value, "你的网络已经石沉大海~");
            else {
                ShowUtils.showToast("你的网络已经石沉大海~");
            }
            try {
                onLoadResult.loadError("你的网络已经石沉大海~");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        } else {
            if (!isLoginCheck) {
                LoginCheckHelper.loginCheck();
            }
            // Each attempt, including a retry, rebuilds the request from the fields, so changes
            // made to them between attempts take effect.
            PostFormBuilder postBuilder = getBuilder();
            if (postBuilder == null) {
                try {
                    onLoadResult.loadError("文件不存在，重新选择文件");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            postBuilder
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                // Retries only while the page named in mLinkName is still open;
                                // otherwise the failure is only logged, and neither callback
                                // fires.
                                if (ActivityManager.checkActivity(mLinkName)) {
                                    // mContactCount goes 0 to 1, 1 to 2 and 2 to 3 on the first
                                    // three failures, each starting a new attempt; the fourth
                                    // failure in a row reports the connection error, so four
                                    // attempts are made in all.
                                    if (mContactCount < 3) {
                                        mContactCount++;
                                        loadDateV2(onLoadResult);
                                        return;
                                    } else {
                                        ShowUtils.showLog(Log.getStackTraceString(e));
                                        onLoadResult.loadError("连接错误");
                                    }
                                } else {
                                    ShowUtils.showLog(mLinkName + "已经拦截");
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }


                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Cleared before the page check, so a reply that arrives after the
                            // page closed still restores three retries for later calls on this
                            // instance.
                            mContactCount = 0;
                            if (!ActivityManager.checkActivity(mLinkName)) {
                                ShowUtils.showLog(mLinkName + "已经拦截");
                                return;
                            }
                            try {
                                ShowUtils.showLog(response);
                                JSONObject jsonObject = new JSONObject(response);
                                // Only the first status key found in this order decides the
                                // outcome: a reply that has both success and Code is judged by
                                // success alone.
                                if (jsonObject.has("success")) {
                                    if (jsonObject.getBoolean("success")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        // If msgCode is E002 or E001, the lower-case message is
                                        // used. Otherwise the order is Message, then msg, then
                                        // message: {"success":false,"msg":"m"} reports m.
                                        String errorMsg1 = jsonObject.optString("Message");
                                        String errorMsg2 = jsonObject.optString("msg");
                                        String errorMsg3 = jsonObject.optString("msgCode");
                                        String msg = jsonObject.optString("message");
                                        if (errorMsg3.equals("E002") || errorMsg3.equals("E001")) {
                                            errorMsg1 = msg;
                                        } else if (errorMsg1.isEmpty()) {
                                            if (!errorMsg2.isEmpty()) {
                                                errorMsg1 = errorMsg2;
                                            } else {
                                                errorMsg1 = msg;
                                            }
                                        }
                                        onLoadResult.loadError(errorMsg1);
                                    }
                                } else if (jsonObject.has("State")) {
                                    if (jsonObject.getBoolean("State")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        // Takes Message, then msg, and sends an empty string when
                                        // neither is present.
                                        onLoadResult.loadError(jsonObject.has("Message") ? jsonObject.getString("Message") : jsonObject.has("msg") ? jsonObject.getString("msg") : "");
                                    }
                                } else if (jsonObject.has("return_code")) {
                                    if (jsonObject.getInt("return_code") == 0) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        // A non-zero code reports the message of the first element
                                        // in the data array, or msg if data is absent; with
                                        // neither key, neither callback fires.
                                        if (jsonObject.has("data")) {
                                            onLoadResult.loadError(jsonObject.getJSONArray("data").optJSONObject(0).optString("message"));
                                        } else if (jsonObject.has("msg")) {
                                            onLoadResult.loadError(jsonObject.optString("msg"));
                                        }
                                    }
                                } else if (jsonObject.has("flag")) {
                                    // optInt reads a boolean as 0, so {"flag":true} falls through
                                    // to optBoolean and is accepted, while {"flag":0} reports
                                    // message.
                                    if (jsonObject.optInt("flag") == 1 || jsonObject.optInt("flag") == 2) {
                                        onLoadResult.loadValue(jsonObject);
                                        return;
                                    }
                                    if (jsonObject.optBoolean("flag")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        onLoadResult.loadError(jsonObject.getString("message"));
                                    }
                                } else if (jsonObject.has("Code")) {
                                    // optInt gives 0 for a Code that is not numeric, so such a
                                    // reply counts as success.
                                    if (jsonObject.optInt("Code") == 0) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        onLoadResult.loadError(jsonObject.getString("Message"));
                                    }
                                } else if (jsonObject.has("Success")) {
                                    if (jsonObject.getBoolean("Success")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        onLoadResult.loadError(jsonObject.getString("Message"));
                                    }
                                } else if (jsonObject.has("data")) {
                                    onLoadResult.loadValue(jsonObject);
                                } else {
                                    onLoadResult.loadValue(jsonObject);
                                }
                            } catch (JSONException e) {
                                ShowUtils.showErrorLog(e);
                                try {
                                    onLoadResult.loadError("数据错误");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } catch (Exception e) {
                                ShowUtils.showErrorLog(e);
                                try {
                                    onLoadResult.loadError(e.toString());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }

    /**
     * V2版本的异步请求
     */
    public void loadDateV2Get(final OnLoadResult loadResult) {
        // Needs AppManager.activity to be set. Unlike loadDateV2, it runs no login check and does
        // not read isLoginCheck.
        mLinkName = AppManager.activity.getLocalClassName();
        this.onLoadResult = loadResult;
        if (!isNetworkConnected()) {
            if (multiStateView != null && isShowStateView)
                multiStateView.showEmpaty(R.mipmap.ic_no_value, "你的网络已经石沉大海~");
            else {
                ShowUtils.showToast("你的网络已经石沉大海~");
            }
            try {
                onLoadResult.loadError("你的网络已经石沉大海~");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            // Uses the same mContactCount as loadDateV2 and has the same limit of four attempts.
            getGetBuilder()
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                if (ActivityManager.checkActivity(mLinkName)) {
                                    if (mContactCount < 3) {
                                        mContactCount++;
                                        loadDateV2Get(onLoadResult);
                                        return;
                                    } else {
                                        ShowUtils.showLog(Log.getStackTraceString(e));
                                        onLoadResult.loadError("连接错误");
                                    }
                                } else {
                                    ShowUtils.showLog(mLinkName + "已经拦截");
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            mContactCount = 0;

                            if (!ActivityManager.checkActivity(mLinkName)) {
                                ShowUtils.showLog(mLinkName + "已经拦截");
                                return;
                            }
                            try {
                                ShowUtils.showLog(response);
                                JSONObject jsonObject = new JSONObject(response);
                                // A failed success reply reports message, then msg, then an empty
                                // string, and does not look at Message or msgCode, unlike
                                // loadDateV2.
                                if (jsonObject.has("success")) {
                                    if (jsonObject.getBoolean("success")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        onLoadResult.loadError(
                                                jsonObject.has("message") ?
                                                        jsonObject.getString("message") :
                                                        jsonObject.has("msg") ?
                                                                jsonObject.getString("msg") :
                                                                ""
                                        );
                                    }
                                    return;
                                } else if (jsonObject.has("State")) {
                                    if (jsonObject.getBoolean("State")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        String errorMsg1 = jsonObject.optString("Message");
                                        String errorMsg2 = jsonObject.optString("msg");
                                        String errorMsg3 = jsonObject.optString("msgCode");
                                        String msg = jsonObject.optString("message");
                                        // Here only E002 selects the lower-case message, and when
                                        // Message and msg are both empty the result is an empty
                                        // string.
                                        if (errorMsg3.equals("E002")) {
                                            errorMsg1 = msg;
                                        } else if (errorMsg1.isEmpty()) {
                                            if (!errorMsg2.isEmpty()) {
                                                errorMsg1 = errorMsg2;
                                            } else {
                                                errorMsg1 = "";
                                            }
                                        }
                                        onLoadResult.loadError(errorMsg1);
                                    }
                                    return;
                                } else if (jsonObject.has("return_code")) {
                                    if (jsonObject.getInt("return_code") == 0) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        // Uses only get calls, so a reply with no data array, no
                                        // first element or no message raises JSONException and is
                                        // reported with the fixed data-error text.
                                        onLoadResult.loadError(jsonObject.getJSONArray("data").getJSONObject(0).getString("message"));
                                    }
                                    return;
                                } else if (jsonObject.has("flag")) {
                                    // getInt raises JSONException for a flag that is not numeric,
                                    // such as true; any other number reports message as the error.
                                    if (jsonObject.getInt("flag") == 1 || jsonObject.getInt("flag") == 2) {
                                        onLoadResult.loadValue(jsonObject);
                                        return;
                                    }
                                    onLoadResult.loadError(jsonObject.getString("message"));
                                    return;
                                } else if (jsonObject.has("Code")) {
                                    if (jsonObject.optInt("Code") == 0) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        onLoadResult.loadError(jsonObject.getString("Message"));
                                    }
                                    return;
                                } else if (jsonObject.has("Success")) {
                                    if (jsonObject.getBoolean("Success")) {
                                        onLoadResult.loadValue(jsonObject);
                                    } else {
                                        onLoadResult.loadError(jsonObject.getString("Message"));
                                    }
                                    return;
                                }
                                // A reply with no status key and no data reaches neither callback.
                                if (jsonObject.has("data")) {
                                    onLoadResult.loadValue(jsonObject);
                                }
                            } catch (JSONException e) {
                                ShowUtils.showErrorLog(e);
                                try {
                                    onLoadResult.loadError("数据错误");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } catch (Exception e) {
                                ShowUtils.showErrorLog(e);
                                try {
                                    onLoadResult.loadError(e.toString());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }


    /**
     * V3版本的异步请求
     */
    public void loadDateV3(final OnCallResult callResult) {
        this.onCallResult = callResult;
        ShowUtils.showLog(url);
        ShowUtils.showLog(param);
        // Takes whatever client OkHttpUtils holds at this moment, which is the 60-second one only
        // if getBuilder or getGetBuilder ran earlier.
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        // param is sent as-is as a UTF-8 JSON body, with no network check, no login check, no page
        // check and no retry.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), param);
        final Request request = new Request.Builder()
                .url(ApiOrigin.map(url))
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // Plain OkHttp enqueue runs these callbacks on its own worker thread, not the main thread,
        // so OnCallResult handlers that touch views must switch threads themselves.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    ShowUtils.showLog(Log.getStackTraceString(e));
                    onCallResult.loadError("连接错误");
                } catch (Exception e1) {
                    ShowUtils.showLog(Log.getStackTraceString(e1));
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The response is passed on without being read, even for error status codes;
                    // the OnCallResult implementation must read and close the body.
                    onCallResult.loadValue(response);
                } catch (Exception e1) {
                    ShowUtils.showLog(Log.getStackTraceString(e1));
                }
            }
        });
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @param multiStateView
     * @param showStateView
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param, MultiStateView multiStateView, boolean showStateView) {
        // Like every setValue overload, it only forwards to the constructor with the same
        // parameters; nothing is sent until a load or download method runs.
        return new HttpHelperV2(url, param, multiStateView, showStateView);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @param mFile
     * @param mFileKey
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param, File mFile, String mFileKey) {
        return new HttpHelperV2(url, param, mFile, mFileKey);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param downloadFileName
     * @param iSpeedProgressListener
     * @return
     */
    public static HttpHelperV2 setValue(String url, String downloadFileName, ISpeedProgressListener iSpeedProgressListener) {
        // Java picks this overload over the parameter-string one only when the third argument is
        // an ISpeedProgressListener.
        return new HttpHelperV2(url, downloadFileName, iSpeedProgressListener);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param downloadFileName
     * @param btnBar
     * @return
     */
    public static HttpHelperV2 setValue(String url, String downloadFileName, ButtonProgressBar btnBar) {
        return new HttpHelperV2(url, downloadFileName, btnBar);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @param mFile
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param, File mFile) {
        return new HttpHelperV2(url, param, mFile);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param mFile
     * @return
     */
    public static HttpHelperV2 setValue(String url, File mFile) {
        return new HttpHelperV2(url, mFile);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @param list
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param, ArrayList<File> list) {
        return new HttpHelperV2(url, param, list);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @param list
     * @param multiStateView
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param, ArrayList<File> list, MultiStateView multiStateView) {
        return new HttpHelperV2(url, param, list, multiStateView);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param list
     * @return
     */
    public static HttpHelperV2 setValue(String url, ArrayList<File> list) {
        return new HttpHelperV2(url, list);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @param multiStateView
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param, MultiStateView multiStateView) {
        return new HttpHelperV2(url, param, multiStateView);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @param param
     * @return
     */
    public static HttpHelperV2 setValue(String url, String param) {
        return new HttpHelperV2(url, param);
    }

    /**
     * 静态发起一个对象
     *
     * @param url
     * @return
     */
    public static HttpHelperV2 setValue(String url) {
        return new HttpHelperV2(url);
    }

    /**
     * 安装软件
     *
     * @param file
     */
    public static void installApk(File file) {
        // A null file is ignored without any notice, which can happen when a download callback
        // delivers no file.
        if (file == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Android 7.0 and later reject file URIs given to other apps, so the file is shared
            // through FileProvider with a read grant; getUriForFile throws for a file outside the
            // provider's paths, which ends in the failure toast.
            if (Build.VERSION.SDK_INT >= 24) {
                //判读版本是否在7.0以上
                Uri apkUri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= 26) {
                    //判读版本是否在8.0以上
                    if (!AppManager.activity.getPackageManager().canRequestPackageInstalls()) {
                        // The two broadcast texts are sent before the dialog appears and again
                        // when it is declined, so receivers can react to each step.
                        MyBroadcast.sendMsg("关闭");
                        ShowMessageDialog.init(AppManager.activity)
                                .setSubTitle("缺少权限")
                                .setMessage("需要授予安装权限之后才能自动安装\n点击【前去设置】,找到【" + AppManager.activity.getResources().getString(R.string.app_name) + "】,授予安装权限即可。")
                                .setBtnStr("前去设置")
                                .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        goToInstallPermissionSettings();
                                    }
                                })
                                .setNoOnclickListener(new ShowMessageDialog.OnNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        MyBroadcast.sendMsg("显示");
                                    }
                                })
                                .show();
                        return;
                    }
                }
            } else {
                // The file URI is allowed only below Android 7.0; NEW_TASK is set only on this
                // branch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            // Launched for a result with request code 101 from AppManager.activity, so the return
            // from the installer arrives in that activity's onActivityResult.
            AppManager.activity.startActivityForResult(intent, 101);

        } catch (Exception e) {
            // Every failure, from URI building to launch, ends in this one toast, with no logging.
            ShowUtils.showToast("自动安装失败!");
        }
    }


    /**
     * 判断是否有网络
     *
     * @return
     */
    private boolean isNetworkConnected() {
        // Returns false when no activity is set, as well as when there is no active network, so
        // callers also report a missing network in that case.
        if (AppManager.activity != null) {
            ConnectivityManager cm = (ConnectivityManager) AppManager.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    //跳转至'未知来源应用安装界面'
    static void goToInstallPermissionSettings() {
        startInstallPermissionSettingActivity();
    }

    private static void startInstallPermissionSettingActivity() {
        // No package URI is given, so the general unknown-sources list opens; that is why the
        // dialog tells the user to find the app by name.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.activity.startActivity(intent);
    }

    /**
     * Returns this so it can be chained after setValue; it affects only the missing-file toasts in
     * getBuilder.
     */
    public HttpHelperV2 setShowToast(boolean showToast) {
        isShowToast = showToast;
        return this;
    }

    /**
     * Sets only isShowToast; url, param and the callbacks stay null until assigned elsewhere.
     */
    public HttpHelperV2(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }
}
