// Stand-in for the Android-PickerView library (not served): own small implementation of the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/** A bottom panel with cancel / title / confirm and a row of wheels; shown as a dialog or over the activity's content. */
public class BasePickerView {
    protected final Context context;
    protected final LinearLayout container, wheels;
    private final FrameLayout root;
    private Dialog dialog;

    protected BasePickerView(Context context, boolean isDialog, String titleText, int cancelColor, int submitColor) {
        this.context = context;
        root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(bar, "取消", cancelColor, 0);
        text(bar, titleText == null ? "" : titleText, 0xFF333333, 1);
        TextView submit = text(bar, "确定", submitColor, 0);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        container.addView(bar, new LinearLayout.LayoutParams(-1, dp(44)));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        container.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        root.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (isDialog || !(context instanceof Activity)) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            Window w = dialog.getWindow();
            if (w != null) {
                w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(v -> dismiss());
        }
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private TextView text(LinearLayout bar, String s, int color, float weight) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), 0, dp(16), 0);
        bar.addView(t, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -1, weight));
        return t;
    }

    /** Adds one wheel to the row. */
    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    /** Called with the confirm button when it is pressed, before the panel closes. */
    protected void onSubmit(View v) {
    }

    /** The dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * The panel appears here, and leaves in dismiss, at once with no animation, unlike the
     * library, which slides it in from the bottom and out again.
     */
    public void show() {
        if (dialog != null) dialog.show();
        else if (root.getParent() == null)
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(root, new FrameLayout.LayoutParams(-1, -1));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
