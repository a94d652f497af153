/*
 * Bottom pop-up with one text field and a button for entering a reason. Callers create it with
 * init() and register the button callback with onBtnClickListener(), which also opens the soft
 * keyboard. They then call show() with an anchor view, and show() resets the field text on each
 * call. Dismissal restores the current activity's brightness.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sc.yichuan.R;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;
import zzsk.com.basic_module.view.button.StateButton;

public class InputPopuWindow extends PopupWindow {
    private View mView;
    private EditText editText;
    private StateButton stateButton;

    public InputPopuWindow() {
        // Inflates with the app-wide context from AppManager, since the constructor takes no
        // context.
        mView = ((LayoutInflater) AppManager.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_input, null);
        editText = mView.findViewById(R.id.edTh);
        stateButton = mView.findViewById(R.id.sbtnTh);
        WindowManager wm = (WindowManager) AppManager.context.getSystemService(Context.WINDOW_SERVICE);
        int mHeight = wm.getDefaultDisplay().getHeight();
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
    }

    public static InputPopuWindow init() {
        return new InputPopuWindow();
    }

    public InputPopuWindow onBtnClickListener(final SingleAuditPopuWindow.OnThClickListener listener) {
        SoftkeyboardUtils.showJianPan(editText);
        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole field text, including the prefilled label unless the user
                // removed it. The window is not dismissed here.
                listener.onClick(editText.getText().toString());
            }
        });
        return this;
    }

    public void show(View view) {
        // Resetting here discards any text left over from a previous showing.
        editText.setText("退回原因：");
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
