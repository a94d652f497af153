package com.app.ui_ilbrary.view.vertical_textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One line of text at a time; a new text scrolls in from below while the old one leaves upwards.
 * AutoVerticalScrollTextViewUtil drives it.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /** The running rotation (one per view: a new one replaces the old), paused while detached. */
    private Runnable ticker;
    private long tickerDelay;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        return textView;
    }

    void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    void setTextSize(float sp) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(sp);
        }
    }

    /** Runs ticker every delay ms from now on, in place of the one set before. */
    void setTicker(Runnable ticker, long delay) {
        if (this.ticker != null) {
            removeCallbacks(this.ticker);
        }
        this.ticker = ticker;
        this.tickerDelay = delay;
        if (ticker != null) {
            postDelayed(ticker, delay);
        }
    }

    /** Called by the ticker after each turn. */
    void scheduleNext(Runnable ticker) {
        if (ticker == this.ticker) {
            postDelayed(ticker, tickerDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ticker != null) {
            removeCallbacks(ticker);
            postDelayed(ticker, tickerDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ticker != null) {
            removeCallbacks(ticker);
        }
    }
}
