/*
 * Custom View that draws five stars from one shared Path. Each star is painted first in the off
 * colour, then in the on colour clipped to the part the mark covers. onMeasure asks for 18dp per
 * star, but drawing and touch both use starSize, the square cell each star gets from the real
 * size. Touch turns an x position into a mark by dividing by that same cell size.
 */
package com.sc.yichuan.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sc.yichuan.R;

/**
 * A row of five stars filled up to the mark (0-5, fractions fill part of a star). With setTouch
 * the user sets the mark by touching or dragging; with setIntegerMark a touched mark is rounded up
 * to whole stars. Each change made by touch is reported to the OnStarChangeListener.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int colorOn, colorOff;
    private float mark;
    private boolean integerMark, touch;
    private OnStarChangeListener listener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorOn = ContextCompat.getColor(context, R.color.own_star_on);
        colorOff = ContextCompat.getColor(context, R.color.own_star_off);
    }

    public void setStarMark(float mark) {
        // Clamps into 0..5: e.g. 7 becomes 5 and -1 becomes 0.
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return mark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    private float starSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Cells are square. E.g. 200px wide and 30px high with no padding gives min(30, 40) = 30,
        // leaving 50px unused at the right.
        return Math.min(h, w / COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this wish unless the parent's spec is exact or smaller. E.g. density 2
        // asks for 36px per star, 180px plus padding.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Zero before layout or when padding fills the view; nothing is drawn.
        if (size <= 0) {
            return;
        }
        // Stars take 90% of a cell, with a 5% margin on the left and top.
        buildStar(size * 0.9f);
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * size + size * 0.05f;
            float top = getPaddingTop() + size * 0.05f;
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(colorOff);
            canvas.drawPath(star, paint);
            // The lit part of star i. E.g. mark 3.4 gives 1 for stars 0-2, 0.4 for star 3 and 0
            // for star 4.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * 0.9f * fill, size);
                paint.setColor(colorOn);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        star.reset();
        // Ten points 36 degrees apart, alternating radius r and 0.4r and starting at the top,
        // centred at (r, r) so the star fits a size-by-size square at the origin.
        float r = size / 2, inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (r + radius * Math.cos(angle));
            float y = (float) (r + radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touch) {
            return super.onTouchEvent(event);
        }
        float size = starSize();
        if (size <= 0) {
            return true;
        }
        // Example: cell 40, paddingLeft 10 and x 100 give 2.25; with integerMark, ceil makes it 3.
        float value = (event.getX() - getPaddingLeft()) / size;
        if (integerMark) {
            value = (float) Math.ceil(value);
        }
        // A touch left of the stars gives 0, or 1 with integerMark.
        value = Math.max(integerMark ? 1 : 0, Math.min(COUNT, value));
        // Only touch changes are reported; setStarMark called from code never calls the listener.
        if (value != mark) {
            setStarMark(value);
            if (listener != null) {
                listener.onStarChange(mark);
            }
        }
        // Consuming every event, down included, keeps move events coming, so dragging updates the
        // mark.
        return true;
    }
}
