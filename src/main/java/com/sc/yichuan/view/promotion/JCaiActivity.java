/*
 * Shows the list of group-purchase offers and lets the user join one. onCreate wires a
 * JCaiPresenter and a JCaiAdapter that both work on the same jcList, then asks the presenter for
 * data. The presenter reports back through start and stop, then getData or error. getData rebuilds
 * jcList from the JSON response and updates the list, the empty state and pull-to-refresh. A tap
 * in the adapter reaches click, which calls presenter.save; a successful save shows a toast and
 * reloads the whole list.
 */
package com.sc.yichuan.view.promotion;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.jicai.JCaiAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.JCaiDetailsEntity;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.internet.iview.JCaiView;
import com.sc.yichuan.internet.presenter.JCaiPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class JCaiActivity extends BaseActivity implements JCaiView, AdapterClickListener {

  @BindView(R.id.rv_jcai)
  RecyclerView      rvJcai;
  @BindView(R.id.msv_jcai)
  MultiStateView    msvJcai;
  @BindView(R.id.srl_jcai)
  SmartRefreshLayout    srlJcai;
  private JCaiPresenter        presenter;
  private JCaiAdapter          mAdapter;
  /**
   * Shared by reference with mAdapter, so it is cleared and refilled in place rather than
   * replaced; replacing it would leave the adapter showing the old list.
   */
  private ArrayList<JCaiEntity> jcList  = new ArrayList<>();
  /**
   * Index into jcList of the last item sent to save.
   */
  private int                  mPosition = 0;

  @Override
  public void start() {
    Loading.show();
  }

  @Override
  public void click(int pos, int mode) {
    // The value passed as mode is what indexes jcList here; the entity's Fabh, ChangNum and price
    // are sent to the presenter as they are.
    mPosition = mode;
    JCaiEntity entity = jcList.get(mPosition);
    presenter.save(entity.getFabh(), entity.getChangNum(), entity.getPrice());
  }

  @Override
  public void error(String msg) {
    // A failed load swaps the list for the empty-state view showing the message and ends any
    // running pull-to-refresh as failed.
    msvJcai.showEmpaty(msg);
    srlJcai.finishRefresh(false);
  }

  @Override
  public void stop() {
    Loading.close();
  }

  @Override
  public void getData(JSONObject object) throws JSONException {
    // The old entries are dropped before parsing, so each response fully replaces the list.
    jcList.clear();
    JSONArray array = object.getJSONArray("list");
    for (int i = 0; i < array.length(); i++) {
      JSONObject obj = array.getJSONObject(i);
      JCaiEntity entity = new JCaiEntity();
      entity.setImgUrl(obj.getString("ImgUrl"));
      entity.setPrice(obj.getLong("Price"));
      entity.setFabh(obj.getString("Fabh"));
      entity.setTitle(obj.getString("FaName"));
      entity.setName(obj.getString("Sub_Title"));
      entity.setCj(obj.getString("Drug_Factory"));
      entity.setJgou(obj.getString("EntName"));
      entity.setGg(obj.getString("Drug_Spec"));
      entity.setKc(obj.getString("Stock_Quantity"));
      // Inventory uses optString, so it may be absent. Every other key here uses a getter that
      // throws JSONException when the key is missing, which aborts the rebuild before the adapter
      // is notified.
      entity.setInventory(obj.optString("Inventory"));
      entity.setZbz(obj.getString("Min_Package"));
      entity.setMinnum(obj.getString("Min_Goods_Num"));
      // After trimming, Target_Type "1" becomes 商品 and "2" becomes 客户; any other value gives an
      // empty string.
      entity.setType(obj.getString("Target_Type").trim().equals("1") ? "商品" : obj.getString("Target_Type").trim().equals("2") ? "客户" : "");
      // Keeps the first ten characters of StartTime and Endtime and joins them with en-quad spaces
      // around 至. A timestamp shorter than ten characters throws StringIndexOutOfBoundsException.
      entity.setDate(obj.getString("StartTime").substring(0, 10) + "\u2000至\u2000" + obj.getString("Endtime").substring(0, 10));
      entity.setRemark(obj.getString("Remarks"));
      entity.setNum(obj.getLong("HisQuantity"));
      JSONArray array1 = obj.getJSONArray("Detail");
      ArrayList<JCaiDetailsEntity> listDetails = new ArrayList<>();
      for (int j = 0; j < array1.length(); j++) {
        JSONObject obg = array1.getJSONObject(j);
        JCaiDetailsEntity details = new JCaiDetailsEntity();
        details.setCode(obg.getInt("JiCai_No"));
        details.setId(obg.getInt("JiCai_Id"));
        details.setEntid(obg.getString("EntId"));
        details.setNumber(obg.getInt("Number"));
        details.setPrice(obg.getLong("Price"));
        // Each tier copies the offer's HisQuantity and type, so the adapter can render a tier
        // without going back to its offer.
        details.setNum(entity.getNum());
        details.setType(entity.getType());
        // Progress toward this tier is HisQuantity times 100, divided by the tier's Number with
        // scale argument 2. For example, HisQuantity 30 and Number 120 give 3000 / 120 = 25.
        details.setBl(DecimalUtil.divide_float(details.getNum() * 100F, details.getNumber(), 2));
        listDetails.add(details);
      }
      entity.setData(listDetails);
      jcList.add(entity);
    }
    mAdapter.notifyDataSetChanged();
    // The empty state is chosen only after all items are parsed, so a response with an empty
    // "list" shows 没有集采商品.
    if (jcList.size() > 0) msvJcai.showContent();
    else  msvJcai.showEmpaty("没有集采商品");
    srlJcai.finishRefresh();
  }

  @Override
  public void save(JSONObject object) {
    ShowUtils.showToast("已加入集采");
    // Reloads the full list after a successful save instead of patching the single entry.
    presenter.getData();
  }

  @Override
  public void saveError(String msg) {
    ShowUtils.showToast(msg);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jcai);
    ButterKnife.bind(this);
    setToolBarWhite("集采");
    presenter = new JCaiPresenter(this);
    mAdapter = new JCaiAdapter(this, jcList);
    mAdapter.setClickListener(this);
    rvJcai.setLayoutManager(new SkLinearLayoutManager(this));
    rvJcai.setAdapter(mAdapter);
    // First load; later loads come from the refresh listener below and from save.
    presenter.getData();

    srlJcai.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData();
      }
    });
  }

}
