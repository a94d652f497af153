/*
 * Behaves as a plain TextView: each constructor passes straight to the parent, and every touch
 * event goes to TextView's own handling.
 */
package com.app.ui_ilbrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ZZSKTextView extends TextView {

    public ZZSKTextView(Context context) {
        super(context);
    }

    public ZZSKTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZSKTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns TextView's own decision on whether the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }
}
