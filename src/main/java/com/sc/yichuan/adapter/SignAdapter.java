/*
 * Lays out sign-in calendar cells in item_sign, with the position choosing each cell's role. The
 * last item is the lottery-count cell, the second-to-last is today, and every earlier item is a
 * past day. The two special cells take their numbers from the setSignData fields, not from the
 * bean. Each cell's height is set to about a quarter of the screen width. A click listener can be
 * stored, but no handlers are attached.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.SignBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class SignAdapter extends PerfectAdapter {
    private String mLQNum = "0";    //最后一个item  抽奖次数
    private String mReward = "0";    //今天的item 显示奖励积分
    private AdapterClickListener adapterClickListener;

    public SignAdapter(Context context, List list) {
        super(context, R.layout.item_sign, list);
    }

    /**
     * Set by the screen once the sign-in state arrives; both fields show "0" until then.
     */
    public void setSignData(String lqNum, String reward) {
        // Cells already bound keep the old values until they are bound again.
        this.mLQNum = lqNum;
        this.mReward = reward;
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        final SignBean signBean = (SignBean) o;
        TextView tvSignJf = viewholder.getView(R.id.tv_sign_jf);
        TextView tvSignDay = viewholder.getView(R.id.tv_sign_day);
        TextView tvSignMonth = viewholder.getView(R.id.tv_sign_month);
        ImageView ivSignRight = viewholder.getView(R.id.iv_sign_right);
        // ll_time is made visible first, so a view recycled from the lottery cell does not keep it
        // hidden.
        viewholder.getView(R.id.ll_time).setVisibility(View.VISIBLE);
        // With 9 items, position 8 is the lottery cell, 7 is today, and 0 to 6 are past days. With
        // a single item, that item is the lottery cell.
        if (viewholder.getPosition() == getItemCount() - 1) {        //抽奖
            viewholder.getView(R.id.ll_time).setVisibility(View.GONE);
            // The count is shown as "×" plus mLQNum, italic, coloured by the font tag and enlarged
            // by five nested big tags.
            tvSignJf.setText(Html.fromHtml("<font color='#ff4500'><big><big><big><big><big><i>×" + mLQNum + "</i></big></big></big></big></big></font>"));
            tvSignJf.setTextColor(Color.GRAY);
            viewholder.getView(R.id.rl_sign).setBackgroundColor(Color.WHITE);
        } else if (viewholder.getPosition() == getItemCount() - 2) { //今天
            // Today's cell always shows the reward from setSignData, whether or not the day is
            // signed.
            tvSignDay.setText("今天");
            tvSignMonth.setText("");
            tvSignJf.setText("+" + mReward + "积分");
            tvSignJf.setVisibility(View.VISIBLE);
            // Today's tick is shown only when signed; otherwise the image is cleared.
            if (signBean.isSign()) {
                GlideUtils.setImage(R.drawable.ic_sign_right, ivSignRight);
            } else {
                ivSignRight.setImageDrawable(null);
            }
        } else {                                                     //之前的日期
            tvSignDay.setText(signBean.getDay());
            tvSignMonth.setText("/" + signBean.getMonth());
            if (signBean.isSign()) {
                GlideUtils.setImage(R.drawable.ic_sign_right, ivSignRight);
                tvSignJf.setText("+" + signBean.getAddJf() + "积分");
            } else {
                GlideUtils.setImage(R.drawable.ic_no_sign, ivSignRight);
            }
            // The points text is hidden for every past day, including signed days whose text was
            // just set.
            tvSignJf.setVisibility(View.GONE);
        }

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // 每个item高度约为屏幕宽度的四分之一
        RelativeLayout relativeLayout = viewholder.getView(R.id.rl_sign);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // The integer division rounds down: a 1080 px wide screen gives (1080 + 20) / 4 = 275 px.
        layoutParams.height = (metrics.widthPixels + 20) / 4;
        relativeLayout.setLayoutParams(layoutParams);

    }

}
