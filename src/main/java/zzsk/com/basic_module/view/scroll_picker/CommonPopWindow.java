/*
 * Builds and shows a PopupWindow configured through a fluent Builder. build(activity) creates the
 * content, either an inflated layout or a code-built picker panel when no layout id is set. It
 * wraps the content in a focusable PopupWindow that can be dismissed by an outside touch, then
 * hands the content to the optional listener so callers can bind views. Each showAs method first
 * applies the dim setting through MWindowManager, and the dismiss listener undoes it. The Builder
 * is kept by reference, and its dim settings are read again on every show and dismiss.
 */
package zzsk.com.basic_module.view.scroll_picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import scan.zzsk.com.basic_module.R;
import zzsk.com.basic_module.utils.MWindowManager;

/**
 * 弹出窗口：newBuilder() 设置内容布局、大小、动画、背景变暗等，build(activity) 后用 showAsXxx 显示。
 * 不设 setView 时内容为一个滚轮选择器：R.id.img_guanbi（“完成”）与 R.id.address（PickerScrollView）。
 * 内容创建后回调 ViewClickListener.getChildView(popupWindow, 内容, 布局 id, setFLAG 的值)。
 */
public class CommonPopWindow {

    private final Activity activity;
    private final Builder builder;
    private final PopupWindow popupWindow;

    private CommonPopWindow(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
        // A layout id of 0, the default, selects the built-in picker panel.
        View content = builder.layoutResId != 0
                ? LayoutInflater.from(activity).inflate(builder.layoutResId, null)
                : pickerView(activity);
        // The last argument makes the popup focusable, so it receives key and touch input ahead of
        // the activity.
        popupWindow = new PopupWindow(content, builder.width, builder.height, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is always set, transparent when none was given.
        popupWindow.setBackgroundDrawable(builder.background != null ? builder.background : new ColorDrawable(Color.TRANSPARENT));
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Runs on every dismiss, whether by outside touch, back key or code, to match the dimming
        // done in beforeShow.
        popupWindow.setOnDismissListener(() -> {
            if (builder.darkEnable) {
                MWindowManager.init(activity).lighton();
            }
        });
        if (builder.listener != null) {
            // Runs once, after the PopupWindow exists, so the listener can bind the content's
            // views and call dismiss; for the picker panel the layout id passed is 0.
            builder.listener.getChildView(popupWindow, content, builder.layoutResId, builder.flag);
        }
    }

    private static View pickerView(Activity activity) {
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView done = new TextView(activity);
        // Uses the same ids a layout would use, so listeners can look up either variant with
        // findViewById.
        done.setId(R.id.img_guanbi);
        done.setText("完成");
        done.setTextColor(Color.parseColor("#FD3D1D"));
        done.setTextSize(16);
        done.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        done.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PickerScrollView picker = new PickerScrollView(activity);
        picker.setId(R.id.address);
        // Zero height with weight 1 gives the picker all the height left under the button row.
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads the builder at show time, so changing darkEnable or alpha on the builder after build
     * still affects later shows.
     */
    private void beforeShow() {
        if (builder.darkEnable) {
            MWindowManager.init(activity).setAlpha(builder.alpha);
        }
    }

    /** 显示在 anchor 下方 */
    public CommonPopWindow showAsDown(View anchor) {
        beforeShow();
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    /** 显示在 anchor 左侧，纵向与 anchor 居中对齐 */
    public CommonPopWindow showAsLeft(View anchor) {
        beforeShow();
        View content = popupWindow.getContentView();
        // Measured with an unspecified size because the popup has not been laid out yet.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left. Shifting left by
        // the popup width places it beside the anchor, and shifting up by (anchor + popup)/2
        // centers it: an anchor of 100 and a popup of 60 give -80, so the popup spans 20..80
        // within the anchor.
        popupWindow.showAsDropDown(anchor, -content.getMeasuredWidth(), -(anchor.getHeight() + content.getMeasuredHeight()) / 2);
        return this;
    }

    /** 从屏幕底部弹出 */
    public CommonPopWindow showAsBottom(View parent) {
        // Gravity BOTTOM with zero offsets pins the popup to the bottom edge of the parent's
        // window.
        return showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public CommonPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        beforeShow();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable background;
        /**
         * Both sizes stay WRAP_CONTENT unless setSize is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private int flag;
        private boolean darkEnable;
        /**
         * Default dim level, used only after setBackgroundDarkEnable(true).
         */
        private float alpha = 0.5f;

        /** 内容布局 */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** 原样传给 getChildView 的最后一个参数，区分同一个监听的几种弹窗 */
        public Builder setFLAG(int flag) {
            this.flag = flag;
            return this;
        }

        /** 显示时让界面变暗 */
        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        /** 变暗时界面的透明度（0-1） */
        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Each call creates a new window, but all of them share this builder instance.
         */
        public CommonPopWindow build(Activity activity) {
            return new CommonPopWindow(activity, this);
        }
    }

    public interface ViewClickListener {
        /**
         * view is the popup's content, layoutResId is 0 for the built-in picker, and flag is
         * whatever setFLAG stored.
         */
        void getChildView(PopupWindow popupWindow, View view, int layoutResId, int flag);
    }
}
