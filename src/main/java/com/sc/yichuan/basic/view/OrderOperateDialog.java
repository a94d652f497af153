package com.sc.yichuan.basic.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.menu_dialog.BubbleDialog;

/**
 * The "more" menu of an order card: 发票下载 and 资质下载, shown next to the view that opened it,
 * above it when the first position asked for (TOP) has room, else below. A choice closes the menu
 * and reports its label.
 */
public class OrderOperateDialog extends Dialog {

    public interface OnOperateListener {
        void click(String item);
    }

    private final View content;
    private View clickedView;
    private BubbleDialog.Position[] positions = {BubbleDialog.Position.BOTTOM};
    private boolean calBar;
    private OnOperateListener listener;

    public OrderOperateDialog(Context context) {
        super(context, R.style.OwnDialog);
        content = LayoutInflater.from(context).inflate(R.layout.own_dialog_order_operate, null);
        setContentView(content);
        View.OnClickListener choose = v -> {
            dismiss();
            if (listener != null) {
                listener.click(((TextView) v).getText().toString());
            }
        };
        findViewById(R.id.tv_fpxz).setOnClickListener(choose);
        findViewById(R.id.tv_zzxz).setOnClickListener(choose);
    }

    public OrderOperateDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /**
     * Positions to try in order; the last one is used when none has room.
     */
    public OrderOperateDialog setPosition(BubbleDialog.Position... positions) {
        if (positions.length > 0) {
            this.positions = positions;
        }
        return this;
    }

    public OrderOperateDialog setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    /**
     * @param calBar true when the window is placed below the status bar, so screen positions are
     *               moved up by its height
     */
    public OrderOperateDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    public void setClickListener(OnOperateListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (clickedView != null) {
            place();
        }
        super.show();
    }

    private void place() {
        Resources res = getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int bar = 0;
        if (calBar) {
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            bar = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
        int top = loc[1] - h, below = loc[1] + clickedView.getHeight();
        int y = below;
        for (int i = 0; i < positions.length; i++) {
            boolean last = i == positions.length - 1;
            if (positions[i] == BubbleDialog.Position.TOP && (top - bar >= 0 || last)) {
                y = top;
                break;
            }
            if (positions[i] == BubbleDialog.Position.BOTTOM && (below + h <= dm.heightPixels || last)) {
                break;
            }
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = Math.max(0, loc[0] + clickedView.getWidth() - w);
        lp.y = y - bar;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
