/*
 * Lists MallBean options as selectable text chips in item_ss_text, showing at most twelve unless
 * the full list is switched on. Checked beans get orange text on a shape_sx_yj_lan background, and
 * unchecked ones grey text on shape_sx_yj_hui. A tap on a chip sends the adapter's clickType and
 * the row position to the registered listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class SouSuoAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    /**
     * Fixed at construction and sent as the first argument of every click, so a listener shared by
     * several adapters can tell where a click came from.
     */
    int clickType = 0;

    /**
     * While false, the row count is capped at 12. setIsAll only stores the flag, and the new count
     * applies the next time the list asks for getItemCount.
     */
    boolean isAll = false;
    List<MallBean> mDatas = new ArrayList<>();


    public SouSuoAdapter(Context mContext, List mDatas, int clickType) {
        super(mContext, R.layout.item_ss_text, mDatas);
        this.mDatas = mDatas;
        this.clickType = clickType;
    }

    @Override
    public int getItemCount() {
        // For example, with 20 beans and isAll false this returns 12; with 5 beans it returns 5;
        // with isAll true and 20 beans it returns 20.
        return isAll ? mDatas.size() : mDatas.size() > 12 ? 12 :  mDatas.size();
    }

    public boolean isAll() {
        return isAll;
    }

    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.adapterClickListener = clickListener;
    }


    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        TextView text = (TextView) viewholder.getView(R.id.text);
        MallBean bean = (MallBean) data;
        text.setText(bean.getValue());

        // Both text colour and background are set in each branch because rows are recycled.
        // Setting only the checked style would leave an unchecked bean showing a previous row's
        // orange look.
        if (bean.isChecked()) {
            text.setTextColor(mContext.getResources().getColor(R.color.orange_FD5E1F));
            text.setBackgroundResource(R.drawable.shape_sx_yj_lan);
        } else {
            text.setTextColor(mContext.getResources().getColor(R.color.bg575757));
            text.setBackgroundResource(R.drawable.shape_sx_yj_hui);
        }

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional: with none registered, a tap does nothing instead of
                // throwing.
                if (adapterClickListener != null)
                    adapterClickListener.click(clickType, viewholder.getPosition());
            }
        });


    }

}
