/*
 * Starts Alipay and WeChat payments on behalf of one Activity. Both aliPay variants take or build
 * an order string, run the blocking PayTask.payV2 on a new thread, and post the result map to
 * mHandler. mHandler reports success or failure to the listener set by setOnChangeListener. wxPay
 * instead parses an XML payload into a PayReq, checks that WeChat is installed and recent enough,
 * and sends the request through an IWXAPI kept in a field. Problems are shown to the user through
 * showAlert.
 */
package com.sc.yichuan.view.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.alipay.sdk.app.PayTask;
import com.hjyy.alilibrary.OnResultPaySateListener;
import com.hjyy.alilibrary.PayResult;
import com.hjyy.alilibrary.util.OrderInfoUtil2_0;
import com.hjyy.wxlibrary.MD5Util;
import com.hjyy.wxlibrary.OnWxPayListener;
import com.sc.yichuan.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

/**
 * 支付功能类
 */
public class PayUtils {

    /**
     * Created on the first wxPay call with that call's appid and reused by later calls.
     */
    private IWXAPI api;                     //微信支付api
    /**
     * Holds the order string from aliPay(String) so the worker thread can read it.
     */
    private String mOrderInfo;

    private Activity src;
    /**
     * Receives results from both Alipay paths; while it is null, results and parameter errors are
     * dropped without notice.
     */
    private OnResultPaySateListener listener;
    private OnWxPayListener onWxPayListener;

    private Boolean isWxCanse;

    public PayUtils(Activity src) {
        this.src = src;
    }

    private static final int ALI_SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    ShowUtils.showLog(resultStatus + "：" + resultInfo);
                    // Only status "9000" counts as success. Any other status, including a missing
                    // one, is reported as failure, with the same first argument 0.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.onResultPay(0, true, "支付成功！");
                        }
                    } else {
                        if (listener != null) {
                            listener.onResultPay(0, false, "支付失败！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private String getSign(PayReq req) {
        String stringA = "appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp;
        String stringSignTemp = stringA + "&key=";
        return MD5Util.MD5Encode(stringSignTemp, "UTF-8").toUpperCase();
    }

    /**
     * 支付宝支付
     * 已经签名 直接支付
     */
    public void aliPay(String al) {
        mOrderInfo = al;
        // payV2 blocks until the payment UI finishes, so it runs off the calling thread and its
        // result comes back through mHandler instead of a return value.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(src);
                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                Message msg = new Message();
                msg.what = ALI_SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 设置支付宝支付结果监听
     */
    public void setOnChangeListener(OnResultPaySateListener listener1) {
        this.listener = listener1;
    }

    /**
     * 设置微信支付结果监听
     */
    public void setOnPayListener(OnWxPayListener onPayListener) {
        this.onWxPayListener = onPayListener;
    }

    /**
     * Shows info in a dialog with one confirm button that only closes it.
     */
    public void showAlert(Context ctx, String info) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(null)
                .show();
    }


    /**
     * 微信支付解析
     *
     * @param item 含XML格式"data"的支付数据
     */
    public void wxPay(JSONObject item) throws IOException, JSONException, XmlPullParserException {
        // getString throws JSONException if "data" is absent. Each start tag whose name matches a
        // PayReq field has its text copied in; nextText moves the parser to the matching end tag,
        // and other tags are skipped. For example, "<xml><appid>A1</appid><other/></xml>" sets
        // appId to "A1" and ignores other.
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(item.getString("data")));
        int event = pull.getEventType();
        PayReq req = new PayReq();
        String startTag = "";
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    startTag = pull.getName();
                    switch (startTag) {
                        case "appid":
                            req.appId = pull.nextText();
                            ShowUtils.showLog("appid：" + req.appId);
                            break;
                        case "partnerid":
                            req.partnerId = pull.nextText();
                            ShowUtils.showLog("partnerid：" + req.partnerId);
                            break;
                        case "prepayid":
                            req.prepayId = pull.nextText();
                            ShowUtils.showLog("prepayid：" + req.prepayId);
                            break;
                        case "noncestr":
                            req.nonceStr = pull.nextText();
                            ShowUtils.showLog("noncestr：" + req.nonceStr);
                            break;
                        case "timestamp":
                            req.timeStamp = pull.nextText();
                            ShowUtils.showLog("timestamp：" + req.timeStamp);
                            break;
                        case "package":
                            req.packageValue = pull.nextText();
                            ShowUtils.showLog("package：" + req.packageValue);
                            break;
                        case "sign":
                            req.sign = pull.nextText();
                            ShowUtils.showLog("sign：" + req.sign);
                            break;
                        case "sign_type":
                            req.signType = pull.nextText();
                            ShowUtils.showLog("sign_type：" + req.signType);
                            break;
                    }
                    break;
            }
            event = pull.next();
        }
        req.signType = "";

        // Without an appid there is nothing to register, so the method alerts on src and stops
        // before the API is touched.
        if (req.appId == null || req.appId.isEmpty()) {
            showAlert(src, "支付失败！");
            return;
        }
        // Because api is kept, a later call with a different appid reuses the instance created
        // with the first one; registerApp then receives the new id.
        if (api == null) {
            // 将该app注册到微信
            api = WXAPIFactory.createWXAPI(AppManager.activity, req.appId);
        }
        api.registerApp(req.appId);
        //校验微信版本是否支持微信开放api
        if (api.getWXAppSupportAPI() == 0) {
            showAlert(AppManager.activity, "未安装微信，不能使用微信支付！");
            return;
        } else if (api.getWXAppSupportAPI() < 570425345) {
            showAlert(AppManager.activity, "您安装的微信版本过低，不支持微信支付！");
            return;
        }
        api.registerApp("");
        api.sendReq(req);
    }

    /**
     * 支付宝支付（如果参数是原生的）
     *
     * @param price_real  支付的钱
     * @param order_title 商品标题
     * @param appId       支付宝应用id
     * @param privateKey  签名密匙
     */
    public void aliPay(float price_real, String order_title, String appId, String privateKey) {
        // A missing appId or privateKey reports failure to the listener at once and starts no
        // thread.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(privateKey)) {
            if (this.listener != null) {
                this.listener.onResultPay(0, false, "支付宝签名出错！");
            }
        } else {
            //创建支付宝订单
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(appId, true, price_real, order_title);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            String sign = OrderInfoUtil2_0.getSign(params, privateKey, true);
            // The encoded parameters are joined to the signature with "&". Because orderInfo is a
            // final local, each call's thread sends its own order.
            final String orderInfo = orderParam + "&" + sign;

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(src);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = ALI_SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

}
