/*
 * Shows the logistics entries of one order and opens a tracking screen for the entry the user
 * taps. onCreate copies the order's address and time from the launching extras into a MallBean. It
 * then either uses a ready "list" extra or asks OrderDetailsPresenter for the data by the "djbh"
 * key. The presenter answers through getData, which refills the same list object the adapter holds
 * and refreshes the view. A tap copies that entry's number and name into the shared MallBean and
 * hands it to LogisticsQueryActivity.
 */
package com.sc.yichuan.view.mine.my_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.ExpressAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.ExpressEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.internet.iview.OrderDetailsView;
import com.sc.yichuan.internet.presenter.OrderDetailsPresenter;
import com.sc.yichuan.view.mine.LogisticsQueryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class ExpressDhActivity extends BaseActivity implements OrderDetailsView {

    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    @BindView(R.id.msv_logistics)
    MultiStateView msvLogistics;

    private OrderDetailsPresenter presenter;

    private ArrayList<ExpressEntity> list = new ArrayList<>();

    private ExpressAdapter adapter;

    /**
     * Built once in onCreate and reused for every tap, so each click overwrites the express fields
     * of this same object before it is serialized into the extras.
     */
    private MallBean mallBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_dh);
        ButterKnife.bind(this);
        setToolBarWhite("物流单据");
        presenter = new OrderDetailsPresenter(this);
        Bundle bundle = getIntent().getExtras();
        mallBean = new MallBean();
        mallBean.setAddress(bundle.getString("address"));
        mallBean.setAdd_time(bundle.getString("add_time"));
        // When the caller already supplied entries, no request is made; otherwise the list starts
        // empty and getData fills it when the presenter answers.
        if (bundle.getSerializable("list") != null) {
            list = (ArrayList<ExpressEntity>) bundle.getSerializable("list");
        } else {
            presenter.getData(bundle.getString("djbh"));
        }
        adapter = new ExpressAdapter(this, list);
        adapter.setClickListener(new AdapterClickListener() {
            @Override
            public void click(int type, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes the same list the adapter renders, so it always
                // points at the row the user saw.
                mallBean.setExpressCode(list.get(position).getKdDj());
                mallBean.setExpressNum(list.get(position).getKdDj());
                mallBean.setExpressName(list.get(position).getKdName());
                bundle.putSerializable("mallBean", mallBean);
                Activity activity = ExpressDhActivity.this;
                activity.startActivity(new Intent(activity, LogisticsQueryActivity.class).putExtras(bundle));
            }
        });
        rvLogistics.setLayoutManager(new SkLinearLayoutManager(this));
        rvLogistics.setAdapter(adapter);
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // Only the first element of the "list" array is read; each element of its "WuLiuList"
        // array becomes one ExpressEntity, built from number then name.
        JSONObject resultObject = jsonObject.getJSONArray("list").getJSONObject(0);
        JSONArray array = resultObject.getJSONArray("WuLiuList");
        // Clearing first means a repeated response replaces the rows rather than appending
        // duplicates.
        list.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            list.add(new ExpressEntity(
                    object.optString("WuLiuNum"),
                    object.optString("WuLiuName")
            ));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delete(JSONObject jsonObject) {

    }

    @Override
    public void receivingGoods(JSONObject jsonObject) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String message) {

    }
}
