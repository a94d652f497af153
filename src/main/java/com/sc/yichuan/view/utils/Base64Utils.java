/*
 * Static helpers that turn a string into Base64 text and back with Android's Base64 in DEFAULT
 * mode, passing null through, plus a method that round-trips a string through UTF-8 bytes.
 */
package com.sc.yichuan.view.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    //string转base64
    public static String strConvertBase(String code) {
        if (code != null) {
            // getBytes() uses the platform default charset, and DEFAULT mode wraps long output
            // with line feeds and ends it with one.
            return Base64.encodeToString(code.getBytes(), Base64.DEFAULT);
        } else {
            return null;
        }
    }

    //base64转string
    public static String baseConvertStr(String code) {
        if (code != null) {
            // The decoded bytes are read back with the platform default charset, so the round trip
            // matches only when both sides use the same charset.
            return new String(Base64.decode(code, Base64.DEFAULT));
        } else {
            return null;
        }
    }

    public static String toUtf8(String code) {
        String ok = null;
        try {
            // The same charset is used for both steps, so the result equals the input; a null code
            // throws NullPointerException here, which is not caught.
            ok = new String((code).getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ok;

    }
}
