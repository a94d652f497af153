/*
 * Built through init() and chained setters that change the inflated views before show(). The
 * confirming button has two paths: a string listener, when set, takes the typed text and keeps the
 * dialog open, otherwise the dialog closes and the plain listener runs. The close mark and the
 * back key both go through cancel(), so one cancel listener reports both onCloseClick and
 * onNoClick.
 */
package com.sc.yichuan.basic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.yichuan.R;

/**
 * Notice dialog: optional title, sub title and message, an optional code input with its send
 * button, one confirming button (setBtnStr, "确定" by default) and a close mark. The confirming
 * button closes the dialog and reports onYesClick; with an input it reports the text typed and
 * leaves closing to the caller. Closing by the mark or going back reports onCloseClick/onNoClick.
 */
public class ShowMessageDialog extends Dialog {

    public interface OnYesOnclickListener {
        void onYesClick();
    }

    public interface OnYesStringOnclickListener {
        void onYesClick(String input);
    }

    public interface OnNoOnclickListener {
        void onNoClick();
    }

    public interface OnCloseOnclickListener {
        void onCloseClick();
    }

    public interface OnSendOnclickListener {
        void onSendClick(Button btn);
    }

    private final TextView tvTitle, tvSubTitle, tvMessage, tvYes, tvClose;
    private final View llInput;
    private final EditText etInput;
    private OnYesOnclickListener yesListener;
    private OnYesStringOnclickListener yesStringListener;
    private OnNoOnclickListener noListener;
    private OnCloseOnclickListener closeListener;

    /**
     * Content is set in the constructor so every setter can reach its view before show().
     */
    private ShowMessageDialog(Context context) {
        super(context, R.style.OwnDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.own_dialog_show_message, null);
        setContentView(root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubTitle = root.findViewById(R.id.tv_sub_title);
        tvMessage = root.findViewById(R.id.tv_message);
        tvYes = root.findViewById(R.id.tv_yes);
        tvClose = root.findViewById(R.id.tv_close);
        llInput = root.findViewById(R.id.ll_input);
        etInput = root.findViewById(R.id.et_input);
        tvYes.setOnClickListener(v -> {
            // When a string listener is set it replaces the plain one entirely and the dialog
            // stays open, e.g. so a wrong code can be typed again.
            if (yesStringListener != null) {
                yesStringListener.onYesClick(etInput.getText().toString().trim());
                return;
            }
            // The dialog closes before the plain listener runs, so the listener can open another
            // dialog.
            dismiss();
            if (yesListener != null) {
                yesListener.onYesClick();
            }
        });
        // cancel() rather than dismiss() so the close mark reports through the same cancel
        // listener as the back key.
        tvClose.setOnClickListener(v -> cancel());
        // On every cancel both listeners run when set, close first, then no.
        setOnCancelListener(dialog -> {
            if (closeListener != null) {
                closeListener.onCloseClick();
            }
            if (noListener != null) {
                noListener.onNoClick();
            }
        });
    }

    public static ShowMessageDialog init(Context context) {
        return new ShowMessageDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is four fifths of the screen width, e.g. 1080 px gives 864 px.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        getWindow().setLayout(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view, e.g. setSubTitle("") removes the sub title line.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public ShowMessageDialog setTitle(String title) {
        showText(tvTitle, title);
        return this;
    }

    public ShowMessageDialog setSubTitle(String subTitle) {
        showText(tvSubTitle, subTitle);
        return this;
    }

    public ShowMessageDialog setMessage(String message) {
        showText(tvMessage, message);
        return this;
    }

    /**
     * A bare message: no close mark, the confirming button alone closes it.
     */
    public ShowMessageDialog setOnlyMessage(String message) {
        // Hides only the close mark; the back key still cancels the dialog.
        tvClose.setVisibility(View.GONE);
        return setMessage(message);
    }

    /**
     * Gravity of the message text, e.g. Gravity.LEFT for several lines of figures.
     */
    public ShowMessageDialog setTextLocation(int gravity) {
        tvMessage.setGravity(gravity);
        return this;
    }

    public ShowMessageDialog setBtnStr(String text) {
        tvYes.setText(text);
        return this;
    }

    public ShowMessageDialog setIsInput(boolean isInput) {
        // Only shows or hides the input row; its text is read solely when a string listener is
        // set.
        llInput.setVisibility(isInput ? View.VISIBLE : View.GONE);
        return this;
    }

    public ShowMessageDialog setYesOnclickListener(OnYesOnclickListener listener) {
        yesListener = listener;
        return this;
    }

    public ShowMessageDialog setYesStringClickListener(OnYesStringOnclickListener listener) {
        yesStringListener = listener;
        return this;
    }

    public ShowMessageDialog setNoOnclickListener(OnNoOnclickListener listener) {
        noListener = listener;
        return this;
    }

    public ShowMessageDialog setCloseOnclickListener(OnCloseOnclickListener listener) {
        closeListener = listener;
        return this;
    }

    public ShowMessageDialog setOnSendOnclickListener(OnSendOnclickListener listener) {
        final Button btnSend = findViewById(R.id.btn_send);
        // The button itself is passed back so the caller can change its text or state.
        btnSend.setOnClickListener(v -> listener.onSendClick(btnSend));
        return this;
    }
}
