package com.sc.yichuan.basic.utils.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.regex.Matcher;

/**
 * The server address setting. When the Java system property api.origin is set (for example
 * http://127.0.0.1:8080), every http(s) URL the app requests keeps its path and query and takes
 * scheme, host and port from it; unset, URLs stay as written. The request helpers pass each URL
 * through map, and Glide's image loads are mapped by installGlide.
 */
public class ApiOrigin {

    public static String map(String url) {
        String origin = System.getProperty("api.origin");
        if (url == null || origin == null || origin.isEmpty()) return url;
        return url.replaceFirst("(?i)^https?://[^/?#]*", Matcher.quoteReplacement(origin.replaceAll("/+$", "")));
    }

    /**
     * Sends Glide's String URL loads through map (read at each load); called once at start.
     */
    public static void installGlide(Context context) {
        Glide.get(context).getRegistry().prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                final ModelLoader<GlideUrl, InputStream> http = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull String url, int width, int height, @NonNull Options options) {
                        return http.buildLoadData(new GlideUrl(map(url)), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull String url) {
                        return url.matches("(?i)^https?://.*");
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
