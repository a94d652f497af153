/*
 * Shows a paged, pull-to-refresh list of flash-sale goods under a countdown. initData2 sets up the
 * adapter and refresh listeners once and requests the first page. getData parses the first entry
 * of the response's list, whose own list holds the goods; it replaces mList on refresh and appends
 * on load-more. On refresh it also starts GoodsDetailsHelper with the sale window and server date,
 * which reports back through msgResult and timeResult to fill tvTime. Item taps either add the
 * goods through the presenter, with the reply handled in getDjdl, or open the details screen.
 */
package com.sc.yichuan.fragment.v2;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.QgGoodsAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.FlashSaleEntity;
import com.sc.yichuan.helper.GoodsDetailsHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.DiscountPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;

public class FlashSaleFragment extends BaseFragment implements DiscountView, AdapterClickListener, GoodsDetailsHelper.OnTimeChangeListener {


    @BindView(R.id.srl_sale)
    SmartRefreshLayout srlSale;
    @BindView(R.id.rv_sale)
    RecyclerView rvSale;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private QgGoodsAdapter mAdapter;
    private ArrayList<FlashSaleEntity> mList = new ArrayList<>();
    private DiscountPresenter presenter;
    private GoodsDetailsHelper gHelper;
    private String time;
    /**
     * Page to request next; reset to 1 on refresh and advanced only after a full page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Set before every request so error and getData know whether to finish a refresh or a
     * load-more.
     */
    private boolean isRefresh = true;
    private String timeMsg = "";

    public static FlashSaleFragment instance() {
        return new FlashSaleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void click(int type, int position) {
        // Type 0 adds the item with its current quantity; type 1 opens its details.
        if (type == 0) {
            presenter.addGoods(mList.get(position).getId(), mList.get(position).getId(), mList.get(position).getNum());
        }
        if (type == 1) {
            startActivity(new Intent(activity, GoodsDetailsActivity.class)
                    .putExtra("articleid", mList.get(position).getId()));
        }

    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
        // Ends whichever gesture started the failed request, marking it unsuccessful.
        if (isRefresh) {
            srlSale.finishRefresh(false);
        } else {
            srlSale.finishLoadMore(false);
        }
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        // Load-more keeps earlier pages and appends.
        if (isRefresh) mList.clear();
        JSONObject jbj = object.getJSONArray("list").getJSONObject(0);
        JSONArray array = jbj.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject bean = array.getJSONObject(i);
            FlashSaleEntity e = new FlashSaleEntity();
            e.setImage(bean.optString("Img_Url"));
            e.setName(bean.getString("Sub_Title"));
            e.setGg(bean.getString("Drug_Spec"));
            e.setSccj(bean.optString("Drug_Factory"));
            e.setYxq(bean.getString("Valdate"));
            e.setPrice(bean.getString("CPrice"));
            e.setYprice(bean.getString("Price"));
            e.setId(bean.getString("Article_Id"));
            e.setAmount(bean.getInt("Amount"));
            e.setYlq(bean.getInt("YAmount"));//已抢
            e.setZbz(bean.getInt("Min_Package"));
            // The quantity starts at the minimum package size.
            e.setNum(e.getZbz() + "");
            float ylq = bean.getLong("YAmount");
            float amount = bean.getLong("Amount");
            // Progress is the claimed share as a percentage; zero in either count yields 0 and
            // avoids dividing by zero. E.g. 30 claimed of 120 gives 3000 divided by 120, which is
            // 25.
            if (ylq == 0 || amount == 0) {
                e.setBl(0f);
            } else {
                e.setBl(DecimalUtil.divide_float(ylq * 100, amount, 2));
            }
            mList.add(e);

        }
        if (isRefresh) {
            // The countdown is only restarted on refresh, from the sale's start and end and the
            // response's date.
            gHelper.init(jbj.getString("StartDate"), jbj.getString("EndDat"), object.getString("date"));
            srlSale.finishRefresh();
        } else {
            srlSale.finishLoadMore();
        }
        // mList holds every loaded page, so a full set means more may follow: with 20 per page, 20
        // items after page 1 moves to page 2, while 35 items after page 2 is short of 40 and ends
        // loading.
        if (mList.size() == mPageSize * mPageIndex) {
            mPageIndex += 1;
            srlSale.setNoMoreData(false);
        } else {
            srlSale.setNoMoreData(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDjdl(JSONObject object) {

    }

    @Override
    public void getDjdl(JSONObject object) throws JSONException {
        String s = object.getString("message");
        // Broadcasts the cart count from the reply, or an empty string when it has no num, before
        // showing the message.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, object.has("num") ? object.getString("num") : ""));
        ShowUtils.showToast(s);
    }

    @Override
    protected void initData2() {
        // Setup happens once; later calls send no request.
        if (presenter == null) {
            gHelper = new GoodsDetailsHelper(this);
            presenter = new DiscountPresenter(this);
            mAdapter = new QgGoodsAdapter(getActivity(), mList);
            mAdapter.setClickListener(this);
            LinearLayoutManager lm = new SkLinearLayoutManager(getActivity());
            lm.setSmoothScrollbarEnabled(false);
            rvSale.setLayoutManager(lm);
            rvSale.setAdapter(mAdapter);
            // Stops the list from passing nested scroll events to its parents.
            rvSale.setNestedScrollingEnabled(false);
            srlSale.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = false;
                    presenter.getData("DQG", false, mPageIndex, mPageSize);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mPageIndex = 1;
                    isRefresh = true;
                    presenter.getData("DQG", false, mPageIndex, mPageSize);
                }
            });
            presenter.getData("DQG", false, mPageIndex, mPageSize);
        }
    }

    @Override
    public void msgResult(String msg) {
        // Stored for the next countdown tick, which puts it before the remaining time.
        timeMsg = msg;
    }

    @Override
    public void timeResult(boolean end, String day, String hour, String minute, String second) {
        if (end) {
            tvTime.setText("已结束");
        } else {
            // Shows the message, an en quad space, the day count followed by 天, then hours,
            // minutes and seconds.
            tvTime.setText(timeMsg + "\u2000" + day + "天" + hour + ":" + minute + ":" + second);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the countdown helper; it is null if initData2 never ran.
        if (gHelper != null) {
            gHelper.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
