/*
 * Shows the shopping cart as groups of items (CarOutEntity holding CarEntity rows) and lets the
 * user tick items, change quantities, delete the ticked ones or go to settlement. All server work
 * goes through ShoppingCarPresenter, and this class implements its ShoppingCarView callbacks
 * (getCarData, calculation, checkCar, delCar, error, start, stop). Each load rebuilds mList from
 * the cart response, keeps ticks through checkMap keyed by item id, and then reprices the ticked
 * items. The title button switches between settle mode and delete mode by swapping the bottom
 * button text, and several methods branch on that text. presenter.isLoading is a busy flag shared
 * by loading, pricing and deleting.
 */
package com.sc.yichuan.view.goods.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.cart.CarOutAdapter;
import com.sc.yichuan.basic.AdapterTClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.goods.CarEntity;
import com.sc.yichuan.bean.goods.CarOutEntity;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.helper.ShoppingCarHelper;
import com.sc.yichuan.internet.iview.ShoppingCarView;
import com.sc.yichuan.internet.presenter.ShoppingCarPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.settlement.SettlementV2Activity;
import com.sc.yichuan.view.main.LogInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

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

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity implements ShoppingCarView{
    @BindView(R.id.rv_shopping)
    RecyclerView rvShopping;
    @BindView(R.id.msv_shopping)
    MultiStateView msvShopping;
    @BindView(R.id.slr_shopping)
    SmartRefreshLayout srlShopping;
    @BindView(R.id.tvTlRight_white)
    TextView tvRight;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ljjs)
    TextView tvLjjs;
    @BindView(R.id.ll_toll)
    LinearLayout llTtoll;
    @BindView(R.id.ll_js)
    LinearLayout llJs;


    private ShoppingCarPresenter presenter;
    private CarOutAdapter mAdapter;
    /**
     * Comma-joined cart ids of the ticked items, set by getGoodsList. It keeps its last value when
     * nothing is ticked, so callers check mCheckNum first.
     */
    private String mGoodsList = "";
    /**
     * Tick state per item id (getSpId). It outlives mList so each reload can restore ticks;
     * entries are overwritten but never removed in this class.
     */
    private HashMap<String, Boolean> checkMap = new HashMap<>();
    private ArrayList<CarOutEntity> mList = new ArrayList<>();
    private int mCheckNum = 0;
    /**
     * Amount strings from the last calculation response, passed as they are into the settlement
     * bundle.
     */
    private String mRealAmount = "0";
    private String mDiscountAmount = "0";
    private String mAmount = "0";
    private String mPostage = "0";


    private Bundle bundle;
    /**
     * Cursor for the one-by-one delete: mIPosition is the group index and mDelPosition the item
     * index inside that group. Both are reset before deleteAll starts.
     */
    private int mDelPosition = 0;
    private int mIPosition = 0;
    /**
     * Settle text, with its count, saved on entering edit mode so it comes back on leaving.
     */
    private String mLastText = "";
    /**
     * Item events from CarOutAdapter. i is the group index and j the item index in that group;
     * out-of-range pairs are ignored. Type 0 toggles the tick, 1 sends the item's current count to
     * the server, and 2 opens the goods detail page.
     */
    private AdapterTClickListener adapterClickListener = new AdapterTClickListener() {
        @Override
        public void clickT(int type, int i, int j) {

            if (i >= 0 && i < mList.size()) {
                if (j >= 0 && j < mList.get(i).getZhList().size()) {
                    final CarEntity entity = mList.get(i).getZhList().get(j);
                    if (type == 0) {
                        boolean isCheck = !entity.isCheck();
                        boolean all;
                        checkMap.put(entity.getSpId(), isCheck);
                        // Items tagged 换购 or 满赠 are ticked together with every item that shares
                        // their non-empty fabh. The select-all state is recomputed in the same
                        // pass.
                        if ((entity.getCxbs().contains("换购") || entity.getCxbs().contains("满赠"))
                                && !entity.getCxbs().isEmpty()) {
                            all = true;
                            for (int ii = 0; ii < mList.size(); ii++) {
                                for (CarEntity entity2 : mList.get(ii).getZhList()) {
                                    if (!entity2.getFabh().isEmpty() && entity2.getFabh().equals(entity.getFabh())) {
                                        entity2.setCheck(isCheck);
                                        checkMap.put(entity2.getSpId(), isCheck);
                                    }
                                    if (!entity2.isCheck()) {
                                        all = false;
                                    }
                                }
                            }
                        } else {
                            entity.setCheck(isCheck);
                            all = true;
                            for (int ii = 0; ii < mList.size(); ii++) {
                                for (CarEntity entity2 : mList.get(ii).getZhList()) {
                                    if (!entity2.isCheck()) {
                                        all = false;
                                    }
                                }
                            }
                        }
                        // Reprice first, then redraw, then sync the select-all box; all is true
                        // only if every item in every group is ticked.
                        calculatePrice();
                        mAdapter.notifyDataSetChanged();
                        cbCheck.setChecked(all);
                    }
                    if (type == 1) {
                        // A successful update arrives in updateCar, which reloads the whole cart.
                        presenter.update(entity.getSpId(), entity.getFabh(), "APP", entity.getCount());
                    }
                    if (type == 2) {
                        startActivity(new Intent(activity, GoodsDetailsActivity.class).
                                putExtra("articleid", entity.getSpId()));
                    }
                }
            }
        }
    };

    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            checkAll();
        }
    };

    /**
     * Applies the select-all box to every item, but only items whose stock kc parses above zero
     * get their tick changed; unparsable stock counts as 0. checkMap still records the box state
     * for all items, including ones left unticked. Prices are recalculated only in settle mode.
     */
    private void checkAll() {
        for (int i = 0; i < mList.size(); i++) {
            for (CarEntity entity2 : mList.get(i).getZhList()) {
                float kc = 0;
                try {
                    kc = Float.parseFloat(entity2.getKc());
                } catch (NumberFormatException ignored) {
                    ShowUtils.showErrorLog(ignored);
                }
                if (kc > 0) {
                    entity2.setCheck(cbCheck.isChecked());
                }
                checkMap.put(entity2.getSpId(), cbCheck.isChecked());
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if(tvLjjs.getText().toString().contains("立即结算")){
            calculatePrice();
        }
    }


    /**
     * Entering edit mode saves the settle text and shows 删除 with the price hidden. Leaving
     * restores the saved text and reprices. The check below runs before tvLjjs changes: on entry
     * it captures the settle text, and on exit it sees 删除 and keeps the saved one.
     */
    private void clickEdit() {
        tvRight.setText(tvRight.getText().toString().equals("编辑") ? "取消编辑" : "编辑");
        if(tvLjjs.getText().toString().contains("立即结算")){
            mLastText = tvLjjs.getText().toString();
        }
        tvLjjs.setText(tvRight.getText().toString().equals("编辑") ? mLastText : "删除");
        tvPrice.setVisibility(tvRight.getText().toString().equals("编辑") ? View.VISIBLE : View.INVISIBLE);
        if (tvRight.getText().toString().equals("编辑")) {
            calculatePrice();
        }
    }

    /**
     * 逐个删除选中的商品，每次删除完成后由delCar继续下一个
     */
    private void deleteAll() {
        // Sends one delete for the first ticked item at or after the cursor, then returns; delCar
        // advances mDelPosition and calls back here. Example: with ticked items at (0,1) and
        // (1,0), the first call deletes (0,1). The second scans on from (0,2), moves to group 1
        // and deletes (1,0). The third finds nothing and finishes.
        for (int i = mIPosition; i < mList.size(); i++) {
            for (int j = mDelPosition; j < mList.get(i).getZhList().size(); j++) {
                CarEntity entity = mList.get(i).getZhList().get(j);
                if (entity.isCheck()) {
                    mDelPosition = j;
                    presenter.deleteXh(entity.getCarId());
                    return;
                }
            }
            // No checked item is left in this group past the cursor: go on with the next group.
            mDelPosition = 0;
            mIPosition++;
        }
        // Reached only when no ticked item remains past the cursor. Edit mode is left here only if
        // mList is already empty.
        ShowUtils.showToast("删除成功!");
        if (mList.size() == 0) {
            clickEdit();
        }
        // stop clears presenter.isLoading; without it the guard in getShopcarData would skip the
        // reload.
        try{
            stop();
        }catch (Exception e){
            e.printStackTrace();
        }
        getShopcarData();
    }


    /**
     * With nothing ticked, the bottom bar resets and no request is sent. Otherwise the server
     * prices mGoodsList and answers through calculation.
     */
    private void calculatePrice() {
        mCheckNum = getGoodsList();
        if (mCheckNum == 0) {
            initCheckNumState();
            return;
        }
        presenter.calculation(mGoodsList);
    }

    /**
     * 取出选中商品的id
     */
    private int getGoodsList() {
        // Counts ticked items and joins their cart ids with commas, then drops the trailing comma.
        // Example: ids 7 and 9 give "7,9" and a return of 2.
        StringBuilder sb = new StringBuilder();
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            for (CarEntity entity : mList.get(i).getZhList()) {
                if (entity.isCheck()) {
                    num++;
                    sb.append(entity.getCarId());
                    sb.append(",");
                }
            }
        }
        if (num <= 0 || sb.length() == 0) {
            return num;
        }
        mGoodsList = sb.substring(0, sb.toString().length() - 1);
        return num;
    }

    /**
     * presenter.isLoading acts as a single-flight guard, so a second refresh while one is running
     * just ends the pull animation. A logged-out call clears it again, as it sends no request.
     */
    private void getShopcarData() {
        // Showing content first replaces any earlier error view, even when the guard then returns.
        msvShopping.showContent();
        if (presenter.isLoading) {
            srlShopping.finishRefresh();
            return;
        }
        presenter.isLoading = true;
        if (!SPUtils.init().isLogin()){
            presenter.isLoading = false;
            srlShopping.finishRefresh(false);
            return;
        }
        presenter.getData();
    }

    /**
     * When logged in, loads the cart. When logged out, shows a login prompt whose button opens the
     * login screen, and posts an empty cart count.
     */
    private void initLogState() {
        if (msvShopping != null) {
            if (SPUtils.init().isLogin()) {
                getShopcarData();
            } else {
                msvShopping.setImageAndButton(R.drawable.ic_nologin, "登录", "登录后可查看购物车~", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(activity, LogInActivity.class));
                    }
                });
                msvShopping.setButtonViewState(2);
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, ""));
            }
        }
    }

    /**
     * Acts only in settle mode, when the title shows 编辑. Zero ticks show 立即结算 alone and clear the
     * price; otherwise the count is added, as in 立即结算(3). In edit mode the 删除 text is left alone.
     */
    private void initCheckNumState() {
        if (tvRight.getText().toString().equals("编辑")) {
            if (mCheckNum == 0) {
                tvLjjs.setText("立即结算");
                tvPrice.setText("");
            } else {
                tvLjjs.setText("立即结算" + "(" + mCheckNum + ")");
            }
        }
    }

    /**
     * Counts items across all groups. Example: groups of 2 and 3 items give 购物车(5).
     */
    private void initNumState() {
        int num = 0;
        for (CarOutEntity entity1 : mList) {
            for (CarEntity entity2 : entity1.getZhList()) {
                num++;
            }
        }
        if (mList.size() == 0) {
            setToolBarWhite("购物车");
        } else {
            setToolBarWhite("购物车(" + num + ")");
        }
    }

    /**
     * Asks the server to check the ids from the last calculatePrice before settling; the answer
     * goes to checkCar.
     */
    private void setSettlement() {
        if (mCheckNum == 0) {
            ShowUtils.showToast("未选择结算商品");
            return;
        }
        presenter.check(mGoodsList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car2);
        ButterKnife.bind(this);
        setToolBarWhite("购物车");
        AppManager.setBarWhite(this);//改变状态栏字体颜色
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        cbCheck.setOnClickListener(checkClickListener);
        // The presenter must exist before the adapter and refresh listeners can fire, because both
        // use it.
        presenter = new ShoppingCarPresenter(this);

        mAdapter = new CarOutAdapter(this, mList, -1);
        mAdapter.setClickListener(adapterClickListener);
        rvShopping.setLayoutManager(new SkLinearLayoutManager(this));
        rvShopping.setAdapter(mAdapter);
        srlShopping.setOnRefreshListener(refreshLayout -> getShopcarData());
        // onResume loads again right after this; when logged in, the isLoading guard turns that
        // second call into a no-op.
        initLogState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getShopcarData();
    }


    @OnClick({R.id.tvTlRight_white, R.id.tv_ljjs, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTlRight_white:
                clickEdit();
                break;
            case R.id.ll_check:
                // The row toggles the box itself, then applies it as a direct box click would.
                cbCheck.setChecked(!cbCheck.isChecked());
                checkAll();
                break;
            case R.id.tv_ljjs:
                //结算、删除
                if (tvLjjs.getText().toString().contains("立即结算")) {
                    // Settlement uses the amounts stored by calculation, so it waits while
                    // presenter.isLoading is set.
                    if (presenter.isLoading) {
                        ShowUtils.showToast("正在为您计算优惠，请稍等一下下");
                    } else {
                        setSettlement();
                    }

                } else {
                    // In delete mode, at least one ticked item is needed. The break leaves only
                    // the inner loop.
                    boolean isHave = false;
                    for (int i = 0; i < mList.size(); i++) {
                        for (CarEntity entity : mList.get(i).getZhList()) {
                            if (entity.isCheck()) {
                                isHave = true;
                                break;
                            }
                        }
                    }
                    if (!isHave) {
                        ShowUtils.showToast("未选择删除的商品");
                        return;
                    }

                    MessageDialog.create(AppManager.activity, "确定删除商品吗", "删除", "取消",
                            new MessageDialog.MessageClickListener() {
                                @Override
                                public void click(int type) {
                                    if (type == 1) {
                                        // Reset the cursor and show loading before the first
                                        // delete. start sets isLoading, and stop clears it when
                                        // the chain ends.
                                        mIPosition = 0;
                                        mDelPosition = 0;
                                        ShoppingCarActivity.this.start();
                                        deleteAll();
                                    }
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void calculation(JSONObject object) throws JSONException {
        // Reads the first entry of list. Postage defaults to "0"; any other missing key throws
        // JSONException to the caller.
        JSONArray list = object.getJSONArray("list");
        JSONObject detail = list.getJSONObject(0);
        mRealAmount = detail.getString("RealAmount");
        mDiscountAmount = detail.getString("DiscountAmount");
        mPostage = detail.has("Postage") ? detail.getString("Postage") : "0";
        mAmount = detail.getString("OrdersAmount");

        // The discount shows only above 0 and the real amount always shows. Postage goes on a
        // second line only above 0. An unparsable amount cuts the text off at that point.
        StringBuilder priceText = new StringBuilder();
        try {
            if (Float.parseFloat(mDiscountAmount) > 0) {
                priceText.append("优惠：").append(mDiscountAmount);
            }
            priceText.append("　实付：").append(SymbolHelp.rmb).append(mRealAmount);
            priceText.append("\n");
            if (Float.parseFloat(mPostage) > 0) {
                priceText.append("(含邮费：").append(SymbolHelp.rmb).append(mPostage).append(")");
            }
        } catch (NumberFormatException ignored) {
        }
        tvPrice.setText(TextViewUtils.changeCarRealPrice(priceText.toString()));
        initCheckNumState();
    }

    @Override
    public void checkCar(JSONObject object) {
        // On success the stored amounts and ids go to SettlementV2Activity with request code 11;
        // otherwise the server message is shown.
        boolean success = object.optBoolean("success");
        String message = object.optString("message");
        if (success) {
            bundle = new Bundle();
            bundle.putString("amount", mAmount);
            bundle.putString("discount", mDiscountAmount);
            bundle.putString("postage", mPostage);
            bundle.putString("realmount", mRealAmount);
            bundle.putString("message", mGoodsList);
            bundle.putString("goodlist", mGoodsList);

            // a is RealAmount (postage included) minus the free-postage threshold minus postage.
            // For example, with a real amount of 90, a threshold of 99 and postage 10, a is -19
            // and the dialog asks for 19 more. A threshold of -1 skips the prompt.
            float a = DecimalUtil.sub(DecimalUtil.sub(mRealAmount, MineFragment.FREE_POSTAGE_AMOUNT), mPostage);
            if (a >= 0 || MineFragment.FREE_POSTAGE_AMOUNT == -1) {
                startActivityForResult(new Intent(this, SettlementV2Activity.class)
                        .putExtras(bundle), 11);
            } else {
                MessageDialog.create(this, "再购买" + a * -1 + "元即可享受免邮费", "去凑单", "立即结算", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int type) {
                        // Only type 0 opens settlement; any other choice leaves the user in the
                        // cart.
                        if (type == 0) {
                            startActivityForResult(new Intent(ShoppingCarActivity.this, SettlementV2Activity.class)
                                    .putExtras(bundle), 11);
                        }
                    }
                }).show();
            }
        } else {
            ShowUtils.showToast(message);
        }
    }

    @Override
    public void clearCar(JSONObject object) {

    }

    @Override
    public void saveCar(JSONObject object) {

    }

    @Override
    public void delCar(JSONObject object) {
        // Each successful delete moves past the deleted item and continues the chain. The response
        // itself is not read.
        mDelPosition++;
        deleteAll();
    }

    @Override
    public void error(String msg) {
        // Clears the busy flag and ends the refresh. A 无数据 message or code E002 counts as an empty
        // cart: the list is cleared and content is shown. Any other message shows an error view
        // whose retry button starts a pull refresh.
        presenter.isLoading = false;
        srlShopping.finishRefresh();
        if (msg.contains("无数据") || msg.equals("E002")) {
            msvShopping.setImageAndButton(R.drawable.ic_car_null, "购物车没有商品");
            msvShopping.setNoButtonViewState(2);
            msvShopping.showContent();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            cbCheck.setChecked(false);
        } else {
            msvShopping.setImageAndButton(R.mipmap.error, "重试", msg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    srlShopping.autoRefresh();
                }
            });
            msvShopping.setViewState(2);
        }
    }

    @Override
    public void updateError(String error) {
        // Shows the error and clears the busy state. Exceptions from these UI calls are only
        // logged.
        try{
            ShowUtils.showToast(error);
            stop();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void start() {
        // Marks the presenter busy. The loading dialog shows only when no pull-refresh animation
        // is running, so only one indicator is visible at a time.
        presenter.isLoading = true;
        if (srlShopping.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        // Mirrors start: clears the busy flag, and closes the dialog only when no refresh
        // animation is running.
        presenter.isLoading = false;
        if (srlShopping.getState() == RefreshState.None) {
            Loading.close();
        }
    }

    @Override
    public void getCarData(JSONObject object) {
        // Rebuilds mList from cartList; getCarDataV2 gets checkMap and cbCheck to set the ticks. A
        // missing or empty array leaves mList empty, which hides the bottom bar. The posted count
        // is the number of groups, while initNumState's title counts items.
        presenter.isLoading = false;
        mList.clear();
        JSONArray array = object.optJSONArray("cartList");
        if (array != null && array.length() > 0) {
            mList.addAll(ShoppingCarHelper.getCarDataV2(array, checkMap, cbCheck));
        }
        srlShopping.finishRefresh();
        if (mList.size() == 0) {
            cbCheck.setChecked(false);
            msvShopping.showEmpaty(R.drawable.ic_car_null, "购物车没有商品");
            llJs.setVisibility(View.GONE);
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, ""));
        } else {
            msvShopping.showContent();
            llJs.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, String.valueOf(mList.size())));
        }
        initNumState();
        // Reprice after the rebuild so the total matches the restored ticks.
        calculatePrice();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateCar(JSONObject object) {
        // Reloads the whole cart after a quantity update.
        getShopcarData();
    }
}
