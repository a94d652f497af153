/*
 * Shows a web page in a WebView and lets some of its links open native screens instead. The page
 * comes from the intent's "weburl" extra. When that extra is null or empty, getWebData asks the
 * server for a start URL and a list that pairs link URLs with module names, and this list fills
 * nextMap. The WebViewClient looks up every navigated URL in nextMap: a hit starts the matching
 * activity, and a miss loads in the page. Toolbar back walks the WebView history before finishing,
 * and onDestroy tears the WebView down.
 */
package com.sc.yichuan.view.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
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
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.view.integraimall.v2.IntegraMallActivity;
import com.sc.yichuan.view.promotion.DiscountActivity;
import com.sc.yichuan.view.promotion.ShoppeActivity;
import com.sc.yichuan.view.promotion.v2.CxMcActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

/**
 * JavaScript is switched on in onCreate, so the lint warning for it is suppressed for the whole
 * class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebSavemoneyActivity extends BaseActivity {

    @BindView(R.id.web_savemoney)
    WebView webSavemoney;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title1)
    TextView teViewTitle;
    /**
     * Maps a link URL to a module name; it stays empty when a URL comes by intent, so every link
     * then loads in the page.
     */
    private HashMap<String, String> nextMap;
    /**
     * Title text from the "imgname" extra; it is null when the extra is absent.
     */
    private String mName;
    /**
     * Page address from the "weburl" extra; when it is null or empty, onCreate calls getWebData
     * instead.
     */
    private String mUrl;
    /**
     * 首次加载  包含重定向的。需要清空历史记录。
     */
    private boolean needClearHistory = true;
    @BindView(R.id.pbWeb)
    ProgressBar pbWeb;
    @BindView(R.id.abl_toll)
    AppBarLayout abl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_savemoney);
        ButterKnife.bind(this);
        abl.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //给左上角图标的左边加上一个返回的图标
            actionBar.setDisplayHomeAsUpEnabled(true);
            //不显示默认标题
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mName = getIntent().getStringExtra("imgname");
        mUrl = getIntent().getStringExtra("weburl");
        teViewTitle.setText(mName);//跳转过来的 get
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pages through the WebView history and leaves the activity only when no
                // earlier entry remains, as on the first page, because entries before the first
                // history update are cleared.
                if (webSavemoney.canGoBack()) {
                    webSavemoney.goBack();
                } else {
                    finish();
                }
            }
        });

        // The map is created before the WebViewClient is set, so shouldOverrideUrlLoading never
        // reads a null map.
        nextMap = new HashMap<>();

        WebSettings settings = webSavemoney.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);/* 禁用文件访问*/
        settings.setSavePassword(false);//启用或禁用保存表单上的密码
        settings.setDomStorageEnabled(true);//启用或禁用DOM存储API
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);//启用或禁用内容URL访问。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSaveFormData(true);//启用或禁用表单数据保存。
        settings.setLoadsImagesAutomatically(true);//此属性用于设置是否支持自动加载图片
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //默认设置：LOAD_DEFAULT:(默认)根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE：不使用缓存，只从网络获取数据。
        //LOAD_CACHE_ONLY:只从缓存中读取数据。
        //LOAD_CACHE_ELSE_NETWORK：只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。否则的话，找网络
        webSavemoney.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // The flag makes the clear run once, on the first history update after creation;
                // the null check covers the field being null, as it is after onDestroy.
                if (needClearHistory) {
                    if (null != webSavemoney) {
                        webSavemoney.clearHistory();
                        needClearHistory = false;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An unknown URL, or one seen before the server list has loaded, is loaded by the
                // WebView itself.
                String s = nextMap.get(url);//从nextUrl集合获取数据。
                if (s == null) {
                    return false;
                } else {
                    // Only the four names below start an activity; any other name from the server
                    // matches no case and starts nothing, and the link still does not load.
                    switch (s) {
                        case "限时低价":
                            startActivity(new Intent(activity, DiscountActivity.class));
                            break;
                        case "积分商城":
                            startActivity(new Intent(activity, IntegraMallActivity.class));
                            break;
                        case "促销卖场":
                            startActivity(new Intent(activity, CxMcActivity.class));
                            break;
                        case "品牌专柜":
                            startActivity(new Intent(activity, ShoppeActivity.class));
                            break;
                    }

                }
                // A known link never loads in the WebView; its navigation is native.
                return true;
            }
        });

        webSavemoney.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Visibility changes only at exactly 0 and 100; any value in between, such as 45,
                // only moves the bar.
                if (newProgress == 100) {
                    pbWeb.setVisibility(View.GONE);
                } else if (newProgress == 0) {
                    pbWeb.setVisibility(View.VISIBLE);
                } else {
                    pbWeb.setProgress(newProgress);
                }
            }
        });

        if (mUrl != null && !mUrl.isEmpty()) {
            webSavemoney.loadUrl(mUrl);
        } else {//获取网络加载URL
            getWebData();
        }
    }

    /**
     * 生强攻略。网络获取web url。
     */
    private void getWebData() {
        // The response comes back through OnLoadResult: loadValue gets the parsed JSON object and
        // loadError gets a message string.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/v2/app_shengqiangonglve.ashx").loadDate(new OnLoadResult() {

            @Override
            public void loadValue(JSONObject result) {
                try {
                    // A missing "Result", "start_url" or "list" key throws JSONException, which
                    // the catch below only logs, so parsing stops there.
                    JSONObject Result = result.getJSONObject("Result");
                    String start_url = Result.getString("start_url");
                    // The start page begins loading before the link map is filled, so an early tap
                    // on a link loads it in the page.
                    if (start_url != null && !start_url.isEmpty()) webSavemoney.loadUrl(start_url);//首页链接
                    JSONArray list = Result.getJSONArray("list");
                    // If item 3 of 5 lacks "next_url", items 1 and 2 stay in nextMap and items 4
                    // and 5 are never read.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        // Keys must match, character for character, the URL that is later passed
                        // to shouldOverrideUrlLoading; a repeated next_url keeps the module of its
                        // last item.
                        nextMap.put(item.getString("next_url"), item.getString("next_moudle"));//next的链接地址与需要跳转的模块的名字进行匹配 遍历循环添加到集合
                    }
                } catch (JSONException e) {
                    ShowUtils.showErrorLog(e);
                }
            }

            // Errors are ignored: no page is loaded and nextMap stays empty.
            @Override
            public void loadError(String error) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, paused and then destroyed here; only this view is paused.
        super.onDestroy();
        // The null check covers a field that is already null, since it is nulled at the end of
        // this block.
        if (webSavemoney != null) {
            webSavemoney.stopLoading();//停止加载
            webSavemoney.clearHistory();
            webSavemoney.clearCache(true);
            // Loading about:blank after clearing replaces whatever page was showing before the
            // view is destroyed.
            webSavemoney.loadUrl("about:blank");
            webSavemoney.onPause();//暂停时间
            webSavemoney.destroy();
            // After this, the null check in doUpdateVisitedHistory skips its clear.
            webSavemoney = null;
        }
    }
}
