/*
 * Shows the logged-in user's shopping cart as groups of items and lets the user select items,
 * change counts, delete items and go to checkout, keeping the bottom bar's price and button text
 * in step with the selection. Requests go through ShoppingCarPresenter, whose answers come back
 * through the view callbacks getCarData, calculation, checkCar, delCar, updateCar and error. The
 * presenter's isLoading flag is shared state: it drops overlapping loads and blocks checkout while
 * a price is being computed. Selection is kept on each item and in checkMap by item id. The texts
 * of tvEdit and tvLjjs double as the state that tells edit mode from checkout mode.
 */
package com.sc.yichuan.fragment.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.cart.CarOutAdapter;
import com.sc.yichuan.basic.AdapterTClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.goods.CarEntity;
import com.sc.yichuan.bean.goods.CarOutEntity;
import com.sc.yichuan.helper.ShoppingCarHelper;
import com.sc.yichuan.internet.iview.ShoppingCarView;
import com.sc.yichuan.internet.presenter.ShoppingCarPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.settlement.SettlementV2Activity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.LogInActivity;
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
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class ShoppingCarFragment extends BaseFragment implements ShoppingCarView {

    @BindView(R.id.msv_shopping)
    MultiStateView msvShopping;
    @BindView(R.id.slr_shopping)
    SmartRefreshLayout srlShopping;
    @BindView(R.id.rv_shopping)
    RecyclerView rvShopping;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ljjs)
    TextView tvLjjs;
    @BindView(R.id.ll_toll)
    LinearLayout llTtoll;
    @BindView(R.id.tv_shopping_title)
    TextView tvTitle;
    @BindView(R.id.ll_js)
    LinearLayout llJs;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private CarOutAdapter mAdapter;
    private ShoppingCarPresenter presenter;

    /**
     * Comma-joined cart ids of the selected items, rebuilt by getGoodsList and sent to price
     * calculation, the checkout check and the settlement screen; it keeps its last value when
     * nothing is selected.
     */
    private String mGoodsList = "";
    /**
     * Selection by item id, written on every toggle and on select-all, and handed to
     * ShoppingCarHelper.getCarDataV2 whenever the list is rebuilt.
     */
    private HashMap<String, Boolean> checkMap = new HashMap<>();
    private ArrayList<CarOutEntity> mList = new ArrayList<>();
    /**
     * Number of selected items as of the last calculatePrice; zero blocks checkout and resets the
     * button text.
     */
    private int mCheckNum = 0;
    /**
     * Amounts from the last calculation response, kept as strings; they go into the settlement
     * bundle and the free-postage check.
     */
    private String mRealAmount = "0";
    private String mDiscountAmount = "0";
    private String mAmount = "0";
    private String mPostage = "0";

    /**
     * Cursor of the chained delete: mIPosition is the group and mDelPosition the item within it
     * where the next search for a selected item starts.
     */
    private int mDelPosition = 0;
    private int mIPosition = 0;

    private Bundle bundle;
    /**
     * Checkout button text saved on entering edit mode and put back on leaving it.
     */
    private String mLastText = "";
    /**
     * 0-选中
     * 1-修改数量
     * 2-查看详情
     */
    private AdapterTClickListener adapterClickListener = new AdapterTClickListener() {
        @Override
        public void clickT(int type, int pos1, int pos2) {
            //子项的操作
            if (pos1 < 0 || pos1 > mList.size()) {
                return;
            }
            if (pos2 < 0 || pos2 > mList.get(pos1).getZhList().size()) {
                return;
            }
            CarEntity carEntity = mList.get(pos1).getZhList().get(pos2);
            if (type == 0) {
                // temp is the item's new state; ischeck starts true and is cleared by any
                // unselected item, so it ends as "every item selected" for the select-all box.
                boolean temp = !carEntity.isCheck();
                //取反样式
                boolean ischeck = true;
                checkMap.put(carEntity.getSpId(), temp);
                // Items whose cxbs contains "换购" or "满赠" toggle as a bundle: every item in any
                // group whose non-empty fabh equals the clicked item's fabh gets the same state,
                // e.g. selecting one item with fabh "A" also selects all others with fabh "A".
                if ((carEntity.getCxbs().contains("换购") || carEntity.getCxbs().contains("满赠")) && !carEntity.getCxbs().isEmpty()) {
                    //控制多个选中
                    for (int i = 0; i < mList.size(); i++) {
                        for (CarEntity entity : mList.get(i).getZhList()) {
                            if (!entity.getFabh().isEmpty()) {
                                if (entity.getFabh().equals(carEntity.getFabh())) {
                                    entity.setCheck(temp);
                                    checkMap.put(entity.getSpId(), temp);
                                }
                            }
                            // This test runs after the bundle update in the same pass, so it sees
                            // each item's new state.
                            if (!entity.isCheck()) {
                                ischeck = false;
                            }
                        }
                    }
                } else {
                    carEntity.setCheck(temp);
                    for (int i = 0; i < mList.size(); i++) {
                        for (CarEntity entity : mList.get(i).getZhList()) {
                            if (!entity.isCheck()) {
                                ischeck = false;
                            }
                        }
                    }
                }
                // Prices are recomputed first, then the list is redrawn and the select-all box is
                // synced to ischeck.
                calculatePrice();
                mAdapter.notifyDataSetChanged();
                cbCheck.setChecked(ischeck);
            }
            if (type == 1) {
                // Sends the item's current count; updateCar answers by reloading the whole cart.
                presenter.update(carEntity.getSpId(), carEntity.getFabh(), "APP", carEntity.getCount());
            }
            if (type == 2) {
                // Opens the item's detail screen, passing its id as "articleid".
                startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", carEntity.getSpId()));
            }
        }
    };

    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            checkAll();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoppingcar_v2;
    }

    public static ShoppingCarFragment instance() {
        return new ShoppingCarFragment();
    }


    @Override
    protected void initData2() {
        super.initData2();
        llTtoll.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        AppManager.setBarNoWhite(activity);
        cbCheck.setOnClickListener(checkClickListener);
        presenter = new ShoppingCarPresenter(this);
        // The adapter shares mList, so callbacks that change mList only need notifyDataSetChanged
        // to redraw.
        mAdapter = new CarOutAdapter(getContext(), mList, -1);
        mAdapter.setClickListener(adapterClickListener);
        rvShopping.setLayoutManager(new SkLinearLayoutManager(getContext()));
        rvShopping.setAdapter(mAdapter);
        srlShopping.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getShopcarData();
            }
        });
        initLogState();
    }

    private void calculatePrice() {
        // With a selection the server computes prices and the answer arrives in calculation; with
        // none the button and price text are reset at once.
        mCheckNum = getGoodsList();
        if (mCheckNum != 0) {
            presenter.calculation(mGoodsList);
        } else {
            initCheckNumState();
        }
    }

    private void checkAll() {
        // Applies the select-all box's current state to every item. Items whose kc does not parse
        // or is not above 0 keep their own state, yet checkMap still records the box state for
        // them: with kc "0" and the box checked, the item stays unselected while checkMap holds
        // true.
        float kc;
        for (int i = 0; i < mList.size(); i++) {
            for (CarEntity entity : mList.get(i).getZhList()) {
                try {
                    kc = Float.parseFloat(entity.getKc());
                } catch (NumberFormatException e) {
                    ShowUtils.showErrorLog(e);
                    kc = 0;
                }
                if (kc > 0) {
                    entity.setCheck(cbCheck.isChecked());
                }
                checkMap.put(entity.getSpId(), cbCheck.isChecked());
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Prices are recomputed only in checkout mode; in edit mode the button reads "删除".
        if (tvLjjs.getText().toString().contains("去结算")) {
            calculatePrice();
        }
    }

    /**
     * 逐个删除选中的商品，全部删除后刷新购物车数据
     */
    private void deleteAll() {
        // Each call resumes at the cursor, sends one delete for the first selected item found and
        // returns; delCar then moves the cursor on and calls back here. Example with groups [[a
        // selected, b], [c selected]]: delete a at (0,0); delCar moves to (0,1); b is unselected,
        // so the cursor moves to (1,0) and c is deleted; delCar moves to (1,1); nothing is left,
        // mIPosition becomes 2, the loop ends and the cart reloads.
        boolean noCheck = true;
        for (int i = mIPosition; i < mList.size(); i++) {
            for (int j = mDelPosition; j < mList.get(i).getZhList().size(); j++) {
                CarEntity entity = mList.get(i).getZhList().get(j);
                if (entity.isCheck()) {
                    mDelPosition = j;
                    presenter.deleteXh(entity.getCarId());
                    noCheck = false;
                    break;
                }
            }
            if (noCheck) {
                // No checked item is left in this group past the cursor: go on with the next group.
                mDelPosition = 0;
                mIPosition++;
            } else {
                return;
            }
        }
        ShowUtils.showToast("删除成功!");
        if (mList.size() == 0) {
            tvEdit.performClick();
        }
        try {
            // stop clears isLoading so the reload below is not dropped, and closes the loading
            // dialog opened by start.
            stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getShopcarData();
    }

    /**
     * 返回此界面时按登录状态刷新
     */
    @Override
    public void onResume() {
        // presenter is set in initData2, so this reloads only once the views are set up.
        super.onResume();
        if (presenter != null) {
            initLogState();
        }
    }

    /**
     * 获取购物车数据
     */
    private void getShopcarData() {
        // Shows content first so an earlier empty or error screen does not cover the list during
        // the load.
        msvShopping.showContent();
        // Drops overlapping loads. The flag is cleared in getCarData, error or stop, and at once
        // when the user is logged out, as no request is sent then.
        if (presenter.isLoading) {
            // Ends the pull-to-refresh animation of the dropped call.
            srlShopping.finishRefresh();
            return;
        }
        presenter.isLoading = true;
        boolean isLogin = SPUtils.init().isLogin();
        if (isLogin) {
            presenter.getData();
        } else {
            presenter.isLoading = false;
            srlShopping.finishRefresh(false);
        }
    }

    @Override
    public void clearCar(JSONObject jsonObject) {
    }

    @Override
    public void saveCar(JSONObject jsonObject) {
    }

    @Override
    public void delCar(JSONObject jsonObject) {
        //处理删除后的逻辑
        mDelPosition++;
        deleteAll();
    }

    @Override
    public void getCarData(JSONObject jsonObject) {
        // isLoading is cleared first so later loads are not dropped; the list is then rebuilt from
        // "cartList", and a missing or empty array leads to the empty state.
        presenter.isLoading = false;
        mList.clear();
        JSONArray array = jsonObject.optJSONArray("cartList");
        if (array != null && array.length() > 0) {
            mList.addAll(ShoppingCarHelper.getCarDataV2(array, checkMap, cbCheck));
        }
        srlShopping.finishRefresh();
        if (mList.size() == 0) {
            cbCheck.setChecked(false);
            msvShopping.showEmpaty(R.drawable.ic_car_null, "购物车没有商品");
            llJs.setVisibility(View.GONE);
            // The cart count goes out as a FLAG_CAR_NUM event on EventBus, "0" here and the
            // helper's count below.
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, "0"));
        } else {
            msvShopping.showContent();
            llJs.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, String.valueOf(ShoppingCarHelper.getCarCount(mList))));
        }
        // Title and prices are refreshed after mList is rebuilt, since both read the new list and
        // its selection.
        initNumState();
        calculatePrice();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateCar(JSONObject jsonObject) {
        getShopcarData();
    }

    /**
     * 刷新商品数量界面状态
     */
    private void initNumState() {
        // Counts the items over all groups for the title; an empty cart shows the title without a
        // count.
        int num = 0;
        for (CarOutEntity entity : mList) {
            for (CarEntity entity1 : entity.getZhList()) {
                num++;
            }
        }
        if (mList.size() == 0) {
            tvTitle.setText("购物车");
        } else {
            tvTitle.setText("购物车(" + num + ")");
        }
    }

    @Override
    public void updateError(String message) {
        // Shows the server's message and clears the loading state; failures here are only printed.
        try {
            ShowUtils.showToast(message);
            stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkCar(JSONObject jsonObject) {
        boolean result = jsonObject.optBoolean("success");
        String msg = jsonObject.optString("message");
        if (result) {
            float avgPrice;
            bundle = new Bundle();
            bundle.putString("amount", mAmount);
            bundle.putString("discount", mDiscountAmount);
            bundle.putString("postage", mPostage);
            bundle.putString("realmount", mRealAmount);
            bundle.putString("message", mGoodsList);
            bundle.putString("goodlist", mGoodsList);
            avgPrice = DecimalUtil.sub(Float.valueOf(DecimalUtil.sub(mRealAmount, Float.valueOf(MineFragment.FREE_POSTAGE_AMOUNT))), mPostage);
            if (avgPrice >= 0 || (MineFragment.FREE_POSTAGE_AMOUNT == -1f)) {
                startActivityForResult(new Intent(getActivity(), SettlementV2Activity.class).putExtras(bundle), 11);
            } else {
                avgPrice = avgPrice * -1;
                MessageDialog.create(getActivity(), "再购买" + avgPrice + "元即可享受免邮费", "去凑单", "立即结算", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int which) {
                        if (which == 0) {
                            // Only choice 0 goes on to settlement; any other choice does nothing
                            // here.
                            startActivityForResult(new Intent(getActivity(), SettlementV2Activity.class).putExtras(bundle), 11);
                        }
                    }
                }).show();
            }
        } else {
            ShowUtils.showToast(msg);
        }
    }

    @Override
    public void error(String msg) {
        // Clears loading; a message containing "无数据" or equal to "E002" is shown as an empty cart,
        // any other as an error screen whose retry runs autoRefresh, which reaches getShopcarData
        // through the refresh listener.
        presenter.isLoading = false;
        srlShopping.finishRefresh();
        if (msg.contains("无数据") || msg.equals("E002")) {
            msvShopping.showEmpaty(R.drawable.ic_car_null, "购物车没有商品");
            mList.clear();
            mAdapter.notifyDataSetChanged();
            cbCheck.setChecked(false);
        } else {
            msvShopping.showEmpaty(R.mipmap.error, "重试", msg,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            srlShopping.autoRefresh();
                        }
                    });
        }
        // The cart count is posted as "0" in both cases.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, "0"));
    }


    /**
     * 接口运算后显示运算数据
     */
    @Override
    public void calculation(JSONObject jsonObject) throws JSONException {
        // Reads the first element of "list"; RealAmount, DiscountAmount and OrdersAmount are
        // required and throw JSONException to the caller if absent, while Postage defaults to "0".
        JSONObject dataList = jsonObject.getJSONArray("list").getJSONObject(0);
        mRealAmount = dataList.getString("RealAmount");
        mDiscountAmount = dataList.getString("DiscountAmount");
        if (dataList.has("Postage")) {
            mPostage = dataList.getString("Postage");
        } else {
            mPostage = "0";
        }
        mAmount = dataList.getString("OrdersAmount");
        // The discount appears only when above 0, and the postage line only when both postage and
        // the real amount are above 0, each amount preceded by SymbolHelp.rmb. If an amount does
        // not parse, whatever was appended before it is still shown.
        StringBuilder temp = new StringBuilder();
        try {
            if (Float.parseFloat(mDiscountAmount) > 0) {
                temp.append("优惠:");
                temp.append(mDiscountAmount);
            }
            temp.append("　实付：");
            temp.append(SymbolHelp.rmb);
            temp.append(mRealAmount);
            temp.append("\n");
            if (Float.parseFloat(mPostage) > 0 && Float.parseFloat(mRealAmount) > 0)
                temp.append("(含邮费：" + SymbolHelp.rmb + mPostage + ")");
        } catch (NumberFormatException ignored) {
        }
        tvPrice.setText(TextViewUtils.changeCarRealPrice(temp.toString()));
        initCheckNumState();
    }

    private void setSettlement() {
        // Checkout needs a selection; the server's answer arrives in checkCar.
        if (mCheckNum == 0) {
            ShowUtils.showToast("未选择结算商品");
            return;
        }
        presenter.check(mGoodsList);
    }

    /**
     * 获取选中商品的Id字符串，返回选中数量
     */
    private int getGoodsList() {
        // Example: items with carId 12 and 34 selected give mGoodsList "12,34" and return 2, the
        // trailing comma being cut off.
        StringBuilder temp = new StringBuilder();
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            for (CarEntity entity : mList.get(i).getZhList()) {
                if (entity.isCheck()) {
                    num++;
                    temp.append(entity.getCarId());
                    temp.append(",");
                }
            }
        }
        if (num > 0) {
            if (temp.length() != 0) {
                mGoodsList = temp.substring(0, temp.toString().length() - 1);
            }
        }
        return num;
    }

    @OnClick({R.id.tv_ljjs, R.id.tv_edit, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
                // A tap on the row does not toggle the box itself, so it is toggled here before
                // checkAll reads it.
                cbCheck.setChecked(!cbCheck.isChecked());
                checkAll();
                break;
            case R.id.tv_edit:
                // Entering edit mode saves the checkout text, turns the button into "删除" and hides
                // the price; leaving restores the text and recomputes.
                boolean isEdit = tvEdit.getText().toString().equals("编辑");
                tvEdit.setText(isEdit ? "取消编辑" : "编辑");
                if (tvLjjs.getText().toString().contains("去结算")) {
                    mLastText = tvLjjs.getText().toString();
                }
                tvLjjs.setText(isEdit ? "删除" : mLastText);
                tvPrice.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                if (!isEdit) {
                    calculatePrice();
                    initCheckNumState();
                }
                break;
            case R.id.tv_ljjs:
                if (tvLjjs.getText().toString().contains("去结算")) {
                    // Checkout waits while a load or price calculation is running.
                    if (presenter.isLoading) {
                        ShowUtils.showToast("正在为您计算优惠，请稍等一下下");
                    } else {
                        setSettlement();
                    }
                } else {
                    boolean noCheck = true;
                    for (int i = 0; i < mList.size(); i++) {
                        for (CarEntity entity : mList.get(i).getZhList()) {
                            if (entity.isCheck()) {
                                noCheck = false;
                                break;
                            }
                        }
                    }
                    if (noCheck) {
                        ShowUtils.showToast("未选择删除的商品");
                    } else {
                        MessageDialog.create(AppManager.activity, "确定删除商品吗", "删除", "取消", new MessageDialog.MessageClickListener() {
                            @Override
                            public void click(int which) {
                                // Choice 1 resets the cursor to the first item, shows loading and
                                // starts the delete chain.
                                if (which == 1) {
                                    mIPosition = 0;
                                    mDelPosition = 0;
                                    start();
                                    deleteAll();
                                }
                            }
                        }).show();
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initLogState();
    }

    /**
     * 监听是否为登录状态 修改界面
     * 监听是否为登录状态 界面重新赋值
     */
    private void initLogState() {
        // Logged out: shows a login prompt and posts a cart count of "0" instead of loading.
        if (msvShopping != null) {
            boolean isLog = SPUtils.init().isLogin();
            if (isLog) {
                getShopcarData();
            } else {
                msvShopping.setImageAndButton(R.drawable.ic_nologin, "登录", "登录后可查看购物车~", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, LogInActivity.class));
                    }
                });
                msvShopping.setButtonViewState(2);
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, "0"));
            }
        }
    }

    /**
     * 刷新按钮的数量状态
     */
    private void initCheckNumState() {
        // Only checkout mode shows the count on the button; zero selected also clears the price
        // text.
        if (tvEdit.getText().toString().equals("编辑")) {
            if (mCheckNum == 0) {
                tvLjjs.setText("去结算");
                tvPrice.setText("");
            } else {
                tvLjjs.setText("去结算(" + mCheckNum + ")");
            }
        }
    }

    @Override
    public void start() {
        // The loading dialog is shown and closed only while the refresh layout is idle, so a
        // pull-to-refresh does not also show it.
        presenter.isLoading = true;
        if (srlShopping.getState() == RefreshState.None) {
            Loading.show();
        }
    }


    @Override
    public void stop() {
        presenter.isLoading = false;
        if (srlShopping.getState() == RefreshState.None) {
            Loading.close();
        }
    }
}
