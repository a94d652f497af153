/*
 * A DialogFragment whose single-row view, built in code, holds a text field and a search label.
 * The label's click and the keyboard action both call search. search passes the trimmed text to
 * the registered listener and then closes the dialog. onStart stretches the dialog window across
 * the top of the screen.
 */
package zzsk.com.basic_module.view.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zzsk.com.basic_module.view.search.custom.IOnSearchClickListener;

/**
 * 顶部搜索框对话框：输入关键字后点“搜索”（或键盘上的搜索键）回调 IOnSearchClickListener 并关闭
 */
public class SearchFragment extends DialogFragment {

    private IOnSearchClickListener listener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setBackgroundColor(Color.WHITE);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * d);
        root.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(getContext());
        input.setHint("请输入搜索内容");
        input.setSingleLine();
        // Asks the keyboard for a search action key.
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 lets the field take all the width the search label leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView search = new TextView(getContext());
        search.setText("搜索");
        search.setTextColor(Color.parseColor("#FD3D1D"));
        search.setTextSize(16);
        search.setPadding(pad, pad, pad, pad);
        root.addView(search);
        search.setOnClickListener(v -> search(input));
        // actionId is not checked, so any editor action triggers the search; returning true
        // consumes it.
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(input);
            return true;
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes go after super.onStart, which shows the dialog; the null checks cover the
        // case where the fragment has no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.TOP);
        }
    }

    private void search(EditText input) {
        if (listener != null) {
            // The keyword may be empty when nothing was typed.
            listener.OnSearchClick(input.getText().toString().trim());
        }
        // Dismisses even when no listener is set.
        dismiss();
    }
}
