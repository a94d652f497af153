/*
 * A Button with a rounded background and text colour that change with its enabled and pressed
 * states, all built in code.
 */
package zzsk.com.basic_module.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按状态变色的圆角按钮：普通为红底，按下时颜色加深，不可用时为灰色
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so disabled is checked before pressed
        // and the empty set comes last as the fallback. A disabled button never shows the pressed
        // colour.
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(Color.parseColor("#CCCCCC")));
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(Color.parseColor("#C8301A")));
        bg.addState(new int[]{}, shape(Color.parseColor("#FD3D1D")));
        setBackground(bg);
        // Same first-match rule: gray text when disabled, white otherwise.
        setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{Color.parseColor("#666666"), Color.WHITE}));
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // 4dp corner radius, scaled by density.
        d.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return d;
    }
}
