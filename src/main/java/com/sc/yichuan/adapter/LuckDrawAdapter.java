/*
 * Feeds a prize list to a RecyclerView so it scrolls without end. With any data it reports
 * Integer.MAX_VALUE items and maps each position back into the list by modulo, so scrolling
 * repeats the prizes in order. Each row shows a prize's name and prize text.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.PrizeEntity;

import java.util.List;

public class LuckDrawAdapter extends RecyclerView.Adapter<LuckDrawAdapter.BaseViewHolder> {


    private final Context mContext;
    private final List<PrizeEntity> mData;

    public LuckDrawAdapter(Context context, List<PrizeEntity> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // Empty data gives zero rows, so no bind indexes an empty list.
        return mData.size()>0?Integer.MAX_VALUE:0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (mData.size() > 0) {
            // For example, with three prizes at position 7: 7 % 3 = 1, which is the second prize.
            PrizeEntity prizeEntity = mData.get(position % mData.size());
            holder.nameView.setText(prizeEntity.getName());
            holder.prizeView.setText(prizeEntity.getPrize());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_luck_draw,parent,false);
        return  new BaseViewHolder(view);
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView prizeView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            prizeView = itemView.findViewById(R.id.tv_prize);
        }
    }

}
