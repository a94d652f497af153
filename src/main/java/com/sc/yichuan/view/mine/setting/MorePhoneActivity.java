/*
 * Shows the contact phone lines for the account and opens the dialer when one is tapped. onCreate
 * wires the adapter and click handler to mList and requests data from ZzxxPresenter, both at
 * creation and on each pull-to-refresh. The TagView callbacks below show and hide a loading
 * indicator, rebuild the list from a result, or show an error. sucess writes each entry as a
 * label, a full-width colon and the number, and the click handler cuts the number back out after
 * that colon, so the two formats must stay in step.
 */
package com.sc.yichuan.view.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.mine.MorePhoneAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.ZzxxPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class MorePhoneActivity extends BaseActivity implements TagView {

    @BindView(R.id.rv_phone)
    RecyclerView rvPhone;
    @BindView(R.id.srl_phone)
    SmartRefreshLayout srlPhone;
    private ZzxxPresenter presenter;
    private MorePhoneAdapter mAdapter;
    /**
     * Handed to the adapter and read by the click handler, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_phone);
        ButterKnife.bind(this);
        setToolBarWhite("联系我们");

        presenter = new ZzxxPresenter(this);

        mAdapter = new MorePhoneAdapter(this, mList);
        mAdapter.setClickListener(new AdapterClickListener() {
            @Override
            public void click(int type, int position) {
                // position indexes mList directly, so the adapter must be showing exactly this
                // list.
                String str = mList.get(position);
                // The number is what follows the colon.
                String phone = str.substring(str.indexOf("：") + 1);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is used.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + phone));
                startActivity(phoneIntent);

            }
        });
        rvPhone.setLayoutManager(new SkLinearLayoutManager(this));
        rvPhone.setAdapter(mAdapter);

        // Initial load; the refresh listener below repeats the same request.
        presenter.getData();

        srlPhone.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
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
    public void sucess(int type, JSONObject obj) throws JSONException {

        // Only result type 0 is handled; any other type leaves the list and the refresh indicator
        // untouched.
        if (type == 0) {
            mList.clear();
            // optJSONArray returns null for a missing or non-array key, hence the null checks;
            // only the first Ulist element's BindSales is read.
            JSONArray array = obj.optJSONArray("Ulist");
            JSONArray array1 = null;
            if (array != null && array.length() > 0) {
                array1 = array.getJSONObject(0).optJSONArray("BindSales");
            }
            // The ordering hotline is always added first, so after any type-0 result the list
            // holds at least one entry.
            mList.add("订购热线：" + ExampleApplicatio.ENTERPRISE_BUY_PHONE);
            if (array1 != null && array1.length() > 0) {
                for (int i = 0; i < array1.length(); i++) {
                    JSONObject object = array1.getJSONObject(i);
                    // optInt gives 0 when Level is absent, and levels outside 1–4 add nothing;
                    // e.g. Levels 2 and 4 give hotline, provincial line, salesperson.
                    switch (object.optInt("Level")) {
                        case 1:
                            mList.add("全国电话：" + object.optString("Telphone"));
                            break;
                        case 2:
                            mList.add("省级电话(投诉电话)：" + object.optString("Telphone"));
                            break;
                        case 3:
                            mList.add("市级电话：" + object.optString("Telphone"));
                            break;
                        case 4:
                            mList.add("专属业务员：" + object.optString("Telphone"));
                            break;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            // Ends the pull-to-refresh indicator once the new list is shown.
            srlPhone.finishRefresh();
        }
    }

    @Override
    public void error(String msg) {
        // Only shows the message; the refresh indicator is not finished here.
        ShowUtils.showToast(msg);
    }

    @Override
    public void error(int type, String msg) {

            ShowUtils.showToast(msg);
            // false marks the pull-to-refresh as failed and stops its indicator.
            srlPhone.finishRefresh(false);
    }
}
