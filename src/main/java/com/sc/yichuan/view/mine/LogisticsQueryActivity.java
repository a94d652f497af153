/*
 * Shows shipment tracking for one order. The order comes in the intent and fills a header with the
 * courier name, tracking number and order time. When the order has a courier code, a
 * LogisticsPresenter request is sent, and its JSON reply comes back through getData. getData
 * rebuilds the shared mList, which the LogisticsQueryAdapter renders, and switches the
 * MultiStateView between content and empty states, while error shows the error state. The
 * presenter drives the loading indicator through start and stop, and tapping any row opens the
 * order detail screen for the same order.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.LogisticsQueryAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.LogisticsEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.internet.iview.GetDataView;
import com.sc.yichuan.internet.presenter.LogisticsPresenter;
import com.sc.yichuan.view.mine.my_order.v2.OrderDetailActivity;
import com.sc.yichuan.view.utils.LogisticsState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * Serves as the presenter's view callback and as the row click listener of its own adapter.
 */
public class LogisticsQueryActivity extends BaseActivity implements GetDataView, AdapterClickListener {

    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.msv_logistics)
    MultiStateView msvLogistics;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_top_line)
    View vTopLine;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    private LogisticsQueryAdapter mAdapter;
    /**
     * Created here and passed by reference to the adapter, so getData edits it in place and then
     * notifies the adapter rather than handing it a new list.
     */
    private ArrayList<LogisticsEntity> mList = new ArrayList<>();
    private LogisticsPresenter presenter;
    private String mAddress;
    private String mDate;
    private MallBean mMallBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_query);
        ButterKnife.bind(this);

        setToolBarWhite("物流查询");

        // 请求接口初始化
        presenter = new LogisticsPresenter(this);

        // Precondition: the launching intent must carry a MallBean under the "mallBean" key,
        // otherwise the calls below fail when they dereference it.
        mMallBean = (MallBean) getIntent().getExtras().getSerializable("mallBean");
        mDate = mMallBean.getAdd_time();
        mAddress = mMallBean.getAddress();
        String expressCode = mMallBean.getExpressCode();
        String expressNum = mMallBean.getExpressNum();

        tvDh.setText(mMallBean.getExpressNum());
        tvName.setText(mMallBean.getExpressName());
        // Expects a time shaped like "yyyy-MM-dd HH:mm:ss": the first ten characters become the
        // date and everything after the separator at index 10 becomes the time. A string shorter
        // than ten characters throws StringIndexOutOfBoundsException.
        tvDate.setText(mDate.substring(0, 10));
        tvTime.setText(mDate.substring(11));
        tvTitle.setText("已下单");
        tvContent.setText("商品已经下单");

        // An empty courier code means there is nothing to query, so no request is made and the
        // empty state is shown instead. A null code would throw here.
        if (expressCode.isEmpty()) {
            msvLogistics.setEmpty(R.drawable.ic_no_value_2, "暂无物流单号");
        } else {
            presenter.getData(expressNum, expressCode);
        }

        mAdapter = new LogisticsQueryAdapter(this, mList);
        mAdapter.setClickListener(this);
        rvLogistics.setLayoutManager(new SkLinearLayoutManager(this));
        rvLogistics.setAdapter(mAdapter);
        rvLogistics.setNestedScrollingEnabled(false);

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
    public void getData(JSONObject object) throws JSONException {
        JSONObject jsonObject = object.getJSONObject("express");
        // Converts the numeric state to display text once; it is used only as the title of the
        // first track entry.
        String state = LogisticsState.returnState(jsonObject.getInt("state"));

        JSONArray jsonArray = jsonObject.getJSONArray("data");

        // Clearing first stops a repeated reply from stacking duplicate entries. The address entry
        // always sits at the top, ahead of the track entries from the reply.
        mList.clear();
        // 创建点
        mList.add(new LogisticsEntity("2012-12-02", "[收货地址]" + mAddress));


        for (int i = 0, mSize = jsonArray.length(); i < mSize; i++) {
            LogisticsEntity entity = new LogisticsEntity();
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            entity.setContent(jsonObject1.getString("context"));
            // Only the first entry of the reply gets the state title; the others get an empty
            // title.
            entity.setTitle(i == 0 ? state : "");
            // Splits each "time" the same way as the header time, so every entry needs at least
            // ten characters there.
            entity.setDate(jsonObject1.getString("time").substring(0, 10));
            entity.setTime(jsonObject1.getString("time").substring(11));
            mList.add(entity);
        }


        mAdapter.notifyDataSetChanged();
        if (jsonArray.length() > 0) {
            msvLogistics.showContent();
        } else {
            msvLogistics.setEmpty(R.drawable.ic_no_value_2, "暂无物流信息");
        }
    }

    @Override
    public void error(String msg) {
        msvLogistics.showError(msg);
    }

    /**
     * Ignores position and id: every row opens the order detail screen with the same MallBean this
     * screen received.
     */
    @Override
    public void click(int position, int mId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mallBean", mMallBean);
        startActivity(new Intent(LogisticsQueryActivity.this, OrderDetailActivity.class).putExtras(bundle));
    }
}
