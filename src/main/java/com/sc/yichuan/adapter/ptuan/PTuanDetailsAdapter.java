/*
 * Binds the open groups of one offer: each row shows how many members are still needed and the
 * group's getFaNo, a horizontal strip with one placeholder per joined member, and a button.
 * PTuanAdapter fixes the outer row position and getShl at construction, and a tap on the button is
 * reported through AdapterTClickListener.clickT with both positions.
 */
package com.sc.yichuan.adapter.ptuan;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterTClickListener;
import com.sc.yichuan.bean.JCaiDetailsEntity;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

/**
 * Description : 拼团明细Adapter
 */
public class PTuanDetailsAdapter extends PerfectAdapter {

    private AdapterTClickListener adapterClickListener;
    private int mPositon = 0, mShl = 0;
    private List mDatas;

    public PTuanDetailsAdapter(Context context, List mDatas, int position, int shl) {
        super(context, R.layout.item_ptuan_details_v2, mDatas);
        mPositon = position;
        mShl = shl;
        this.mDatas = mDatas;
    }

    public void setClickListener(AdapterTClickListener listener) {
        adapterClickListener = listener;
    }

    @Override
    public void setData(PerfectViewholder holder, Object objdata) {
        JCaiDetailsEntity data = (JCaiDetailsEntity) objdata;
        // E.g. mShl 5 and getPtnum 2 give 还差3人 on the first line and the group's getFaNo on the
        // second.
        holder.setText(R.id.tv_remark, "还差" + (mShl - data.getPtnum()) + "人\n" + data.getFaNo());
        final RecyclerView recyclerView = holder.getView(R.id.rv_rs);
        // One empty string per joined member; PTuanRsAdapter ignores the contents, so only the
        // count matters, and a count of zero leaves the strip empty.
        List list = new ArrayList();
        for (int i = 0; i < data.getPtnum(); i++) {
            list.add("");
        }
        PTuanRsAdapter pTuanRsAdapter = new PTuanRsAdapter(mContext, list);
        LinearLayoutManager layoutManager = new SkLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the strip's scrolling is not passed on to an enclosing
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildPosition(view);
                int dataCount = mDatas.size();
            }
        });
        recyclerView.setAdapter(pTuanRsAdapter);

        holder.getView(R.id.tv_pt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // Type 2 when the group's isState is true, else type 1, sent with the offer
                    // position fixed at construction and the group's own position.
                    if (data.isState()) {
                        adapterClickListener.clickT(2, mPositon, holder.getPosition());
                    } else {
                        adapterClickListener.clickT(1, mPositon, holder.getPosition());
                    }
                }
            }
        });
    }
}
