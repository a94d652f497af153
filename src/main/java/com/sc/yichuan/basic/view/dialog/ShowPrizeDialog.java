/*
 * A one-line prize dialog: setContent fills the text before or after show(), and the button closes
 * it.
 */
package com.sc.yichuan.basic.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.R;

/**
 * Shows the prize of a luck draw ("恭喜您获得" and the prize) with a button that closes it.
 */
public class ShowPrizeDialog extends Dialog {

    private final TextView tvContent;

    private ShowPrizeDialog(Activity activity) {
        super(activity, R.style.OwnDialog);
        setContentView(R.layout.own_dialog_prize);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    public static ShowPrizeDialog init(Activity activity) {
        return new ShowPrizeDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Width is three quarters of the screen width, e.g. 1080 px gives 810 px.
        getWindow().setLayout(dm.widthPixels * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ShowPrizeDialog setContent(Object prize) {
        // String.valueOf takes any value, so a number prize needs no conversion, and null shows as
        // "null".
        tvContent.setText(String.valueOf(prize));
        return this;
    }
}
