package com.hjyy.alilibrary;

/**
 * Outcome of a payment: type 0 is Alipay; message is the text to show.
 */
public interface OnResultPaySateListener {
    void onResultPay(int type, boolean success, String message);
}
