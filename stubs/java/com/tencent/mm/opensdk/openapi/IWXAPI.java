// Stand-in for the WeChat open SDK (billing and sign-in service, not served): the API handle the app calls.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
