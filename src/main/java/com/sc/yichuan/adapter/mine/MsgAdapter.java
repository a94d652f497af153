/*
 * Binds MessageBean items into message rows with a date, an optional title with a start-to-end
 * period, and a body stripped of HTML tags. The isHtml flag, fixed at construction, decides
 * whether the body is cut to three lines or shown in full. A tap on a row reports code 0 with its
 * adapter position.
 */
package com.sc.yichuan.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.MessageBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.HtmlUtil;

public class MsgAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;
    /**
     * Fixed at construction. When true, every body is limited to three lines; when false, bodies
     * are unlimited.
     */
    private boolean isHtml;

    public MsgAdapter(Context context, List dataList, boolean isHtml) {
        super(context, R.layout.item_xiaoxi, dataList);
        this.isHtml = isHtml;
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        MessageBean messageBean = (MessageBean) itemBean;
        TextView tv_content = (TextView) viewholder.getView(R.id.tv_content);
        viewholder.setText(R.id.tv_date, messageBean.getTime());
        // An empty title hides the title, and tv_dates is then cleared.
        if (messageBean.getTitle().isEmpty()) {
            viewholder.setVisible(R.id.tv_title, false);
            viewholder.setText(R.id.tv_dates, "");
        } else {
            viewholder.setVisible(R.id.tv_title, true);
            viewholder.setText(R.id.tv_title, messageBean.getTitle());
            // The period is the start time, a spaced hyphen and the end time; start a and end b
            // read "a - b".
            viewholder.setText(R.id.tv_dates, messageBean.getStartTime() + " - " + messageBean.getEndTime());
        }

        // Both branches set maxLines because a reused TextView keeps whatever limit it was given
        // last.
        if (isHtml) {
            tv_content.setMaxLines(3);
        } else {
            tv_content.setMaxLines(Integer.MAX_VALUE);
        }

        // Tags are removed in both modes, so isHtml changes only the line limit, not how the
        // digest is cleaned.
        tv_content.setText(HtmlUtil.delHTMLTag(messageBean.getDigest()));
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });
    }

}
