/*
 * Shows a balance screen with three tabs, a list of sample records and a drop-down of three detail
 * filters. Each tab keeps its own filter choice in SZMX_1, SZMX_2 and SZMX_3, while SLECT_SZMX
 * holds the choice shown in teSZMX and highlighted in the drop-down. selectBtn marks the active
 * tab by disabling it, and a drop-down row click uses that disabled state to decide which tab's
 * slot receives the choice. onCreate binds the views before initRecycle and initSelectMX run,
 * since both use the bound fields, and onViewClicked relies on mxApdapter having been built there.
 */
package com.sc.yichuan.view.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.teZHYE)
    TextView teZHYE;
    @BindView(R.id.teYCZYE)
    TextView teYCZYE;
    @BindView(R.id.teCZYE)
    TextView teCZYE;
    @BindView(R.id.teKYYE)
    TextView teKYYE;
    @BindView(R.id.teSZMX)
    TextView teSZMX;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.teSQTX)
    TextView teSQTX;
    @BindView(R.id.reYE)
    RelativeLayout reYE;
    @BindView(R.id.reSZ)
    RelativeLayout reSZ;
    @BindView(R.id.rvSZMX)
    RecyclerView rvSZMX;
    /**
     * Holds the three filter labels behind the drop-down; it is filled only once, when mxApdapter
     * is first built.
     */
    private ArrayList<String> mxList = new ArrayList<>();
    private PerfectAdapter mxApdapter;
    /**
     * Check-mark icon that setTextLeft loads on first use and then shares with every highlighted
     * row.
     */
    private Drawable drawableLeft;
    /**
     * The filter currently shown; a drop-down row whose text equals it is drawn highlighted.
     */
    private String SLECT_SZMX = "全部明细";
    /**
     * Remembered filter for each tab, restored into SLECT_SZMX when that tab is clicked; all three
     * start at the first option.
     */
    private String SZMX_1 = "全部明细";
    private String SZMX_2 = "全部明细";
    private String SZMX_3 = "全部明细";
    private ArrayList<MineBean> list = new ArrayList<>();

    //初始化数据
    private void initRecycle() {
        // These six fixed records make the size check below pass, so the empty-state image and
        // message appear only when the list is empty.
        list.add(new MineBean("2018-04-27", "180", "+1"));
        list.add(new MineBean("2018-04-27", "181", "+1"));
        list.add(new MineBean("2018-04-27", "182", "+1"));
        list.add(new MineBean("2018-04-27", "183", "+1"));
        list.add(new MineBean("2018-04-27", "184", "+1"));
        list.add(new MineBean("2018-04-27", "185", "+1"));

        if (list.size() > 0) {
            recycleview.setLayoutManager(new SkLinearLayoutManager(context));
            recycleview.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            // Each row shows the record's time, amount and change in the left, centre and right
            // text views.
            recycleview.setAdapter(new PerfectAdapter(activity, R.layout.item_amount, list) {
                @Override
                public void setData(PerfectViewholder holder, Object bean) {
                    MineBean mineBean = (MineBean) bean;
                    holder.setText(R.id.tvLeft, mineBean.getTime());
                    holder.setText(R.id.tvCenter, mineBean.getAmountCg());
                    holder.setText(R.id.tvRight, mineBean.getChange());
                }
            });
        } else {
            //空数据图
            mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您还没有收支记录，这里是空的~", null);
            mulState.setViewState(2);
        }

    }

    private void initSelectMX() {
        // Building the adapter only while it is null stops repeated calls from adding the three
        // options again.
        if (mxApdapter == null) {
            mxList.add("全部明细");
            mxList.add("仅显示增加项");
            mxList.add("仅显示支出项");

            mxApdapter = new PerfectAdapter(activity, R.layout.item_textview, mxList) {

                @Override
                public void setData(final PerfectViewholder holder, final Object item) {
                    TextView teItem = holder.getView(R.id.teItem);
                    teItem.setText((String) item);
                    teItem.setBackgroundResource(R.color.white);
                    // Only the row matching SLECT_SZMX gets the check icon and red text. The other
                    // rows have the icon removed and the gray colour set explicitly, because a
                    // recycled row may still carry the highlight from an earlier bind.
                    if (SLECT_SZMX.equals(item)) {
                        setTextLeft(teItem);
                    } else {
                        teItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        teItem.setTextColor(context.getResources().getColor(R.color.gray));
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The disabled tab is the active one (see selectBtn), so the choice
                            // goes into that tab's slot and becomes current. If no tab is
                            // disabled, SLECT_SZMX stays unchanged.
                            if (!teZHYE.isEnabled()) {
                                SZMX_1 = (String) item;
                                SLECT_SZMX = SZMX_1;
                            }
                            if (!teYCZYE.isEnabled()) {
                                SZMX_2 = (String) item;
                                SLECT_SZMX = SZMX_2;
                            }
                            if (!teCZYE.isEnabled()) {
                                SZMX_3 = (String) item;
                                SLECT_SZMX = SZMX_3;
                            }
                            teSZMX.setText(SLECT_SZMX);
                            // Rebinds every row so the highlight moves to the new choice before
                            // the drop-down is hidden.
                            notifyDataSetChanged();
                            rvSZMX.setVisibility(View.GONE);
                        }
                    });

                }
            };
        }
        rvSZMX.setLayoutManager(new SkLinearLayoutManager(activity));
        rvSZMX.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvSZMX.setAdapter(mxApdapter);
    }

    /**
     * Resets all three tabs to enabled, no background and gray text. It then gives selectView the
     * outlined background, orange text and a disabled state. Being disabled means further taps on
     * it fire no click, and it marks that tab as the owner of filter choices.
     */
    @SuppressLint("NewApi")
    private void selectBtn(final TextView selectView) {
        teZHYE.setEnabled(true);
        teYCZYE.setEnabled(true);
        teCZYE.setEnabled(true);
        teZHYE.setBackground(null);
        teYCZYE.setBackground(null);
        teCZYE.setBackground(null);
        teZHYE.setTextColor(getResources().getColor(R.color.gray));
        teYCZYE.setTextColor(getResources().getColor(R.color.gray));
        teCZYE.setTextColor(getResources().getColor(R.color.gray));

        selectView.setBackgroundResource(R.drawable.bk_kongxin_white_select);
        selectView.setEnabled(false);
        selectView.setTextColor(getResources().getColor(R.color.orange_FD5E1F));
    }

    private void setTextLeft(TextView textView) {
        // Loads the drawable once and reuses it for later highlights.
        if (drawableLeft == null) {
            drawableLeft = context.getResources().getDrawable(R.drawable.ic_check_red_400_18dp);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        textView.setTextColor(context.getResources().getColor(R.color.red));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        setToolBar("我的余额");
        initRecycle();
        initSelectMX();
    }

    @OnClick({R.id.reSZ, R.id.teZHYE, R.id.teYCZYE, R.id.teCZYE, R.id.teSQTX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teZHYE:
                // Only the first tab shows the withdraw entry teSQTX; the other two hide it.
                teSQTX.setVisibility(View.VISIBLE);
                reYE.setBackgroundResource(R.drawable.bk_jb_red);
                selectBtn(teZHYE);
                // Restores this tab's remembered filter. For example, pick the increase-only
                // option here and switch to the second tab, which shows its own stored value; on
                // returning, the increase-only option shows again.
                SLECT_SZMX = SZMX_1;
                teSZMX.setText(SLECT_SZMX);
                rvSZMX.setVisibility(View.GONE);
                // Refreshes the drop-down so its check mark follows the restored value.
                mxApdapter.notifyDataSetChanged();
                break;
            case R.id.teYCZYE:
                teSQTX.setVisibility(View.GONE);
                reYE.setBackgroundResource(R.drawable.bk_jb_blue);
                selectBtn(teYCZYE);
                SLECT_SZMX = SZMX_2;
                teSZMX.setText(SLECT_SZMX);
                rvSZMX.setVisibility(View.GONE);
                mxApdapter.notifyDataSetChanged();
                break;
            case R.id.teCZYE:
                teSQTX.setVisibility(View.GONE);
                reYE.setBackgroundResource(R.drawable.bk_jb_zise);
                selectBtn(teCZYE);
                SLECT_SZMX = SZMX_3;
                teSZMX.setText(SLECT_SZMX);
                rvSZMX.setVisibility(View.GONE);
                mxApdapter.notifyDataSetChanged();
                break;
            case R.id.teSQTX:
                startActivity(new Intent(activity, TiXianActivity.class));
                // Because this screen is finished, going back from the withdraw screen does not
                // return here.
                finish();
                break;
            case R.id.reSZ:
                // Each tap toggles the drop-down between shown and hidden.
                if (rvSZMX.getVisibility() == View.GONE) {
                    rvSZMX.setVisibility(View.VISIBLE);
                } else {
                    rvSZMX.setVisibility(View.GONE);
                }
                break;
        }
    }

}
