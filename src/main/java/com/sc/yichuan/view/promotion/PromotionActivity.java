/*
 * Shows promotion sections in a custom sales view inside a pull-to-refresh layout. Each refresh
 * asks the presenter for data with fixed arguments. Its callback parses the returned list into
 * section beans, and the sales view displays them. A load-more tap on a section opens a fuller
 * list titled after that section.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.custom.CustomSalesView;
import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.helper.PromotionHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.PromotionPresenter;
import com.sc.yichuan.view.explosiveproducts.MoreExplosiveproActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.interfaces.OnClickLoadMoreListener;
import zzsk.com.basic_module.utils.ShowUtils;

public class PromotionActivity extends BaseActivity implements DiscountView {
  @BindView(R.id.cvSale)
  CustomSalesView cvSale;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private PromotionPresenter presenter;
  private ArrayList<CustomBean> mList = new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_brand);
    ButterKnife.bind(this);
    setToolBar("钜惠风暴");
    presenter = new PromotionPresenter(this);
    // Each pull requests the same categories and paging arguments, so a refresh reloads the same
    // query rather than the next page.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData("","DHG,DMZ,DMJ,DZK",1,4,"");
      }
    });
    cvSale.setOnClickLoadMore(new OnClickLoadMoreListener() {
      @Override
      public void result(int position) {
        // The position indexes mList, which holds the sections last passed to the view. The target
        // screen gets that section's title and flag 1.
        startActivity(new Intent(activity, MoreExplosiveproActivity.class).
                putExtra("title", mList.get(position).getTitle()).
                putExtra("flag", 1));
      }
    });
    // Triggers the listener above, which makes the first load go through the same path as a pull.
    refreshLayout.autoRefresh();
  }

  @Override
  public void getData(JSONObject jsonObject) throws JSONException {
    ArrayList<CustomBean> list = new ArrayList<>();
    list.addAll(PromotionHelper.getPromotionData(jsonObject.getJSONArray("list")));
    // An empty result keeps the earlier sections on screen, and the refresh is still finished
    // below.
    if (list.size() > 0) {
      mList.clear();
      mList.addAll(list);
      cvSale.seData(mList);
    }
    refreshLayout.finishRefresh();
  }

  @Override
  public void error(String error) {
    // Marks the refresh as failed so the indicator stops, then shows the message.
    refreshLayout.finishRefresh(false);
    ShowUtils.showToast(error);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the sales view's handler and thread when the screen is destroyed.
    cvSale.setRemoveHandlerAndThread();
  }

  /**
   * Lets other code start a reload through the same refresh path.
   */
  public void refresh() {
    refreshLayout.autoRefresh();
  }

  @Override
  public void setDjdl(JSONObject jsonObject) {

  }

  @Override
  public void getDjdl(JSONObject jsonObject) {

  }
  @Override
  public void stop() {

  }

  @Override
  public void start() {

  }
}
