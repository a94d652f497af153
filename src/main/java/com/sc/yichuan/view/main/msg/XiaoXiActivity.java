/*
 * Shows a paged list of messages in a RecyclerView and opens a detail screen for a tapped item.
 * onCreate builds a PerfectAdapter over the shared list, registers refresh and load-more handlers
 * on the SmartRefreshLayout, and requests page 1 from MessagePresenter. The presenter then calls
 * back into getData, start and stop. pageIndex and isRefresh are the state shared between the
 * listener and getData: the listener sets them before each request, and getData reads isRefresh to
 * decide whether to replace or append, then advances pageIndex.
 */
package com.sc.yichuan.view.main.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.MessageBean;
import com.sc.yichuan.internet.iview.MessageView;
import com.sc.yichuan.internet.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.HtmlUtil;
import zzsk.com.basic_module.view.MultiStateView;

public class XiaoXiActivity extends BaseActivity implements MessageView {

    /**
     * Backing data for the adapter. getData changes it in place, and the adapter was built over
     * this same instance, so notifyDataSetChanged is enough to show the changes.
     */
    private List<MessageBean> list = new ArrayList<>();
    private PerfectAdapter adapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and advanced only after a
     * response arrives.
     */
    private int pageIndex = 1;
    private MessagePresenter presenter;
    /**
     * Set by the refresh listener before each request so getData knows whether to clear the list
     * or append to it.
     */
    private boolean isRefresh = true;
    private String fltypeStr = "";

    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void getData(JSONObject object) throws JSONException {
        // A refresh response replaces the list and a load-more response appends to it; each path
        // ends only the matching spinner.
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // getString throws JSONException when a key is missing, so one incomplete item aborts the
        // whole page before the adapter is notified.
        JSONArray jsonArray = object.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            list.add(new MessageBean(jsonObject.getString("Id").trim(),
                    true, "",
                    jsonObject.getString("Title").trim(),
                    jsonObject.getString("Content").trim(),
                    jsonObject.getString("Digest").trim(),
                    jsonObject.getString("Add_Time").trim(), ""));
        }
        if (list.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有" + fltypeStr + "信息");
            mulState.setViewState(2);
        } else {
            mulState.setViewState(0);
        }
        // Pages hold 20 items, so the running total is compared with pageIndex*20. If page 1
        // returns 20 items, 20 < 20 is false and loading continues; if page 2 then returns 15, 35
        // < 40 and load-more is turned off.
        if (list.size() < pageIndex * 20) {
            refreshLayout.setNoMoreData(true);
        }
        // Since this runs only on success, a request that ends in error leaves pageIndex unchanged
        // and the next load-more asks for the same page.
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends the matching refresh or load-more indicator as failed and shows the error text.
     */
    @Override
    public void error(String error) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        Toast.makeText(XiaoXiActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);
        setToolBarWhite("消息中心");
        presenter = new MessagePresenter(this);
        adapter = new PerfectAdapter(activity, R.layout.item_message, list) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                MessageBean bean = (MessageBean) o;
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvSubTitle, bean.getDigest());
                holder.setText(R.id.tvTime, bean.getTime());
                holder.setText(R.id.tvContent, HtmlUtil.delHTMLTag(bean.getContent()));
                // Visibility is set in both branches because row holders are reused; setting only
                // VISIBLE would leave the icon showing on recycled rows.
                if (!bean.isLook()) {
                    holder.getView(R.id.tvIcon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tvIcon).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time through getAdapterPosition, so the id
                        // and title come from the item currently in that row.
                        // XiaoXiDetailsActivity reads them back as the "id" and "name" extras.
                        startActivity(new Intent(XiaoXiActivity.this, XiaoXiDetailsActivity.class)
                                .putExtra("id", XiaoXiActivity.this.list.get(holder.getAdapterPosition()).getId())
                                .putExtra("name", XiaoXiActivity.this.list.get(holder.getAdapterPosition()).getTitle()));
                    }
                });
            }
        };
        rvMessage.setLayoutManager(new SkLinearLayoutManager(activity));
        rvMessage.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvMessage.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageIndex was already advanced by the previous getData, so this asks for the
                // next page not yet loaded.
                presenter.getData(pageIndex, 20, "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Turns load-more back on after an earlier short page turned it off.
                refreshLayout.setNoMoreData(false);
                presenter.getData(pageIndex, 20, "");
            }
        });
        presenter.getData(pageIndex, 20, "");
    }

    @Override
    public void start() {
        // The blocking Loading dialog is shown only while the refresh layout reports
        // RefreshState.None. Requests made during a refresh or load-more gesture get no dialog.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }
}
