/*
 * Binds coupon rows: title, a discount text and usage message chosen by coupon type, and the
 * validity range. The row whose code equals the id given to setId is drawn at alpha 0.3. A tap
 * reports code 1 for that dimmed row and 0 for any other, together with the row position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.Coupon;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.SymbolHelp;

/**
 * 可用优惠券
 */

public class KyYHQAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public KyYHQAdapter(Context context, List data) {
        super(context, R.layout.item_dialog_v2_coupon, data);

    }

    /**
     * Empty until setId is called. Codes are compared with mId.equals, so it must not be set to
     * null.
     */
    private String mId="";
    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        Coupon item = (Coupon) bean;

        // Alpha is reset to 1 for other items, so a recycled row does not stay dimmed.
        if (mId.equals(item.getCode())){
            viewholder.itemView.setAlpha(0.3f);
        }else {
            viewholder.itemView.setAlpha(1f);
        }
        viewholder.setText(R.id.tv_coupon_title,item.getCouponname());
        String Discount=SymbolHelp.rmb + item.getDeduction();
        String message="满"+item.getMeetCount()+"元可用";
        // Types 0 and 1 show the money off with a 元 threshold, and type 7 keeps the amount but
        // counts items (件). Type 9 shows a 折 rate, and any other type shows zero with no message.
        if (item.getTypes()==0||item.getTypes()==1){
            Discount=SymbolHelp.rmb + item.getDeduction();
        }else {
            if (item.getTypes()==7){
                Discount=SymbolHelp.rmb + item.getDeduction();
                message="满"+item.getMeetCount()+"件可用";
            }else if (item.getTypes()==9){
                // The discount string is read as a fraction and scaled by 10 as a float: "0.8"
                // gives 8.0折. A string that is not a number makes parseFloat throw.
                Discount= (Float.parseFloat(item.getDiscount())*10)+ "折";
                message="满"+item.getMeetCount()+"元打"+Discount;
            }else {
                Discount=SymbolHelp.rmb + "0";
                message="";
            }
        }
        viewholder.setText(R.id.tv_coupon_discount,Discount);
        viewholder.setText(R.id.tv_coupon_message,message);
        viewholder.setText(R.id.tv_coupon_date,item.getStartDate()+"至"+item.getEndDate());
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha serves as the selected flag here. 0.3f is the exact value set above, so
                // the equality holds for the dimmed row.
                adapterClickListener.click(viewholder.itemView.getAlpha()==0.3F?1:0,viewholder.getPosition());
            }
        });
    }

    /**
     * setData reads mId at bind time, so only rows bound after this call pick up the new id.
     */
    public void setId( String id) {
        this.mId = id;
    }
}
