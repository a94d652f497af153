/*
 * A pill-shaped download button drawn by hand on a Canvas. Setters store the state, the text, the
 * border flag and the text colour, then request a redraw through postInvalidate. onDraw reads all
 * of them. While the state is STATE_DOWNLOADING, a coloured fill grows from the left over a pale
 * track according to progress, and the text turns black.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载按钮：状态 STATE_NORMAL 显示文字；STATE_DOWNLOADING 按进度填充并显示“文字+进度%”；
 * STATE_PAUSE（失败/重试）与 STATE_FINISH 显示文字。
 */
public class ButtonProgressBar extends View {

    /**
     * setState accepts any int. Only STATE_DOWNLOADING draws differently; every other value draws
     * the same way, coloured by whether the view is enabled.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINISH = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state = STATE_NORMAL;
    /**
     * Used only while the state is downloading, and kept between 0 and 100 by setProgressText.
     */
    private int progress;
    private String currentText = "";
    private boolean showBorder = true;
    private int textColor = Color.WHITE;
    private final int color = Color.parseColor("#FD3D1D");

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // postInvalidate, unlike invalidate, may be called from a background thread, such as a
        // download callback.
        postInvalidate();
    }

    public void setCurrentText(String text) {
        this.currentText = text == null ? "" : text;
        postInvalidate();
    }

    /**
     * 下载中：显示 text + progress%，并按 progress（0-100）填充
     */
    public void setProgressText(String text, int progress) {
        // The value is clamped: 130 becomes 100 and -5 becomes 0. The label becomes text + "100%"
        // or text + "0%".
        this.progress = Math.max(0, Math.min(100, progress));
        setCurrentText(text + this.progress + "%");
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Defaults to 120x40dp. resolveSize lets an exact spec from the parent win, or an at-most
        // spec shrink the size.
        setMeasuredDimension(resolveSize((int) (120 * d), widthMeasureSpec), resolveSize((int) (40 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2, stroke = getResources().getDisplayMetrics().density;
        // Inset by one stroke width (1dp) so the border stroke is not cut off at the view edges.
        rect.set(stroke, stroke, w - stroke, h - stroke);
        paint.setStyle(Paint.Style.FILL);
        boolean downloading = state == STATE_DOWNLOADING;
        // Pale track while downloading. Otherwise the brand colour when enabled, or light gray
        // when disabled.
        paint.setColor(downloading ? Color.parseColor("#FFD8D1") : isEnabled() ? color : Color.LTGRAY);
        canvas.drawRoundRect(rect, r, r, paint);
        if (downloading) {
            canvas.save();
            // Clips to the done fraction. For example, with w=300 and progress 40, only x 0..120
            // of the full-colour shape is drawn over the track.
            canvas.clipRect(0, 0, w * progress / 100f, h);
            paint.setColor(color);
            canvas.drawRoundRect(rect, r, r, paint);
            canvas.restore();
        }
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(color);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(downloading ? Color.BLACK : textColor);
        // ascent is negative and descent positive, so subtracting half their sum puts the baseline
        // where the text's vertical middle lands on h/2.
        canvas.drawText(currentText, w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
