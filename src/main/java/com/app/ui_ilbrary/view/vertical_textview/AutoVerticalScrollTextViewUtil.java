package com.app.ui_ilbrary.view.vertical_textview;

import android.view.View;

import java.util.ArrayList;

/**
 * Shows the texts of a list one after another in an AutoVerticalScrollTextView, each for the
 * duration set, starting again after the last; a tap reports the text shown and its index.
 */
public class AutoVerticalScrollTextViewUtil {

    public interface OnMyClickListener {
        void onMyClickListener(int position, CharSequence text);
    }

    private final AutoVerticalScrollTextView textView;
    private final ArrayList<CharSequence> texts;
    private int duration = 3000;
    private int index;
    private OnMyClickListener listener;

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView textView,
                                          ArrayList<CharSequence> texts) {
        this.textView = textView;
        this.texts = texts == null ? new ArrayList<CharSequence>() : texts;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && index < AutoVerticalScrollTextViewUtil.this.texts.size()
                        && !ZTextViewClickUtil.isFastClick()) {
                    listener.onMyClickListener(index, AutoVerticalScrollTextViewUtil.this.texts.get(index));
                }
            }
        });
    }

    /** How long each text stays, in ms. */
    public AutoVerticalScrollTextViewUtil setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public AutoVerticalScrollTextViewUtil setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    /** Size in sp. */
    public AutoVerticalScrollTextViewUtil setTextSize(int size) {
        textView.setTextSize(size);
        return this;
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    /** Shows the first text at once and, with more than one, turns to the next one in turn. */
    public void start() {
        index = 0;
        textView.setCurrentText(texts.isEmpty() ? "" : texts.get(0));
        if (texts.size() < 2) {
            textView.setTicker(null, 0);
            return;
        }
        textView.setTicker(new Runnable() {
            @Override
            public void run() {
                if (texts.isEmpty()) {
                    return;
                }
                index = (index + 1) % texts.size();
                textView.setText(texts.get(index));
                textView.scheduleNext(this);
            }
        }, duration);
    }
}
