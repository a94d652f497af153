/*
 * Shows the goods redeemed for points under one order, in a read-only list. onCreate binds the
 * views, reads the "djbh" extra and sets up the title bar and a PerfectAdapter over changeList,
 * then asks JFOrderDetailsPresenter for the data. The activity passes itself to the presenter as
 * the GetDataView. Its getData callback rebuilds changeList from the JSON "data" array, switches
 * the MultiStateView between the empty and content states, and refreshes the adapter. The loading
 * dialog and the error state are driven by the start, stop and error callbacks.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.integralMall.ShopcartBean;
import com.sc.yichuan.internet.iview.GetDataView;
import com.sc.yichuan.internet.presenter.JFOrderDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class ChangeGoodListActivity extends BaseActivity implements GetDataView {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bart_relative)
    RelativeLayout titleBartRelative;
    @BindView(R.id.mall_change_goodList)
    RecyclerView mallChangeGoodList;
    @BindView(R.id.msv_goods)
    MultiStateView msvGoods;
    /**
     * Holds the "djbh" intent extra; this value is what getData is requested with.
     */
    private String ddbh = "";
    private JFOrderDetailsPresenter presenter;
    private List<ShopcartBean> changeList = new ArrayList<>();
    private PerfectAdapter changeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_good_list);
        ButterKnife.bind(this);
        // getStringExtra returns null if the extra is absent, and that null is then passed
        // straight to the presenter.
        ddbh = getIntent().getStringExtra("djbh");
        presenter = new JFOrderDetailsPresenter(this);
        titleBarBack.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        titleBartRelative.setBackgroundResource(R.drawable.bk_shixin_jianbian_fromred_toorange);
        titleBarTitle.setText("兑换商品");
        // The adapter keeps a reference to changeList, which getData clears and refills in place,
        // so a notifyDataSetChanged is enough to refresh the rows.
        changeAdapter = new PerfectAdapter(activity, R.layout.item_goods, changeList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object data) {
                ShopcartBean temp = (ShopcartBean) data;
                ImageView imageView = (ImageView) viewholder.getView(R.id.itemImage);
                GlideUtils.setImage(temp.getGoodimg(), imageView, false);
                viewholder.setText(R.id.teGoodsName, temp.getGoodname());
                viewholder.setText(R.id.tv_gs, "数量：" + temp.getShl());
                viewholder.setText(R.id.tv_gg, "规格：" + temp.getGoodgg());
                viewholder.setText(R.id.tePrice, temp.getJf() + "积分");
                // Both of these views in the shared item layout are hidden for every row in this
                // list.
                viewholder.setVisible(R.id.cvLogin, false);
                viewholder.setVisible(R.id.itemImageAdd, false);
            }
        };
        mallChangeGoodList.setLayoutManager(new FastScrollManger(activity, 1, false));
        mallChangeGoodList.setAdapter(changeAdapter);
        // Turns off nested scrolling so this list does not pass its scroll gestures to a scrolling
        // parent.
        mallChangeGoodList.setNestedScrollingEnabled(false);
        presenter.getData(ddbh);
    }

    @OnClick(R.id.title_bar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void start() {
        Loading.show();
    }

    /**
     * Errors only change the MultiStateView; changeList and the adapter are left as they were.
     */
    @Override
    public void error(String s) {
        msvGoods.showError(s);
    }

    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * Any missing key, whether "data" or a per-item field, makes the JSON call throw
     * JSONException, which leaves changeList cleared or partly filled and skips the state switch
     * and refresh below.
     */
    @Override
    public void getData(JSONObject object) throws JSONException {
        JSONArray jsonArray = object.getJSONArray("data");
        changeList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            // The cast throws ClassCastException if an element of the array is not a JSON object.
            JSONObject ob = (JSONObject) jsonArray.get(i);
            ShopcartBean bean = new ShopcartBean();
            // Each value is trimmed before it is stored; "dw" is stored as the bean's goodgg, so
            // the spec row shows it.
            bean.setGoodimg(ob.getString("url").trim());
            bean.setGoodname(ob.getString("goodsname").trim());
            bean.setJf(ob.getString("jf").trim());
            bean.setShl(ob.getString("shl").trim());
            bean.setGoodgg(ob.getString("dw").trim());
            changeList.add(bean);
        }
        // An empty "data" array, for example [], gives size 0 and shows the empty message instead
        // of the list.
        if (changeList.size() == 0) {
            msvGoods.showEmpaty("没有兑换的商品");
        } else {
            msvGoods.showContent();
        }
        // The refresh runs after the state switch in both branches, so the adapter always matches
        // the rebuilt list.
        changeAdapter.notifyDataSetChanged();
    }
}
