/*
 * Shows the integral mall's floors, each a titled group of goods, and opens the goods detail
 * screen when an item is tapped. JFHomePresenter loads the floors and answers through getData or
 * error. getData rebuilds mList from the response and refreshes the adapter. Both getData and
 * error post a FLAG_JFSCH_REFRESH event on EventBus, and onEventBus reloads when it receives such
 * an event carrying a message.
 */
package com.sc.yichuan.fragment.v3;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.HomeJxAdapter;
import com.sc.yichuan.basic.TwoAdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.integralMall.HomeFloorEntity;
import com.sc.yichuan.bean.v2.GoodsEntity;
import com.sc.yichuan.internet.iview.JFhomeView;
import com.sc.yichuan.internet.presenter.JFHomePresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.integraimall.v2.IntegraMallDetailActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

public class IntegraJxFragment extends BaseFragment implements JFhomeView, TwoAdapterClickListener {
    private JFHomePresenter presenter;
    private HomeJxAdapter mAdapter;
    /**
     * Shared with HomeJxAdapter, which reads it in place and learns of changes through
     * notifyDataSetChanged.
     */
    private ArrayList<HomeFloorEntity> mList = new ArrayList<>();
    @BindView(R.id.rv_jx)
    RecyclerView rvJx;

    public static IntegraJxFragment instance() {
        return new IntegraJxFragment();
    }

    @Override
    public void add(JSONObject json) {

    }

    @Override
    public void addError(String msg) {

    }

    /**
     * groupPosition selects the floor in mList and childPosition the goods within it; the goods id
     * goes to the detail screen under the key goodsid.
     */
    @Override
    public void click(int singlePosition, int childPosition, int groupPosition) {
        startActivity(new Intent(getContext(), IntegraMallDetailActivity.class)
                .putExtra("goodsid", mList.get(groupPosition).getList().get(childPosition).getId()));
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String error) {
        // A failed load still posts the refresh event, the same as a successful one.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_JFSCH_REFRESH));

    }

    /**
     * Each response replaces the floors in mList, so repeated loads do not add the floors again.
     */
    @Override
    public void getData(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("list");
        mList.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // The floor title and most goods fields are trimmed before they are stored.
            String type = object.getString("TypeName").trim();
            ArrayList<GoodsEntity> goodsList = new ArrayList<>();
            // Each floor carries its goods in FloorDetail; a missing key throws JSONException out
            // of getData before the adapter is notified.
            JSONArray array1 = object.getJSONArray("FloorDetail");
            for (int j = 0; j < array1.length(); j++) {
                JSONObject object1 = array1.getJSONObject(j);
                GoodsEntity entity = new GoodsEntity();
                entity.setId(object1.getString("ArticleId").trim());
                entity.setName(object1.getString("SubTitle").trim());
                entity.setGg(object1.getString("DrugSpec").trim());
                entity.setNum(object1.getString("Quantity"));
                entity.setPrice(object1.getString("Price").trim());
                entity.setIntegra(object1.getString("Integral").trim());
                entity.setImage(object1.getString("ImgUrl").trim());
                goodsList.add(entity);
            }
            mList.add(new HomeFloorEntity(type, goodsList));
        }
        mAdapter.notifyDataSetChanged();
        // Posted after the adapter update, so the event goes out once the new floor list is
        // already shown.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_JFSCH_REFRESH));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integra_jx;
    }

    @Override
    protected void initData2() {
        super.initData2();
        // Setup and the first request run once; later calls leave the existing presenter and
        // adapter in place.
        if (presenter == null) {
            presenter = new JFHomePresenter(this);
            mAdapter = new HomeJxAdapter(getContext(), mList);
            mAdapter.setClickListener(this);
            rvJx.setLayoutManager(new SkLinearLayoutManager(getContext()));
            rvJx.setAdapter(mAdapter);
            presenter.getData("", 4);
        }

    }

    @Override
    @Subscribe
    public void onEventBus(MsgEvent event) {
        // A reload needs both a non-null message and the refresh flag.
        if (event.msg != null && event.flag == MsgEvent.FLAG_JFSCH_REFRESH) {
            presenter.getData("", 4);
        }
    }

}
