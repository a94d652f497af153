/*
 * Lists MineBean entries in item_textview rows. Each row shows getName followed by a bracketed
 * suffix chosen from getTs: "2" and "1" each have their own suffix, and any other value gets a
 * third suffix in red. On the first bind, the row's original text colours are cached in the view's
 * tag keyed by R.id.teItem, and they are restored on every bind before the status is applied.
 * Tapping a row reports what 0 and the holder's position to the listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.main.MineBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class EntidAdapter extends PerfectAdapter{
    private AdapterClickListener adapterClickListener;
    private String mId = "";
    public EntidAdapter(Context context, List mDatas) {
        super(context, R.layout.item_textview, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        TextView teItem = (TextView)viewholder.getView(R.id.teItem);

        MineBean bean = (MineBean) data;
        String status = bean.getTs();
        String typeString = "";
        // Stores the layout's ColorStateList the first time this view is bound. Later binds of the
        // recycled view find the tag already set, so the cache always holds the layout colours,
        // never the red applied below.
        if (teItem.getTag(R.id.teItem) == null) {
            teItem.setTag(R.id.teItem, teItem.getTextColors());
        }
        teItem.setTextColor((ColorStateList) teItem.getTag(R.id.teItem));
        // Example: a status of "2" gives the name plus "(已建立)" in the restored colour. A status of
        // "0" or "" falls through to the last branch.
        if (status.equals("2")){
            typeString = "(已建立)";
        }else {
            if (status.equals("1")) {
                typeString = "(待审核)";
            } else {
                // The red colour is set only on this branch; a recycled view gets its original
                // colour back above when it is rebound to a status of "1" or "2".
                teItem.setTextColor(mContext.getResources().getColor(R.color.report_red));
                typeString = "(未建立)";
            }
        }
        String str = bean.getName() + typeString;
        teItem.setText(str);

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setClickListener must be called
                // before any row can be tapped.
                adapterClickListener.click(0, viewholder.getPosition());
            }
        });
    }

    public void setId(String id){
        mId = id;
    }

}
