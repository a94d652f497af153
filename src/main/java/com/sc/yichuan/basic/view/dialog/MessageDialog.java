package com.sc.yichuan.basic.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.R;

/**
 * A message with one or two buttons. The first button text given to create() is the confirming
 * one and reports 1, the second reports 0; either closes the dialog before the listener runs.
 * Going back or touching outside closes it without a report, unless created with mustChoose.
 */
public class MessageDialog {

    public interface MessageClickListener {
        /**
         * @param which 1 for the first (confirming) button, 0 for the second
         */
        void click(int which);
    }

    public interface Callback extends MessageClickListener {
        void handle(int result);

        @Override
        default void click(int which) {
            handle(which);
        }
    }

    private final Dialog dialog;
    private final View root;
    private final TextView tvTitle, tvMessage;
    private int height;

    private MessageDialog(Activity activity, String message, String ok, String cancel,
                          boolean mustChoose, final MessageClickListener listener) {
        dialog = new Dialog(activity, R.style.OwnDialog);
        root = LayoutInflater.from(activity).inflate(R.layout.own_dialog_message, null);
        tvTitle = root.findViewById(R.id.tv_title);
        tvMessage = root.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        TextView tvOk = root.findViewById(R.id.tv_ok);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        tvOk.setText(ok);
        tvOk.setOnClickListener(v -> report(listener, 1));
        if (cancel == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(v -> report(listener, 0));
        }
        dialog.setCancelable(!mustChoose);
        dialog.setCanceledOnTouchOutside(!mustChoose);
    }

    private void report(MessageClickListener listener, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.click(which);
        }
    }

    public static MessageDialog create(Activity activity, String message, String ok,
                                       MessageClickListener listener) {
        return new MessageDialog(activity, message, ok, null, false, listener);
    }

    public static MessageDialog create(Activity activity, String message, String ok, String cancel,
                                       MessageClickListener listener) {
        return new MessageDialog(activity, message, ok, cancel, false, listener);
    }

    /**
     * @param mustChoose true: only the buttons close the dialog (back and outside touches do not)
     */
    public static MessageDialog create(Activity activity, String message, String ok, String cancel,
                                       boolean mustChoose, MessageClickListener listener) {
        return new MessageDialog(activity, message, ok, cancel, mustChoose, listener);
    }

    /**
     * Gravity of the message text, e.g. Gravity.LEFT for a long agreement.
     */
    public MessageDialog setGravity(int gravity) {
        tvMessage.setGravity(gravity);
        return this;
    }

    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Fixed height in pixels; the message scrolls inside it.
     */
    public MessageDialog setHeigth(int height) {
        this.height = height;
        return this;
    }

    public void show() {
        if (root.getParent() == null) {
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        dialog.getWindow().setLayout(dm.widthPixels * 4 / 5,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
