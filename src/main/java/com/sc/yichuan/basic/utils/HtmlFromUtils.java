package com.sc.yichuan.basic.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.sc.yichuan.basic.utils.http.ApiOrigin;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows HTML in a TextView: the images are fetched on a worker thread first, scaled to the text
 * width, and the finished text is set on the activity's UI thread. An image that cannot be
 * fetched is left out.
 */
public class HtmlFromUtils {

    public static void setTextFromHtml(final Activity activity, final TextView textView, final String html) {
        new Thread(() -> {
            final Spanned text = Html.fromHtml(html == null ? "" : html, source -> {
                try (InputStream in = new URL(ApiOrigin.map(source)).openStream()) {
                    Drawable drawable = Drawable.createFromStream(in, source);
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) width = drawable.getIntrinsicWidth();
                    drawable.setBounds(0, 0, width, drawable.getIntrinsicHeight() * width / Math.max(1, drawable.getIntrinsicWidth()));
                    return drawable;
                } catch (Exception e) {
                    return null;
                }
            }, null);
            activity.runOnUiThread(() -> textView.setText(text));
        }).start();
    }
}
