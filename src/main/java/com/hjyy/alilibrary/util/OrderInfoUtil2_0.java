package com.hjyy.alilibrary.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the order string of an Alipay app payment from its parts, when the app signs the order
 * itself: the parameters, the parameter string and the signature made with the key passed in.
 */
public class OrderInfoUtil2_0 {

    /** The request's parameters for one order of the given amount (yuan) and title. */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, float price,
                                                         String title) {
        Map<String, String> params = new TreeMap<>();
        JSONObject biz = new JSONObject();
        try {
            biz.put("timeout_express", "30m");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("total_amount", String.format(Locale.US, "%.2f", price));
            biz.put("subject", title);
            biz.put("out_trade_no", outTradeNo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        params.put("app_id", appId);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** "key=value&..." in key order, each value URL-encoded. */
    public static String buildOrderParam(Map<String, String> params) {
        return join(params, true);
    }

    /**
     * "sign=..." : the Base64 RSA signature (SHA256withRSA for RSA2, else SHA1withRSA) of the
     * plain "key=value&..." string in key order, made with the Base64 PKCS#8 private key;
     * empty when the key cannot sign.
     */
    public static String getSign(Map<String, String> params, String privateKey, boolean rsa2) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(join(params, false).getBytes("UTF-8"));
            return "sign=" + URLEncoder.encode(
                    Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                sb.append(entry.getKey()).append('=')
                        .append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /** A new merchant order number: the time to the second and four random digits. */
    private static String outTradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }
}
