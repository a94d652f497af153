/*
 * Binds each TopBean to a column header showing its name and an optional left icon, and gives the
 * last header its own background without a divider. Every bind sets both the icon and the styling
 * explicitly, because a recycled holder may still carry an icon or the last-cell style from
 * another position.
 */
package com.alrabex.table;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class TopAdapter extends RecyclerView.Adapter<TopAdapter.MyViewHolder> {

    private ArrayList<TopBean> titles;
    private Context context;
    public TopAdapter(ArrayList<TopBean> titles, Context context){
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TopBean topBean = titles.get(position);
        holder.titleView.setText(topBean.getName());
        // A value of -1 means no icon, and the else branch clears any icon left over from a
        // previous bind.
        if (topBean.getDrawable() != -1){
            Drawable drawable = context.getResources().getDrawable(topBean.getDrawable());
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        // Whether a cell is last depends on the list size. After items are added or removed, the
        // old last cell needs a rebind, which the notifyDataSetChanged call in setTops provides.
        if (position == titles.size()-1 ){
            holder.titleView.setBackgroundResource(R.drawable.right_top_bk);
            holder.lineView.setVisibility(View.GONE);
        } else {
            // Every header except the last shows its divider line and its own background.
            holder.titleView.setBackgroundDrawable(holder.defaultBackground);
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_top, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View lineView;
        Drawable defaultBackground;
        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.titleText);
            // The background is read before any bind replaces it, so this is the background from
            // item_top.
            defaultBackground = titleView.getBackground();
            lineView = view.findViewById(R.id.v_line);

        }
    }
}
