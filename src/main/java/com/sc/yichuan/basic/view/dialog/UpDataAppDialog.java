/*
 * Shows an app-update dialog with a title, a message, a version line, a progress-style update
 * button and an optional close icon. The setters store values and return the dialog for chaining.
 * onCreate then inflates the layout, finds the views, copies the stored values into them and wires
 * the clicks. Title, message and version only take effect if set before the dialog is first shown.
 * The button setters also reach the live button after creation. Showing the dialog dims the
 * current activity's window, and dismissing it restores it.
 */
package com.sc.yichuan.basic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.view.ButtonProgressBar;

/**
 * 更新弹窗
 */

public class UpDataAppDialog extends Dialog {
    private TextView titleTv, messageTv;
    private ImageView ivClear;
    private onYesOnclickListener yesOnclickListener;
    /**
     * titleStr, messageStr and versionName are read only in initData, so changing them after
     * creation does not update the views.
     */
    private String titleStr, versionName = "", messageStr, yesStr, noStr, btnStr;
    private ButtonProgressBar btnUpdate;
    private TextView tvVersion;
    /**
     * Defaults to true, so the close icon stays hidden unless isNoClose(false) is called before
     * onCreate.
     */
    private Boolean isNoClose = true;
    private onNoOnclickListener noOnclickListener;

    public UpDataAppDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * A null string leaves the text the layout already has.
     */
    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (versionName != null) {
            tvVersion.setText(versionName);
        }
        ivClear.setVisibility(isNoClose ? View.GONE : View.VISIBLE);
        // The button text comes from btnStr, which setCurrentText stores even before the views
        // exist.
        btnUpdate.setCurrentText(btnStr);
        btnUpdate.setShowBorder(false);
        btnUpdate.postInvalidate();
        // Puts the button in state 0, the same state setCurrentText resets it to.
        btnUpdate.setState(0);
    }

    private void initEvent() {
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A no-listener replaces the default dismiss, so that listener has to close the
                // dialog itself if it wants it closed.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no yes-listener a tap does nothing; the border is turned on before the
                // button is handed over so the listener can drive its progress.
                if (yesOnclickListener != null) {
                    btnUpdate.setShowBorder(true);
                    yesOnclickListener.onYesClick(btnUpdate);
                }
            }
        });
    }

    private void initView() {
        btnUpdate = findViewById(R.id.btnUpdate);
        titleTv = findViewById(R.id.tv_title);
        messageTv = findViewById(R.id.tv_message);
        ivClear = (ImageView) findViewById(R.id.ivClear);
        tvVersion = findViewById(R.id.tv_versionname);
    }

    /**
     * Before creation this only stores the flag for initData; afterwards it can hide the icon but
     * leaves it unchanged when passed false.
     */
    public UpDataAppDialog isNoClose(boolean isNoClose) {
        this.isNoClose = isNoClose;
        if (ivClear != null && isNoClose) {
            ivClear.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        // The dim and restore go through AppManager.activity rather than the dialog's own context.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                MWindowManager.init(AppManager.activity).lightoff();
            }
        });
        // Neither a back press nor an outside touch closes the dialog, only the close icon or the
        // caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The views must be found before initData and initEvent use them.
        initView();
        initData();
        initEvent();
    }

    public UpDataAppDialog setBtnEnabled(Boolean enabled) {
        if (btnUpdate != null) {
            btnUpdate.setEnabled(enabled);
        }
        return this;
    }

    /**
     * Before creation this only stores the text; after creation it also re-enables the button and
     * resets it to state 0.
     */
    public UpDataAppDialog setCurrentText(String btnStr) {
        this.btnStr = btnStr;
        if (btnUpdate != null) {
            btnUpdate.setCurrentText(btnStr);
            btnUpdate.setEnabled(true);
            btnUpdate.setState(0);
        }
        return this;
    }

    public UpDataAppDialog setMessage(String message) {
        this.messageStr = message;
        return this;
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public UpDataAppDialog setTitle(String title) {
        this.titleStr = title;
        return this;
    }

    public UpDataAppDialog setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpDataAppDialog setYesOnclickListener(String yesStr, onYesOnclickListener yesOnclickListener) {
        if (yesStr != null) {
            this.yesStr = yesStr;
        }
        this.yesOnclickListener = yesOnclickListener;
        return this;
    }

    public void showWindow() {
        show();
    }

    public UpDataAppDialog setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
        return this;
    }

    /**
     * Reads btnUpdate directly, so it must be called after the dialog is created, and it replaces
     * the initEvent handler, so taps no longer turn the border on.
     */
    public UpDataAppDialog setCurrentText(String text, final onYesOnclickListener listener) {
        btnUpdate.setCurrentText(text);
        btnUpdate.setEnabled(true);
        btnUpdate.setState(0);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesClick(btnUpdate);
            }
        });
        return this;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        /**
         * The button is passed so the caller can update its text or progress.
         */
        void onYesClick(ButtonProgressBar btnUpdate);
    }
}
