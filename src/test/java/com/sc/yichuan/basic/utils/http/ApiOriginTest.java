package com.sc.yichuan.basic.utils.http;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ApiOriginTest {

    @After
    public void clear() {
        System.clearProperty("api.origin");
    }

    @Test
    public void originReplacesSchemeHostAndPortOnlyWhenSet() {
        String url = "https://m.shop.example/SKB2BApi/Users/Login";
        assertEquals(url, ApiOrigin.map(url));

        System.setProperty("api.origin", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/SKB2BApi/Users/Login", ApiOrigin.map(url));
        assertEquals("http://127.0.0.1:8080/jiekou/app_login.ashx", ApiOrigin.map("http://203.0.113.18:8081/jiekou/app_login.ashx"));
        assertEquals("http://127.0.0.1:8080/rest/api3.do?api=x", ApiOrigin.map("HTTP://api.example/rest/api3.do?api=x"));
        assertEquals("http://127.0.0.1:8080?id=1", ApiOrigin.map("https://shop.example:8897?id=1"));
        assertEquals("about:blank", ApiOrigin.map("about:blank"));
        assertEquals("/sdcard/a.jpg", ApiOrigin.map("/sdcard/a.jpg"));
    }
}
