/*
 * Shows the points-mall home screen: a one-image, auto-playing banner, a four-column grid of floor
 * shortcuts and a vertical list of floors, each holding a two-column grid of goods. initData2
 * builds the presenter and the adapters once, then asks the presenter for data. The presenter
 * answers through the getData, add, start, stop, error and addError callbacks. getData rebuilds
 * three lists from one response, so moduleList, mFloorList and titleList stay index-aligned, with
 * one entry per floor. Pull-to-refresh repeats the same request, and the add button on each good
 * calls presenter.add with that good's id and a count of 1.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.common.GlideImageLoaderInt;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.JFHomeListEntity;
import com.sc.yichuan.bean.integralMall.HomeBean;
import com.sc.yichuan.internet.iview.JFhomeView;
import com.sc.yichuan.internet.presenter.JFHomePresenter;
import com.sc.yichuan.view.integraimall.v1.IntegMallHomeActivity;
import com.sc.yichuan.view.integraimall.v1.MallGoodDetailsActivity;
import com.sc.yichuan.view.integraimall.v1.MallOfMoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class MallHomeFragment extends BaseFragment implements JFhomeView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mall_home_banner)
    Banner mallHomeBanner;
    @BindView(R.id.mall_home_module)
    RecyclerView mallHomeModule;
    @BindView(R.id.mall_home_module_lsit)
    RecyclerView mallHomeModuleList;
    private List<String> bannerList = new ArrayList<>();
    /**
     * One shortcut per floor, filled in getData. The module grid adapter holds this same list
     * instance, so the list is cleared and refilled in place rather than replaced.
     */
    private List<HomeBean> moduleList = new ArrayList<>();
    /**
     * Title and floor type per floor, passed whole as a Serializable extra to MallOfMoreActivity.
     * It is declared as an ArrayList because putSerializable needs a Serializable type.
     */
    private ArrayList<JFHomeListEntity> titleList = new ArrayList<>();
    /**
     * Floors with their goods. The outer list adapter is bound to this instance, so getData
     * changes it in place.
     */
    private List<HomeBean> mFloorList = new ArrayList<>();
    /**
     * Banner image resource ids; only one local drawable is ever added.
     */
    private List<Integer> images = new ArrayList<>();
    private PerfectAdapter moduleAdapter;
    private PerfectAdapter mOuterAdapter;
    private JFHomePresenter presenter;
    /**
     * Reassigned every time an outer floor row binds, so it only refers to the goods adapter of
     * the last bound floor.
     */
    private PerfectAdapter mInnerAdapter;

    /**
     * Clears images first, so repeated calls still show one image rather than piling up copies of
     * the drawable.
     */
    private void initBanner() {
        images.clear();
        images.add(R.drawable.sy_banner);
        mallHomeBanner.setImageLoader(new GlideImageLoaderInt());
        mallHomeBanner.setImages(images);
        mallHomeBanner.setBannerStyle(2);
        mallHomeBanner.setIndicatorGravity(7);
        mallHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mallHomeBanner.setBannerAnimation(Transformer.Default);
        mallHomeBanner.start();
        mallHomeBanner.startAutoPlay();
    }

    /**
     * Used for both the first load and pull-to-refresh; the response arrives in getData or error.
     */
    private void initModule() {
        presenter.getData("", 100);
    }

    /**
     * Plain factory with no arguments; all of the screen's data comes from the presenter.
     */
    public static MallHomeFragment instance() {
        MallHomeFragment fragment = new MallHomeFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_home;
    }

    @Override
    public void getData(JSONObject json) throws JSONException {
        refreshLayout.finishRefresh();
        if (json.optJSONArray("list") == null || json.optJSONArray("list").length() == 0) {
            ShowUtils.showToast("没有数据！");
            return;
        }
        JSONArray jsonArray = json.getJSONArray("list");
        mFloorList.clear();
        moduleList.clear();
        titleList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
            // The trimmed TypeName is also stored on every good as its status, which the add
            // button later compares with IntegMallHomeActivity.JFCJ.
            String title = jsonObject1.getString("TypeName").trim();
            List<HomeBean> list = new ArrayList<>();
            JSONArray detail = jsonObject1.getJSONArray("FloorDetail");
            for (int j = 0; j < detail.length(); j++) {
                JSONObject jsonObject2 = detail.getJSONObject(j);
                HomeBean homeBean = new HomeBean();
                homeBean.setGoodid(jsonObject2.getString("ArticleId").trim());
                homeBean.setGoodname(jsonObject2.getString("SubTitle").trim());
                homeBean.setGoodgg(jsonObject2.getString("DrugSpec").trim());
                // Quantity is the one field left untrimmed. It is later read with
                // Double.parseDouble, which ignores surrounding whitespace itself.
                homeBean.setQuantity(jsonObject2.getString("Quantity"));
                homeBean.setGoodprice(jsonObject2.getString("Price").trim());
                homeBean.setIntegral(jsonObject2.getString("Integral").trim());
                homeBean.setGoodimg(jsonObject2.getString("ImgUrl").trim());
                homeBean.setGoodstatus(title);
                list.add(homeBean);
            }
            // FloorType is read here and again for titleList, trimmed both times, so the two lists
            // carry the same type for each floor.
            mFloorList.add(new HomeBean(jsonObject1.getString("FloorType").trim(), title, list));
            moduleList.add(new HomeBean(jsonObject1.getString("Link_Url"),title));
            titleList.add(new JFHomeListEntity(title, jsonObject1.getString("FloorType").trim()));
            mOuterAdapter.notifyDataSetChanged();
            moduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void add(JSONObject json) throws JSONException {
        // Shows the message of the first element of the response's data array; an absent or empty
        // data array throws JSONException from here.
        ShowUtils.showToast(json.getJSONArray("data").getJSONObject(0).getString("message"));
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
    public void error(String message) {
        // Also ends the spinner, so a failed pull-to-refresh does not stay refreshing. The
        // presenter's message is not shown, only a fixed no-data toast.
        refreshLayout.finishRefresh();
        ShowUtils.showToast("没有数据！");
    }

    @Override
    public void addError(String message) {
        // Add failures show the presenter's message as is, unlike error().
        ShowUtils.showToast(message);
    }

    @Override
    protected void initData2() {
        initBanner();
        if (moduleAdapter == null) {
            presenter = new JFHomePresenter(this);
            moduleAdapter = new PerfectAdapter(activity, R.layout.item_gridview, moduleList) {
                @Override
                public void setData(PerfectViewholder viewholder, Object o) {
                    HomeBean module = (HomeBean) o;
                    GlideUtils.setMoudleImage(module.getUrl(),(ImageView) viewholder.getView(R.id.adapter_mokuai_image));
                    viewholder.setText(R.id.adapter_mokuai_name, module.getName());
                    viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // Sends every floor's title and type together with the tapped name to
                            // MallOfMoreActivity.
                            bundle.putSerializable("titles", titleList);
                            bundle.putString("title", module.getName());
                            Intent intent = new Intent(activity, MallOfMoreActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            };
            // Four columns, so 6 floors, for example, fill one row of 4 and a second row of 2.
            mallHomeModule.setLayoutManager(new GridLayoutManager(context, 4));
            mallHomeModule.setAdapter(moduleAdapter);
            mallHomeModule.setHasFixedSize(true);
            // With nested scrolling off, the grid does not scroll on its own inside its parent.
            mallHomeModule.setNestedScrollingEnabled(false);
        }

        if (mOuterAdapter == null) {
            mOuterAdapter = new PerfectAdapter(context, R.layout.item_mall_home_list, mFloorList) {
                @Override
                public void setData(PerfectViewholder viewholder, Object o) {
                    HomeBean floor = (HomeBean) o;
                    viewholder.setText(R.id.item_mall_home_title, floor.getTitle());
                    viewholder.setOnCLickListener(R.id.item_mall_home_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("titles", titleList);
                            bundle.putString("title", floor.getTitle());
                            Intent intent = new Intent(activity, MallOfMoreActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    RecyclerView rvList = (RecyclerView) viewholder.getView(R.id.item_mall_home_list);
                    // A new inner adapter is built on every bind of a floor row, over that floor's
                    // own goods. It replaces whatever adapter a recycled row had.
                    mInnerAdapter = new PerfectAdapter(MallHomeFragment.this.context, R.layout.item_hot_home, floor.getList()) {
                        @Override
                        public void setData(PerfectViewholder viewholder, Object o) {
                            HomeBean bean = (HomeBean) o;
                            GlideUtils.setImage(bean.getGoodimg(),(ImageView) viewholder.getView(R.id.item_item_mall_home_img));
                            // String.valueOf turns the Spanned into plain text, so only the points
                            // line below keeps the bold and big styling.
                            viewholder.setText(R.id.item_item_mall_home_name, String.valueOf(Html
                                    .fromHtml("<html><body><strong>" + bean.getGoodname() + "</strong></body></html>")));
                            viewholder.setText(R.id.item_item_mall_home_guige, "库存： " + bean.getQuantity());
                            viewholder.setText(R.id.item_item_mall_home_status, Html
                                    .fromHtml("<html><body><strong><big>" + bean.getIntegral() + "积分" + "</big></strong></body></html>"));
                            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent homeintent = new Intent(activity, MallGoodDetailsActivity.class);
                                    homeintent.putExtra("goodsid", bean.getGoodid());
                                    startActivity(homeintent);
                                }
                            });
                            // Goods whose floor TypeName equals IntegMallHomeActivity.JFCJ are
                            // sent without a stock check. All others need a Quantity above 0: "0"
                            // shows the stock toast and sends nothing, while "2" sends one unit. A
                            // Quantity that is not a number makes parseDouble throw
                            // NumberFormatException inside this click handler.
                            viewholder.setOnCLickListener(R.id.mall_home_addShopcart, v -> {
                                if (bean.getGoodstatus().equals(IntegMallHomeActivity.JFCJ)) {
                                    presenter.add(bean.getGoodid(), 1);
                                } else {
                                    if (Double.parseDouble(bean.getQuantity()) > 0) {
                                        presenter.add(bean.getGoodid(), 1);
                                    } else {
                                        ShowUtils.showToast("库存不足！");
                                    }
                                }
                            });
                        }
                    };
                    // Two columns of goods per floor, with nested scrolling off as in the outer
                    // list.
                    rvList.setLayoutManager(new GridLayoutManager(MallHomeFragment.this.context, 2));
                    rvList.setAdapter(mInnerAdapter);
                    rvList.setHasFixedSize(true);
                    rvList.setNestedScrollingEnabled(false);
                }
            };
            mallHomeModuleList.setLayoutManager(new SkLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            mallHomeModuleList.setAdapter(mOuterAdapter);
            mallHomeModuleList.setHasFixedSize(true);
            mallHomeModuleList.setNestedScrollingEnabled(false);
        }
        // Requested only after both adapters exist, because getData calls notifyDataSetChanged on
        // each of them.
        initModule();
        // The listener only repeats the request; getData or error ends the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initModule();
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        if (activity != null) {
            activity.finish();
        }
    }

}
