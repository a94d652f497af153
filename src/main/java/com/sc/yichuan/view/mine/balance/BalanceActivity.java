/*
 * Drives a balance screen with three tab-like TextViews, a record list and a drop-down filter
 * list. The records in recycleview come from six fixed MineBean entries created in initRecycle.
 * The current tab is marked by its enabled flag: selectBtn enables all three and then disables the
 * chosen one. Each tab remembers its own filter in SZMX_1 to SZMX_3. SLECT_SZMX holds the filter
 * on display, and the filter adapter reads it to place the check mark. Clicking reSZ opens or
 * closes the filter list, and picking an option stores it for the disabled tab and closes the
 * list.
 */
package com.sc.yichuan.view.mine.balance;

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
import com.sc.yichuan.view.mine.TiXianActivity;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 余额/充值余额/预冲值余额
 */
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
     * Adapter for the three filter options; built once by initSelectMX.
     */
    private PerfectAdapter mxApdapter;
    private ArrayList<String> mxList = new ArrayList<>();
    /**
     * Filter shown in teSZMX; each option row is compared to it with equals to decide which row
     * gets the check mark.
     */
    private String SLECT_SZMX = "全部明细";
    /**
     * Per-tab filter memory: SZMX_1 belongs to teZHYE, SZMX_2 to teYCZYE, SZMX_3 to teCZYE; all
     * start at the first option.
     */
    private String SZMX_1 = "全部明细", SZMX_2 = "全部明细", SZMX_3 = "全部明细";
    /**
     * Check-mark drawable, loaded on first use in setTextLeft and reused after that.
     */
    private Drawable drawableLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        setToolBar("我的余额");
        initRecycle();
        initSelectMX();
    }

    /**
     * Initialised when the object is constructed, before onCreate runs, so initRecycle can add to
     * it.
     */
    private ArrayList<MineBean> list = new ArrayList<>();

    private void initRecycle() {
        // Six fixed entries are added here, so the size check below is true and the empty-state
        // branch is not reached with this data.
        list.add(new MineBean("2018-04-27", "180", "+1"));
        list.add(new MineBean("2018-04-27", "181", "+1"));
        list.add(new MineBean("2018-04-27", "182", "+1"));
        list.add(new MineBean("2018-04-27", "183", "+1"));
        list.add(new MineBean("2018-04-27", "184", "+1"));
        list.add(new MineBean("2018-04-27", "185", "+1"));
        //设置Recycleview Adapter
        if (list.size() > 0) {
            recycleview.setLayoutManager(new SkLinearLayoutManager(context));
            recycleview.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            recycleview.setAdapter(new PerfectAdapter(activity, R.layout.item_amount, list) {
                @Override
                public void setData(PerfectViewholder viewholder, Object item) {
                    MineBean item_amount = (MineBean) item;
                    viewholder.setText(R.id.tvLeft, item_amount.getTime());
                    viewholder.setText(R.id.tvCenter, item_amount.getAmountCg());
                    viewholder.setText(R.id.tvRight, item_amount.getChange());
                }
            });
        } else {
            // Empty case: the no-value image and message are shown through the multi-state view's
            // state 2.
            mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您还没有收支记录，这里是空的~", null);
            mulState.setViewState(2);
        }
    }

    private void initSelectMX() {
        // The null guard keeps mxList at exactly three options if this method runs again.
        if (mxApdapter == null) {
            mxList.add("全部明细");
            mxList.add("仅显示增加项");
            mxList.add("仅显示支出项");
            mxApdapter = new PerfectAdapter(activity, R.layout.item_textview, mxList) {
                @Override
                public void setData(PerfectViewholder viewholder, Object item) {
                    TextView teItem = (TextView) viewholder.getView(R.id.teItem);
                    teItem.setText((String) item);
                    teItem.setBackgroundResource(R.color.white);
                    // The else branch must clear the drawable and colour, because a recycled row
                    // may still carry the check mark from another option.
                    if (SLECT_SZMX.equals(item)) {//设置文字左边的小对号
                        setTextLeft(teItem);
                    } else {
                        teItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        teItem.setTextColor(context.getResources().getColor(R.color.gray));
                    }
                    // The listener is reset on every bind, so it always captures this row's
                    // current option.
                    viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The disabled TextView identifies the current tab. Example: with
                            // teYCZYE disabled, picking "仅显示支出项" stores it in SZMX_2 and in
                            // SLECT_SZMX. If no tab is disabled, SLECT_SZMX keeps its value and
                            // the header just shows it again.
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
                            // Redrawing all rows moves the check mark to the newly chosen option.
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
     * The disabled state set here is what the filter click handler reads to find the current tab,
     * so all three are re-enabled first and exactly one is disabled at the end.
     */
    @SuppressLint("NewApi")
    private void selectBtn(TextView selectBtn) {
        teZHYE.setEnabled(true);
        teYCZYE.setEnabled(true);
        teCZYE.setEnabled(true);
        teZHYE.setBackground(null);
        teYCZYE.setBackground(null);
        teCZYE.setBackground(null);
        teZHYE.setTextColor(getResources().getColor(R.color.gray));
        teYCZYE.setTextColor(getResources().getColor(R.color.gray));
        teCZYE.setTextColor(getResources().getColor(R.color.gray));
        selectBtn.setBackgroundResource(R.drawable.bk_kongxin_white_select);
        selectBtn.setEnabled(false);
        selectBtn.setTextColor(getResources().getColor(R.color.orange_FD5E1F));
    }

    //设置文字左边的小对号
    private void setTextLeft(TextView textView) {
        if (drawableLeft == null)
            drawableLeft = context.getResources().getDrawable(R.drawable.ic_check_red_400_18dp);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);//自能设置图片的大小
        textView.setTextColor(context.getResources().getColor(R.color.red));
    }

    @OnClick({R.id.teZHYE, R.id.teYCZYE, R.id.teCZYE, R.id.teSQTX, R.id.reSZ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching tabs loads that tab's remembered filter into SLECT_SZMX and redraws the
            // filter rows so the check mark follows. Only this first tab shows teSQTX.
            case R.id.teZHYE:
                teSQTX.setVisibility(View.VISIBLE);
                reYE.setBackgroundResource(R.drawable.bk_jb_red);
                selectBtn(teZHYE);
                SLECT_SZMX = SZMX_1;
                teSZMX.setText(SLECT_SZMX);
                rvSZMX.setVisibility(View.GONE);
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
                // The new screen is started and this activity is finished, so going back does not
                // return here.
                startActivity(new Intent(activity, TiXianActivity.class));
                finish();
                break;
            case R.id.reSZ:
                // Toggles the filter list: GONE becomes VISIBLE, and any other state becomes GONE.
                if (rvSZMX.getVisibility() == View.GONE) rvSZMX.setVisibility(View.VISIBLE);
                else rvSZMX.setVisibility(View.GONE);
                break;
        }
    }
}
