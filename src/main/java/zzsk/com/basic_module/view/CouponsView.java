package zzsk.com.basic_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Punches rows of white circles along the top and bottom edges, centred across the width.
 */
public class CouponsView extends LinearLayout {

    private Paint mPaint;
    private float remain;//TODO 绘制间距
    /**
     * The gap is in pixels; any gap or radius change also alters both the count and the margin
     * worked out in onSizeChanged.
     */
    private float gap = 8;//TODO 设置绘制间距
    private float radius = 10;//TODO 设置径长
    private int circleNum;

    public CouponsView(Context context) {
        this(context, null);
    }

    public CouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor delegates here; the three-argument one sets up the same paint.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);//TODO 设置所画圆颜色
        mPaint.setStyle(Paint.Style.FILL);
    }

    public CouponsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres lie on y = 0 and y = height, so each circle shows only as a half-circle biting
        // into the edge.
        for (int i = 0; i < circleNum; i++) {
            float x = 0;
            x = gap + radius + remain / 2 + (gap + 2 * radius) * i;
            canvas.drawCircle(x, 0, radius, mPaint);//上边
            canvas.drawCircle(x, this.getHeight(), radius, mPaint);//下边
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(remain == 0 || w != oldw){
            // The leftover width after whole slots is split across both sides in onDraw. Example:
            // width 300 gives 292 % 28 = 12, so 6 extra on each side. It is recomputed whenever the
            // width changes, so it always matches the circle count.
            remain = (int) (w - gap) % (2 * radius + gap);//TODO 计算剩余左右两边空白区域
        }
        // Width 300 gives 292 / 28 = 10.4, truncated to 10 circles.
        circleNum = (int) ((w - gap) / (2 * radius + gap));//TODO 计算个数
    }
}
