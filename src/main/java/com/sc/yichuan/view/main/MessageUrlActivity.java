/*
 * Loads the URL from the intent's webUrl extra into a WebView with JavaScript and zoom enabled,
 * and titles the toolbar from webTitle.
 */
package com.sc.yichuan.view.main;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class MessageUrlActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_url);
        ButterKnife.bind(this);
        String url=getIntent().getStringExtra("webUrl");
        String title=getIntent().getStringExtra("webTitle");
        setToolBar(title);
        //获取webview设置对象
        WebSettings settings=webview.getSettings();
        settings.setAllowFileAccess(false);//设置不能访问文件
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // A value that is not an http or https URL, including a missing extra, leaves the WebView
        // blank instead of loading it.
        if (isWebUrl(url)) {
            webview.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}
