/*
 * A red, rounded TextView that shows a count and pins itself to the top-right corner of another
 * view. The constructor sets its look and hides it. setBadgeCount sets the text and the visibility
 * together. setTargetView re-parents the badge, and wraps the target in a new FrameLayout when the
 * target's parent is not one.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：红底白字的数字，显示在目标 View 的右上角；数量为 0 时隐藏，超过 99 显示 99+
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by density. The 9dp corner radius is half the 18dp minimum
        // height, so a one-digit badge draws as a circle and longer text as a pill.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(9 * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        int pad = (int) (4 * density);
        setPadding(pad, 0, pad, 0);
        // Hidden until setBadgeCount receives a positive count.
        setVisibility(GONE);
    }

    public void setBadgeCount(int count) {
        // Example: 150 shows "99+". Zero or a negative count hides the view, though a negative
        // value still becomes its text.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * 把角标放到 target 的右上角；target 的父布局不是 FrameLayout 时，用一个 FrameLayout 包住 target
     */
    public void setTargetView(View target) {
        // Detaching first lets a second call move the badge to a new target, because a view that
        // already has a parent cannot be added again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // If the target is not attached to anything, the badge stays detached and shows nowhere.
        if (parent == null) {
            return;
        }
        FrameLayout container;
        if (parent instanceof FrameLayout) {
            container = (FrameLayout) parent;
        } else {
            // The wrapper takes the target's index and layout params, so siblings keep their order
            // and the wrapper fills the target's old slot.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            container = new FrameLayout(getContext());
            parent.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The badge is added after the target, so it draws on top of it, anchored top-end.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
