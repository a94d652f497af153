package com.sc.yichuan.basic.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import com.sc.yichuan.R;

/**
 * Bottom dialog holding a list: the caller gets its RecyclerView through getRecyclerView() to set
 * the layout manager and adapter, and dismisses the dialog when a row is chosen.
 */
public class ShowRecycleViewDialog extends Dialog {

    private ShowRecycleViewDialog(Activity activity) {
        super(activity, R.style.OwnDialog);
        setContentView(R.layout.own_dialog_recycler);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    public static ShowRecycleViewDialog init(Activity activity) {
        return new ShowRecycleViewDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels * 3 / 5);
    }

    public ShowRecycleViewDialog getRecyclerView(GetRecyclerviewListener listener) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        listener.result(recyclerView);
        return this;
    }
}
