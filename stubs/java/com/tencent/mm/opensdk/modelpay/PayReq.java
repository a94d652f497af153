// Stand-in for the WeChat open SDK (billing and sign-in service, not served): the fields of a payment request; nothing sends it.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign, signType;
}
