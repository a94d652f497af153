/*
 * Shows a paged list of promotion goods for the "id" argument. PromotionPresenter delivers each
 * page to getData(JSONObject), which parses rows into mList; BjzqAdapter renders that same list
 * object. isRefresh, set by refresh() or loadMore(), decides whether a response replaces or
 * appends rows and which finish event goes out on EventBus, on success and in error(). mPageIndex
 * advances only when the list holds exactly a whole number of full pages. Item clicks either open
 * GoodsDetailsActivity or add the goods through GoodsDetailsPresenter, whose add callback toasts
 * the server message.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.BjzqAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;
import com.sc.yichuan.internet.presenter.PromotionPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class CxMcFragment extends BaseFragment implements AdapterClickListener, DiscountView, GoodsDetailsView {

    private PromotionPresenter presenter;
    private BjzqAdapter moreAdapter;
    private GoodsDetailsPresenter gpresenter;
    @BindView(R.id.rv_fragment_order)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    /**
     * Next page number to request; it starts at 1 and is reset by refresh() and advanced only in
     * getData.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Written by refresh() and loadMore() and read by both getData and error, so it always
     * reflects the most recent request.
     */
    private boolean isRefresh = true;
    private String mId = "";
    /**
     * Handed by reference to the adapter, so rows cleared or added here are what the list shows
     * after notifyDataSetChanged.
     */
    private ArrayList<GoodsBean> mList = new ArrayList<>();

    public static CxMcFragment instance() {
        return new CxMcFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cxmc;
    }

    @Override
    protected void initData2() {
        // With no arguments mId is empty; if arguments exist but lack "id", Bundle.getString
        // yields null.
        mId = getArguments() != null ? getArguments().getString("id") : "";
        presenter = new PromotionPresenter(this);
        gpresenter = new GoodsDetailsPresenter(this);
        // Presenters and adapter must be built here before refresh() runs, because refresh() and
        // loadMore() call presenter directly.
        moreAdapter = new BjzqAdapter(getContext(), mList);
        moreAdapter.setClickListener(this);
        rvFragmentOrder.setLayoutManager(new SkLinearLayoutManager(getContext()));
        rvFragmentOrder.setAdapter(moreAdapter);
        rvFragmentOrder.setHasFixedSize(true);
        rvFragmentOrder.setNestedScrollingEnabled(false);
        refresh();
    }

    @Override
    public void onEventBus(MsgEvent event) {
        super.onEventBus(event);
    }

    //刷新
    public void refresh() {
        isRefresh = true;
        mPageIndex = 1;
        // The first and fourth arguments are always empty strings here; only mId and the paging
        // values vary.
        presenter.getData("", mId, mPageIndex, mPageSize, "");
    }

    //加载更多
    public void loadMore() {
        isRefresh = false;
        // Requests whatever mPageIndex getData left; it is not advanced here.
        presenter.getData("", mId, mPageIndex, mPageSize, "");
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        // Reads PromList from the first entry of "list"; a missing key or empty array throws
        // JSONException here, before mList is cleared and before any finish event is posted.
        JSONArray PromList = object.getJSONArray("list").getJSONObject(0).getJSONArray("PromList");
        // Only a refresh drops old rows, so load-more pages append.
        if (isRefresh) mList.clear();
        for (int j = 0; j < PromList.length(); j++) {
            GoodsBean bean = new GoodsBean();
            JSONObject jsonObject = PromList.getJSONObject(j);
            bean.setGoodsName(jsonObject.optString("Sub_Title").trim());
            bean.setArticleId(jsonObject.optString("Article_Id"));
            bean.setPlace(jsonObject.optString("Drug_Factory"));
            bean.setSpace(jsonObject.optString("Drug_Spec"));
            bean.setApproval("");
            bean.setsImage(jsonObject.optString("Img_Url"));
            bean.setMediumPack(jsonObject.optString("Min_Package"));
            bean.setShowZbz(jsonObject.optString("Zbz"));
            bean.setPack(jsonObject.optString("Big_Package"));
            bean.setXiaoQi(jsonObject.optString("OldValdate"));
            bean.setStock(jsonObject.optString("Stock_Quantity"));
            bean.setPrice(DecimalUtil.quLing(jsonObject.optString("Price")));
            bean.setLshj(jsonObject.optString("ProposalPrice"));
            bean.setFabh(jsonObject.optString("Fabh"));
            bean.setFatitle(jsonObject.optString("FaTitle"));
            bean.setDescribe(jsonObject.optString("Describe"));
            bean.setLimit(jsonObject.optString("Limit"));
            // When the "Inventory" key is absent, inventory falls back to the stock value just set
            // from "Stock_Quantity".
            bean.setInventory(jsonObject.has("Inventory") ? jsonObject.optString("Inventory") : bean.getStock().toString());
            bean.setHdEndDate(jsonObject.optString("EndDate").trim());
            mList.add(bean);
        }
        // a full set of pages means more data may follow
        if (mList.size()==mPageIndex * mPageSize) {
            mPageIndex++;
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_MOREDATA, "N"));
        } else {
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_MOREDATA, "Y"));
        }

        // An empty result replaces the list with the empty-state image and text instead of
        // notifying the adapter.
        if (mList.size() > 0) {
            mulState.showContent();
            moreAdapter.notifyDataSetChanged();
        } else {
            mulState.showEmpaty(R.mipmap.ic_no_value, "没有数据");
        }
        if (isRefresh) EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_FINISH, "Y"));
        else EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOADMORE_FINISH, "Y"));
    }

    @Override
    public void getData(int code, JSONObject object) {

    }

    @Override
    public void error(String message) {
        // Failures post the same finish flag as success, chosen by isRefresh, but with "N".
        if (isRefresh) EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_FINISH, "N"));
        else EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_LOADMORE_FINISH, "N"));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void add(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getString("message"));
    }

    @Override
    public void add_error(String message) {

    }

    @Override
    public void addDhtx(JSONObject object) {

    }

    @Override
    public void click(int type, int position) {
        // Type 0 opens the details screen with the article id, type 1 adds the goods using its
        // Fabh and quantity; any other type does nothing.
        GoodsBean bean = mList.get(position);
        if (type == 0) startActivity(new Intent(getContext(), GoodsDetailsActivity.class).putExtra("articleid", bean.getArticleId()));
        if (type == 1) gpresenter.addGoods(bean.getArticleId(), bean.getFabh(), "APP", bean.getNum());
    }

    @Override
    public void getZhData(JSONObject object) {

    }

    @Override
    public void getProData(JSONObject object) {

    }

    @Override
    public void addCollect(JSONObject object) {

    }

    @Override
    public void delCollect(JSONObject object) {

    }

    @Override
    public void getDjdl(JSONObject object) {

    }

    @Override
    public void setDjdl(JSONObject object) {

    }
}
