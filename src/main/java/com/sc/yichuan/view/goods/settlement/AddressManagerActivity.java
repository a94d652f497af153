/*
 * Lists the user's delivery addresses and lets the user add, edit or pick one. onCreate wires an
 * AddressAdapter over mList, adds a pull-to-refresh listener and makes a first
 * presenter.getAddress() call. getAddress(JSONObject) rebuilds mList from the server's "list"
 * array and switches the MultiStateView between content and an empty or error state. Adapter
 * clicks either open AddressDetailsActivity for editing or return the chosen entity to the caller,
 * depending on the action and on the "main" extra. Every onRestart reloads the list, so changes
 * made in the detail screen appear on return.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.AddressAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.MeAddressEntity;
import com.sc.yichuan.internet.iview.AddressView;
import com.sc.yichuan.internet.presenter.AddressPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class AddressManagerActivity extends BaseActivity implements AddressView, AdapterClickListener {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.srl_address)
    SmartRefreshLayout srlAddress;
    @BindView(R.id.msv_address)
    MultiStateView msvAddress;
    //适配器组件
    private AddressAdapter mAdapter;
    //P层
    private AddressPresenter presenter;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private ArrayList<MeAddressEntity> mList = new ArrayList<>();
    //判断是否从我的页面执行跳转 如果从我的页面进入：改变地址列表点击事件更改为 进入编辑地址；
    private boolean isMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        setToolBar("收货地址");
        // Only the presence of the "main" extra matters, not its value.
        isMain = getIntent().hasExtra("main");
        presenter = new AddressPresenter(this);
        mAdapter = new AddressAdapter(this, mList);
        mAdapter.setClickListener(this);
        rvAddress.setLayoutManager(new SkLinearLayoutManager(this));
        rvAddress.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvAddress.setAdapter(mAdapter);
        //增加刷新监听
        srlAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getAddress();
            }
        });

        presenter.getAddress();
    }

    @OnClick(R.id.tv_add_adress)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Setting is_add_address to true opens AddressDetailsActivity in add mode without an
        // entity.
        bundle.putBoolean("is_add_address", true);
        startActivity(new Intent(this, AddressDetailsActivity.class).putExtras(bundle));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void details(JSONObject data) {

    }

    @Override
    public void getAddress(JSONObject data) throws JSONException {
        // The refresh indicator is stopped first, so it ends even when the parsing below throws.
        srlAddress.finishRefresh();
        mList.clear();
        JSONArray list = data.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonObject = list.getJSONObject(i);
            MeAddressEntity entity = new MeAddressEntity();
            // Every key is read with getString, so a missing key throws JSONException and leaves
            // mList partly filled.
            entity.setId(jsonObject.getString("Id"));
            entity.setName(jsonObject.getString("Accept_Name"));
            entity.setTelphone(jsonObject.getString("Telphone"));
            entity.setPrefecture(jsonObject.getString("Prefecture"));
            entity.setCity(jsonObject.getString("City"));
            entity.setProvince(jsonObject.getString("Province"));
            entity.setUserAddress(jsonObject.getString("UserAddress"));
            // IsDefault is compared as trimmed text, so " 1 " counts as default while "0" or any
            // other value does not.
            entity.setIsdefault(jsonObject.getString("IsDefault").trim().equals("1"));
            mList.add(entity);
        }

        // State 0 is used when rows exist. An empty list shows the no_order image with a prompt to
        // add an address under state 2, the same state that error() uses.
        if (mList.size() > 0) {
            msvAddress.setViewState(0);
            mAdapter.notifyDataSetChanged();
        } else {
            msvAddress.setImageAndButton(R.mipmap.no_order, "请添加收货地址");
            msvAddress.setViewState(2);
        }
    }

    @Override
    public void add(JSONObject data) {

    }

    @Override
    public void setDefaultAddress(JSONObject data) {

    }

    @Override
    public void delete(JSONObject data) {

    }

    @Override
    public void update(JSONObject data) {

    }

    @Override
    public void error(String msg) {
        // A failed load shows the message in the MultiStateView and ends the refresh as
        // unsuccessful. mList is left as it was.
        msvAddress.setImageAndButton(R.mipmap.error, msg);
        msvAddress.setViewState(2);
        srlAddress.finishRefresh(false);
    }

    @Override
    public void click(int action, int position) {
        //如果没有从我的页面进入，点击之后 应该有数据含回页面；
        if (action == 0 || isMain) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_add_address", false);
            // position indexes mList directly, so it must match the adapter's row order.
            bundle.putSerializable("entity", mList.get(position));
            startActivity(new Intent(this, AddressDetailsActivity.class).putExtras(bundle));
        } else {
            //将数据传回调用页
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mList.get(position));
            // The caller reads the chosen entity from the "data" extra. The result code passed is
            // RESULT_CANCELED.
            setResult(RESULT_CANCELED, new Intent().putExtras(bundle));
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when coming back from AddressDetailsActivity, which finishes after a successful
        // add, update or delete.
        presenter.getAddress();
    }
}
