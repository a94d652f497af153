/*
 * Lists five comparison-period options and returns the chosen one to its caller. The row at the
 * last chosen index, read from SPUtils, gets a check icon. Tapping a row builds that row's bundle
 * with ReportHelper, saves the index and returns the bundle as the result extras.
 * ErrorReportActivity reads both the result and the saved index.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.view.mine.report_admin.help.ReportHelper;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

@SuppressWarnings("ALL")
public class ErrorSelectActivity extends BaseActivity {
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;

    private PerfectAdapter adapter;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Holds the saved choice, which is compared with each row's position to decide which row gets
     * the check icon.
     */
    private int mPosition = 0;

    // 时间
    private String mNStartT, mNEndT, mOStartT, mOEndT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_select);
        ButterKnife.bind(this);

        setToolBar("异常报表");

        mPosition = SPUtils.init().getErrorReportMoudle();
        mList.add("本月　　　:　上月");
        mList.add("近两个月　:　前两个月");
        mList.add("近三个月　:　前三个月");
        mList.add("本季度　　:　上季度");
        mList.add("上半年　　:　下半年");

        adapter = new PerfectAdapter(this, R.layout.item_report_select, mList) {
            @Override
            public void setData(final PerfectViewholder holder, final Object item) {
                TextView textView = (TextView) holder.getView(R.id.tv_select);
                // Only the row whose position matches gets the trailing icon; the position is read
                // when the row is bound.
                if (mPosition == holder.getPosition()) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_right_green_800_24dp), null);
                }
                textView.setText(item.toString());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time; if ReportHelper gives no bundle for
                        // it, the tap does nothing and the screen stays open.
                        Bundle bundle = ReportHelper.responseDates(holder.getPosition());
                        if (bundle != null) {
                            // Saved before finishing, so the next onCreate of ErrorReportActivity
                            // restores this choice.
                            SPUtils.init().setErrorReportMoudle(holder.getPosition());
                            // The result code is 0; the caller only checks the request code and
                            // that data is not null.
                            setResult(0, new Intent().putExtras(bundle));
                            finish();
                        }
                    }
                });
            }
        };
        rvSelect.setLayoutManager(new SkLinearLayoutManager(this));
        rvSelect.setAdapter(adapter);
    }
}
