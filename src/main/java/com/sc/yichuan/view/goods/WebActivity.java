/*
 * Shows a web page with a toolbar whose title and address come from the "imgname" and "weburl"
 * extras. shouldOverrideUrlLoading sends each link one of three ways: a goods.html link with an id
 * parameter opens GoodsDetailsActivity with that id, http and https links load in place, and other
 * schemes go to outside apps. The toolbar's back arrow walks back through the page history before
 * closing the screen, and a progress bar tracks loading.
 */
package com.sc.yichuan.view.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.HashMap;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseActivity {

    @BindView(R.id.web_savemoney)
    WebView webSavemoney;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title1)
    TextView teViewTitle;
    @BindView(R.id.pbWeb)
    ProgressBar pbWeb;
    @BindView(R.id.abl_toll)
    AppBarLayout abl;
    private String mUrl;
    private String mName;
    private HashMap<String, String> nextMap;

    //webview是否清空
    private boolean needClearHistory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_savemoney);
        ButterKnife.bind(this);
        // Pads the app bar's top by the height AppManager.getAndroidBarHeight returns, so the
        // toolbar content starts below it.
        abl.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//把返回键显示出来
            actionBar.setDisplayShowTitleEnabled(false);//去掉标题
        }
        mName = getIntent().getStringExtra("imgname");
        mUrl = getIntent().getStringExtra("weburl");
        teViewTitle.setText(mName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        //设置返回键的动作
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pages loaded in place enter the history; intercepted links return true and
                // never do.
                if (webSavemoney.canGoBack()) {
                    webSavemoney.goBack();
                } else {
                    finish();
                }
            }
        });

        nextMap = new HashMap<>();
        WebSettings settings = webSavemoney.getSettings();
        settings.setBuiltInZoomControls(false);

        settings.setJavaScriptEnabled(true);
        //设置默认可以打开window的js脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //使用wide viewport
        settings.setUseWideViewPort(true);
        //使用overview mode
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        // 设置支持DomStorage
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        //是否允许访问内容提供者中的内容
        settings.setAllowContentAccess(true);
        //设置布局样式为单列显示，解决折行（自动适应屏幕）问题
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //是否保存表单数据
        settings.setSaveFormData(true);
        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSavemoney.setWebViewClient(new WebViewClient() {

            // 首次加载后清空一次历史记录
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Runs only on the first history update. Clearing there leaves only the current
                // entry, so the back arrow closes the screen instead of stepping back past the
                // first page. After that the flag lets later pages build history normally.
                if (needClearHistory && webSavemoney != null) {
                    webSavemoney.clearHistory();
                    needClearHistory = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ShowUtils.showLog(url);
                // The id must follow ? or &, so goods.html?aid=7 does not match; when both forms
                // occur, the ?id= one is used.
                if (url.contains("goods.html") && (url.contains("?id=") || url.contains("&id="))){
                    //查看产品详情
                    int start = (url.contains("?id=") ? url.indexOf("?id=") : url.indexOf("&id=")) + 4;
                    int end = url.indexOf("&", start);
                    String articleid=url.substring(start, end < 0 ? url.length() : end);
                    startActivity(new Intent(WebActivity.this, GoodsDetailsActivity.class)
                            .putExtra("articleid",articleid));
                    // Returning true stops the WebView from also loading the goods page.
                    return true;
                }

                else {
                    // Web pages keep loading in this WebView, so its back history works.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        return false;
                    }
                    try {
                        Intent intent = new Intent();
                        // Any other scheme is handed to an outside app through ACTION_VIEW; the
                        // false return below loads it in this WebView only if that fails.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        // Started from AppManager.activity, not this activity; when no app handles
                        // the scheme, the ActivityNotFoundException lands in the catch below.
                        AppManager.activity.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        Log.e("TAG", e.toString());
                    }
                }
                return false;
            }
        });

        webSavemoney.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Visibility changes only at 0 and 100; values in between only move the bar.
                if (newProgress == 100) {
                    pbWeb.setVisibility(View.GONE);//加载完网页进度条消失
                } else if (newProgress == 0) {
                    pbWeb.setVisibility(View.VISIBLE);//开始加载时进度条出现
                } else {
                    pbWeb.setProgress(newProgress);//更新进度
                }
            }
        });

        // Called after both clients are set, so the first page's redirects and history updates
        // pass through them.
        webSavemoney.loadUrl(mUrl);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
