/*
 * Shows the user's own messages in a paged, pull-to-refresh list backed by LiuYanPresenter, which
 * calls back into getData, error, start and stop. This activity owns the shared list and hands it
 * to LiuYanAdapter, so every change to it is followed by notifyDataSetChanged. pageIndex and
 * isRefresh together decide whether a response replaces or extends the list, and which refresh
 * animation to finish.
 */
package com.sc.yichuan.view.main.liuyan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.mine.LiuYanAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.MessageBean;
import com.sc.yichuan.internet.iview.LiuYanView;
import com.sc.yichuan.internet.presenter.LiuYanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class LiuYanActivity extends BaseActivity implements LiuYanView {


    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<MessageBean> list = new ArrayList<>();
    private LiuYanAdapter mAdapter;
    private LiuYanPresenter presenter;
    /**
     * Next page to request, starting at 1. It is advanced only after a page has been parsed
     * successfully.
     */
    private int pageIndex = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. getData and error read
     * it to choose between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);
        setToolBarWhite("我的留言");
        presenter = new LiuYanPresenter(this);
        mAdapter = new LiuYanAdapter(this, list);
        rvMessage.setLayoutManager(new SkLinearLayoutManager(activity));
        rvMessage.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Requests the current pageIndex without resetting it. A failed load leaves
                // pageIndex unchanged, so the next load-more asks for the same page again.
                presenter.getData(pageIndex, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Turns load-more back on, since an earlier short page may have switched it off.
                refreshLayout.setNoMoreData(false);
                presenter.getData(pageIndex, 20);
            }
        });
        presenter.getData(pageIndex, 20);
    }

    @Override
    public void getData(JSONObject response) throws JSONException {
        // Clearing here rather than in onRefresh keeps the old rows on screen until the new data
        // arrives.
        if (isRefresh) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // getJSONArray throws JSONException when lists is absent. optString turns missing keys
        // into empty strings, so each bean field gets a value.
        JSONArray data = response.getJSONArray("lists");
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.getJSONObject(i);
            MessageBean bean = new MessageBean();
            bean.setRq(object.optString("sb_time").trim());
            bean.setTitle(object.optString("content").trim());
            bean.setContent(object.optString("reply").trim());
            bean.setJudge(object.optString("judge").trim());
            list.add(bean);
        }

        if (list.size() == 0) {
            mulState.showEmpaty(R.mipmap.ic_no_value, "暂无留言");
        } else {
            mulState.showContent();
        }
        // Detects a short page from the running total. With 20 per page, pages of 20 and then 7
        // rows give 27 < 2*20 on page 2, so load-more is turned off.
        if (list.size() < pageIndex * 20) {
            refreshLayout.setNoMoreData(true);
        }
        pageIndex++;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addData(JSONObject response) {

    }

    @Override
    public void error(String msg) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Shows the error text through mulState's empty-state layout, unless a failed load-more
        // would hide rows the list already holds.
        if (isRefresh || list.isEmpty()) {
            mulState.showEmpaty(R.mipmap.ic_no_value, msg);
        }
    }

    @Override
    public void start() {
        // Only an idle refresh layout gets the blocking Loading dialog. Pull-to-refresh and
        // load-more rely on their own indicators instead.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }
}
