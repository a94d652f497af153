/*
 * A dialog that shows one advertisement image with a close "×" below it, built in code in
 * onCreate. The image URL and the click listener may be set before or after showing. setImgUrl
 * loads the image at once only after onCreate has created the ImageView, and otherwise onCreate
 * loads the stored URL itself.
 */
package zzsk.com.basic_module.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 首页广告弹窗：居中显示广告图片，点击图片回调 setClickListener 的监听，点下方的 × 关闭
 */
public class ShowAdvertisementDialog extends Dialog {

    private String imgUrl;
    private View.OnClickListener clickListener;
    /**
     * Null until onCreate runs on the first show.
     */
    private ImageView image;

    public ShowAdvertisementDialog(@NonNull Context context) {
        super(context);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        // Before onCreate, the URL is only stored and onCreate loads it later.
        if (image != null) {
            GlideUtils.setImage(imgUrl, image);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // The listener is read at click time, so setClickListener can be called after the dialog
        // is shown.
        image.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        // Fixed 280dp width. adjustViewBounds lets the height follow the image's aspect ratio.
        root.addView(image, new LinearLayout.LayoutParams((int) (280 * d), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d));
        lp.topMargin = (int) (16 * d);
        root.addView(close, lp);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background, so only the image and the × show over the dimmed
            // screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        GlideUtils.setImage(imgUrl, image);
    }
}
