/*
 * Draws one dot per adapter page, sizes itself from the page count, and redraws when the pager
 * changes page or the adapter reports new data. The adapter is read only inside attachToViewPager,
 * so the pager must have its adapter before that call; until then the count is zero and nothing is
 * drawn.
 */
package zzsk.com.basic_module.view.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的页码圆点：每页一个点，当前页为红色；页数变化时自动更新，只有一页时不画
 */
public class UIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3 dp in pixels, and each dot takes a slot four radii wide, e.g. at density 2
     * the radius is 6 px and a slot is 24 px.
     */
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private ViewPager pager;
    private PagerAdapter adapter;
    private int selected;

    /**
     * A change in page count alters the needed width, hence requestLayout as well as invalidate.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            invalidate();
        }
    };

    public UIndicator(Context context) {
        super(context);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Listeners on any earlier pager and adapter are removed first so they stop updating this
     * view.
     */
    public void attachToViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        pager = viewPager;
        adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        viewPager.addOnPageChangeListener(pageListener);
        selected = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 5 pages at a 6 px radius the wanted size is 120 by 24 px; resolveSize lets the
        // parent's spec cap or replace it.
        int w = (int) (count() * radius * 4);
        int h = (int) (radius * 4);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n <= 1) {
            return;
        }
        float step = radius * 4;
        // The row of dots is centred: for a width of 200 and 5 slots of 24 px, x = (200 - 120) / 2
        // + 12 = 52 for the first centre.
        float x = (getWidth() - step * n) / 2 + step / 2;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FD3D1D") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
