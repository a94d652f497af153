/*
 * A custom view that draws a pill-shaped bar: a light track, a red fill proportional to a clamped
 * ratio, and centered text on top. setTotalAndCurrentCount turns counts into a ratio and a
 * percentage label. setProgress stores both and requests a redraw, and onDraw paints the three
 * layers in that order.
 */
package zzsk.com.basic_module.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抢购进度条：按 当前数量/总数量 填充红色，中间显示“已抢 xx%”
 */
public class DiscountProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float ratio;
    private String text = "";

    public DiscountProgressView(Context context) {
        this(context, null);
    }

    public DiscountProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sized with scaledDensity, so 10 sp follows the user's font-size setting.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        float r = ratio(total, current);
        // Rounds to the nearest percent: 50 of 200 gives 25%, and 1 of 8 (12.5) gives 13%.
        setProgress(r, "已抢" + Math.round(r * 100) + "%");
    }

    static float ratio(float total, float current) {
        // Returns 0 for zero or negative totals and clamps to 0..1, so 250 of 200 shows as full.
        return total <= 0 ? 0 : Math.max(0, Math.min(1, current / total));
    }

    /**
     * Package-private so subclasses can supply their own label; the ratio is used as given.
     */
    void setProgress(float ratio, String text) {
        this.ratio = ratio;
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Falls back to 100 dp by 14 dp; resolveSize still honours exact sizes and AT_MOST limits.
        setMeasuredDimension(resolveSize((int) (100 * d), widthMeasureSpec), resolveSize((int) (14 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(Color.parseColor("#FFD8D1"));
        // A corner radius of half the height turns the rectangle into a pill.
        canvas.drawRoundRect(rect, r, r, paint);
        if (ratio > 0) {
            // The fill is at least h wide, so a tiny ratio still draws a full round cap: w=300,
            // h=42 and ratio 0.05 give 42 instead of 15.
            rect.set(0, 0, Math.max(h, w * ratio), h);
            paint.setColor(Color.parseColor("#FD3D1D"));
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setColor(Color.parseColor("#333333"));
        // ascent is negative, so this offset puts the text's visual middle on the vertical center;
        // horizontal centering comes from the CENTER alignment set in the constructor.
        canvas.drawText(text, w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
