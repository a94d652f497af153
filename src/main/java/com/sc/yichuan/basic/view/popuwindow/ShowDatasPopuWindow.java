/*
 * Shows a bottom pop-up with a vertical list of GoodsCxEntity items separated by dividers, plus a
 * close icon. The constructor attaches the adapter to mList once. setData refills that same list
 * in place. show places the window over a view in the current activity, and every dismissal calls
 * lighton to restore the screen brightness.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.GoodsCxDetailsAdapter;
import com.sc.yichuan.bean.GoodsCxEntity;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;

public class ShowDatasPopuWindow extends PopupWindow {

    private Context mContext;
    /**
     * Handed to the adapter in the constructor; setData changes this list in place and never swaps
     * it for another.
     */
    private ArrayList<GoodsCxEntity> mList = new ArrayList<>();
    private GoodsCxDetailsAdapter mAdapter;

    public ShowDatasPopuWindow(Activity context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_cx_datas, null);
        setContentView(layout);
        //设置PopupWindow的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.Animation);
        //设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //设置PopupWindow弹出窗体外部可点击
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        RecyclerView mRecy = (RecyclerView) layout.findViewById(R.id.rv_cx);
        // The adapter is built over mList before any data arrives, so the list starts empty.
        mAdapter = new GoodsCxDetailsAdapter(mContext, mList);
        mRecy.setLayoutManager(new SkLinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecy.setAdapter(mAdapter);

        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the shown entries with those in list, which must not be null; an empty list clears
     * the pop-up. It can be called before or after show.
     */
    public void setData(ArrayList<GoodsCxEntity> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void show(int linearId) {
        // linearId must name a view in the current activity; nothing here dims the screen, though
        // dismissal calls lighton.
        this.showAtLocation((View) AppManager.activity.findViewById(linearId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
