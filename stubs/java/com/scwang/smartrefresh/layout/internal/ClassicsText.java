// Stand-in for the SmartRefreshLayout library (not served): own small implementation of the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A text line that shows a header's or footer's state, with a progress drawable while busy. */
public abstract class ClassicsText<T extends ClassicsText<T>> extends TextView {
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected Drawable progress;
    protected int finishDuration;

    public ClassicsText(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows the text, with the progress drawable left of it when busy. */
    protected void show(String text, boolean busy) {
        setText(text);
        Drawable d = busy ? progress : null;
        if (d != null && d.getBounds().isEmpty()) d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        setCompoundDrawables(d, null, null, null);
        if (progress instanceof Animatable) {
            if (busy) ((Animatable) progress).start();
            else ((Animatable) progress).stop();
        }
    }

    public View getView() {
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return self();
    }

    public T setPrimaryColorId(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
        return self();
    }

    public T setAccentColorId(int colorRes) {
        setTextColor(getResources().getColor(colorRes));
        return self();
    }

    public T setProgressDrawable(Drawable drawable) {
        progress = drawable;
        return self();
    }

    /** Size of the progress drawable in dp. */
    public T setDrawableProgressSize(int dp) {
        if (progress != null) progress.setBounds(0, 0, dp(dp), dp(dp));
        return self();
    }

    /** Gap between the drawable and the text in dp. */
    public T setDrawableMarginRight(int dp) {
        setCompoundDrawablePadding(dp(dp));
        return self();
    }

    /** How long (ms) the finished text stays before the layout returns to rest. */
    public T setFinishDuration(int ms) {
        finishDuration = ms;
        return self();
    }
}
