/*
 * Binds each ContentBean of a shared list to one table row of up to five text cells. When a holder
 * is created it records its row's original text colors, and the gravity, margins and compound
 * drawables of the third cell (t2). Each bind then either applies a bean's overrides or restores
 * those originals. Both branches are needed because RecyclerView reuses holders, and a look set
 * for one row would otherwise carry over to any row that reuses the holder. A value of -1 in a
 * bean's color or drawable field means there is no override.
 */
package com.alrabex.table;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.MyViewHolder> {
    private List<ContentBean> contentBeanList;
    private Context context;

    ContentAdapter(List<ContentBean> contentBeanList, Context context){
        super();
        this.contentBeanList = contentBeanList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return contentBeanList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
            ContentBean contentBean = contentBeanList.get(position);
            holder.text0View.setText(contentBean.getT0());
            holder.text1View.setText(contentBean.getT1());
            holder.text2View.setText(contentBean.getT2());
            // The fourth and fifth cells are optional. A null text collapses the whole cell layout
            // with GONE so it takes no space, and a recycled row that hid the cell shows it again
            // once its text is non-null.
            if (contentBean.getT3() != null){
                holder.layout3.setVisibility(View.VISIBLE);
                holder.text3View.setText(contentBean.getT3());
            } else {
                holder.layout3.setVisibility(View.GONE);
            }
            if (contentBean.getT4() != null){
                holder.layout4.setVisibility(View.VISIBLE);
                holder.text4View.setText(contentBean.getT4());
            } else {
                holder.layout4.setVisibility(View.GONE);
            }
            // Color fields hold color resource ids, which are resolved through Resources on each
            // bind. A value of -1 falls back to the ColorStateList captured at holder creation, so
            // a row that had an override returns to its layout color when it is rebound to a bean
            // without one.
            if (contentBean.getColor0() != -1) {
                holder.text0View.setTextColor(context.getResources().getColor(contentBean.getColor0()));
            } else {
                holder.text0View.setTextColor(holder.defaultColors0);
            }
            if (contentBean.getColor1() != -1) {
                holder.text1View.setTextColor(context.getResources().getColor(contentBean.getColor1()));
            } else {
                holder.text1View.setTextColor(holder.defaultColors1);
            }
            if (contentBean.getColor2() != -1) {
                holder.text2View.setTextColor(context.getResources().getColor(contentBean.getColor2()));
            } else {
                holder.text2View.setTextColor(holder.defaultColors2);
            }
            if (contentBean.getColor3() != -1) {
                holder.text3View.setTextColor(context.getResources().getColor(contentBean.getColor3()));
            } else {
                holder.text3View.setTextColor(holder.defaultColors3);
            }
            // An icon also pins the third cell to the left with 20-pixel side margins. For
            // example, binding a bean with an icon and then a bean with -1 into the same holder
            // first applies gravity LEFT and margins 20,0,20,0, then restores the saved gravity,
            // margins and drawables.
            if (contentBean.getDrawable_left2() != -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.text2View.getLayoutParams();
                layoutParams.gravity = Gravity.LEFT;
                layoutParams.setMargins(20,0,20,0);
                holder.text2View.setLayoutParams(layoutParams);
                Drawable drawable = context.getResources().getDrawable(contentBean.getDrawable_left2());
                holder.text2View.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.text2View.getLayoutParams();
                layoutParams.gravity = holder.defaultGravity2;
                layoutParams.setMargins(holder.defaultMargins2[0], holder.defaultMargins2[1],
                        holder.defaultMargins2[2], holder.defaultMargins2[3]);
                holder.text2View.setLayoutParams(layoutParams);
                Drawable[] d = holder.defaultDrawables2;
                // setCompoundDrawables keeps each drawable's existing bounds instead of resetting
                // them to intrinsic size.
                holder.text2View.setCompoundDrawables(d[0], d[1], d[2], d[3]);
            }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_content, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Caches the cell views and captures their default styling once per inflated row. The defaults
     * must be read here, before any bind changes the views, or the restore branches would put back
     * an overridden look.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text0View, text1View, text2View, text3View, text4View;
        LinearLayout layout0, layout1, layout2, layout3, layout4;
        ColorStateList defaultColors0, defaultColors1, defaultColors2, defaultColors3;
        int defaultGravity2;
        int[] defaultMargins2;
        Drawable[] defaultDrawables2;
        TextView spareTextView1;
        TextView spareTextView2;
        TextView spareTextView3;
        TextView spareTextView4;

        public MyViewHolder(View view) {
            super(view);

            text0View = (TextView) view.findViewById(R.id.t0);
            text1View = (TextView) view.findViewById(R.id.t1);
            text2View = (TextView) view.findViewById(R.id.t2);

            text3View = (TextView) view.findViewById(R.id.t3);
            text4View = (TextView) view.findViewById(R.id.t4);

            layout0 = (LinearLayout) view.findViewById(R.id.l0);
            layout1 = (LinearLayout) view.findViewById(R.id.l1);
            layout2 = (LinearLayout) view.findViewById(R.id.l2);

            layout3 = (LinearLayout) view.findViewById(R.id.l3);
            layout4 = (LinearLayout) view.findViewById(R.id.l4);

            defaultColors0 = text0View.getTextColors();
            defaultColors1 = text1View.getTextColors();
            defaultColors2 = text2View.getTextColors();
            defaultColors3 = text3View.getTextColors();
            // The cast requires t2's parent in item_content to be a LinearLayout. The margins are
            // stored in left, top, right, bottom order to match setMargins.
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) text2View.getLayoutParams();
            defaultGravity2 = lp2.gravity;
            defaultMargins2 = new int[]{lp2.leftMargin, lp2.topMargin, lp2.rightMargin, lp2.bottomMargin};
            defaultDrawables2 = text2View.getCompoundDrawables();
        }
    }
}
