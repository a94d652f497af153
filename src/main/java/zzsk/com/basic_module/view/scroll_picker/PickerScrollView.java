/*
 * A self-drawn wheel that keeps a list of named options, the selected index and a drag offset in
 * pixels. Touch handling moves the offset and shifts the selection whenever the drag passes half a
 * row. onDraw lays out every option relative to the selection, shrinking and greying those away
 * from the center. On release the offset snaps back to zero, and the listener fires only if the
 * selection differs from the one at touch-down.
 */
package zzsk.com.basic_module.view.scroll_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，选中项居中并加大加深；松手后停在最近的一项，
 * 选中项改变时回调 onSelectListener.onSelect。
 */
public class PickerScrollView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height of 40 dp, e.g. 120 px at density 3.
     */
    private final float itemHeight = 40 * getResources().getDisplayMetrics().density;
    private final List<GetConfigReq.DatasBean> data = new ArrayList<>();
    private int selected;
    /**
     * Pixels dragged away from the settled selection; zero when at rest.
     */
    private float offset;
    private float lastY;
    private int downSelected;
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选项，并选中名称为 selectName 的一项（没有时选中第一项）；不回调监听
     */
    public void setDataAndSelect(List<GetConfigReq.DatasBean> list, String selectName) {
        data.clear();
        // Items are copied into the view's own list, so later adds or removes on the caller's list
        // are not seen.
        data.addAll(list);
        selected = 0;
        for (int i = 0; i < data.size(); i++) {
            // There is no break, so when names repeat the last match wins; a null selectName
            // matches nothing and leaves index 0.
            if (data.get(i).getCategoryName().equals(selectName)) {
                selected = i;
            }
        }
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // With no options the view does not claim the gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Remembered so the release can tell whether the selection actually changed.
                downSelected = selected;
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半行就换到相邻一项
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    // Keeps the visual position continuous: with 120 px rows, an offset of 70
                    // moves up one item and leaves -50.
                    offset -= itemHeight;
                }
                // At either end the loops stop, so offset can grow past half a row until the
                // release resets it.
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                // Dragging away and back to the same item fires nothing.
                if (listener != null && selected != downSelected) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        // Returns true for every action so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.size(); i++) {
            // Item i sits (i - selected) rows from the center, plus the live drag offset.
            float y = center + (i - selected) * itemHeight + offset;
            // Items more than one row outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // 1 at the center, falling toward 0 at the edge: a view height of 600 and 120 px rows
            // give about 0.71 for the next item.
            float scale = Math.max(0f, 1 - Math.abs(y - center) / (getHeight() / 2f + itemHeight));
            // Text height ranges from 0.30 to 0.45 of a row, which is 54 px at the center for 120
            // px rows.
            paint.setTextSize(itemHeight * (0.3f + 0.15f * scale));
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(data.get(i).getCategoryName(), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean item);
    }
}
