/*
 * A custom View that draws a pill-shaped button with centered text. After start() it runs an 800
 * ms ValueAnimator whose progress drives onDraw: the first half shrinks the pill into a circle,
 * and the second half draws a check mark. The animator field doubles as state: while it is
 * non-null, clicks are ignored and start() does nothing, until reset() clears it.
 */
package zzsk.com.basic_module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带动画的按钮：点击回调 onClickListener；start() 后按钮收缩成圆形并画出对勾，结束时回调 animationFinish；
 * reset() 恢复成带文字的按钮。
 */
public class AnimationButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";
    /**
     * Animation position from 0 to 1; text is drawn only at exactly 0.
     */
    private float progress;
    private ValueAnimator animator;
    private AnimationButtonListener listener;

    public AnimationButton(Context context) {
        this(context, null);
    }

    public AnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16 scaled pixels, so the text follows the user's font size setting.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> {
            // Clicks reach the listener only before start() or after reset().
            if (listener != null && animator == null) {
                listener.onClickListener();
            }
        });
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setAnimationButtonListener(AnimationButtonListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.animationFinish();
                }
            }
        });
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel also ends the animation, which
            // would otherwise call animationFinish.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // 前一半时间收缩成圆，后一半画对勾
        float shrink = Math.min(1f, progress * 2);
        // The half width shrinks linearly from w/2 to h/2: with w 300 and h 100, at progress 0.25
        // shrink is 0.5 and half is 100, which gives a 200 px pill.
        float half = (w - (w - h) * shrink) / 2;
        rect.set(w / 2 - half, 0, w / 2 + half, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FD3D1D"));
        // A corner radius of h/2 keeps the ends semicircular, so at full shrink the shape is a
        // circle of diameter h when w is at least h.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        if (progress == 0) {
            // Offsetting by half of descent plus ascent centers the text vertically around h/2.
            canvas.drawText(text, w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        } else if (progress > 0.5f) {
            // p maps the second half of the animation onto 0..1, and s, a quarter of the height,
            // sets the size of the check mark.
            float p = (progress - 0.5f) * 2, cx = w / 2, cy = h / 2, s = h / 4;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(h / 12);
            float mx = cx - s / 3, my = cy + s / 2;
            // The first stroke grows toward the bend at (mx, my) while p goes from 0 to 0.5; after
            // that, the second stroke grows from the bend toward (cx + s, cy - s/2).
            float p1 = Math.min(1f, p * 2), p2 = Math.max(0f, p * 2 - 1);
            canvas.drawLine(cx - s, cy, cx - s + (mx - cx + s) * p1, cy + (my - cy) * p1, paint);
            if (p2 > 0) {
                canvas.drawLine(mx, my, mx + (cx + s - mx) * p2, my + (cy - s / 2 - my) * p2, paint);
            }
        }
    }

    public interface AnimationButtonListener {
        void onClickListener();

        void animationFinish();
    }
}
