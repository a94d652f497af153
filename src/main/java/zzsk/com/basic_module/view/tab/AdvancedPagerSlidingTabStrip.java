/*
 * Builds each tab in code as a stacked icon and title, with a hidden badge layered on top, and
 * recolors it on selection. createTab stores the icon, title and badge views as a three-element
 * array in the tab's tag. updateTab and dot read them back by index 0, 1 and 2, so that order must
 * stay fixed. Icon images and sizes come from the adapter only when it implements IconTabProvider;
 * without it, tabs show titles with empty icon slots.
 */
package zzsk.com.basic_module.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航式的标签栏：每个标签为图标加标题（适配器的 getPageTitle）；适配器实现 IconTabProvider 时，
 * 选中的标签用 getPageSelectIcon，其他用 getPageIcon，getPageIconBounds 不为 null 时按它的大小显示图标。
 * showDot/hideDot 在标签右上角显示/隐藏红色角标。
 */
public class AdvancedPagerSlidingTabStrip extends BaseTabStrip {

    private static final int COLOR_SELECTED = Color.parseColor("#FD3D1D");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createTab(int position) {
        Context context = getContext();
        float d = getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // Only the bounds' width and height are used; a null provider or null bounds gives the 24
        // dp default, which is 48 px at density 2.
        Rect bounds = provider() == null ? null : provider().getPageIconBounds(position);
        int w = bounds == null ? (int) (24 * d) : bounds.width(), h = bounds == null ? (int) (24 * d) : bounds.height();
        content.addView(icon, new LinearLayout.LayoutParams(w, h));
        TextView title = new TextView(context);
        title.setTextSize(11);
        title.setGravity(Gravity.CENTER);
        // pager and its adapter are both set here, since setViewPager assigns pager first and only
        // calls createTab for the adapter's pages.
        CharSequence text = pager.getAdapter().getPageTitle(position);
        title.setText(text);
        // Without a title the text view is removed from the layout, leaving the icon alone in the
        // center.
        title.setVisibility(text == null ? GONE : VISIBLE);
        content.addView(title);
        tab.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView dot = new TextView(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A radius of half the 16 dp height, with a 16 dp minimum width, makes one character a
        // circle and longer text a pill.
        bg.setCornerRadius(8 * d);
        dot.setBackground(bg);
        dot.setTextColor(Color.WHITE);
        dot.setTextSize(9);
        dot.setGravity(Gravity.CENTER);
        dot.setMinWidth((int) (16 * d));
        dot.setPadding((int) (3 * d), 0, (int) (3 * d), 0);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (16 * d), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL, the left margin shifts the badge 18 dp right of center, toward
        // the icon's upper right.
        lp.leftMargin = (int) (18 * d);
        lp.topMargin = (int) (2 * d);
        tab.addView(dot, lp);
        // updateTab and dot rely on this order: icon, title, badge.
        tab.setTag(new View[]{icon, title, dot});
        return tab;
    }

    @Override
    protected void updateTab(int position, View tab, boolean selected) {
        View[] parts = (View[]) tab.getTag();
        IconTabProvider provider = provider();
        if (provider != null) {
            // Icons are looked up again on every selection change, choosing the selected or the
            // normal resource.
            Integer icon = selected ? provider.getPageSelectIcon(position) : provider.getPageIcon(position);
            // A null or 0 resource leaves whatever image the icon already shows.
            if (icon != null && icon != 0) {
                ((ImageView) parts[0]).setImageResource(icon);
            }
        }
        ((TextView) parts[1]).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private IconTabProvider provider() {
        // Null when no pager is attached or when its adapter does not implement IconTabProvider.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter instanceof IconTabProvider ? (IconTabProvider) adapter : null;
    }

    private TextView dot(int index) {
        View tab = tabsContainer.getChildAt(index);
        // getChildAt returns null for an index with no tab, so showDot and hideDot then do
        // nothing.
        return tab == null ? null : (TextView) ((View[]) tab.getTag())[2];
    }

    /** 在第 index 个标签上显示角标 text */
    public void showDot(int index, String text) {
        TextView dot = dot(index);
        if (dot != null) {
            // The badge text is shown as given, and the badge widens with it.
            dot.setText(text);
            dot.setVisibility(VISIBLE);
        }
    }

    public void hideDot(int index) {
        TextView dot = dot(index);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }

    public interface IconTabProvider {
        Integer getPageIcon(int position);

        Integer getPageSelectIcon(int position);

        /** 图标大小，null 为默认 24dp */
        Rect getPageIconBounds(int position);
    }
}
