/*
 * Checks ApiOrigin.map against the api.origin system property. With the property unset, URLs pass
 * through unchanged. With it set, the scheme, host and port of http(s) URLs are replaced and other
 * strings are left as they are. A second test sends a Glide image load through a local HTTP server
 * to show the redirection also reaches Glide.
 */
package com.sc.yichuan.basic.utils.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiOriginTest {

    /**
     * The property is global to the JVM. Clearing it after each test keeps later tests seeing map
     * with no origin set.
     */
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
        // The port 8081 is replaced along with the host. The origin's trailing slash is not
        // doubled before "/jiekou".
        assertEquals("http://127.0.0.1:8080/jiekou/app_login.ashx", ApiOrigin.map("http://203.0.113.18:8081/jiekou/app_login.ashx"));
        assertEquals("http://127.0.0.1:8080/rest/api3.do?api=x", ApiOrigin.map("HTTP://api.example/rest/api3.do?api=x"));
        // With no path after the port, the origin's trailing slash is dropped, giving "8080?id=1".
        assertEquals("http://127.0.0.1:8080?id=1", ApiOrigin.map("https://shop.example:8897?id=1"));
        assertEquals("about:blank", ApiOrigin.map("about:blank"));
        assertEquals("/sdcard/a.jpg", ApiOrigin.map("/sdcard/a.jpg"));
    }

    @Test
    public void glideImageLoadsGoToTheOrigin() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back into api.origin.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StringBuilder asked = new StringBuilder();
        // The handler records each request's path and query and answers with a three-byte body.
        server.createContext("/", exchange -> {
            asked.append(exchange.getRequestURI());
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("api.origin", "http://127.0.0.1:" + server.getAddress().getPort());
            Application app = RuntimeEnvironment.getApplication();
            // Glide is installed after the property is set and before the load is submitted.
            ApiOrigin.installGlide(app);
            Future<File> file = Glide.with(app).downloadOnly().load("https://m.b2b-shop.example/SKB2BApi/img/a.png").submit();
            // This waits up to about 5 seconds (500 rounds of 10 ms). Each round idles the main
            // looper so Glide's main-thread steps can run.
            for (int i = 0; i < 500 && !file.isDone(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(3, file.get(1, TimeUnit.SECONDS).length());
            // Only the path reached the local server, so the request went to the origin and not
            // the host in the URL.
            assertEquals("/SKB2BApi/img/a.png", asked.toString());
        } finally {
            server.stop(0);
        }
    }
}
