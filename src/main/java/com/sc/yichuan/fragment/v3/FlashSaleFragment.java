/*
 * Shows one group of flash-sale goods as a list that loads page by page. initData2 builds the
 * presenter and adapter once, reads which group to show from the "position" argument, and calls
 * refresh to request page 1. Results come back through the DiscountView callbacks: getData picks
 * the group at that index from the response's outer "list" array and turns its items into
 * entities. It then posts finish and has-more events over EventBus. isRefresh is shared by getData
 * and error to decide whether to clear the list and which finish event to post.
 */
package com.sc.yichuan.fragment.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.QgGoodsAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.FlashSaleEntity;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.DiscountPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class FlashSaleFragment extends BaseFragment implements DiscountView, AdapterClickListener {
    @BindView(R.id.rv_sale)
    RecyclerView rvSale;
    @BindView(R.id.msv_sale)
    MultiStateView msvSale;
    private ArrayList<FlashSaleEntity> mList = new ArrayList<>();
    private DiscountPresenter presenter;
    private QgGoodsAdapter mAdapter;
    /**
     * Next page to request; refresh resets it to 1, and getData advances it only when a full page
     * has arrived.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Set by refresh and loadMore; getData reads it to decide whether to clear mList, and both
     * getData and error read it to choose the refresh or load-more finish event.
     */
    private boolean isRefresh = true;
    /**
     * Index of the group inside the response's outer "list" array that this fragment displays.
     */
    private int mPosition = 0;
    /**
     * Handed to the adapter; setStartQg keeps the adapter in step once it exists.
     */
    public boolean isStartQg = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_sale_v3;
    }

    public static FlashSaleFragment instance() {
        return new FlashSaleFragment();
    }

    @Override
    protected void initData2() {
        // Runs setup only once, even if initData2 is called again; requireNonNull throws when the
        // fragment was created without arguments.
        if (presenter == null) {
            Bundle bundle = Objects.requireNonNull(getArguments());
            mPosition = bundle.getInt("position");
            presenter = new DiscountPresenter(this);
            mAdapter = new QgGoodsAdapter(getActivity(), mList);
            mAdapter.setStartQg(isStartQg);
            mAdapter.setClickListener(this);
            rvSale.setLayoutManager(new SkLinearLayoutManager(getActivity()));
            rvSale.setAdapter(mAdapter);
            rvSale.setNestedScrollingEnabled(false);
            refresh();
        }
    }

    public void loadMore() {
        isRefresh = false;
        // Requests mPageIndex, which getData already moved forward after the last full page.
        presenter.getData("DQG", false, mPageIndex, mPageSize);
    }

    public void refresh() {
        isRefresh = true;
        mPageIndex = 1;
        presenter.getData("DQG", false, mPageIndex, mPageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void click(int flag, int itemPosition) {
        // Flag 0 adds the item to the cart, passing its id as the first two arguments and its num,
        // which getData presets to the minimum package; the reply arrives in getDjdl.
        if (flag == 0) {
            //购物车
            presenter.addGoods(mList.get(itemPosition).getId(), mList.get(itemPosition).getId(), mList.get(itemPosition).getNum());
        }
        if (flag == 1) {
            startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", mList.get(itemPosition).getId()));
        }
    }

    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
        if (isRefresh) {
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_FINISH, "N"));
        } else {
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOADMORE_FINISH, "N"));
        }
    }

    @Override
    public void getData(JSONObject jo) throws JSONException {
        if (isRefresh) {
            mList.clear();
        }
        JSONArray mArray = jo.getJSONArray("list");
        // With two groups and mPosition 2, no group exists, so the sale is shown as ended. The
        // finish event is still posted as "Y", and the method returns before the has-more event.
        if (mArray.length() <= mPosition) {
            msvSale.showEmpaty(R.mipmap.ic_no_value, "促销已结束");
            mAdapter.notifyDataSetChanged();
            if (isRefresh) {
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_FINISH, "Y"));
            } else {
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOADMORE_FINISH, "Y"));
            }
            return;
        }
        JSONArray array = mArray.getJSONObject(mPosition).getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo2 = array.getJSONObject(i);
            FlashSaleEntity entity = new FlashSaleEntity();
            entity.setImage(jo2.optString("Img_Url"));
            entity.setName(jo2.getString("Sub_Title"));
            entity.setGg(jo2.getString("Drug_Spec"));
            entity.setSccj(jo2.optString("Drug_Factory"));
            entity.setYxq(jo2.getString("Valdate"));
            entity.setPrice(jo2.getString("CPrice"));
            entity.setYprice(jo2.getString("Price"));
            entity.setId(jo2.getString("Article_Id"));
            entity.setAmount(jo2.getInt("Amount"));
            entity.setYlq(jo2.getInt("YAmount"));
            entity.setZbz(jo2.getInt("Min_Package"));
            entity.setDescribe(jo2.optString("Describe"));
            entity.setNum(entity.getZbz() + "");
            // Sold share as a percentage: YAmount 30 of Amount 120 gives 30*100/120 = 25, with
            // scale 2 passed to DecimalUtil. A zero on either side sets 0, which also avoids
            // dividing by zero.
            float yQ = jo2.getLong("YAmount");
            float amount = jo2.getLong("Amount");
            if (yQ == 0 || 0 == amount) {
                entity.setBl(0);
            } else {
                entity.setBl(DecimalUtil.divide_float(yQ * 100, amount, 2));
            }
            mList.add(entity);
        }
        if (isRefresh) {
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_FINISH, "Y"));
        } else {
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOADMORE_FINISH, "Y"));
        }
        // mList accumulates across pages, so it is compared against size times index. With page
        // size 20 on page 1, 20 items move mPageIndex to 2 and post "N"; 13 items post "Y".
        if (mList.size() == mPageSize * mPageIndex) {
            mPageIndex++;
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_MOREDATA, "N"));
        } else {
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_MOREDATA, "Y"));
        }
        // An empty group after a successful load gets a different empty message from the
        // missing-group case above.
        if (mList.size() == 0) {
            msvSale.showEmpaty(R.mipmap.ic_no_value, "专场已关闭");
        } else {
            msvSale.showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDjdl(JSONObject jo) {
    }

    @Override
    public void getDjdl(JSONObject jo) throws JSONException {
        String message = jo.getString("message");
        // "message" must be present, since getString throws otherwise; the cart count falls back
        // to an empty string when "num" is absent.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, jo.has("num") ? jo.getString("num") : ""));
        ShowUtils.showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * May run before initData2. In that case the value is only stored, and it reaches the adapter
     * when initData2 creates it.
     */
    public void setStartQg(boolean startQg) {
        isStartQg = startQg;
        if (mAdapter != null) {
            mAdapter.setStartQg(isStartQg);
        }

    }
}
