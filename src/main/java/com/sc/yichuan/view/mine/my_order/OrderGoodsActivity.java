/*
 * Shows the goods of one order in a vertical list. onCreate builds the presenter and an adapter
 * over mList, then asks the presenter for the order whose number comes in the intent extra "djbh".
 * The presenter answers through the OrderDetailsView callbacks, and only getData does any work.
 * getData turns each entry of the first element's "orderDt" array into an OrderTrackBean, appends
 * it to mList and refreshes the adapter.
 */
package com.sc.yichuan.view.mine.my_order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.OrderDetailsGoodsAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.sc.yichuan.internet.iview.OrderDetailsView;
import com.sc.yichuan.internet.presenter.OrderDetailsPresenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

public class OrderGoodsActivity extends BaseActivity implements OrderDetailsView {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    private OrderDetailsPresenter presenter;
    private OrderDetailsGoodsAdapter mAdapter;

    /**
     * The list handed to the adapter in onCreate. getData only appends to it, so a second reply
     * would add its rows after the first.
     */
    private ArrayList<OrderTrackBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods);
        ButterKnife.bind(this);

        setToolBarWhite("商品清单");

        presenter = new OrderDetailsPresenter(this);
        mAdapter = new OrderDetailsGoodsAdapter(this, mList);

        rvGoods.setLayoutManager(new SkLinearLayoutManager(context));
        rvGoods.setAdapter(mAdapter);
        rvGoods.setHasFixedSize(true);
        // With nested scrolling off, this list takes no part in the scrolling of an enclosing
        // scrolling parent.
        rvGoods.setNestedScrollingEnabled(false);
        // The request is made only after mAdapter is set, so getData can always notify it.
        presenter.getData(getIntent().getStringExtra("djbh"));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // Only the first element of "list" is read. A missing key or an empty array makes the
        // org.json getters throw JSONException, which getData passes to its caller.
        JSONArray jsonArray = jsonObject.getJSONArray("list").getJSONObject(0).getJSONArray("orderDt");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            OrderTrackBean bean = new OrderTrackBean();
            bean.setId(object.getString("Id"));
            bean.setShimg(object.getString("ImgUrl"));
            bean.setShname(object.getString("Goods_Title"));
            bean.setShgg(object.getString("Drug_Spec"));
            bean.setShnum(object.getString("Quantity"));
            bean.setShprice(object.getString("Real_Price"));
            bean.setGoodid(object.getString("Article_Id"));
            // The evaluated flag is true only for "Y" in any case, so "y" gives true and "N" gives
            // false.
            bean.setEvalute(object.getString("IsCriticism").equalsIgnoreCase("Y"));
            bean.setAmount(object.getString("TaxAmount"));
            bean.setAddress(object.getString("Drug_Factory"));
            bean.setStatus(object.getString("Tag"));
            mList.add(bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void receivingGoods(JSONObject jsonObject) {

    }

    @Override
    public void delete(JSONObject jsonObject) {

    }
}
