package com.sc.yichuan.view.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

/**
 * Shows a banner's web page: the URL in "weburl" and the title in "imgname", as the banners pass
 * them. The bar shows the loading progress; back goes back in the page history first.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BannerWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pbWeb)
    ProgressBar pbWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_activity_banner_web);
        ButterKnife.bind(this);
        setToolBar(getIntent().getStringExtra("imgname"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWeb.setProgress(newProgress);
                pbWeb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("weburl");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
