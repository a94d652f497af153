/*
 * Shows a two-column grid of featured brands, each an image with a name, and opens that brand's
 * goods list when the image or its link text is tapped. BrandPresenter drives it through the
 * DiscountView callbacks: start and stop wrap a loading dialog, getData parses the list into
 * ShoppeBean rows and switches the MultiStateView between content and empty, and error shows the
 * message with an error image. onCreate styles the header from the stored color and banner, builds
 * the adapter on ppList and makes the first request; pulling down repeats that request.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.promotion.ShoppeBean;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.BrandPresenter;
import com.sc.yichuan.view.goods.BrandlistActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.recycle_manager.FullyGridLayoutManager;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class ShoppeActivity extends BaseActivity implements DiscountView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tvPPNo)
    TextView tvPPNo;
    @BindView(R.id.tvCJNo)
    TextView tvCJNo;

    private PerfectAdapter ppAdapter;
    /**
     * Backing list of ppAdapter, refilled in place by getData.
     */
    private ArrayList<ShoppeBean> ppList = new ArrayList<>();
    private ArrayList<ShoppeBean> cjList = new ArrayList<>();
    private BrandPresenter presenter;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;

    @Override
    public void start() {
        // The dialog appears only for loads not started by a pull, since a pull shows its own
        // indicator.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String log) {
        // Passing false marks the pull as failed before the error image and the presenter's
        // message are shown.
        refreshLayout.finishRefresh(false);
        mulState.setImageAndButton(R.mipmap.error, "", log, null);
        mulState.setViewState(2);
    }

    @Override
    public void getData(JSONObject result) throws JSONException {
        ppList.clear();
        // BillNo and ImgUrl are read with getString, which throws JSONException if either is
        // absent and ends the parse; Cxbs and Name use optString and fall back to empty text.
        JSONArray jsonArray = result.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            ppList.add(new ShoppeBean(object.getString("BillNo"), object.getString("ImgUrl"), object.optString("Cxbs"), object.optString("Name")));
        }
        ShowUtils.showLog(ppList.size() + ".");
        // An empty list shows the no-brands placeholder instead of the grid.
        if (ppList.size() > 0) {
            ppAdapter.notifyDataSetChanged();
            mulState.showContent();
        } else {
            mulState.showEmpaty(R.mipmap.ic_no_value, "没有推荐品牌");
        }
        // Ends any running pull-to-refresh.
        refreshLayout.finishRefresh();
    }

    /**
     * Required by DiscountView; these two results are not used on this screen.
     */
    @Override
    public void getDjdl(JSONObject result) {

    }

    @Override
    public void setDjdl(JSONObject result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppe_v2);
        ButterKnife.bind(this);
        setToolBarRed("品牌专柜");
        SmartRefreshUtils.installWhite();
        // The header gradient runs from the stored color to a brighter shade of it, and llColor is
        // filled with the plain color.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getPpzhgColor()), ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getPpzhgColor()))));
        String banner = ZhqSPUtils.getPpzhgBanner();
        // An empty banner address only skips loading; the image view stays visible.
        if(!banner.isEmpty())
            GlideUtils.setImage(banner, ivBanner);
        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getPpzhgColor()));

        presenter = new BrandPresenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same arguments as the first load at the end of onCreate.
                presenter.getData("MT", "", 1, 100);
            }
        });

        // Both the image and the link text open BrandlistActivity with the row's bill number under
        // the billno extra.
        ppAdapter = new PerfectAdapter(activity, R.layout.item_imageview_v2, ppList) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                final ShoppeBean bean = (ShoppeBean) item;
                ImageView imageView = (ImageView) holder.getView(R.id.iv);
                TextView jrzqView = (TextView) holder.getView(R.id.tv_jrzq);
                holder.setText(R.id.tv_name,bean.getName());

                GlideUtils.setImage(bean.getImgUrl(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, BrandlistActivity.class).putExtra("billno", bean.getBillno()));
                    }
                });
                jrzqView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, BrandlistActivity.class).putExtra("billno", bean.getBillno()));
                    }
                });
            }
        };


        FullyGridLayoutManager gridLayout = new FullyGridLayoutManager(activity, 2);
        gridLayout.setOrientation(FullyGridLayoutManager.VERTICAL);
        // Two columns; nested scrolling is turned off so the grid moves with the surrounding
        // scrolling layout.
        recycleview.setLayoutManager(new GridLayoutManager(this,2));
        recycleview.setAdapter(ppAdapter);
        recycleview.setNestedScrollingEnabled(false);
        // The adapter is already attached here, so rows appear as soon as getData notifies it.
        presenter.getData("MT", "", 1, 100);
    }
}
