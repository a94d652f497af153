/*
 * Shows one row title for each string in a list it shares with its owner, and can force every
 * title to a common pixel width.
 */
package com.alrabex.table;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<String> list;
    /**
     * A value of 0 means no width override, so rows keep the width from item_left. TableView sets
     * this to the corner title's width.
     */
    private int width = 0;
    LeftAdapter(ArrayList<String> list, Context context){
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.titleView.setText(list.get(position));
        // The width is applied but never reset, so visible rows change only after the owner calls
        // notifyDataSetChanged, as setTitleWidth does. The cast requires the title's parent to be
        // a LinearLayout.
        if (width != 0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
            layoutParams.width = width;
            holder.titleView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_left,  parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.titleText);

        }
    }
}
