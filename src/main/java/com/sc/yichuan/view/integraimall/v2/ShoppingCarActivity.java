/*
 * Shows the points-mall shopping cart and lets the user check items, change quantities, delete
 * checked items and order them with points. Loading goes from initShoppingCar to
 * presenter.getData, and the getData callback rebuilds mList. It passes checkMap and the
 * select-all state to the helper that builds each entry, then initAmount recomputes the points
 * total and the checked count. Deletion runs one request at a time: delete() sends the next
 * checked item from mPosition, and each delete or deleteError callback calls it again until none
 * are left, then stops loading and reloads. start and stop set the presenter's isLoading flag,
 * which the order dialog checks before saving.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.IntegraShoppingCarAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.CarGoodsEntity;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.helper.IntegraHelper;
import com.sc.yichuan.helper.ShoppingCarHelper;
import com.sc.yichuan.internet.iview.JFShoopingcarView;
import com.sc.yichuan.internet.presenter.JFShoopingCarPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 购物车页面v2
 */

public class ShoppingCarActivity extends BaseActivity implements JFShoopingcarView, AdapterClickListener {
    @BindView(R.id.abl_toll_white)
    LinearLayout llToll;
    @BindView(R.id.tv_title1_white)
    TextView tvTitle1White;
    @BindView(R.id.tvTlRight_white)
    TextView tvTlRightWhite;
    @BindView(R.id.rv_shopCart)
    RecyclerView rvShopCart;
    @BindView(R.id.msvCar)
    MultiStateView msvCar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cBoxShopSelct)
    CheckBox cBoxShopSelct;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.tvHJ)
    TextView tvHJ;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_other_amount)
    TextView tvOAmount;
    @BindView(R.id.rl_js)
    RelativeLayout rlJs;
    @BindView(R.id.toolbar_white)
    Toolbar toolbar;

    private SPUtils spUtils;
    private JFShoopingCarPresenter presenter;
    /**
     * Points total of the checked items, rebuilt by initAmount, compared with
     * MineFragment.INTEGRAL before ordering and sent with the order and to the result page.
     */
    private int mIntegra = 0;
    /**
     * Edit mode; when true the bottom bar shows the delete button instead of the settle button.
     */
    private boolean isOpenBj = false;
    private IntegraShoppingCarAdapter scAdapter;
    private ArrayList<CarGoodsEntity> mList = new ArrayList<>();
    /**
     * Check state per item id, kept across reloads: mList is cleared on every load, but this map
     * goes to the helper that rebuilds it.
     */
    private HashMap<String, Boolean> checkMap = new HashMap<>();
    private String mIds;//结算商品
    /**
     * Index in mList where delete() resumes its scan; it is reset to 0 before each delete batch.
     */
    private int mPosition = 0;//删除数据用

    /**
     * Sums price times quantity over the checked items, e.g. checked items priced "20" x 3 and "5"
     * x 1 give 65. A price that is not an integer string makes parseInt throw
     * NumberFormatException.
     */
    private void initAmount() {
        mIds = ShoppingCarHelper.getIntegraGoodList(mList);
        // An empty id string from the helper means nothing is checked, so the bar shows zero and
        // hides the extra amount line.
        if (mIds.isEmpty()) {
            tvJs.setText("去结算(0)");
            tvHJ.setText("0");
            tvOAmount.setVisibility(View.GONE);
        } else {
            mIntegra = 0;//每次清零，重新累加计算
            for (CarGoodsEntity bean : mList) {
                if (bean.isCheck()) {
                    mIntegra += Integer.parseInt(bean.getPrice()) * bean.getNum();
                }
            }
            tvHJ.setText(TextViewUtils.changBuyJf(mIntegra + ""));
            int size = ShoppingCarHelper.getIntegraSelectCount(mList);
            // The count is capped for display, e.g. 120 checked items show "去结算(99+)".
            tvJs.setText(size > 99 ? "去结算(99+)" : "去结算(" + size + ")");
        }
    }

    /**
     * Syncs the title's right label and the bottom buttons with isOpenBj; call it after every
     * toggle of that flag.
     */
    private void initButtonJsSc() {
        if (isOpenBj) {
            tvTlRightWhite.setText("完成");
            tvJs.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvJs.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvTlRightWhite.setText("编辑");
        }
    }

    /**
     * 初始化购物车状态
     */
    private void initCarState() {
        msvCar.showEmpaty(R.mipmap.ic_no_value, "去逛逛", "亲，还没有中意的东西呢", listener -> {
            finish();
        });
    }


    private void initShoppingCar(boolean isRefresh) {
        // When no user is logged in, the pull-to-refresh is ended as failed and no request is
        // sent.
        if (!spUtils.isLogin()) {
            refreshLayout.finishRefresh(false);
            return;
        }
        presenter.getData();
    }

    /**
     * Copies the select-all checkbox state to every item and to checkMap, so the state survives
     * the next reload, then recomputes totals and redraws.
     */
    private void selectAll() {
        for (CarGoodsEntity bean : mList) {
            bean.setCheck(cBoxShopSelct.isChecked());
            checkMap.put(bean.getId(), cBoxShopSelct.isChecked());
        }
        initAmount();
        scAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter callback: type 0 sends the item's current quantity to the server, type 1 toggles its
     * check, type 2 opens its detail page with the item id.
     */
    @Override
    public void click(int type, int position) {
        switch (type) {
            case 0:
                try {
                    CarGoodsEntity bean = mList.get(position);
                    presenter.update(bean.getId(), bean.getNum());
                } catch (ArrayIndexOutOfBoundsException e) {

                }
                break;
            case 1:
                try {
                    CarGoodsEntity bean = mList.get(position);
                    bean.setCheck(!bean.isCheck());
                    checkMap.put(bean.getId(), bean.isCheck());
                    // The select-all box is checked only when every item is checked after this
                    // toggle; any unchecked item clears it.
                    boolean isCheck = ShoppingCarHelper.isIntegraSelectAll(mList);
                    scAdapter.notifyDataSetChanged();
                    if (isCheck) {
                        cBoxShopSelct.setChecked(ShoppingCarHelper.isIntegraSelectAll(mList));
                    } else {
                        cBoxShopSelct.setChecked(false);
                    }
                    initAmount();
                } catch (ArrayIndexOutOfBoundsException e) {

                }
                break;
            case 2:
                try {
                    startActivity(new Intent(this, IntegraMallDetailActivity.class)
                            .putExtra("goodsid", mList.get(position).getId()));
                } catch (ArrayIndexOutOfBoundsException e) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除成功后继续删除下一条选中的商品
     */
    @Override
    public void delete(JSONObject object) {
        delete();
    }

    @Override
    public void deleteError(String error) {
        ShowUtils.showToast(error);
        delete();
    }

    @Override
    public void error(String error) {
        // An error message containing "无数据" is treated as an empty cart: list, totals and
        // select-all are reset and the refresh ends as a success. Any other error shows the error
        // state and hides the bottom bar.
        if (error.contains("无数据")) {
            initCarState();
            rlJs.setVisibility(View.GONE);
            mList.clear();
            scAdapter.notifyDataSetChanged();
            initAmount();
            cBoxShopSelct.setChecked(false);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
            msvCar.showEmpaty(R.mipmap.error, error);
            rlJs.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        mList.clear();
        JSONArray data = object.getJSONArray("data");
        mList.addAll(ShoppingCarHelper.getIntegraCarData(data, checkMap, cBoxShopSelct.isChecked()));
        scAdapter.notifyDataSetChanged();
        if (mList.size() > 0) {
            rlJs.setVisibility(View.VISIBLE);
            msvCar.showContent();
        } else {
            initCarState();
            rlJs.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh();
        initAmount();
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, data.length() + ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        spUtils = SPUtils.init();
        presenter = new JFShoopingCarPresenter(this);
        // Top padding equals the status bar height so the toolbar sits below it.
        llToll.setPadding(0, ExampleApplicatio.BAR_HEIGHT, 0, 0);
        SmartRefreshUtils.install();
        AppManager.setBarWhite(this);

        tvTitle1White.setText("购物车");
        tvTlRightWhite.setVisibility(View.VISIBLE);
        tvTlRightWhite.setText("编辑");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_grey_500_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initButtonJsSc();

        scAdapter = new IntegraShoppingCarAdapter(this, mList);
        scAdapter.setClickListener(this);
        rvShopCart.setLayoutManager(new SkLinearLayoutManager(this));
        rvShopCart.setAdapter(scAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initShoppingCar(true);
            }
        });
        initShoppingCar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the screen comes back, e.g. after returning from an item's
        // detail page.
        if (presenter != null) {
            initShoppingCar(false);
        }
    }

    @OnClick({R.id.tvTlRight_white, R.id.ll_qx, R.id.cBoxShopSelct, R.id.tv_js, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTlRight_white:
                isOpenBj = !isOpenBj;
                initButtonJsSc();
                break;
            case R.id.ll_qx:
                // Tapping the row flips the checkbox in code, while tapping the box itself has
                // already flipped it, so only the row case toggles before selectAll.
                cBoxShopSelct.setChecked(!cBoxShopSelct.isChecked());
                selectAll();
                break;
            case R.id.cBoxShopSelct:
                selectAll();
                break;
            case R.id.tv_delete:
                // start shows loading and marks the presenter busy, and mPosition is reset so the
                // scan begins at the first item.
                start();
                mPosition = 0;
                delete();
                break;
            case R.id.tv_js:
                // Ids are rebuilt here because the checks may have changed since the last total.
                mIds = ShoppingCarHelper.getIntegraGoodList(mList);
                if (mIds.isEmpty()) {
                    ShowUtils.showToast("未选择结算商品");
                    return;
                }
                // Ordering is refused when the checked total exceeds the user's points held in
                // MineFragment.INTEGRAL.
                if (mIntegra > MineFragment.INTEGRAL) {
                    ShowUtils.showToast("积分不足，无法下单");
                    return;
                }
                MessageDialog.create(this,
                        "你共有" + MineFragment.INTEGRAL + "积分，将消费" + mIntegra + "积分", "下单", "取消",
                        listener -> {
                            switch (listener) {
                                // Only dialog result 1 places the order; any other result does
                                // nothing.
                                case 1:
                                    // isLoading is true between start and stop, so no order is
                                    // sent while another request runs.
                                    if (((BasePresenter) presenter).isLoading) {
                                        ShowUtils.showToast("请稍等，正在为您计算优惠");
                                        return;
                                    }
                                    // The helper packs the ids and quantity of the list into a
                                    // bundle under "id" and "num", which are passed to the save
                                    // request.
                                    Bundle bundle = IntegraHelper.save(mList);
                                    presenter.save(bundle.getString("id"), bundle.getInt("num"), mIntegra);
                                    break;
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void save(JSONObject object) throws JSONException {
        startActivity(new Intent(this, SaveResultActivity.class)
                .putExtra("jf", mIntegra)
                .putExtra("msg", object.getString("msg")));
        finish();
    }

    @Override
    public void saveError(String error) {
        ShowUtils.showToast(error);
        initShoppingCar(false);
    }

    @Override
    public void start() {
        ((BasePresenter) presenter).isLoading = true;
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        ((BasePresenter) presenter).isLoading = false;
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.close();
        }
    }

    @Override
    public void update(JSONObject object) {
        initShoppingCar(false);
    }

    @Override
    public void updateError(String error) {
        ShowUtils.showToast(error);
    }

    /**
     * Sends one delete request for the first checked item at or after mPosition, stores the index
     * after it and returns. The callbacks call this again. E.g. with items 1 and 3 checked: the
     * first call sends 1 and sets mPosition to 2, the next sends 3 and sets 4, and the third finds
     * none, stops loading and reloads. mList is not changed during a batch, so the indices stay
     * valid.
     */
    private void delete() {
        for (int i = mPosition; i < mList.size(); i++) {
            CarGoodsEntity bean = mList.get(i);
            if (bean.isCheck()) {
                presenter.delete(bean.getId());
                mPosition = ++i;
                return;
            }
        }
        stop();
        initShoppingCar(false);
    }
}
