/*
 * Runs the launch screen: privacy consent on first start, storage permission, a banner of start
 * images with a countdown, then automatic login or the login screen. onCreate checks the
 * first_start flag; while it is still true, the presenter fetches the privacy text and update
 * shows it. Agreeing clears the flag and continues into checkFile, and refusing exits the process.
 * checkFile settles storage permission and calls initStartImage, whose flag decides whether the
 * image download service starts. The countdown, or a tap on tvTime, calls toActivityHome, which
 * either logs in with stored credentials (answered by login or error) or opens LogInActivity.
 */
package com.sc.yichuan.view.main.start;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.common.GlideImageLoaderStartImage;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.StartImageBean;
import com.sc.yichuan.helper.LoginHelp;
import com.sc.yichuan.helper.StartImageHelper;
import com.sc.yichuan.internet.iview.LoginView;
import com.sc.yichuan.internet.presenter.LoginPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.service.SaveCrashValueService;
import com.sc.yichuan.service.StartImageService;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.utils.Base64Utils;
import com.sc.yichuan.view.utils.TimerUtils;
import com.alrabex.banner.Banner;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ServiceUtils;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.image_dialog.Config;

public class StartImageActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tvNum)
    TextView tvTime;
    @BindView(R.id.bnStartImage)
    Banner bnStartImage;

    private LoginPresenter presenter;
    private TimerUtils timerUtils;

    /**
     * Countdown value shown on tvTime; reset to 5 each time initStartImage runs.
     */
    private int mCount = 5;

    private void checkFile() {
        // Set once the user declined the file dialog; from then on the dialog is skipped and
        // images start without the download service.
        if (BaseShare.getBooleanVlue("no_get_wjqx", false)) {
            initStartImage(false);
            return;
        }
        if (PermissionUtil.hasPermissons(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startService(new Intent(this, SaveCrashValueService.class));
            initStartImage(true);
        } else {
            MessageDialog.create(this, "APP需要下载文件、上传下载资质等功能，请在点击[允许]后允许APP读写文件。", "允许", "拒绝", which -> {
                if (which == 1) { // 允许
                    // Requests permission with code 101; when this returns true the flow continues
                    // here, otherwise it resumes in onRequestPermissionsResult once a result
                    // arrives.
                    if (PermissionUtil.getExternalStoragePermissions(AppManager.activity, 101)) {
                        startService(new Intent(this, SaveCrashValueService.class));
                        initStartImage(true);
                    }
                } else {
                    // Remembers the refusal so checkFile skips the dialog on later launches.
                    BaseShare.setBooleanVlue("no_get_wjqx", true);
                    // 未获取文件权限，不允许获取启动图片
                    initStartImage(false);
                }
            }).show();
        }
    }

    // 解析内置的系统配置 XML，并打印各节点内容
    private void inintXml() throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<sysConfig><outtime>true</outtime><temper>true</temper><sendaddresscate>ispaddress</sendaddresscate><sendprovince>北京</sendprovince><sendcity>北京市</sendcity><sendcounty>东城区</sendcounty><outtsendaddressime>示例路1号示例大厦-A座</outtsendaddressime><senusercate>ispusername</senusercate><senusername>联系人</senusername><senphonecate>ispuserphone</senphonecate><senuserphone>13800000000</senuserphone></sysConfig>"));
        // nextText moves the parser to the element's end tag, so the loop's next() carries on with
        // the following element; the root element only opens the walk and is not logged.
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (!name.equals("sysConfig")) {
                    ShowUtils.showLog("XmlPullParser_text：" + name + ":" + parser.nextText());
                }
            }
        }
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
    public void update(JSONObject js) throws JSONException {
        // Scans every ArticleList of every list entry; when several articles carry the
        // privacy-agreement title, the last one wins.
        JSONArray jsonArray = js.getJSONArray("list");
        String textContent = "";
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("ArticleList");
            for (int j = 0; j < jsonArray1.length(); j++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(j);

                if (jsonObject.optString("Title").equals("隐私协议")) {
                    String str = jsonObject.optString("Content", "");
                    // The content is Base64-decoded first, then URL-decoded.
                    textContent = URLDecoder.decode(Base64Utils.baseConvertStr(str));
                }
            }
        }

        // Falls back to the bundled yszc.txt when the server gave no matching article or an empty
        // one.
        String content = textContent.isEmpty() ? FileUtils.getAssets("yszc.txt") : textContent;
        MessageDialog.create(this, content, "同意", "拒绝", true, which -> {
            if (which == 1) {
                // 同意隐私协议
                BaseShare.setBooleanVlue("first_start", false);
                ExampleApplicatio.initPermission(StartImageActivity.this);
                checkFile();
            } else {
                // Refusing ends the whole process, so the app cannot be used without consent.
                System.exit(0);
            }
        })
                .setGravity(Gravity.LEFT)
                .setTitle("亿川医药商城隐私政策")
                .setHeigth(Config.EXACT_SCREEN_HEIGHT * 3 / 5)
                .show();
    }


    private void initStartImage(Boolean flag) {
        // Raw list because it mixes File objects for downloaded images with an int drawable id as
        // the fallback; the image loader is handed either kind.
        ArrayList list = new ArrayList();
        ArrayList<StartImageBean> qurayStartImage = StartImageHelper.qurayStartImage();
        // Uses the images stored through StartImageHelper when any exist, otherwise the bundled
        // loading picture.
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
        bnStartImage.setOnBannerListener(position -> {
        });
        // The download service starts only with file permission and only when it is not already
        // running.
        if (flag && !ServiceUtils.isServiceRunning(this, "StartImageService")) {
            startService(new Intent(this, StartImageService.class));
        }
        tvTime.setVisibility(View.VISIBLE);

        timerUtils = new TimerUtils();
        mCount = 5;
        // Each tick shows the current count, then decrements it: 5, 4, 3, 2, 1 are shown, the
        // count reaches 0 on the fifth tick, and the sixth tick leaves for home.
        timerUtils.startTiming(() -> {
            if (mCount != 0) {
                tvTime.setText(mCount + "　跳转");
                mCount--;
            } else {
                toActivityHome();
            }
        });

        MWindowManager.init(activity).lighton();
    }

    private void toActivityHome() {
        // Stopping the timer first keeps later ticks from calling this again; a tap on tvTime
        // before initStartImage finds timerUtils null.
        if (timerUtils != null) {
            timerUtils.removeStart();
        }
        // Auto-login needs both the logged-in flag and a non-empty stored password; the presenter
        // answers with login on success or error on failure.
        if (SPUtils.init().isLogin() && !SPUtils.init().getPassword().isEmpty()) {
            presenter.login(SPUtils.init().getLoginName(), SPUtils.init().getPassword());
        } else {
            startActivity(new Intent(activity, LogInActivity.class));
            this.finish();
        }
    }

    @Override
    public void error(String data) {
        // Any presenter error, including a failed auto-login, shows the message and sends the user
        // to the login screen.
        ShowUtils.showToast(data);
        startActivity(new Intent(activity, LogInActivity.class));
        this.finish();
    }

    @Override
    public void send(JSONObject js) {

    }

    @Override
    public void wxLogin(JSONObject js) {

    }

    @Override
    public void getAppid(JSONObject js) {

    }

    @Override
    public void bindingWx(JSONObject js) {

    }

    @Override
    public void wxOpenid(JSONObject js) {

    }

    @Override
    public void login(JSONObject js) throws JSONException {
        // Only the first element of list is used as the user record.
        JSONObject jsonObject = js.getJSONArray("list").optJSONObject(0);
        LoginHelp.saveUserValue(jsonObject, "", "");
        String staleMsg = jsonObject.optString("StaleMsg");
        // StaleMsg, when present, is shown before going home.
        if (!staleMsg.isEmpty()) ShowUtils.showToast(staleMsg);
        startActivity(new Intent(activity, HomeActivity.class));
        finish();
    }

    @Subscribe
    public void onEventBus(MsgEvent event) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);
        // Tapping the counter skips the wait.
        tvTime.setOnClickListener(v -> {
            toActivityHome();
        });
        tvTime.setText(mCount + "　跳转");

        SPUtils.init();

        // first_start defaults to true, so a fresh install sees the privacy dialog first.
        if (BaseShare.getBooleanVlue("first_start", true)){
            presenter.getYszcData();// 隐私协议
        }else {
            checkFile();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so none run against a destroyed activity.
        if (timerUtils != null) {
            timerUtils.removeStart();
            timerUtils.TimerDestory();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it cannot leave the launch screen; other keys return false without
        // reaching the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or denied, the start images still show; only the fetch and crash-upload services
        // depend on the grant.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean allGranted) {
                // One toast per granted permission.
                for (String i : perms) {
                    ShowUtils.showToast("已同意权限");
                }
                startService(new Intent(StartImageActivity.this, SaveCrashValueService.class));
                initStartImage(true);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean allGranted) {
                // Unlike the refusal in the file dialog, a denial here does not set no_get_wjqx,
                // so checkFile shows the dialog again on the next launch.
                initStartImage(false);
                // 未获取文件权限，不允许获取启动图片
            }
        });
    }
}
