/*
 * Shows a category grid in a top-anchored popup over a semi-transparent backdrop. setData fills a
 * three-column RecyclerView from the given list. It marks the entry whose name equals the icon
 * argument as selected. Tapping an entry moves the selection to it, closes the popup and passes
 * that bean to the listener. lasTv and lasV remember the currently highlighted row, so the next
 * selection can reset it to gray.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.main.MineBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class TopPopuWindow extends PopupWindow {
    private View mView;
    private Context context = AppManager.context;
    /**
     * Shared by the bind code and the click handler. Both are null until the first selection is
     * made.
     */
    private TextView lasTv;
    private View lasV;

    public TopPopuWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupwindow的布局文件
        mView = inflater.inflate(R.layout.popu_top_fl, null);
        // 若不定制bar中View，就直接引入res的layout
        setContentView(mView);
        // 弹窗的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 弹窗的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        setFocusable(true);
        setAnimationStyle(R.style.Animation_Top);
        // 设置半透明背景
        setBackgroundDrawable(new ColorDrawable(0xB0000000));

        // Together with focusable and the background drawable, this lets a touch outside the
        // window close it.
        setOutsideTouchable(true);
    }

    /**
     * The icon argument is matched against each entry's name to decide which entry starts
     * highlighted.
     */
    public void setData(List<MineBean> list, String icon, OnPopuWindowDisMissListener listener) {
        ImageView ivClose = mView.findViewById(R.id.ivClose);
        RecyclerView recyclerView=mView.findViewById(R.id.recycleview);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(new PerfectAdapter<MineBean>(AppManager.activity, R.layout.item_fl_top, list) {
            @Override
            public void setData(PerfectViewholder holder, MineBean fl) {
                TextView fl_name = (TextView) holder.getView(R.id.tvFl);
                fl_name.setText(fl.getName());
                GlideUtils.setImage(fl.getIcon(), (ImageView) holder.getView(R.id.imageView));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(lasTv!=null){//重置上次选中项
                            lasV.setBackgroundResource(0);
                            lasTv.setTextColor(context.getResources().getColor(R.color.gray));
                        }
                        holder.itemView.setBackgroundResource(R.drawable.bk_kongxin_red);
                        fl_name.setTextColor(context.getResources().getColor(R.color.red));
                        lasTv=fl_name;
                        lasV=holder.itemView;

                        // The popup is closed before the listener runs, and the listener receives
                        // the tapped bean.
                        dismiss();
                        listener.OnListener(fl);
                    }
                });

                //处理选择
                if(fl.getName().equals(icon)){
                    if(lasTv!=null){//重置上次选中项
                        lasV.setBackgroundResource(0);
                        lasTv.setTextColor(context.getResources().getColor(R.color.gray));
                    }
                    holder.itemView.setBackgroundResource(R.drawable.bk_kongxin_red);
                    fl_name.setTextColor(context.getResources().getColor(R.color.red));
                    lasTv=fl_name;
                    lasV=holder.itemView;
                }else{
                    holder.itemView.setBackgroundResource(0);
                    fl_name.setTextColor(context.getResources().getColor(R.color.gray));
                }



            }
        });



    }

}
