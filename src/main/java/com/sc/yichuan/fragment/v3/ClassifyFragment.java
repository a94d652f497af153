/*
 * Shows a two-level product category browser with a paged goods list: a vertical list of
 * first-level categories, a horizontal row of their second-level entries, and the goods of the
 * chosen entry. initData2 builds the adapters once and asks ClassifyPresenter for the category
 * tree. getData turns that tree into mList, fills gList and records a default second-level id per
 * first-level name in selectMap. Taps come in through click or the grid popup, update the
 * selection and selectMap, and then refresh() searches by the stored id while search() fills
 * rvList page by page. start and stop bracket each request and set AppManager.isPost, which click
 * checks so that selection taps are ignored while a request is running.
 */
package com.sc.yichuan.fragment.v3;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ClassifyLeftAdapter;
import com.sc.yichuan.adapter.ClassifyRightAdapter;
import com.sc.yichuan.adapter.home.ClassifyGoodsAdapter;
import com.sc.yichuan.adapter.home.ClassifyPopAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.popuwindow.BuyPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.ShowDatasPopuWindow;
import com.sc.yichuan.bean.ClassifyEntity;
import com.sc.yichuan.bean.GoodsCxEntity;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.helper.ClassifyHelper;
import com.sc.yichuan.helper.rv_helper.CenterLayoutManager;
import com.sc.yichuan.helper.rv_helper.ClassifyFragmentItemDecoration;
import com.sc.yichuan.internet.iview.ClassifyView;
import com.sc.yichuan.internet.presenter.ClassifyPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * The fragment is the presenter's view, the item-click listener for all three adapters and the
 * pull-to-refresh listener, so every callback lands on the fields below.
 */
public class ClassifyFragment extends BaseFragment implements ClassifyView, AdapterClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.rv_classify_tol)
    RecyclerView rvTol;
    @BindView(R.id.rv_classify_left)
    RecyclerView rvLeft;
    @BindView(R.id.msv_classify)
    MultiStateView msvClassify;
    @BindView(R.id.rv_classify_goods)
    RecyclerView rvGoods;
    @BindView(R.id.classify_refreshlayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.pop_btn)
    ImageButton popBtn;
    /**
     * Layout manager of the horizontal second-level row, kept so that a selection can scroll the
     * chosen entry into view.
     */
    private CenterLayoutManager centerLayoutManager;
    @BindView(R.id.msv_search)
    MultiStateView msuSearch;
    private ClassifyLeftAdapter topAdapter;
    /**
     * First-level categories shown by leftAdapter; getData adds the synthetic 全部 entry first, at
     * index 0.
     */
    private ArrayList<ClassifyEntity> mList = new ArrayList<>();
    /**
     * Second-level entries of the current first-level category, shown by topAdapter; it is
     * refilled in place with clear and addAll because the adapter holds this same list instance.
     */
    private ArrayList<ClassifyEntity> gList = new ArrayList<>();
    /**
     * Goods shown by gAdapter; a refresh replaces them and a load-more appends to them.
     */
    private ArrayList<GoodsBean> rvList = new ArrayList<>();
    /**
     * Index into mList of the selected first-level category; getData reads it to mark the selected
     * entry.
     */
    private int mAttatchPosition = 0;
    /**
     * Index into gList of the last tapped second-level entry.
     */
    private int mAttatchPosition_2 = 0;
    private ClassifyRightAdapter leftAdapter;
    private ClassifyGoodsAdapter gAdapter;
    private PopupWindow mPopWindow;
    private ClassifyPresenter presenter;
    /**
     * Maps a first-level category name to the id of its chosen second-level entry. That id is the
     * search key, so categories that share a name also share one choice.
     */
    private HashMap<String, Integer> selectMap = new HashMap<>();
    private BuyPopuWindowUtils buyPopuWindowUtils;
    /**
     * Page size and next page to request; search advances mPageIndex only after it receives a full
     * page.
     */
    private int mPageSize = 20;
    private int mPageIndex = 1;
    /**
     * True while the pending request is a refresh, which replaces rvList, rather than a load-more,
     * which appends; search and error both branch on it.
     */
    private boolean isRefresh = true;

    public ClassifyFragment() {
    }

    public static ClassifyFragment instance() {
        return new ClassifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    /**
     * Starts over at page 1 for the selected first-level category and searches with the
     * second-level id stored for its name in selectMap.
     */
    private void refresh() {
        mPageIndex = 1;
        isRefresh = true;
        presenter.search(String.valueOf(
                selectMap.get(mList.get(mAttatchPosition).getName())), mPageIndex, mPageSize);

    }

    /**
     * Finds where the stored second-level id sits in gList so the row can scroll to it. It falls
     * back to 0 when the id is missing or not found; for example, stored id 9 with gList ids [5,
     * 9] gives 1.
     */
    private int selectedSubPosition() {
        Integer id = selectMap.get(mList.get(mAttatchPosition).getName());
        for (int i = 0; i < gList.size(); i++) {
            if (Integer.valueOf(gList.get(i).getId()).equals(id)) {
                return i;
            }
        }
        return 0;
    }

    private ShowDatasPopuWindow mDataPopuwindows;

    /**
     * The popup is built and given the list only on the first call; later calls show the existing
     * window again, and every call dims the activity window.
     */
    private void showCxWindow(ArrayList<GoodsCxEntity> mList) {
        if (null == mDataPopuwindows) {
            mDataPopuwindows = new ShowDatasPopuWindow(activity);
            mDataPopuwindows.show(R.id.linear);
            mDataPopuwindows.setData(mList);
        } else
            mDataPopuwindows.show(R.id.linear);
        MWindowManager.init(activity).lightoff();
    }

    /**
     * Handles adapter clicks by type: 0 opens goods details, 1 opens the buy popup, 2 selects a
     * second-level entry, 3 selects a first-level entry, and -1 does nothing. position indexes
     * rvList for 0 and 1, gList for 2 and mList for 3.
     */
    @Override
    public void click(int type, int position) {
        switch (type) {
            case 0:
                //点击某商品跳转详情页
                startActivity(new Intent(activity, GoodsDetailsActivity.class)
                        .putExtra("articleid", rvList.get(position).getArticleId()));
                break;
            case 1://购物车
                if (null == buyPopuWindowUtils) {
                    // Created on the first cart tap and reused for later ones.
                    buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
                }
                buyPopuWindowUtils.setDate(rvList.get(position));
                break;
            case 2:
                // A request is in flight (start sets the flag, stop clears it), so the selection
                // change is dropped rather than starting a second search.
                if (AppManager.isPost) {
                    return;
                }
                // Every entry is cleared: getData marks the first one selected by default, and the
                // last choice may belong to another first-level entry.
                for (ClassifyEntity e : gList) e.setSelect(false);
                gList.get(position).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                mAttatchPosition_2 = position;
                // The choice is stored under the current first-level name, so switching away and
                // back restores it; then the list is searched with the new id.
                selectMap.put(mList.get(mAttatchPosition).getName(), gList.get(mAttatchPosition_2).getId());
                topAdapter.notifyDataSetChanged();
                refresh();
                break;
            case 3:
                if (AppManager.isPost) {
                    return;
                }
                // The old highlight is cleared before mAttatchPosition moves; otherwise two
                // first-level entries would stay marked.
                mList.get(mAttatchPosition).setSelect(false);
                mList.get(position).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                mAttatchPosition = position;
                // The row's entries are swapped in place so that topAdapter, which holds gList,
                // sees the new ones.
                gList.clear();
                gList.addAll(mList.get(position).getTwoDatas());
                topAdapter.notifyDataSetChanged();
                // Scrolls the row to the entry chosen earlier for this category, or to the first
                // one.
                centerLayoutManager.smoothScrollToPosition(rvTol, new RecyclerView.State(), selectedSubPosition());

                // A category with no stored id has no search key, so the goods area shows an empty
                // state instead of searching.
                if (selectMap.containsKey(mList.get(position).getName())) {
                    refresh();
                } else {
                    msuSearch.showEmpaty("暂无数据");
                }
                break;
            case -1:

                break;
        }
    }

    @Override
    public void error(String e) {
        ShowUtils.showToast(e);
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        msuSearch.showEmpaty(R.mipmap.ic_no_value, e);
    }

    @Override
    public void getData(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("list");
        ClassifyEntity entity = new ClassifyEntity();
        entity.setName("全部");
        // Marked only when the saved first-level index points at this synthetic entry.
        entity.setSelect(mAttatchPosition == 0);
        ArrayList<ClassifyEntity> entities = new ArrayList<>();
        ClassifyEntity entity2 = new ClassifyEntity();
        entity2.setSelect(true);
        entity2.setId(0);
        entity2.setName("全部");
        entities.add(entity2);
        entity.setTwoDatas(entities);
        mList.add(entity);
        selectMap.put(entity.getName(), entity2.getId());

        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            ClassifyEntity entity1 = new ClassifyEntity();
            entity1.setName(jsonObject.getString("Title"));
            // i + 1 because the synthetic entry takes index 0 of mList.
            entity1.setSelect(i + 1 == mAttatchPosition);

            ArrayList<ClassifyEntity> list = new ArrayList<>();

            if (!jsonObject.has("Category_Scd") ||
                    jsonObject.getString("Category_Scd").equals("null")) {
                ClassifyEntity entity3 = new ClassifyEntity();
                entity3.setSelect(true);
                entity3.setId(jsonObject.getInt("ID"));
                entity3.setName(jsonObject.getString("Title"));
                entity3.setImageUrl(jsonObject.getString("Img_Url"));
                list.add(entity3);

                selectMap.put(entity1.getName(), entity3.getId());


            } else {
                if (!jsonObject.optString("Category_Scd").trim().equals("null")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("Category_Scd");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        ClassifyEntity entity3 = new ClassifyEntity();
                        entity3.setSelect(j == 0);
                        entity3.setId(object.getInt("ID"));
                        entity3.setName(object.getString("Title"));
                        entity3.setImageUrl(object.getString("Img_Url"));
                        list.add(entity3);
                        if (j == 0) {
                            selectMap.put(entity1.getName(), entity3.getId());
                        }
                    }
                }
            }
            entity1.setTwoDatas(list);
            mList.add(entity1);

        }
        if (mList.size() > 0) {
            gList.clear();
            // Falls back to the first entry when the saved index is past the end of the rebuilt
            // list.
            gList.addAll(mList.get(mAttatchPosition<mList.size()?mAttatchPosition:0).getTwoDatas());
            // autoRefresh runs the refresh animation and triggers onRefresh, which loads the first
            // goods page; it is skipped when the category has no second-level entries.
            if(gList.size()>0)
            refreshLayout.autoRefresh();
            msvClassify.showContent();
        } else {
            msvClassify.showError("未导入分类信息");
        }
        topAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initData2() {
        super.initData2();

        if (presenter == null) {
            presenter = new ClassifyPresenter(this);
            // Each adapter receives the fragment's own list instance, so the lists must be changed
            // in place and then notified, never reassigned.
            topAdapter = new ClassifyLeftAdapter(getContext(), gList);
            topAdapter.setClickListener(this);
            centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvTol.setLayoutManager(centerLayoutManager);
            rvTol.addItemDecoration(new ClassifyFragmentItemDecoration(getContext()));
            rvTol.setAdapter(topAdapter);

            leftAdapter = new ClassifyRightAdapter(getContext(), mList);
            leftAdapter.setClickListener(this);
            rvLeft.setLayoutManager(new SkLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvLeft.setAdapter(leftAdapter);

            gAdapter = new ClassifyGoodsAdapter(getContext(), rvList);
            gAdapter.setClickListener(this);
            rvGoods.setLayoutManager(new FastScrollManger(activity, LinearLayoutManager.VERTICAL, false));
            rvGoods.setAdapter(gAdapter);

            rvGoods.setBackgroundColor(getResources().getColor(R.color.white));

            rvGoods.setNestedScrollingEnabled(false);
            presenter.getData();

        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        presenter.search(String.valueOf(
                selectMap.get(mList.get(mAttatchPosition).getName())), mPageIndex, mPageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();

    }

    @OnClick(R.id.pop_btn)
    public void onViewClicked(View view) {
        showPopupWindow();
    }

    @OnClick(R.id.et_classify_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchGoodsActivity.class));
    }

    /**
     * Shows all first-level categories as a four-column grid in a new popup on each call. Picking
     * one runs the same selection steps as click type 3, but loads goods through autoRefresh and
     * does nothing when no id is stored. The popup then closes, and its dismiss listener undims
     * the window.
     */
    private void showPopupWindow() {

        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_classifyfragment, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.pop_classifyfragment_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ClassifyPopAdapter adapter = new ClassifyPopAdapter(getContext(), mList);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new AdapterClickListener() {
            @Override
            public void click(int type, int position) {
                mList.get(mAttatchPosition).setSelect(false);
                mList.get(position).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                mAttatchPosition = position;

                gList.clear();
                gList.addAll(mList.get(position).getTwoDatas());
                topAdapter.notifyDataSetChanged();
                centerLayoutManager.smoothScrollToPosition(rvTol, new RecyclerView.State(), selectedSubPosition());
                if (selectMap.containsKey(mList.get(position).getName())) {
                    refreshLayout.autoRefresh();
                }
                mPopWindow.dismiss();
            }
        });
        mPopWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        //显示PopupWindow
        mPopWindow.showAtLocation(popBtn, Gravity.NO_GRAVITY, 187, 72);
        MWindowManager.init(getActivity()).lightoff();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(getActivity()).lighton();

            }
        });

    }

    @Override
    public void search(JSONObject json) throws JSONException {
        if (isRefresh) {
            rvList.clear();
        }
        rvList.addAll(ClassifyHelper.getGoodsList(json.getJSONArray("list")
                .getJSONObject(0).getJSONArray("GoodsInfo")));
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (rvList.size() == 0) {
            msuSearch.showEmpaty(R.drawable.ic_no_value_2, "没有数据！");

        } else {
            msuSearch.showContent();
            if (rvList.size() == mPageSize * mPageIndex) {
                refreshLayout.setNoMoreData(false);
                mPageIndex++;
            } else {
                refreshLayout.setNoMoreData(true);
            }
            gAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void start() {
        AppManager.isPost = true;
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        AppManager.isPost = false;
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
