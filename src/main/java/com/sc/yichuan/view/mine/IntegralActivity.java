/*
 * Shows a points screen with a list of point records and a dropdown filter whose choice is
 * highlighted and echoed in teSZMX. onCreate binds the views, then fills the record list and the
 * filter list. Tapping reSZ toggles the filter list. Picking an entry stores it in SLECT_SZMX,
 * redraws the filter rows and hides the list again.
 */
package com.sc.yichuan.view.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.main.MineBean;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class IntegralActivity extends BaseActivity {


    @BindView(R.id.teKYYE)
    TextView teKYYE;
    @BindView(R.id.teXFJF)
    TextView teXFJF;
    @BindView(R.id.teSZMX)
    TextView teSZMX;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.rvMX)
    RecyclerView rvMX;
    /**
     * Check-mark icon, loaded on first use and reused for whichever row is selected.
     */
    private Drawable drawableLeft;
    private ArrayList<String> mxList = new ArrayList<>();
    /**
     * Label of the selected filter entry. It starts as the first entry so that row shows as
     * selected before any tap, and it is compared by value with each row's text.
     */
    private String SLECT_SZMX = "全部明细";
    private ArrayList<MineBean> list = new ArrayList<>();
    /**
     * Created once. A later initSelectMX call reuses it, so mxList is filled only on first
     * creation.
     */
    private PerfectAdapter mxApdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        setToolBar("积分管理");
        initRecycle();
        initSelectMX();

    }

    /**
     * Toggles the filter list between VISIBLE and GONE; a view that is INVISIBLE counts as shown
     * and is hidden.
     */
    @OnClick({R.id.reSZ})
    public void onViewClicked() {
        if (rvMX.getVisibility() == View.GONE) {
            rvMX.setVisibility(View.VISIBLE);
        } else {
            rvMX.setVisibility(View.GONE);
        }
    }

    private void initRecycle() {
        list.add(new MineBean("2018-04-27", "180", "+1"));
        list.add(new MineBean("2018-04-27", "181", "+1"));
        list.add(new MineBean("2018-04-27", "182", "+1"));
        list.add(new MineBean("2018-04-27", "183", "+1"));
        list.add(new MineBean("2018-04-27", "184", "+1"));
        list.add(new MineBean("2018-04-27", "185", "+1"));


        // Six entries were just added, so the adapter branch is taken. The else branch would show
        // the empty-state view, passing state value 2 to setViewState.
        if (list.size() > 0) {
            recycleview.setLayoutManager(new SkLinearLayoutManager(context));
            recycleview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            // Each MineBean fills one item_amount row, with the time on the left, getAmountCg in
            // the centre and the change on the right.
            recycleview.setAdapter(new PerfectAdapter(activity, R.layout.item_amount, list) {
                @Override
                public void setData(PerfectViewholder viewholder, Object data) {
                    MineBean bean = (MineBean) data;
                    viewholder.setText(R.id.tvLeft, bean.getTime());
                    viewholder.setText(R.id.tvCenter, bean.getAmountCg());
                    viewholder.setText(R.id.tvRight, bean.getChange());
                }
            });
        } else {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您还没有积分收支记录，这里是空的~", null);
            mulState.setViewState(2);
        }

    }

    private void initSelectMX() {
        if (mxApdapter == null) {
            mxList.add("全部明细");
            mxList.add("仅显示增加项");
            mxList.add("仅显示支出项");
            mxApdapter = new PerfectAdapter(activity, R.layout.item_textview, mxList) {
                @Override
                public void setData(PerfectViewholder viewholder, final Object data) {
                    TextView text = viewholder.getView(R.id.teItem);
                    text.setText((String) data);
                    text.setBackgroundResource(R.color.white);
                    // Rows are recycled, so both branches set the icon and colour explicitly;
                    // without the else, a reused row would keep a stale check mark.
                    if (SLECT_SZMX.equals(data)) {
                        if (drawableLeft == null) {
                            drawableLeft = context.getResources().getDrawable(R.drawable.ic_check_red_400_18dp);
                        }
                        text.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        text.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        text.setTextColor(context.getResources().getColor(R.color.gray));
                    }


                    // data is final, so the listener captures this row's own label. A tap stores
                    // it and shows it in teSZMX. notifyDataSetChanged then rebinds every row so
                    // only the new selection keeps the check mark, and the list is hidden.
                    viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SLECT_SZMX = (String) data;
                            teSZMX.setText(SLECT_SZMX);
                            notifyDataSetChanged();
                            rvMX.setVisibility(View.GONE);
                        }
                    });

                }
            };

        }

        rvMX.setLayoutManager(new SkLinearLayoutManager(context));
        rvMX.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvMX.setAdapter(mxApdapter);
    }

}
