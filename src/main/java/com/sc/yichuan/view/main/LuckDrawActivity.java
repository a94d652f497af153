/*
 * Shows a web page in a WebView under a toolbar, by default a fixed lottery page, and adds the
 * user id from shared preferences to the request URL. onCreate binds the views, sets the toolbar
 * title from the intent, configures the WebView and loads the page, then attaches a progress bar
 * and a one-time history clear. Back navigation by the toolbar arrow or the back key steps back
 * through the web history first and leaves the activity only when there is none. A menu item opens
 * WinningRecordActivity.
 */
package com.sc.yichuan.view.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import com.sc.yichuan.view.mine.WinningRecordActivity;

import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

@SuppressLint("SetJavaScriptEnabled")
public class LuckDrawActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pbWeb)
    ProgressBar pbWeb;
    @BindView(R.id.teViewTitle)
    TextView teViewTitle;
    @BindView(R.id.web_luck_draw)
    WebView webLuckDraw;
    /**
     * Stays true until the first history update, when the WebView history is cleared once, so the
     * first page loaded becomes the bottom of the back stack.
     */
    private boolean needClearHistory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        // Binding must follow setContentView, because it looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowTitleEnabled(false);
        }

        // weburl picks the page and imgname the title; either may be absent, and then the defaults
        // below apply.
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("weburl");
        String imgName = intent.getStringExtra("imgname");
        if (imgName != null && !imgName.isEmpty()) {
            teViewTitle.setText(imgName);
        } else {
            teViewTitle.setText("幸运抽奖");
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onKeyDown, so the arrow and the back key behave the same.
                if (webLuckDraw.canGoBack()) {
                    webLuckDraw.goBack();
                } else {
                    finish();
                }
            }
        });
        WebSettings settings = webLuckDraw.getSettings();
        // 禁用内置缩放控件
        settings.setBuiltInZoomControls(false);
        // 开启javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 将图片调整到适合WebView的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);//设置不能访问文件
        // 不保存密码
        settings.setSavePassword(false);
        //支持H5
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);
        //支持内容重新布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSaveFormData(true);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // A cached copy is served whenever one exists, even if it is stale, and the network is
        // used only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        SPUtils.init();
        String username = BaseShare.getStringVlue("id");
        String url;
        // A null or empty weburl falls back to the built-in default page.
        if (imgUrl == null || imgUrl.isEmpty()) {
            url = "http://shop.example:8897/aspx/Promotion/LuckyDraw/PhoneLottery.aspx";
        } else {
            url = imgUrl;
        }
        webLuckDraw.loadUrl(url + "?id=" + username);
        webLuckDraw.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, at 0 it is shown again for a new load, and otherwise
                // only its value moves; for example, 40 sets the progress to 40 without changing
                // visibility.
                if (newProgress == 100) {
                    pbWeb.setVisibility(View.GONE);
                } else if (newProgress == 0) {
                    pbWeb.setVisibility(View.VISIBLE);
                } else {
                    pbWeb.setProgress(newProgress);
                }
            }
        });
        webLuckDraw.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // This runs on every history update but acts only the first time.
                if (needClearHistory) {
                    webLuckDraw.clearHistory();
                    needClearHistory = false;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check pairs with the nulling below, which drops the activity's reference to the
        // WebView.
        if (webLuckDraw != null) {
            webLuckDraw.destroy();
            webLuckDraw.removeAllViews();
            webLuckDraw.stopLoading();
            webLuckDraw.clearCache(true);
            webLuckDraw.loadUrl("about:blank");
            webLuckDraw = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only for BACK when there is web history; any other key, and BACK
        // with no history, goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webLuckDraw.canGoBack()) {
            webLuckDraw.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones other than item_history, so no selection
        // falls through to the superclass.
        int id = item.getItemId();
        if (id == R.id.item_history) {
            startActivity(new Intent(this, WinningRecordActivity.class));
        }
        return true;
    }
}
