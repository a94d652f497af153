/*
 * Builds a bottom-anchored dialog from values a Builder collects. The title and the item labels
 * travel in the fragment's argument Bundle, while the listener is copied straight onto the
 * fragment field. onCreateDialog inflates one text row per label and wires each row to dismiss the
 * sheet and then report its index.
 */
package com.sc.yichuan.basic.adapter.actionSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.yichuan.R;

/**
 * Bottom action sheet: an optional title, one row per item and a cancel row. Choosing a row
 * closes the sheet and reports the row's index; cancel, back or a touch outside closes it without
 * a report. Built with build(fragmentManager)...show().
 */
public class AndroidActionSheetFragment extends DialogFragment {

    /**
     * position is the index of the chosen label in the array given to setItems.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final String TITLE = "title", ITEMS = "items";
    /**
     * The listener is not part of the arguments, so a sheet the system recreates from its
     * arguments has none and reports nothing.
     */
    private OnItemClickListener listener;

    public static Builder build(FragmentManager manager) {
        return new Builder(manager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.OwnDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View root = inflater.inflate(R.layout.own_sheet_action, null);
        // Without arguments, both title and items read as null, leaving only the cancel row.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString(TITLE);
        // With no title, the title view keeps whatever visibility the layout gives it.
        if (title != null) {
            TextView tvTitle = root.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        String[] items = args.getStringArray(ITEMS);
        LinearLayout llItems = root.findViewById(R.id.ll_items);
        for (int i = 0; items != null && i < items.length; i++) {
            // A per-row copy of i for the click lambda, which cannot capture the changing loop
            // variable.
            final int position = i;
            // Inflated against llItems without attaching, so the row gets LinearLayout parameters
            // before addView.
            TextView tv = (TextView) inflater.inflate(R.layout.own_item_text, llItems, false);
            tv.setText(items[i]);
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            llItems.addView(tv);
        }
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static class Builder {

        /**
         * How the sheet offers its choices: ITEM is one row per item.
         */
        public enum CHOICE {
            ITEM
        }

        private final FragmentManager manager;
        /**
         * Filled by setItems and setTitle; show hands it to the fragment as its arguments.
         */
        private final Bundle args = new Bundle();
        private OnItemClickListener listener;

        Builder(FragmentManager manager) {
            this.manager = manager;
        }

        public Builder setChoice(CHOICE choice) {
            return this;
        }

        public Builder setItems(String[] items) {
            // A null array gives a sheet with no item rows.
            args.putStringArray(ITEMS, items);
            return this;
        }

        public Builder setTitle(String title) {
            args.putString(TITLE, title);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AndroidActionSheetFragment show() {
            AndroidActionSheetFragment fragment = new AndroidActionSheetFragment();
            fragment.setArguments(args);
            fragment.listener = listener;
            // Each call creates a new fragment and adds it under the tag "action_sheet".
            fragment.show(manager, "action_sheet");
            return fragment;
        }
    }
}
