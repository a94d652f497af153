package com.hjyy.wxlibrary;

import java.security.MessageDigest;

/**
 * MD5 of a text, as lower-case hex (used for WeChat pay signatures).
 */
public class MD5Util {

    /** charsetName null or empty uses the platform charset. */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] bytes = charsetName == null || charsetName.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetName);
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
