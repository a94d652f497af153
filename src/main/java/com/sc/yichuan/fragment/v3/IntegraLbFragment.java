/*
 * Shows the goods of one floor type as a single flat list and opens the goods detail screen on a
 * tap. The floor type comes from the type argument. initData2 builds the presenter and adapter and
 * requests the goods with JFHomeLbPresenter.getMore. getData flattens every floor's FloorDetail
 * into mList and switches the MultiStateView between content and an empty message. onEventBus
 * reloads only for a FLAG_JFSCH_REFRESH event whose message equals this fragment's floor type, so
 * instances for different floors refresh independently.
 */
package com.sc.yichuan.fragment.v3;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.HomeLbAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.v2.GoodsEntity;
import com.sc.yichuan.internet.iview.JFhomeView;
import com.sc.yichuan.internet.presenter.JFHomeLbPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.integraimall.v2.IntegraMallDetailActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class IntegraLbFragment extends BaseFragment implements JFhomeView, AdapterClickListener {
    private JFHomeLbPresenter presenter;
    private HomeLbAdapter mAdapter;
    /**
     * Nothing in this class changes the page size or index, so each load asks again for page 1
     * with up to 50 goods.
     */
    private int mPageSize = 50;
    private int mPageIndex = 1;
    private ArrayList<GoodsEntity> mList = new ArrayList<>();
    @BindView(R.id.rv_lb)
    RecyclerView rvLb;
    @BindView(R.id.mulState)
    MultiStateView multiStateView;
    private String mFloorType = "";

    public static IntegraLbFragment instance() {
        return new IntegraLbFragment();
    }

    @Override
    public void add(JSONObject json) {

    }

    @Override
    public void addError(String msg) {

    }

    @Override
    public void click(int groupPosition, int childPosition) {
        // mList is flat, so childPosition indexes it directly and groupPosition is not needed.
        startActivity(new Intent(getActivity(), IntegraMallDetailActivity.class)
                .putExtra("goodsid", mList.get(childPosition).getId()));
    }

    @Override
    public void stop() {

    }

    @Override
    public void start() {

    }

    @Override
    public void error(String error) {
        // As in getData, a failed load also posts the refresh event.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_JFSCH_REFRESH));
    }

    @Override
    public void getData(JSONObject json) throws JSONException {
        // Cleared before parsing, so each response replaces the list rather than adding to it.
        mList.clear();
        JSONArray array = json.getJSONArray("list");
        // Goods from all floors in the response are merged into one list in response order, with
        // the strings stored as received and not trimmed.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            JSONArray array1 = object.getJSONArray("FloorDetail");
            for (int j = 0; j < array1.length(); j++) {
                JSONObject object1 = array1.getJSONObject(j);
                GoodsEntity entity = new GoodsEntity();
                entity.setId(object1.getString("ArticleId"));
                entity.setName(object1.getString("SubTitle"));
                entity.setGg(object1.getString("DrugSpec"));
                entity.setNum(object1.getString("Quantity"));
                entity.setPrice(object1.getString("Price"));
                entity.setIntegra(object1.getString("Integral"));
                entity.setImage(object1.getString("ImgUrl"));
                mList.add(entity);
            }

        }
        // An empty response shows the no-goods message instead of a blank list.
        if (mList.size() > 0) {
            multiStateView.showContent();
        } else {
            multiStateView.showEmpaty("没有相关商品");
        }
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_JFSCH_REFRESH));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_lb;
    }

    @Override
    protected void initData2() {
        super.initData2();
        // Without arguments the floor type stays an empty string.
        mFloorType = getArguments() != null ? getArguments().getString("type") : "";
        presenter = new JFHomeLbPresenter(this);
        mAdapter = new HomeLbAdapter(getContext(), mList);
        mAdapter.setClickListener(this);
        rvLb.setLayoutManager(new SkLinearLayoutManager(getContext()));
        rvLb.setAdapter(mAdapter);
        presenter.getMore(mFloorType, mPageIndex, mPageSize);

    }

    @Override
    @Subscribe
    public void onEventBus(MsgEvent event) {
        String msg = event.msg;
        // mFloorType.equals(msg) limits the reload to the fragment whose floor matches the event.
        if (msg != null && event.flag == MsgEvent.FLAG_JFSCH_REFRESH && mFloorType.equals(msg)) {
            presenter.getMore(mFloorType, mPageIndex, mPageSize);
        }
    }
}
