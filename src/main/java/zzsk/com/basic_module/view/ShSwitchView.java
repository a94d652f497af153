/*
 * An on/off switch drawn as a rounded track with a white knob. A tap toggles it through setOn,
 * which notifies the state listener only on a real change. performClick runs after that, so a
 * click listener sees the new state. onDraw picks the colour and the knob side from the single on
 * flag.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关：点一下切换开/关（开为绿色，滑块在右），状态变化时回调 OnSwitchStateChangeListener，
 * 然后才执行点击监听（点击监听里可以再改回去）。
 */
public class ShSwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOn() {
        return on;
    }

    /**
     * A call with the current value is a no-op, so the listener fires only on a real change,
     * whether the change comes from code or from a tap.
     */
    public void setOn(boolean on) {
        if (this.on == on) {
            return;
        }
        this.on = on;
        invalidate();
        if (listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled switch consumes nothing, so the events pass to views below it.
            return false;
        }
        // Toggles only when the finger lifts inside the bounds, so dragging off the view cancels
        // the toggle. Returning true for every action keeps move and up events coming after down.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
            setOn(!on);
            // Runs after setOn, so the click listener can read or reverse the new state.
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With h=28: r=14 and gap=2.8, so the knob radius is 11.2, centred at x=r when off or
        // x=w-r when on.
        float h = getHeight(), w = getWidth(), r = h / 2, gap = h / 10;
        rect.set(0, 0, w, h);
        paint.setColor(on ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - r : r, r, r - gap, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
