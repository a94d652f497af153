/*
 * Shows a list of rule texts fetched by a presenter. onCreate binds the views, attaches an adapter
 * over mList to the RecyclerView, then asks the presenter to load. The presenter reports back
 * through start, stop, getData and error from GetDataView. getData copies each item's Content
 * string into mList and refreshes the adapter, while error passes the message to the
 * MultiStateView.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.SignRuleAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.GetDataView;
import com.sc.yichuan.internet.presenter.SignRulePresenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class SignRuleActivity extends BaseActivity implements GetDataView {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.msv_rule)
    MultiStateView msvRule;

    private SignRulePresenter presenter;
    private SignRuleAdapter mAdapter;
    /**
     * Passed to the adapter when it is created; getData only appends to this list and then
     * notifies the adapter.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_rule);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        setToolBar("积分规则");

        presenter = new SignRulePresenter(this);
        mAdapter = new SignRuleAdapter(this, mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(SignRuleActivity.this));
        rvHistory.setAdapter(mAdapter);
        presenter.getData();
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // Throws JSONException if data is missing or an element lacks Content. Items before the
        // failing one stay appended, but the adapter is not notified.
        JSONArray array = jsonObject.getJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            mList.add(object.getString("Content"));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        msvRule.showError(msg);
    }
}
