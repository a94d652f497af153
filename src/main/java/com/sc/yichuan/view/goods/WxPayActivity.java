/*
 * Opens a fixed payment page in a WebView whose user agent carries a WeChat token. JavaScript and
 * script-opened windows are allowed, and SSL errors cancel the load. Any URL that contains the
 * WeChat pay prefix is sent to the system as a view intent, while other URLs load in place.
 * onDestroy stops, empties and destroys the WebView.
 */
package com.sc.yichuan.view.goods;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class WxPayActivity extends BaseActivity {

    @BindView(R.id.web_wxpay)
    WebView webWxpay;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay);
        ButterKnife.bind(this);
        ablToll.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        setToolBar("微信支付");
        getIntent().getStringExtra("djbh");
        WebSettings settings = webWxpay.getSettings();
        String userAgentString = settings.getUserAgentString();
        // The token is appended to the stock user agent string as it is, so a page that tests the
        // agent string finds it.
        settings.setUserAgentString(userAgentString + "MicroMessenger/4.5.255");
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webWxpay.setWebChromeClient(new WebChromeClient());
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                ShowUtils.showLog("error" + error.getUrl());
                // Cancelling means a page with a certificate problem is not shown; the only trace
                // is the logged URL.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ShowUtils.showLog(url);
                // Pay links are handed to the system so the WeChat app can open them; a device
                // with nothing that handles the scheme only logs it and stays on this page.
                if(url.contains("weixin://wap/pay?")) {
                    //弹出系统框提示跳转
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ShowUtils.showLog("no app for " + url);
                    }
                    return true;
                }else{
                    // The default returns false, so every other URL loads in this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        };
        webWxpay.setWebViewClient(webViewClient);
        // The address is fixed; nothing from the intent goes into it.
        webWxpay.loadUrl("https://ibsbjstar.ccb.com.cn/CCBIS/QR?QRCODE=YOUR_QRCODE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping first ends any load still running before the view is emptied and destroyed.
        webWxpay.stopLoading();
        webWxpay.removeAllViews();
        webWxpay.destroy();
        webWxpay = null;
    }
}
