/*
 * Shows the user's saved goods as a paged, pull-to-refresh list and lets each row be removed or
 * opened. CollectionPresenter does the network work and reports back through the CollectionView
 * callbacks: getData fills the list, error reports a failed load, and del and del_eror report a
 * removal. The flag isRefresh and the counter pageIndex tell getData and error whether a response
 * replaces the list or extends it. Every request must therefore set them first, as refresh and
 * onLoadMore do. Removing a row goes through a confirm dialog and then reloads page 1.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.mine.CollectionAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.internet.iview.CollectionView;
import com.sc.yichuan.internet.presenter.CollectionPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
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
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements CollectionView, AdapterClickListener {
    @BindView(R.id.rv_myCollection)
    RecyclerView rvMyCollection;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.srl_collection)
    SmartRefreshLayout srlCollection;
    /**
     * Backing list shared by reference with CollectionAdapter. It is changed in place and followed
     * by notifyDataSetChanged, so it must never be reassigned.
     */
    private List<MallBean> list = new ArrayList<>();
    private CollectionAdapter collectionAdapter;
    private CollectionPresenter presenter;
    /**
     * Row index saved when the confirm dialog opens. The dialog callback reads it later, and so
     * does del once the server answers.
     */
    private int mAttatchPosition = 0;
    /**
     * True while the pending request reloads the first page and false for load-more. getData and
     * error both branch on it.
     */
    private boolean isRefresh = true;
    /**
     * Next page to request. It starts at 1 and only getData advances it, after a successful
     * response.
     */
    private int pageIndex = 1;
    private int pageSize = 20;


    /**
     * Switches between the empty placeholder and the list after each change to list.
     */
    private void checkDatas() {
        if (list.size() == 0) {
            mulState.showEmpaty(R.mipmap.ic_no_value, "您还没有收藏商品呢~");
        } else {
            mulState.showContent();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }

    private void refresh() {
        // The flag, the page reset and the cleared no-more state must be set before the request,
        // because the response handler reads them.
        isRefresh = true;
        pageIndex = 1;
        srlCollection.setNoMoreData(false);
        presenter.getData(pageIndex, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        setToolBarWhite("我的收藏");
        presenter = new CollectionPresenter(this);
        collectionAdapter = new CollectionAdapter(this, list);
        collectionAdapter.setClickListener(this);
        rvMyCollection.setLayoutManager(new SkLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyCollection.setAdapter(collectionAdapter);
        rvMyCollection.setHasFixedSize(true);
        rvMyCollection.setNestedScrollingEnabled(false);

        srlCollection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is not advanced here. getData increments it on success, so a failed
                // load-more asks for the same page again.
                isRefresh = false;
                presenter.getData(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // First load. isRefresh and pageIndex already hold their refresh defaults.
        presenter.getData(pageIndex, pageSize);
    }

    @Override
    public void click(int id, int position) {
        // The id comes from CollectionAdapter: 0 asks to remove the row and 1 opens it.
        switch (id) {
            case 0:
                mAttatchPosition = position;
                MessageDialog.create(this, "是否取消收藏", "取消收藏", "关闭", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int i) {
                        // Only a callback value of 1 sends the delete; any other value just leaves
                        // the dialog.
                        if (i == 1) {
                            presenter.delete(list.get(mAttatchPosition).getId());

                        }
                    }
                }).show();

                break;
            case 1:
                startActivity(new Intent(this, GoodsDetailsActivity.class).putExtra("articleid", list.get(position).getArticleId()));
                break;
        }
    }

    /**
     * Removes the row locally, then reloads from page 1 so the paging stays aligned with the server.
     */
    @Override
    public void del(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getString("message"));
        // The saved position is checked against the list as it is now, since a reload may have run
        // while the request was pending. If it is out of range, a full auto-refresh runs instead.
        if (mAttatchPosition >= 0 && mAttatchPosition < list.size()) {
            list.remove(mAttatchPosition);
            collectionAdapter.notifyDataSetChanged();
            checkDatas();
            refresh();

        }else{

            srlCollection.autoRefresh();
        }
    }

    @Override
    public void del_eror(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void error(String msg) {
        // A failed reload replaces the screen with the error state. A failed load-more keeps the
        // rows and only shows a toast.
        if (isRefresh) {
            mulState.setImageAndButton(R.mipmap.error, msg);
            mulState.setViewState(2);
            srlCollection.finishRefresh(false);

        } else {
            ShowUtils.showToast(msg);
            srlCollection.finishLoadMore(false);

        }

    }

    @Override
    public void getData(JSONObject response) throws JSONException {
        // A reload replaces the rows and a load-more appends to them. The matching finish call
        // stops the refresh header or the footer.
        if (isRefresh) {
            list.clear();
            srlCollection.finishRefresh();
        } else {
            srlCollection.finishLoadMore();
        }
        JSONArray arr = response.getJSONArray("list");
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.getJSONObject(i);
            MallBean bean = new MallBean();
            bean.setChecked(false);
            bean.setId(item.getString("Id"));
            bean.setArticleId(item.getString("Article_Id"));
            bean.setImgname(item.getString("ImgUrl"));
            bean.setShmc(item.getString("Sub_Title").trim());
            bean.setSpcd(item.getString("Drug_Factory"));
            bean.setShgg(item.getString("Drug_Spec"));
            bean.setPrice(item.getString("Price"));
            list.add(bean);
        }
        // Having fewer rows than pages loaded times pageSize means the last page was short.
        // Example: page 1 gives 20 rows and page 2 gives 15, so 2*20=40 > 35 and no-more is set.
        // If page 1 gives exactly 20, then 20 > 20 is false and another load is allowed; an empty
        // page 2 then stops it.
        if (pageIndex * pageSize > list.size()) {
            srlCollection.setNoMoreData(true);

        } else {
            srlCollection.setNoMoreData(false);
        }
        checkDatas();
        pageIndex += 1;
        collectionAdapter.notifyDataSetChanged();
    }


    @Override
    public void stop() {
        Loading.close();
    }


    @Override
    public void start() {
        // The blocking loader appears only when the refresh layout is idle, such as the first load
        // or the reload after a removal or restart. Pull gestures show their own header instead.
        if (srlCollection.getState() == RefreshState.None) {
            Loading.show();
        }

    }
}
