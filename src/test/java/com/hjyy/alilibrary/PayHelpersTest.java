/*
 * Checks OrderInfoUtil2_0 and PayResult. It builds order parameters, confirms they survive URL
 * encoding, and verifies the produced signature with a freshly generated RSA key pair. The test
 * rebuilds the signed text by joining the parameters in sorted key order, so the helper must sign
 * that same text with SHA256withRSA.
 */
package com.hjyy.alilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.hjyy.alilibrary.util.OrderInfoUtil2_0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayHelpersTest {

    @Test
    public void theOrderStringCarriesTheOrderAndItsSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The private key goes in as Base64 of its encoded bytes, without line breaks.
        String privateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);

        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("2021000", true, 12.5f, "药品 & 器械");
        JSONObject biz = new JSONObject(params.get("biz_content"));
        // The float 12.5 must come out with two decimals, as 12.50.
        assertEquals("12.50", biz.getString("total_amount"));
        assertEquals("药品 & 器械", biz.getString("subject"));
        assertEquals("RSA2", params.get("sign_type"));

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        Map<String, String> decoded = new HashMap<>();
        // Splits on & and on the first = only, then URL-decodes the values; this relies on encoded
        // values holding no raw & or =, so the & in the subject must arrive escaped.
        for (String pair : orderParam.split("&")) {
            String[] kv = pair.split("=", 2);
            decoded.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals(params, decoded);

        String sign = OrderInfoUtil2_0.getSign(params, privateKey, true);
        assertTrue(sign.startsWith("sign="));
        StringBuilder plain = new StringBuilder();
        // TreeSet orders the keys ascending, e.g. biz_content before sign_type.
        for (String key : new java.util.TreeSet<>(params.keySet())) {
            plain.append(plain.length() > 0 ? "&" : "").append(key).append('=').append(params.get(key));
        }
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(plain.toString().getBytes("UTF-8"));
        // Drops the five-character sign= prefix, URL-decodes the rest, then Base64-decodes it to
        // the raw signature bytes.
        assertTrue(verifier.verify(Base64.decode(URLDecoder.decode(sign.substring(5), "UTF-8"), Base64.DEFAULT)));
        // An unparsable key gives an empty string instead of an exception.
        assertEquals("", OrderInfoUtil2_0.getSign(params, "not a key", true));
    }

    @Test
    public void payResultReadsTheSdkMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("result", "");
        raw.put("memo", "用户取消");
        // Fields are read from the map by key; a null map leaves them null.
        PayResult result = new PayResult(raw);
        assertEquals("6001", result.getResultStatus());
        assertEquals("", result.getResult());
        assertNull(new PayResult(null).getResultStatus());
    }
}
