/*
 * Shows the logged-in user's cart as one group of goods and lets the user check rows, change
 * quantities, delete or clear items, and start checkout. Server calls go through
 * ShoppingCarPresenter, which reports back through the ShoppingCarView callbacks here (getCarData,
 * updateCar, delCar, calculation, checkCar, saveCar, error), and most of those reload the cart
 * through getShopcarData. Checked state lives on each MallBean and is mirrored in checkMap so it
 * survives reloads. caculatePrice and jiSuanJiaGe recompute the group totals locally after every
 * selection change. Checkout runs setSettlement, then presenter.check, then presenter.js once the
 * check succeeds, and saveCar builds the bundle for the settlement screen.
 */
package com.sc.yichuan.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.utils.DateUtils;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.bean.TranType;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.ShoppingCarHelper;
import com.sc.yichuan.internet.iview.ShoppingCarView;
import com.sc.yichuan.internet.presenter.ShoppingCarPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.settlement.SettlementV2Activity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
import com.sc.yichuan.view.utils.TypeConversionUtlis;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.InputBuyNumDialog;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * Acts as both the click target for the ButterKnife-bound buttons and the view that
 * ShoppingCarPresenter calls back. Every cart change therefore returns here as a callback that
 * refreshes mGList and the two adapters.
 */
public class ShopcartFragment extends BaseFragment implements View.OnClickListener, ShoppingCarView {
    @BindView(R.id.shopcart_search)
    ImageView shopcartSearch;
    @BindView(R.id.rv_shopCart)
    RecyclerView rvShopCart;
    @BindView(R.id.cBoxShopSelct)
    CheckBox cBoxShopSelct;
    @BindView(R.id.tvHJ)
    TextView tvAmount;
    @BindView(R.id.tv_other_amount)
    TextView tvOAmount;
    @BindView(R.id.tv_recommend_tj)
    TextView tvRecommendTj;
    /**
     * Remembers checked flags across reloads under two kinds of key: article ids for single goods
     * and the entid for the group. getCarData passes it to ShoppingCarHelper.getCarData so the
     * rebuilt beans can keep their selection.
     */
    private HashMap<String, Boolean> checkMap = new HashMap<>();
    private PerfectAdapter shopcartAdapter;
    /**
     * Outer list for the group adapter. getCarData adds at most one group, built from the first
     * cart entry's entId, so mGList.get(0) is the only group whenever the list is non-empty.
     */
    private List<MallBean> mGList = new ArrayList<>();
    private boolean isCheck = false;
    private String mRealAmount = "0";
    private String mDiscountAmount = "0";
    private String mAmount = "0";
    private String mPostage = "0";
    /**
     * Set while a load is running so getShopcarData won't start a second one. getCarData and error
     * reset it.
     */
    public boolean isLoadData = false;
    ShoppingCarPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index of the row inside the group's child list that a delete or quantity change targets. It
     * must be assigned before setTiShiDialog runs, because the dialog's confirm button reads it to
     * pick the shopid to delete.
     */
    int mAttatchPosition = 0;
    /**
     * Last quantity sent by the minus or plus buttons. It is kept only so the same value reaches
     * presenter.update.
     */
    float mNumChange = 0;
    private SPUtils preferencesUtils;
    /**
     * Request codes for startActivityForResult. onActivityResult ignores which code returned and
     * only looks at resultCode.
     */
    public static final int SAVE_RESULT_CEODE = 11;
    public static final int BUY_RESULT_CEODE = 12;
    private static final int LOGIN_REQUEST_CEODE = 16;
    InputBuyNumDialog buyNumDialog;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.msvCar)
    MultiStateView msvCar;
    @BindView(R.id.rl_js)
    RelativeLayout rlJs;
    @BindView(R.id.ll_toll)
    LinearLayout llTtoll;
    @BindView(R.id.tv_select_cx)
    TextView tvSelectCx;

    /**
     * Comma-joined shopids of the checked rows, rebuilt by getGoodsList. It is sent to
     * presenter.check and presenter.js and put into the settlement bundle.
     */
    private String mGoodsList = "";
    /**
     * True until the first successful load. On that load checkAll applies the group's stored
     * checked flag to every row, and later loads only recalculate prices.
     */
    private boolean mIsOne = true;
    private String mEntid = "";//结算的企业id
    /**
     * Guard for the select-all checkbox listener. Code clears it just before calling setChecked
     * with a different value, so the listener skips checkAll for that one programmatic change and
     * then sets it back to true.
     */
    private boolean mIsAllSelect = true;

    @Override
    protected void initData2() {
        // Pads the header by the status bar height so the toolbar content sits below the system
        // bar.
        llTtoll.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        AppManager.setBarNoWhite(activity);
        presenter = new ShoppingCarPresenter(this);
        // The adapter is built only once, so when initData2 runs again it keeps the existing
        // adapter and the mGList it is bound to.
        if (shopcartAdapter == null) {
            shopcartAdapter = new PerfectAdapter(activity, R.layout.item_shopcarts, mGList) {
                @Override
                public void setData(final PerfectViewholder groupHolder, Object data) {
                    final MallBean groupBean = (MallBean) data;
                    final TextView textView = groupHolder.getView(R.id.tv_leibie);
                    textView.setText(groupBean.getEntname());
                    // The group's money strings are filled either by jiSuanJiaGe (local sum) or by
                    // calculation (server totals). They end up in the fragment-level tvAmount and
                    // tvOAmount views, not inside the row.
                    String realAmount = groupBean.getRealAmount();
                    String smallAmount = groupBean.getAmount();
                    String postAmount = groupBean.getPostage();
                    String disAmount = groupBean.getDiscountamount();
                    StringBuilder sbTat = new StringBuilder();
                    // If postage or discount is not a number, the NumberFormatException stops the
                    // string at whatever was already appended. For example, a valid amount
                    // followed by a bad postage value shows only the goods-total part.
                    try {
                        sbTat.append("商品总价：");
                        sbTat.append(smallAmount);
                        if (Float.parseFloat(postAmount) > 0) {
                            sbTat.append("，含邮费：");
                            sbTat.append(postAmount);
                        }
                        if (Float.parseFloat(disAmount) > 0) {
                            sbTat.append("，优惠：");
                            sbTat.append(disAmount);
                        }
                    } catch (NumberFormatException e) {
                    }
                    if (sbTat.toString().isEmpty()) {
                        tvOAmount.setVisibility(View.GONE);
                    } else {
                        tvOAmount.setVisibility(View.VISIBLE);
                        tvOAmount.setText(sbTat.toString());
                    }
                    tvAmount.setText(realAmount);

                    RecyclerView gridView = groupHolder.getView(R.id.rv_shopCarts);
                    // Each bind of the group row makes a new inner adapter over that group's child
                    // list. Row clicks change the MallBeans directly, and the outer
                    // notifyDataSetChanged rebuilds the inner list from them.
                    final PerfectAdapter adapter = new PerfectAdapter(activity, R.layout.item_shopcart, groupBean.getListShop()) {
                        @Override
                        public void setData(final PerfectViewholder viewholder, Object data) {
                            final MallBean mallBean = (MallBean) data;
                            final CheckBox checkBox = viewholder.getView(R.id.shopcart_checked);
                            ImageView ivDelete = viewholder.getView(R.id.shopcart_delete);
                            ImageView sub = viewholder.getView(R.id.shopcart_add);
                            ImageView add = viewholder.getView(R.id.shopcart_divder);
                            final TextView goodNum = viewholder.getView(R.id.shopcart_goodnum);
                            TextView cxbs = viewholder.getView(R.id.tv_goods_cxbs);
                            TextView cxnr = viewholder.getView(R.id.tv_goods_cx_content);
                            final TextView shmc = viewholder.getView(R.id.shopcart_goodname);
                            RelativeLayout rlDetails = viewholder.getView(R.id.rl_details);
                            // The goods name turns red when DateUtils.dateDiff of the expiry value
                            // is below 180, and black otherwise. Both branches are needed because
                            // recycled views keep their previous color.
                            if (DateUtils.dateDiff(mallBean.getYouxiaoqi()) < 180.0D) {
                                shmc.setTextColor(Color.RED);
                            } else {
                                shmc.setTextColor(Color.BLACK);
                            }

                            GlideUtils.setImage(mallBean.getImgname(), (ImageView) viewholder.getView(R.id.shopcart_goodimg), true);
                            shmc.setText(mallBean.getShmc());
                            viewholder.setText(R.id.shopcart_goodcd, mallBean.getSpcd());
                            viewholder.setText(R.id.shopcart_gg, mallBean.getShgg());
                            viewholder.setText(R.id.shopcart_yxq, mallBean.getYouxiaoqi());
                            viewholder.setText(R.id.shopcart_price, "￥" + mallBean.getPrice());
                            final String cxBs = mallBean.getCxBs();
                            // cxBs drives the whole row layout. An empty value means a plain item
                            // with no promotion tag. getCxBs must not return null, because isEmpty
                            // and equals are called on it directly.
                            if (cxBs.isEmpty()) {
                                cxbs.setVisibility(View.GONE);
                            } else {
                                cxbs.setVisibility(View.VISIBLE);
                                cxbs.setText(cxBs);
                            }
                            // Rows tagged "赠品" or "换" are forced checked and locked. Their
                            // checkbox, delete icon and quantity controls are hidden, and the
                            // quantity is shown in the stock text view instead.
                            if (cxBs.equals("赠品") || cxBs.equals("换")) {//赠品、换策略选中并且下面减号的布局隐藏
                                viewholder.setText(R.id.tv_goods_stoke, mallBean.getShnum());
                                viewholder.getView(R.id.tv_goods_stoke).setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                                checkBox.setEnabled(false);
                                checkBox.setVisibility(View.INVISIBLE);
                                ivDelete.setVisibility(View.GONE);
                                viewholder.getView(R.id.llBottom).setVisibility(View.GONE);
                            } else if (cxBs.equals("赠品券")) {//赠品券
                                viewholder.getView(R.id.tv_goods_stoke).setVisibility(View.GONE);
                                checkBox.setChecked(true);
                                checkBox.setEnabled(false);
                                checkBox.setVisibility(View.INVISIBLE);
                                ivDelete.setVisibility(View.GONE);
                                viewholder.getView(R.id.llBottom).setVisibility(View.GONE);
                            } else {
                                //库存不足时显示提示
                                initKcState(mallBean, viewholder, checkBox);
                            }
                            // The promotion description is shown only for "满赠" or "买赠" rows whose
                            // promRule is not "FC", compared case-insensitively. getPromRule must
                            // not return null.
                            if ((cxBs.equals("满赠") || cxBs.equals("买赠")) && !mallBean.getPromRule().equalsIgnoreCase("FC")) {
                                cxnr.setVisibility(View.VISIBLE);
                                cxnr.setText(mallBean.getDecaribe());
                            } else {
                                cxnr.setVisibility(View.GONE);
                            }

                            rlDetails.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens goods details with BUY_RESULT_CEODE. When that screen
                                    // returns RESULT_OK, onActivityResult switches the home pager
                                    // to its first page.
                                    startActivityForResult(new Intent(AppManager.activity, GoodsDetailsActivity.class).putExtra("articleid", mallBean.getArticleId()), BUY_RESULT_CEODE);
                                }
                            });

                            goodNum.setText(mallBean.getShnum());
                            // Runs after initKcState, so the bean's own checked flag always
                            // overrides the unchecking that initKcState does for rows in stock.
                            checkBox.setChecked(mallBean.isChecked());
                            checkBox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the outer group's adapter position, because
                                    // clickCheck indexes mGList with it to reach the sibling rows.
                                    clickCheck(checkBox, mallBean, groupHolder.getPosition());
                                }
                            });

                            ivDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//删除
                                    // Saves the child index first, because setTiShiDialog only
                                    // receives the group index and reads this field when the user
                                    // confirms.
                                    mAttatchPosition = viewholder.getPosition();
                                    setTiShiDialog(groupHolder.getPosition());
                                }
                            });
                            add.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//减
                                    //含有组合暂时不能减号！含有赠品不让操作含有赠品的行
                                    if (!cxBs.equalsIgnoreCase("组合") && !cxBs.equalsIgnoreCase("赠品")) {
                                        // The view named add is wired to decreasing the quantity.
                                        // The step is 1 when minnum is 1 or control is "Y", and
                                        // minnum otherwise. Example: shnum 10, minnum 5, control
                                        // "N" gives 5, which is not below the minimum of 5, so
                                        // update is sent with 5. Starting from 5 gives 0, which is
                                        // below 5, so the delete dialog opens instead.
                                        mAttatchPosition = viewholder.getPosition();
                                        float shnum = Float.parseFloat(mallBean.getShnum());
                                        float zbz = Float.parseFloat(mallBean.getMinnum());
                                        String control = mallBean.getControl();
                                        shnum = zbz == 1 ? (shnum - 1) : (shnum - (control.equals("Y") ? 1 : zbz));
                                        float min = control.equals("Y") ? 1 : zbz;
                                        if (shnum < min) {
                                            setTiShiDialog(groupHolder.getPosition());
                                        } else {
                                            mNumChange = shnum;
                                            //标记已修改，结算前需确认
                                            isCaoZuo = true;
                                            // Marks the cart as edited so setSettlement asks for
                                            // confirmation before checkout. updateCar then reloads
                                            // the whole cart.
                                            presenter.update(mallBean.getArticleId(), mallBean.getFabh(), "APP", mNumChange);
                                        }
                                    }
                                }
                            });
                            // The view named sub is wired to increasing the quantity, using the
                            // same step rule as the minus button.
                            sub.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//加
                                    //含有组合或者赠品不让操作
                                    if (!cxBs.equalsIgnoreCase("组合") && !cxBs.equalsIgnoreCase("赠品")) {
                                        mAttatchPosition = viewholder.getPosition();
                                        float shnum = Float.parseFloat(mallBean.getShnum());
                                        float maxnum = Float.parseFloat(mallBean.getMaxnum());
                                        float minnum = Float.parseFloat(mallBean.getMinnum());
                                        float kxNum = mallBean.getKxNum();
                                        String control = mallBean.getControl();
                                        shnum = shnum + (minnum == 1 ? 1 : (control.equals("Y") ? 1 : minnum));
                                        // kxNum of -1 means no sellable limit. Otherwise a result
                                        // above it is refused with a toast and nothing is sent.
                                        if (kxNum != -1 && shnum > kxNum) {
                                            ShowUtils.showToast("修改失败，原因：超出可销数量");
                                            return;
                                        }
                                        // Above maxnum, one minnum step is taken back off.
                                        // Example: shnum 10, minnum 5, maxnum 12 gives 15, then
                                        // back to 10, and update is still sent with 10.
                                        if (shnum > maxnum) {
                                            shnum = (shnum - minnum);
                                        }
                                        mNumChange = shnum;
                                        isCaoZuo = true;
                                        presenter.update(mallBean.getArticleId(), mallBean.getFabh(), "APP", mNumChange);
                                    }
                                }
                            });
                            goodNum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//dialog  输入购买数量
                                    //含有组合或者赠品不让操作
                                    if (!cxBs.equalsIgnoreCase("组合") && !cxBs.equalsIgnoreCase("赠品")) {
                                        // One InputBuyNumDialog is created lazily and reused. Each
                                        // tap resets its step, its maximum and its starting value
                                        // from the tapped row before showing it.
                                        if (buyNumDialog == null)
                                            buyNumDialog = InputBuyNumDialog.init(mContext);
                                        buyNumDialog.setZbz(Float.parseFloat(mallBean.getMinnum()));
                                        buyNumDialog.setMax(Float.parseFloat(mallBean.getMaxnum()));
                                        buyNumDialog.showDialog(Float.parseFloat(goodNum.getText().toString()));
                                        // A new result listener is registered on every tap, so the
                                        // callback captures the row that was tapped last.
                                        buyNumDialog.addResultBuyNum(new InputBuyNumDialog.OnResultBuyNum() {
                                            @Override
                                            public void result(Object num) {
                                                float mSumNum = (Float) num;
                                                // The step is 1 when control is "Y" and minnum
                                                // otherwise. The upper bound is kxNum when it is
                                                // set, and maxnum when kxNum is -1.
                                                float minnum = mallBean.getControl().equals("Y") ? 1 : Float.parseFloat(mallBean.getMinnum());
                                                float maxnum = mallBean.getKxNum() != -1 ? mallBean.getKxNum() : Float.parseFloat(mallBean.getMaxnum());
                                                float yushu = mSumNum % minnum;
                                                if (yushu != 0) {
                                                    // Rounds up to the next multiple of the step.
                                                    // Example: an input of 7 with step 5 leaves a
                                                    // remainder of 2 and becomes 7 - 2 + 5 = 10. The
                                                    // adjusted value is then checked against the bounds.
                                                    mSumNum = mSumNum - yushu + minnum;//向上调整为最小包装的整数倍
                                                    ShowUtils.showToast("购买数量自动调整为：" + mSumNum);
                                                }
                                                if (mSumNum < minnum) {
                                                    // Out-of-range values only reset the displayed
                                                    // number to the bound and send no update. Example:
                                                    // with maxnum 8, the rounded 10 is shown as 8 and
                                                    // the server keeps the old quantity.
                                                    goodNum.setText(minnum + "");
                                                } else if (mSumNum > maxnum) {
                                                    goodNum.setText(maxnum + "");
                                                } else {
                                                    //标记已修改，结算前需确认
                                                    isCaoZuo = true;
                                                    presenter.update(mallBean.getArticleId(), mallBean.getFabh(), "APP", mSumNum);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    };
                    // Inner lists don't scroll on their own, so the outer RecyclerView handles all
                    // scrolling.
                    gridView.setLayoutManager(new SkLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    gridView.setAdapter(adapter);
                    gridView.setHasFixedSize(true);
                    gridView.setNestedScrollingEnabled(false);
                }
            };
            rvShopCart.setLayoutManager(new SkLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvShopCart.setAdapter(shopcartAdapter);
            rvShopCart.setHasFixedSize(true);
            rvShopCart.setNestedScrollingEnabled(false);
        }
        // Drives select-all over the first group only, which is the only group getCarData creates.
        // Nothing happens while the cart is empty.
        cBoxShopSelct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGList.size() > 0) {
                    // CompoundButton calls this listener only when the state actually changes.
                    // That is why the code clears mIsAllSelect only when the new value differs
                    // from the current one; otherwise the flag would stay false and swallow the
                    // next real user toggle.
                    if (mIsAllSelect) {//代码中setChecked前会置为false，此时不触发全选
                        checkAll(mGList.get(0), isChecked, false);
                    }
                    mIsAllSelect = true;
                }
            }
        });
        if (preferencesUtils == null) {
            preferencesUtils = SPUtils.init();
        }
        // Pull-to-refresh reloads through getShopcarData, so the isLoadData and login guards apply
        // to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getShopcarData();
            }
        });
        // Loads the cart when logged in and shows the login prompt otherwise.
        setLogState();
    }

    final void initKcState(MallBean mallBean, PerfectViewholder viewholder, CheckBox checkBox) {
        // maxnum is read as the stock level, and a value that fails to parse counts as 0. Stock at
        // or below 0 shows the low-stock message; otherwise the message is hidden and the box is
        // cleared, though setData resets the box from the bean right after.
        TextView viewById = viewholder.getView(R.id.tv_goods_stoke);
        float kucun = 0f;
        try {
            kucun = Float.parseFloat(mallBean.getMaxnum());
        } catch (NumberFormatException e) {
            ShowUtils.showErrorLog(e);
        }
        if (kucun <= 0) {
            viewById.setVisibility(View.VISIBLE);
            viewById.setText("库存不足！");
        } else {
            viewById.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }
    }

    public static ShopcartFragment instance() {
        return new ShopcartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    /*
     * 选中或取消单个商品，组合商品按方案编号一起选中，并刷新全选状态*/
    public void clickCheck(CheckBox checkBox, MallBean mallBean, int position) {
        // Records the new state in checkMap before any stock check, so a box that the stock check
        // then reverts still holds true in checkMap.
        boolean checked = checkBox.isChecked();
        checkMap.put(mallBean.getArticleId(), checked);
        //组合全选！
        if (mallBean.getCxBs().equals("组合") && !mallBean.getCxBs().isEmpty()) {
            // For a "组合" item, every sibling with the same non-empty fabh takes the same checked
            // state, so a combo is always selected as a whole.
            for (MallBean bean : mGList.get(position).getListShop()) {
                if (!bean.getFabh().isEmpty() && bean.getFabh().equals(mallBean.getFabh())) {
                    bean.setChecked(checked);
                }
            }
            //notify必须写在setChecked后面 否则不能立即选中 因为不是最终的结果没有刷新数据源
            shopcartAdapter.notifyDataSetChanged();
        }
        // Checking is refused when maxnum parses to 0 or less (a parse failure counts as 0). In
        // that case the box is reverted and the bean keeps its previous flag. Unchecking never
        // needs a stock check.
        if (checked) {
            float kucunI;
            try {
                kucunI = Float.parseFloat(mallBean.getMaxnum());
            } catch (NumberFormatException e) {
                kucunI = 0f;
                ShowUtils.showErrorLog(e);
            }
            if (kucunI > 0) {
                mallBean.setChecked(checked);
                // Recalculates only the clicked row's group, which was found through the position
                // the row passed in.
                caculatePrice(position);
            } else {
                ShowUtils.showToast(mallBean.getShmc() + "库存不足");
                checkBox.setChecked(false);
            }
        } else {
            mallBean.setChecked(checked);
            caculatePrice(position);
        }
        //整个进行全选判断，下面是一个特别坑的地方，就是CheckBox一设置就调用回调，中途其他方式设置CheckBox的选中，状态为true的时候
        //没有问题，因为同时掉用notifyDatasetChanged，但是中间不掉用notifyDatasetChanged的时候会有回调并且状态为false
        //这个时候会走已上两个方法导致数据错误。这里设置CheckBox全选状态和item的选中状态，和已上两个方法没有关系，
        //通过判断状态不匹配那么这个调用notifyDatasetChanged的时候会进行设置
        for (MallBean bean : mGList) {
            // A group counts as checked only if every child is checked; an empty child list counts
            // as checked. The result goes to the group bean, to checkMap under its entid, and to
            // the select-all box.
            boolean defChecked = true;
            for (MallBean b : bean.getListShop()) {
                if (!b.isChecked()) {
                    defChecked = false;
                    break;
                }
            }
            bean.setChecked(defChecked);
            checkMap.put(bean.getEntid(), defChecked);
            if (defChecked != cBoxShopSelct.isChecked()) {
                // Clears the guard only when setChecked will really change the box, so the
                // listener doesn't fire checkAll on a state this loop just derived.
                mIsAllSelect = false;
            }
            cBoxShopSelct.setChecked(defChecked);
        }
    }

    /**
     * 删除商品的确认框
     *
     * @param position 分组位置
     */
    final void setTiShiDialog(final int position) {
        // position is the group index. The child index comes from mAttatchPosition, which is read
        // when the user confirms, not when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要删除该商品吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.delete(mGList.get(position).getListShop().get(mAttatchPosition).getShopid());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Goes through one group's rows and leaves rows with stock at or below 0 untouched. With
     * isSlectCx false, every stocked row takes isCheck. With isSlectCx true, only rows with an
     * empty cxBs are checked and rows with a tag are cleared.
     */
    private void checkAll(MallBean mallBean, boolean isCheck, boolean isSlectCx) {
        //isSlectCx为true时只选中无促销标示的商品
        int checkNum = 0;
        for (MallBean bean : mallBean.getListShop()) {
            float kucunI;
            try {
                kucunI = Float.parseFloat(bean.getMaxnum());
            } catch (NumberFormatException e) {
                kucunI = 0;
                ShowUtils.showErrorLog(e);
            }
            if (kucunI > 0) {//选中所有没有库存不足的
                if (isSlectCx) {//全选的时候选择无促销标示的
                    ShowUtils.showLog("isCheck=" + isCheck + ",isSlectCx=" + isSlectCx + "，mallBean.getCxBs()=" + bean.getCxBs());
                    if (bean.getCxBs().isEmpty()) {
                        bean.setChecked(true);
                        checkMap.put(bean.getArticleId(), true);
                        checkNum++;
                    } else {
                        bean.setChecked(false);
                        checkMap.put(bean.getArticleId(), false);
                    }

                } else {
                    bean.setChecked(isCheck);
                    checkMap.put(bean.getArticleId(), isCheck);
                }
            }
        }
        if (isSlectCx) {
            // The box is checked only when every row in the group was plain and stocked and the
            // box was unchecked. Otherwise a checked box is cleared. Example: 3 plain rows gives
            // checkNum 3 and the box turns on; 2 plain rows out of 3 turns it off. mIsAllSelect is
            // cleared first so the listener doesn't run checkAll again.
            if (checkNum == mallBean.getListShop().size() && !cBoxShopSelct.isChecked()) {
                mIsAllSelect = false;
                cBoxShopSelct.setChecked(true);
            } else if (cBoxShopSelct.isChecked()) {
                mIsAllSelect = false;
                cBoxShopSelct.setChecked(false);
            }
        }
        if (shopcartAdapter != null)
            shopcartAdapter.notifyDataSetChanged();
        // Recalculates every group after a bulk change.
        caculatePrice(-1);
    }

    /**
     * Only the ids in this list are routed here by ButterKnife; the View.OnClickListener interface
     * reaches this same method.
     */
    @OnClick({R.id.jiesuan, R.id.tv_car_clear, R.id.shopcart_search, R.id.tv_select_cx})
    public void onClick(View view) {
        //结算需要读entid保存后创建订单
        switch (view.getId()) {
            case R.id.tv_select_cx:
                if (mGList.size() > 0) {
                    checkAll(mGList.get(0), true, true);
                }
                break;
            case R.id.jiesuan:
                // presenter.isLoading is set by start and cleared by stop, so checkout is blocked
                // while any presenter request is running.
                if (presenter.isLoading) {
                    ShowUtils.showToast("正在为您计算优惠，请稍等一下下");
                    return;
                }
                if (mGList.size() > 0) {
                    // The first group's entid is stored so that saveCar can pass it to the
                    // settlement screen.
                    mEntid = mGList.get(0).getEntid();
                    setSettlement(mGList.get(0));
                }
                break;
            case R.id.tv_car_clear:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("清空购物车");
                builder.setMessage("删除之后无法恢复，确认清空展示的购物车？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.clear();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();

                break;
            case R.id.shopcart_search:
                startActivity(new Intent(activity, SearchGoodsActivity.class));
                break;
        }
    }

    private void setSettlement(MallBean mallBean) {
        // Scans the rows for any checked one. getGoodsList then repeats the scan and also rebuilds
        // mGoodsList, so the id list sent to the server matches what is checked right now.
        isCheck = false;
        for (int i = 0; i < mallBean.getListShop().size(); i++) {
            if (mallBean.getListShop().get(i).isChecked()) {
                isCheck = true;
            }
        }

        if (mallBean == null) {
            return;
        }

        getGoodsList(mallBean.getListShop());

        if (!isCheck) {
            ShowUtils.showToast("未选择结算商品");
            return;
        }
        // After a quantity edit in this session, the user must confirm first. On the ShowDialog
        // the positive button ("取消") only dismisses, and the negative button ("确定") sends
        // presenter.check.
        if (isCaoZuo) {
            new ShowDialog.Builder(AppManager.activity)
                    .setTitle("系统提示")
                    .setMessage("您确定要结算吗?")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.check(mGoodsList);
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            presenter.check(mGoodsList);
        }

    }

    private void getGoodsList(List<MallBean> list) {
        // Overwrites the shared fields mGoodsList and isCheck on every call. Any caller that reads
        // mGoodsList afterwards gets the list for the rows passed in this time. Example: checked
        // shopids a and b give "a,b", with the trailing comma cut off.
        mGoodsList = "";
        isCheck = false;
        StringBuilder idSb = new StringBuilder();
        for (MallBean bean : list) {
            if (bean.isChecked()) {
                isCheck = true;
                idSb.append(bean.getShopid());
                idSb.append(",");
            }
        }
        if (isCheck && idSb.length() != 0) {
            mGoodsList = idSb.substring(0, idSb.toString().length() - 1);
        }

    }

    //重新计算价格
    private void caculatePrice(int postion) {
        // -1 means recalculate every group; any other value is a group index into mGList. A group
        // with nothing checked has its four totals set to "0" without summing anything.
        if (postion == -1) {//没有传
            for (MallBean bean : mGList) {
                getGoodsList(bean.getListShop());
                if (mGoodsList.isEmpty()) {
                    bean.setRealAmount("0");
                    bean.setDiscountamount("0");
                    bean.setPostage("0");
                    bean.setAmount(0 + "");
                    shopcartAdapter.notifyDataSetChanged();
                } else {
                    jiSuanJiaGe(bean.getListShop());
                }
            }
        } else {
            MallBean mallBean = mGList.get(postion);
            getGoodsList(mallBean.getListShop());
            if (mGoodsList.isEmpty()) {
                mallBean.setRealAmount("0");
                mallBean.setDiscountamount("0");
                mallBean.setPostage("0");
                mallBean.setAmount(0 + "");
                shopcartAdapter.notifyDataSetChanged();
                return;
            }
            jiSuanJiaGe(mallBean.getListShop());
        }
    }

    private void jiSuanJiaGe(List<MallBean> mList) {
        // Sums only checked rows. amount is price times quantity. The real amount is realPrice
        // times quantity minus the row discount, added up per row. Example: price "10", realPrice
        // 9, quantity 2, discount 1 adds 20 to amount, 17 to the real amount and 1 to the
        // discount.
        double reaAmount = 0, amount = 0, disAmount = 0;

        for (MallBean bean : mList) {
            if (bean.isChecked()) {
                amount += Double.parseDouble(bean.getPrice()) * bean.getQuantity();
                reaAmount += bean.getRealPrice() * bean.getQuantity() - bean.getDiscountAmount();
                disAmount += bean.getDiscountAmount();
            }
        }
        if (mGList.size() > 0) {
            // The totals are always written to the first group and postage is set to zero. The
            // server figures from calculation overwrite these later for the group with the
            // matching entid.
            MallBean mb = mGList.get(0);
            mb.setRealAmount(TypeConversionUtlis.twoDecimal(reaAmount));
            mb.setDiscountamount(TypeConversionUtlis.twoDecimal(disAmount));
            mb.setPostage(TypeConversionUtlis.twoDecimal(0));
            mb.setAmount(TypeConversionUtlis.twoDecimal(amount));
        }
        shopcartAdapter.notifyDataSetChanged();
    }

    /**
     * Handles load failures. A message containing "无数据" or equal to "E002" is treated as an empty
     * cart. Any other message shows an error state whose retry button starts an auto-refresh.
     */
    @Override
    public void error(String msg) {
        isLoadData = false;
        refreshLayout.finishRefresh();
        if (msg.contains("无数据") || msg.equals("E002")) {
            msvCar.setImageAndButton(R.drawable.ic_car_null, "购物车没有商品");
            msvCar.setNoButtonViewState(2);
            //刷新显示空数据界面
            mulState.showContent();
            //清理数据
            mGList.clear();
            shopcartAdapter.notifyDataSetChanged();
            // Called after mGList is cleared, so the loop has no groups.
            caculatePrice(-1);
            cBoxShopSelct.setChecked(false);

        } else {
            msvCar.setImageAndButton(R.mipmap.error, "重试", msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshLayout.autoRefresh();
                }
            });
            msvCar.setViewState(2);
        }
        // Clears the cart badge on the home screen. The cast assumes this fragment is hosted by
        // HomeActivity.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null)
            activity.setShopCarCount("");
    }

    /**
     * Reset on every load and set by the quantity controls, so checkout asks for confirmation only
     * after an edit since the last reload.
     */
    boolean isCaoZuo = false;//本页修改过数量后，结算前需要确认

    @Override
    public void getCarData(JSONObject data) {
        isLoadData = false;
        mGList.clear();
        isCaoZuo = false;
        // Builds one group from the whole cartList, using the first entry's entId. The group's
        // checked flag comes from checkMap under that entid, and an absent key counts as
        // unchecked.
        JSONArray cartList = data.optJSONArray("cartList");
        if (cartList.length() > 0) {
            String entId = cartList.optJSONObject(0).optString("entId");
            MallBean mb = new MallBean();
            mb.setEntid(entId);
            mb.setEntname("");//不显示公司名称
            mb.setRealAmount("0");
            mb.setAmount("0");
            mb.setPostage("0");
            mb.setDiscountamount("0");
            /**
             * 保存选中状态，
             */
            Boolean isCheck = checkMap.get(entId);
            mb.setChecked(isCheck == null ? false : isCheck.booleanValue());
            List<MallBean> list = new ArrayList<>();
            // checkMap is handed to the helper so the rebuilt rows can take back their earlier
            // selection.
            list.addAll(ShoppingCarHelper.getCarData(cartList, checkMap));
            mb.setListShop(list);
            mGList.add(mb);
        }
        refreshLayout.finishRefresh();
        if (mGList.size() == 0) {
            msvCar.setImageAndButton(R.drawable.ic_car_null, "购物车没有商品");
            msvCar.setNoButtonViewState(2);
            // An empty result hides the checkout bar and posts MsgEvent 6 with an empty string,
            // which is the same event the non-empty branch posts with the group count.
            rlJs.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, ""));
            tvAmount.setText("0");
            tvOAmount.setVisibility(View.GONE);
        } else {
            mulState.showContent();
            msvCar.showContent();
            rlJs.setVisibility(View.VISIBLE);
            //手动取消全选box
            if (cBoxShopSelct.isChecked()) {
                mIsAllSelect = false;
            }
            cBoxShopSelct.setChecked(false);
            // On the first load the group's stored flag is applied to all stocked rows through
            // checkAll, which also recalculates. Later loads keep the per-row flags and only
            // recalculate.
            for (MallBean mb : mGList)
                if (mIsOne) {//第一次进入
                    checkAll(mb, mb.isChecked(), false);
                } else {
                    caculatePrice(-1);
                }
            mIsOne = false;
            /**
             * 购物车数
             */
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, String.valueOf(mGList.size())));
        }
        // Runs a final recalculation in both branches so the totals always match the rebuilt list.
        caculatePrice(-1);
        if (shopcartAdapter != null)
            shopcartAdapter.notifyDataSetChanged();
    }

    /**
     * Every successful delete reloads the whole cart rather than removing the row locally.
     */
    @Override
    public void delCar(JSONObject data) {
        ShowUtils.showToast("删除成功");
        getShopcarData();
    }

    @Override
    public void saveCar(JSONObject data) throws JSONException {
        // Builds the settlement screen's input from the first entry of the server's "list". Each
        // "GoodsInfo" item becomes a MallBean, and total adds up their Quantity values. Example:
        // quantities "2" and "3" give a total of 5.
        Bundle bundle = new Bundle();
        ArrayList<MallBean> mBGoodsList = new ArrayList<>();
        float total = 0;
        JSONObject object = data.getJSONArray("list").getJSONObject(0);
        JSONArray array = object.optJSONArray("GoodsInfo");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object1 = array.getJSONObject(i);
            MallBean goods = new MallBean();
            String asum = object1.getString("Quantity");
            total += Float.parseFloat(asum.trim());
            goods.setShopid(object1.getString("cartId").trim());
            goods.setArticleId(object1.getString("Article_Id").trim());
            goods.setShmc(object1.getString("Sub_Title").trim());
            goods.setSpcd(object1.getString("Drug_Factory").trim());
            goods.setShgg(object1.getString("Drug_Spec").trim());
            // The raw GoodsType is mapped through TranType.getCxType into the same tag set that
            // the row layout checks.
            goods.setCxBs(TranType.getCxType(object1.getString("GoodsType")));
            goods.setShnum(object1.getString("Quantity").trim());
            goods.setMinnum(object1.getString("Min_Package").trim());
            goods.setShowZbz(object1.getString("Zbz"));
            goods.setMaxnum(object1.getString("Stock_Quantity").trim());
            goods.setImgname(object1.getString("Img_Url").trim());
            goods.setPrice(object1.getString("Price").trim());
            goods.setYouxiaoqi(object1.optString("Valdate").trim());
            mBGoodsList.add(goods);
        }
        bundle.putSerializable("goods", mBGoodsList);
        bundle.putString("amount", mAmount + "");
        bundle.putString("discount", mDiscountAmount + "");
        bundle.putString("postage", mPostage);
        bundle.putString("realmount", mRealAmount + "");
        // The comma-joined id list goes in under both "message" and "goodlist".
        bundle.putString("message", mGoodsList);
        bundle.putFloat("total", total);
        bundle.putString("entid", mEntid);
        bundle.putString("goodlist", mGoodsList);
        Intent intent = new Intent(getActivity(), SettlementV2Activity.class).putExtras(bundle);
        // The settlement screen returns under SAVE_RESULT_CEODE. On RESULT_OK, onActivityResult
        // moves the home pager to its first page.
        startActivityForResult(intent, SAVE_RESULT_CEODE);
        isCheck = false;
        cBoxShopSelct.setChecked(false);
    }

    /**
     * A successful quantity change reloads the cart, so the row shows the quantity the server
     * stored, not mNumChange.
     */
    @Override
    public void updateCar(JSONObject data) {
        ShowUtils.showToast("修改成功");
        getShopcarData();
    }

    @Override
    public void updateError(String errorMsg) {
        ShowUtils.showToast(errorMsg);
    }

    @Override
    public void calculation(JSONObject data) throws JSONException {
        // Server totals for one enterprise. They are applied only to the group whose entid equals
        // EntId, and postage falls back to "0" when absent.
        JSONObject object = data.getJSONArray("list").getJSONObject(0);
        String entid = object.optString("EntId");
        String realAmount1 = object.getString("RealAmount");
        String disAmount = object.getString("DiscountAmount");
        String postAmount = object.has("Postage") ? object.getString("Postage") : "0";
        String amount = object.getString("OrdersAmount");

        for (MallBean listBean : mGList) {
            if (listBean.getEntid().equals(entid)) {
                listBean.setRealAmount(realAmount1);
                listBean.setDiscountamount(disAmount);
                listBean.setPostage(postAmount);
                listBean.setAmount(amount);
            }
        }
        shopcartAdapter.notifyDataSetChanged();

    }

    @Override
    public void clearCar(JSONObject data) {
        // Clears the list locally after the server confirms, instead of reloading, and posts
        // MsgEvent 6 with an empty string.
        msvCar.setImageAndButton(R.drawable.ic_car_null, "购物车没有商品");
        msvCar.setNoButtonViewState(2);
        mGList.clear();
        shopcartAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, ""));
        ShowUtils.showToast("清除成功");
    }

    @Override
    public void checkCar(JSONObject data) {
        // The second settlement step runs only on success. presenter.js receives the same
        // mGoodsList that check validated, so nothing may call getGoodsList between the two steps.
        boolean success = data.optBoolean("success");
        String message = data.optString("message");
        if (success) {//先检测，然后结算
            presenter.js(mGoodsList);
        } else {
            ShowUtils.showToast(message);
        }
    }

    @Override
    public void start() {
        // Paired with stop. The flag is shared with onClick, which refuses checkout while it is
        // true.
        presenter.isLoading = true;
        if (refreshLayout.getState() == RefreshState.None) {
        }
    }

    @Override
    public void stop() {
        presenter.isLoading = false;
    }

    private void getShopcarData() {
        mulState.showContent();
        // A load already in progress ends this refresh at once so the spinner doesn't hang.
        if (isLoadData) {
            refreshLayout.finishRefresh();
            return;
        }
        isLoadData = true;
        // Without a login the refresh finishes as failed and no request is sent.
        if (!preferencesUtils.isLogin()) {
            refreshLayout.finishRefresh(false);
            return;
        }
        presenter.getData();
    }

    @Override
    public void onResume() {
        // Every resume requests the cart directly through the presenter, without the isLoadData
        // and login checks in getShopcarData. presenter is null until initData2 has run.
        super.onResume();
        if (presenter != null)
            presenter.getData();
    }

    /**
     * 监听界面的选中与未选中
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Re-checks the login state each time this page becomes visible, so a login made elsewhere
        // shows up without a manual refresh.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setLogState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is not declared in this class. All of its pending callbacks and messages are
        // removed so none run after the fragment is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private void setLogState() {
        // mulState is null until the views are bound, so an early setUserVisibleHint call does
        // nothing here.
        if (mulState != null) {
            if (preferencesUtils == null) {
                preferencesUtils = SPUtils.init();
            }
            if (preferencesUtils.isLogin()) {
                getShopcarData();
            } else {
                mulState.setImageAndButton(R.drawable.ic_nologin, "登录", "登录后可查看购物车~", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去登录
                        startActivityForResult(new Intent(activity, LogInActivity.class), LOGIN_REQUEST_CEODE);
                    }
                });
                // Shows the login prompt state and posts MsgEvent 6 with an empty string, the same
                // event sent for an empty cart.
                mulState.setButtonViewState(2);
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, ""));
            }
        }
    }

    /**
     * Every request code is treated the same way. Any RESULT_OK switches the HomeActivity pager to
     * item 0, and a null activity is skipped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            HomeActivity activity = (HomeActivity) getActivity();
            if (activity != null)
                activity.mVP.setCurrentItem(0);
        }
    }
}
