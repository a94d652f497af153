/*
 * Assembles a dialog from the parts given to Builder: create() inflates one layout, fills and
 * shows each part that was set, and wires item and button clicks to their listeners with the new
 * dialog. Button and item listeners receive that dialog so they can close it themselves. Width is
 * fixed in onCreate, once the window exists.
 */
package com.sc.yichuan.basic.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.yichuan.R;

import java.util.List;

/**
 * Dialog built by {@link Builder}: a title, then a message, a custom view or a list of ClassBean
 * names, then up to two buttons (positive on the left, negative on the right). A button or an item
 * reports to its listener with the dialog, and the listener closes the dialog when it is done, so
 * it can keep the dialog open, e.g. while a form is incomplete. Items report their index.
 */
public class ShowDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private ShowDialog(Activity activity) {
        super(activity, R.style.OwnDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is four fifths of the screen width, e.g. 1080 px gives 864 px; height follows the
        // content.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        getWindow().setLayout(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveText, negativeText;
        private View contentView;
        private List<ClassBean> items;
        /**
         * Rows shown before the list scrolls; 0 means no cap.
         */
        private int maxRows;
        /**
         * How many items are listed; -1 means all of them.
         */
        private int count = -1;
        /**
         * Item rows call itemListener directly, so setItems needs a non-null listener.
         */
        private DialogInterface.OnClickListener positiveListener, negativeListener, itemListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setItems(List<ClassBean> items, DialogInterface.OnClickListener listener) {
            // No row cap and every item listed.
            return setItems(items, 0, -1, listener);
        }

        /**
         * @param maxRows rows shown before the list scrolls (0: no limit)
         * @param count   how many of the items are listed (-1: all)
         */
        public Builder setItems(List<ClassBean> items, int maxRows, int count,
                                DialogInterface.OnClickListener listener) {
            this.items = items;
            this.maxRows = maxRows;
            this.count = count;
            this.itemListener = listener;
            return this;
        }

        public Dialog create() {
            // The dialog is made first so each item and button listener can capture it.
            final ShowDialog dialog = new ShowDialog(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View root = inflater.inflate(R.layout.own_dialog_show, null);
            text(root, R.id.tv_title, title);
            text(root, R.id.tv_message, message);
            if (contentView != null) {
                ((ViewGroup) root.findViewById(R.id.fl_content)).addView(contentView);
            }
            if (items != null) {
                LinearLayout llItems = root.findViewById(R.id.ll_items);
                // Count is capped by the list size: count 3 of 10 items lists 3, count 20 of 5
                // lists 5, a negative count lists all.
                int n = count < 0 ? items.size() : Math.min(count, items.size());
                int rowHeight = 0;
                for (int i = 0; i < n; i++) {
                    final int which = i;
                    TextView tv = (TextView) inflater.inflate(R.layout.own_item_text, llItems, false);
                    tv.setText(items.get(i).getName());
                    tv.setOnClickListener(v -> itemListener.onClick(dialog, which));
                    llItems.addView(tv);
                    // Every row is inflated from the same layout, so the height declared by the
                    // last row stands for each row when sizing the list.
                    rowHeight = tv.getLayoutParams().height;
                }
                View svItems = root.findViewById(R.id.sv_items);
                svItems.setVisibility(View.VISIBLE);
                // The cap applies only when there are more rows than maxRows, e.g. 8 rows, maxRows
                // 5 and a 120 px row give a 600 px list, the rest scrolling.
                if (maxRows > 0 && n > maxRows) {
                    svItems.getLayoutParams().height = rowHeight * maxRows;
                }
            }
            button(root, R.id.tv_positive, positiveText, positiveListener, dialog,
                    DialogInterface.BUTTON_POSITIVE);
            button(root, R.id.tv_negative, negativeText, negativeListener, dialog,
                    DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * A null text leaves the view as laid out; any non-null text, even an empty one, makes it
         * visible.
         */
        private static void text(View root, int id, String text) {
            if (text != null) {
                TextView tv = root.findViewById(id);
                tv.setText(text);
                tv.setVisibility(View.VISIBLE);
            }
        }

        private static void button(View root, int id, String text,
                                   DialogInterface.OnClickListener listener, Dialog dialog, int which) {
            // A button without text is not shown, and this call then leaves the button bar alone.
            if (text == null) {
                return;
            }
            root.findViewById(R.id.ll_buttons).setVisibility(View.VISIBLE);
            text(root, id, text);
            // With a listener the dialog stays open until the listener dismisses it; without one
            // the click just closes it.
            root.findViewById(id).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
