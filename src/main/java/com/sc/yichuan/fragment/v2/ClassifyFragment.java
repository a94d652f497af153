/*
 * Shows a two-pane category browser: a list of top-level categories and a three-column grid of the
 * selected category's subcategories. initData2 builds the presenter and both adapters once, then
 * requests data. getData parses the response into mList and copies the selected category's
 * children into gList. Both adapters are built over these two lists, so the lists are only cleared
 * and refilled in place before each notify. mAttatchPosition keeps the selection across taps and
 * reloads, and a grid tap opens the goods query screen for that subcategory.
 */
package com.sc.yichuan.fragment.v2;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ClassifyLeftAdapter;
import com.sc.yichuan.adapter.ClassifyRightAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.ClassifyEntity;
import com.sc.yichuan.internet.iview.ClassifyView;
import com.sc.yichuan.internet.presenter.ClassifyPresenter;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class ClassifyFragment extends BaseFragment implements ClassifyView {


    @BindView(R.id.rv_classify_1)
    RecyclerView rv1;
    @BindView(R.id.rv_classify_2)
    RecyclerView rv2;
    @BindView(R.id.msv_classify)
    MultiStateView msvClassify;
    @BindView(R.id.rl_toll)
    RelativeLayout rlTtoll;
    private ClassifyPresenter presenter;
    /**
     * Top-level categories, each carrying its own subcategory list; the left adapter reads this
     * same instance.
     */
    private ArrayList<ClassifyEntity> mList = new ArrayList<>();
    /**
     * Subcategories of the selected category, shown by the right adapter; refilled from mList on
     * each load and on each left tap.
     */
    private ArrayList<ClassifyEntity> gList = new ArrayList<>();
    private ClassifyLeftAdapter lAdapter;
    private ClassifyRightAdapter rAdapter;
    /**
     * Index into mList of the highlighted category; starts at 0 and is kept when data reloads.
     */
    private int mAttatchPosition = 0;

    public static ClassifyFragment instance() {
        return new ClassifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_v2_classify;
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
        msvClassify.showError(msg);
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // Cleared rather than reassigned, since lAdapter holds this list.
        mList.clear();
        JSONArray array = jsonObject.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject bean = array.getJSONObject(i);
            ClassifyEntity e = new ClassifyEntity();
            e.setName(bean.getString("Title"));
            // Re-marks the category that was selected before the reload, so the highlight stays on
            // the same index.
            e.setSelect(i == mAttatchPosition);

            ArrayList<ClassifyEntity> list = new ArrayList<>();
            // A JSON null comes back from getString as the text null, so such a category, like one
            // without the key, keeps an empty subcategory list instead of failing in getJSONArray.
            if (bean.has("Category_Scd") && !bean.getString("Category_Scd").equals("null") && !bean.optString("Category_Scd").trim().equals("null")) {
                JSONArray array1 = bean.getJSONArray("Category_Scd");
                for (int j = 0; j < array1.length(); j++) {
                    JSONObject bean2 = array1.getJSONObject(j);
                    ClassifyEntity e2 = new ClassifyEntity();
                    e2.setId(bean2.getInt("ID"));
                    e2.setName(bean2.getString("Title"));
                    e2.setImageUrl(bean2.getString("Img_Url"));
                    list.add(e2);
                }
            }
            e.setTwoDatas(list);
            mList.add(e);
        }
        if (mList.size() > 0) {
            gList.clear();
            // Falls back to the first category when the reload returned fewer entries than the
            // saved index, e.g. index 4 with 3 categories shows the children of category 0.
            gList.addAll(mList.get(mAttatchPosition < mList.size() ? mAttatchPosition : 0).getTwoDatas());
            msvClassify.showContent();
        } else {
            msvClassify.showError("未导入分类信息");
        }
        // Both adapters are notified on either branch, since their lists were changed in place.
        lAdapter.notifyDataSetChanged();
        rAdapter.notifyDataSetChanged();
    }

    @Override
    public void search(JSONObject jsonObject) {

    }

    @Override
    protected void initData2() {
        super.initData2();
        // Pads the top bar by the status bar height so its content starts below the status bar.
        rlTtoll.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        AppManager.setBarNoWhite(getActivity());
        // The presenter doubles as a created-once flag, so the adapters and their click listeners
        // are set up only the first time this runs, while the request below is sent every time.
        if (presenter == null) {
            presenter = new ClassifyPresenter(this);
            lAdapter = new ClassifyLeftAdapter(getContext(), mList);
            lAdapter.setClickListener(new AdapterClickListener() {
                @Override
                public void click(int type, int position) {
                    // Replaces the grid's contents in place with the tapped category's children.
                    gList.clear();
                    gList.addAll(mList.get(position).getTwoDatas());
                    rAdapter.notifyDataSetChanged();

                    // Guards the old index, which can exceed the list after a reload returned
                    // fewer categories.
                    if (mAttatchPosition < mList.size()) {
                        mList.get(mAttatchPosition).setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                    lAdapter.notifyDataSetChanged();
                    mAttatchPosition = position;
                }
            });
            rv1.setLayoutManager(new SkLinearLayoutManager(context));
            rv1.setAdapter(lAdapter);

            rAdapter = new ClassifyRightAdapter(getContext(), gList);
            rAdapter.setClickListener(new AdapterClickListener() {
                @Override
                public void click(int type, int position) {
                    // Passes the subcategory's title and its numeric id converted to text.
                    startActivity(new Intent(getContext(), InquireGoodsActivity.class)
                            .putExtra("title", gList.get(position).getName())
                            .putExtra("categoryid", gList.get(position).getId() + ""));
                }
            });
            rv2.setLayoutManager(new GridLayoutManager(context, 3));
            rv2.setAdapter(rAdapter);
        }
        rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        presenter.getData();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Tapping the search field opens the separate search screen instead of searching here.
     */
    @OnClick(R.id.et_classify_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchGoodsActivity.class));
    }
}
