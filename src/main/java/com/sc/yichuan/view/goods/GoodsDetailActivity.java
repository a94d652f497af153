/*
 * Shows one product's details: the "articleid" extra is fetched through GoodsDetailsPresenter, and
 * getData turns the JSON reply into plain fields plus a list of label/value rows. setFragment then
 * puts one of three fragments into a single FrameLayout, with the goods tab getting those fields
 * as a Bundle. The bottom bar adds to cart, toggles the collection and files price-high or
 * shortage reports through PersonPresenter, and the answers come back through the view callbacks
 * as toasts. getData must run before the goods fragment exists, and addShopCart reads the price
 * and quantity typed into that fragment.
 */
package com.sc.yichuan.view.goods;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ClassBean;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.bean.goods.GoodsDetailBean;
import com.sc.yichuan.fragment.DetailOfGoodsFragment;
import com.sc.yichuan.fragment.EvaluateFragment;
import com.sc.yichuan.fragment.v2.GoodsFragment;
import com.sc.yichuan.helper.SettlementHelper;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;
import com.sc.yichuan.internet.presenter.PersonPresenter;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.mine.MyCollectionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.MyScrollView;
import zzsk.com.basic_module.view.scroll_picker.GetConfigReq;

/**
 * description：商品详情界面
 */
public class GoodsDetailActivity extends BaseActivity implements MyScrollView.OnScrollListener, GoodsDetailsView, PersonView {

    /**
     * The three title views act as tabs: each click swaps the content frame, and setColor
     * highlights the chosen one.
     */
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    /**
     * The bottom action bar. It is hidden when the user is not logged in and when the review or
     * detail tab is opened.
     */
    @BindView(R.id.linearBottom)
    LinearLayout linearLayout;
    @BindView(R.id.gooddetail_fragment)
    FrameLayout gooddetailFragment;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    /**
     * Scroll-to-top button; onScroll shows it only when the page is not already at the top.
     */
    @BindView(R.id.button)
    FloatingActionButton button;
    @BindView(R.id.tv_addshopcart)
    TextView tvAddShopcart;
    @BindView(R.id.abl_toll)
    AppBarLayout appBarLayout;
    @BindView(R.id.gooddetail_shoucang)
    TextView gooddetailShoucang;
    @BindView(R.id.gooddetail_jiagao)
    TextView gooddetailJiagao;
    @BindView(R.id.gooddetail_quehuo)
    TextView gooddetailQuehuo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.msv_goods)
    MultiStateView msvGoods;

    /**
     * Stays null until getData has filled list and setFragment(0) has run. Each visit to tab 0
     * replaces it with a new instance, and addShopCart reads price and quantity from it.
     */
    private GoodsFragment goodsFragment = null;
    /**
     * Runs as a field initializer, so the manager is fetched when the activity object is built,
     * before onCreate.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private GoodsDetailsPresenter presenter;
    private PersonPresenter mCgpresenter;
    private List<String> baList = new ArrayList<>();
    /**
     * Reset on each add attempt and shown in the success toast by add().
     */
    private float mBuyNum = 0; //购买的盒数量
    /**
     * After getData it holds the Fabh value that addGoods sends.
     */
    private String mCxId = "";  //商品对应的产品编号
    /**
     * When true, the bottom button turns green, reads 到货提醒 and sends an arrival reminder instead
     * of adding to the cart.
     */
    private boolean isTjdhtx = false;  //是否推荐的到货提醒

    /**
     * Overwritten from Min_Package on load. The shortage button compares stock against it.
     */
    private int zbzKz = 1;  //最小包装倍数
    private int jzlNum = 1;  //整件包装数量

    private String mEntid = "";
    private String mEntName = "";
    private List<GetConfigReq.DatasBean> mJgList = new ArrayList<>();
    private SettlementHelper mHelper = new SettlementHelper();
    /**
     * Replaced by the name of the item chosen in the price-high dialog before it is sent.
     */
    private String mJaGao = "高0.1-0.5元";
    private String mLshj = "";

    /**
     * Twelve label/value rows rebuilt in a fixed order on every load and handed to GoodsFragment.
     */
    private List<GoodsDetailBean> list = new ArrayList<>();
    private String goodsName = "";
    private String price = "";
    private String goodsid = "";
    private String smContent = "";
    private String startTime;
    private String endTime;
    private String webTime;
    private String mJylshj = "";
    private String cxType = "";

    private String describe = ""; // 商品描述

    private String priceZhhy = "";
    private float mXgAmount = 0; //限购数量

    /**
     * Stock quantity. Zero blocks adding to the cart and makes the shortage button visible.
     */
    private int mKc = 0;
    /**
     * A value of "0" means not collected. Any other value is passed to delCollect as the id.
     */
    private String mCollectId = "";
    private int kxKC;
    private int kxNum;

    /**
     * "Y" marks a limited item: price and stock are replaced by 会员可见 and adding to the cart is
     * refused.
     */
    private String goodsXg = ""; //限购
    private String mGoodsGg;
    private String mShowKC = "";

    /**
     * Loaded on first use by initShouCang and reused after that.
     */
    private Drawable drawableTop, drawableTop2;
    private boolean isShoucang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the app bar content below the status
        // bar.
        appBarLayout.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        AppManager.setBarWhite(this);
        // Both presenters must exist before initView, because it ends with refresh(), which calls
        // presenter.getData.
        presenter = new GoodsDetailsPresenter(this);
        mCgpresenter = new PersonPresenter(this);
        initView();
        scrollView.setOnScrollListener(this);
        mJgList.addAll(mHelper.getJgDatas());
    }

    /**
     * Requests the product for the current goodsid. Also called after collecting and after
     * setJcData, so every callback that follows a reload sees fresh data.
     */
    public void refresh() {
        presenter.getData(goodsid);
    }

    /**
     * description：初始化页面信息
     */
    private void initView() {
        // Logged-out users never see the cart, collect or report buttons unless a tab click shows
        // the bar again.
        if (!SPUtils.init().isLogin()) {
            linearLayout.setVisibility(View.GONE);
        }
        //ToolBar替换ActionBar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);        //设置返回键
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //设置返回箭头
        toolbar.setNavigationIcon(R.drawable.ic_back_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle1.setText("商品");
        tvTitle2.setText("评价");
        tvTitle3.setText("详情");

        // getStringExtra gives null when the extra is missing, and that value is passed on to the
        // presenter as it is.
        goodsid = getIntent().getStringExtra("articleid");
        refresh();
    }

    /**
     * description：fragment传值
     */
    private void initFragmentData(Fragment fragmentData) {
        // 创建事务对象
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //创建数据对象
        Bundle bundle = new Bundle();
        // An identity check. Only the current goodsFragment gets the full product bundle; any
        // other fragment gets just the Content text.
        if (fragmentData == goodsFragment) {
            // The casts work because both fields are ArrayList instances, and ArrayList implements
            // Serializable.
            bundle.putSerializable("list", (Serializable) list);
            bundle.putSerializable("balist", (Serializable) baList);
            bundle.putString("name", goodsName);
            bundle.putString("price", price);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            bundle.putString("webTime", webTime);
            bundle.putString("lshj", mJylshj);
            bundle.putString("cxType", cxType);
            bundle.putInt("kxNum", kxNum);
            bundle.putInt("kxKC", kxKC);
            bundle.putInt("kc", mKc);
            bundle.putString("gg", mGoodsGg);
            bundle.putString("describe", describe);
            bundle.putString("Limit", goodsXg);
            bundle.putString("Inventory", mShowKC);
            bundle.putString("price_zhhy", priceZhhy);
            bundle.putFloat("xg", mXgAmount);
            bundle.putInt("zbz", zbzKz);
            bundle.putInt("jzl", jzlNum);
        } else {
            bundle.putString("content", smContent);
        }
        fragmentData.setArguments(bundle);
        transaction.replace(R.id.gooddetail_fragment, fragmentData);
        // Network callbacks may arrive after state has been saved. commitAllowingStateLoss accepts
        // that case instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * description：内容页面加载
     */
    private void setFragment(int i) {
        // The title colours change even when the goods tab below is skipped for lack of data.
        setColor(i);
        switch (i) {
            case 0:
                //商品界面
                if (list.size() > 0) {
                    // A fresh instance each time, so price and quantity typed into the earlier one
                    // are discarded.
                    goodsFragment = GoodsFragment.instance();
                    initFragmentData(goodsFragment);
                }
                break;
            case 1:
                //评价界面
                Fragment evaluateFragment = new EvaluateFragment();
                // 创建事务对象
                FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                Bundle data = new Bundle();
                // The review tab needs only the goods id.
                data.putString("id", goodsid);
                evaluateFragment.setArguments(data);
                transaction1.replace(R.id.gooddetail_fragment, evaluateFragment);
                transaction1.commitAllowingStateLoss();
                break;
            case 2:
                //详情界面
                DetailOfGoodsFragment detailOfGoodsFragment = new DetailOfGoodsFragment();
                initFragmentData(detailOfGoodsFragment);
                break;
        }
    }

    /**
     * description：titleBar按钮颜色设置
     */
    private void setColor(int i) {
        // The selected tab uses titlecolor and the other two use gray.
        int colorT = R.color.titlecolor;
        int colorH = R.color.gray;
        switch (i) {
            case 0:
                tvTitle1.setTextColor(getResources().getColor(colorT));
                tvTitle2.setTextColor(getResources().getColor(colorH));
                tvTitle3.setTextColor(getResources().getColor(colorH));
                break;
            case 1:
                tvTitle1.setTextColor(getResources().getColor(colorH));
                tvTitle2.setTextColor(getResources().getColor(colorT));
                tvTitle3.setTextColor(getResources().getColor(colorH));
                break;
            case 2:
                tvTitle1.setTextColor(getResources().getColor(colorH));
                tvTitle2.setTextColor(getResources().getColor(colorH));
                tvTitle3.setTextColor(getResources().getColor(colorT));
                break;
        }
    }

    /**
     * description：点击事件
     */
    @OnClick({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.button, R.id.gooddetail_jiagao,
            R.id.gooddetail_quehuo, R.id.tv_addshopcart, R.id.gooddetail_shoucang,  R.id.gooddetail_shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.tv_title1:
                // The bottom bar is shown only with the goods tab, because add-to-cart reads from
                // that fragment.
                linearLayout.setVisibility(View.VISIBLE);
                setFragment(0);
                break;
            case R.id.tv_title2:
                linearLayout.setVisibility(View.GONE);
                setFragment(1);
                break;
            case R.id.tv_title3:
                linearLayout.setVisibility(View.GONE);
                setFragment(2);
                break;
            case R.id.tv_addshopcart:
                // The same button either files an arrival reminder or runs the cart checks,
                // depending on isTjdhtx.
                if (isTjdhtx) {
                    presenter.addDhtx(goodsid);
                } else {
                    addShopCart();
                }
                break;
            case R.id.gooddetail_jiagao:
                // A fresh list is built for each dialog. The tapped item's name is sent with type
                // 价高 and stored in mJaGao.
                final List<ClassBean> jgList = new ArrayList<>();
                SettlementHelper helper1 = new SettlementHelper();
                jgList.addAll(helper1.getJgDatas1());
                Dialog jgDialog = new ShowDialog.Builder(AppManager.activity)
                        .setTitle("价高选择")
                        .setItems(jgList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mJaGao = jgList.get(which).getName();
                                mCgpresenter.setJgQhData(mEntid, goodsid, "价高", mJaGao);
                                dialog.dismiss();
                            }
                        }).create();
                jgDialog.show();
                break;
            case R.id.gooddetail_quehuo:
                // A report is refused while stock covers at least one minimum package. For
                // example, mKc 10 with zbzKz 5 gives the toast, while mKc 2 opens the dialog.
                if (mKc >= zbzKz ) {
                    ShowUtils.showToast("当前可正常购买，无需缺货提醒");
                    break;
                }
                View contentView = View.inflate(AppManager.activity, R.layout.item_edtext, null);
                TextView tvName;
                final EditText etInput;
                tvName = (TextView) contentView.findViewById(R.id.tvName);
                etInput = (EditText) contentView.findViewById(R.id.evInput);
                // Only digits can be typed, but the trimmed text is sent even when it is empty.
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvName.setVisibility(View.GONE);
                Dialog dialog = new ShowDialog.Builder(AppManager.activity)
                        .setTitle("缺货数量")
                        .setContentView(contentView)
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String num = etInput.getText().toString().trim();
                                mCgpresenter.setJgQhData(mEntid, goodsid, "缺货", num);
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                break;
            case R.id.gooddetail_shoucang:
                // Deleting uses the mCollectId from the last load. Adding triggers a reload (see
                // addCollect) that supplies the new id.
                if (isShoucang) {
                    presenter.delCollect(mCollectId);
                } else {
                    presenter.addCollect(goodsid);
                }
                break;
            case R.id.gooddetail_shopcart:
                // Existing Home and Inquire screens are closed first so that only the new
                // HomeActivity, with mine = "3", remains beneath.
                ActivityManager.finishActivity(HomeActivity.class);
                ActivityManager.finishActivity(InquireGoodsActivity.class);
                Intent intent2 = new Intent(AppManager.activity, HomeActivity.class);
                intent2.putExtra("mine", "3");
                startActivity(intent2);
                finish();
                break;
        }
    }

    /**
     * Runs checks in a fixed order and returns at the first failure. A null goodsFragment, or any
     * other unexpected exception, ends in the outer catch with a generic toast.
     */
    private void addShopCart() {
        try {
            // Limited items are rejected before anything else is read.
            if (goodsXg.equals("Y")) {
                ShowUtils.showToast("此商品限购");
                return;
            }
            mBuyNum = 0;
            String mAddPrice = goodsFragment.mAddPrice;
            // While AppManager.isPost is set, the method returns without a message.
            if (AppManager.isPost) {
                return;
            }
            // pr is the price typed in the fragment and rpr is its base price. For example, 9.5
            // against 10 is rejected, while 10 or more passes.
            float pr, rpr;
            try {
                pr = Float.parseFloat(mAddPrice);
                rpr = Float.parseFloat(goodsFragment.mPrice);
            } catch (NumberFormatException e) {
                ShowUtils.showToast(mAddPrice + "　不是一个数字");
                return;
            }
            if (pr < rpr) {
                ShowUtils.showToast(pr + "价格不能低于原价　" + rpr);
                return;
            }
            // 购买的盒数量
            mBuyNum = goodsFragment.getBuyNum();
            // kxNum becomes -1, which means no cap, when there is no promotion type, the type is
            // 品牌, or the cap is not positive. Otherwise it caps the quantity: with kxNum 5, buying
            // 6 is refused. The -1 stays in the field for later attempts.
            if (cxType.isEmpty() || cxType.equals("品牌") || kxNum <= 0) {
                kxNum = -1;
            } else {
                if (mBuyNum > kxNum) {
                    ShowUtils.showToast("购买数量超出可够买数量");
                    return;
                }
            }
            // Stock and zero-quantity checks come after the price and cap checks, so their toasts
            // show only when those pass.
            if (mKc == 0) {
                ShowUtils.showToast("库存不足");
                return;
            }
            if (mBuyNum == 0) {
                ShowUtils.showToast("数量不能为0");
                return;
            }
            if (mBuyNum > mKc) {
                // Rounding up to whole packs went past the stock, so one pack is taken off.
                mBuyNum -= zbzKz;
            }
            // Sends the id, the Fabh code, the source "APP" and the quantity. The result comes
            // back through add or add_error.
            presenter.addGoods(goodsid, mCxId, "APP", mBuyNum);
        } catch (Exception e) {
            //隐藏进度条
            dismissLoadingDialog();
            ShowUtils.showToast("加入购物车时出现错误！");
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onScroll(int scrollY) {
        // canScrollVertically(-1) is false only at the very top, which is where the scroll-to-top
        // button is hidden.
        if (!scrollView.canScrollVertically(-1)) {
            button.setVisibility(View.GONE);

        } else {
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getData(int position, JSONObject object) throws JSONException {
        // Only the first element of list and of GoodsInfo is read. A missing required key makes
        // getString throw JSONException to the caller.
        JSONArray array = object.getJSONArray("list");
        JSONObject obj0 = array.getJSONObject(0);
        JSONArray goodsInfo = obj0.getJSONArray("GoodsInfo");
        // The content state is shown before parsing, so a later parse failure still leaves the
        // content view visible.
        msvGoods.showContent();
        JSONObject info = goodsInfo.getJSONObject(0);

        list.clear();
        goodsName = info.getString("Sub_Title");
        price = info.getString("Price");
        mKc = info.getInt("Stock_Quantity");
        // This placeholder is replaced with Fabh further down, before anything reads mCxId.
        mCxId = info.getString("Stock_Quantity");
        mCollectId = info.getString("CollectId").trim();
        mJylshj = info.getString("ProposalPrice");

        // CashPrice is optional and becomes an empty string when absent.
        priceZhhy = info.has("CashPrice") ? info.getString("CashPrice") : "";
        // optString returns an empty string for a missing key, so the equals checks below never
        // see null.
        goodsXg = info.optString("Limit");
        mGoodsGg = info.getString("Drug_Spec");
        mShowKC = info.getString("Inventory");
        // Limited items hide both stock and price behind the same text.
        if (goodsXg.equals("Y")) {
            mShowKC = "会员可见";
            price = "会员可见";
        }
        describe = info.optString("Abstract");
        mEntid = info.optString("EntId").trim();
        mEntName = info.optString("EntName").trim();

        // Button colour: green in reminder mode, red when the item is purchasable (not limited and
        // stock not zero), grey otherwise.
        int colorId = R.color.huise;
        if (isTjdhtx) {
            colorId = R.color.lvse;
        } else {
            if (!goodsXg.equals("Y") && mKc != 0) {
                colorId = R.color.hongse;
            }
        }
        tvAddShopcart.setBackgroundResource(colorId);
        tvAddShopcart.setText(isTjdhtx ? "到货提醒" : "加入购物车");
        // A reload where CollectId is "0" does not reset isShoucang. Only delCollect clears it.
        if (!mCollectId.equals("0")) {
            isShoucang = true;
            initShouCang();
        }
        // kxKC 可够库存
        if (mKc < kxKC) {
            kxKC = mKc;
        }
        if (mKc > 0) {
            gooddetailQuehuo.setVisibility(View.GONE);
        } else {
            gooddetailQuehuo.setVisibility(View.VISIBLE);
        }

        // 产品编号
        mCxId = info.getString("Fabh");
        // 最小包装倍数
        zbzKz = info.getInt("Min_Package");
        // 整件包装数量
        jzlNum = info.optInt("Big_Package");

        // The row order is fixed, and GoodsFragment receives the rows in this order.
        list.add(new GoodsDetailBean("商品编号", info.getString("GoodsCode")));
        list.add(new GoodsDetailBean("生产厂家", info.getString("Drug_Factory")));
        list.add(new GoodsDetailBean("批准文号", info.getString("ApprovalNumber")));

        list.add(new GoodsDetailBean("储存条件", info.getString("StorageConditions")));
        list.add(new GoodsDetailBean("剂型", info.getString("DosageForm")));
        list.add(new GoodsDetailBean("处方类型", info.getString("PrescriptionType")));

        list.add(new GoodsDetailBean("商品分类", info.getString("Category")));
        list.add(new GoodsDetailBean("规格", info.getString("Drug_Spec")));
        list.add(new GoodsDetailBean("单位", info.getString("Package_Unit")));
        list.add(new GoodsDetailBean("效期", info.getString("OldValdate")));
        list.add(new GoodsDetailBean("件装量", info.getString("Big_Package")));
        list.add(new GoodsDetailBean("中包装", info.getString("Zbz")));

        JSONArray imgList = info.getJSONArray("ImgList");
        // Cleared first so a reload does not duplicate image URLs. The URLs keep their server
        // order.
        baList.clear();
        for (int i = 0; i < imgList.length(); i++) {
            JSONObject object1 = imgList.getJSONObject(i);
            String imgUrl = object1.getString("ImgUrl");
            baList.add(imgUrl);
        }
        smContent = info.getString("Content");
        // Rebuilds and selects the goods tab with the new data, even if another tab was open.
        setFragment(0);
    }

    /**
     * The heart icon sits above the text and matches isShoucang: red with 已收藏, grey outline with
     * 收藏.
     */
    private void initShouCang() {
        if (drawableTop2 == null) {
            drawableTop2 = getResources().getDrawable(R.drawable.ic_favorite_border_grey_800_24dp);
        }
        if (drawableTop == null) {
            drawableTop = getResources().getDrawable(R.drawable.ic_favorite_red_400_24dp);
        }
        if (isShoucang) {
            gooddetailShoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            gooddetailShoucang.setText("已收藏");
        } else {
            gooddetailShoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop2, null, null);
            gooddetailShoucang.setText("收藏");
        }
    }

    @Override
    public void error(String error) {
        ShowUtils.showToast(error);
    }

    @Override
    public void getProData(JSONObject object) throws JSONException {
        // Promotion data comes from message[0]. describe is cleared even when the array is empty,
        // which replaces the Abstract set by getData.
        JSONArray jsonArray = object.getJSONArray("message");
        describe = "";
        if (jsonArray.length() > 0) {
            JSONObject obj = jsonArray.getJSONObject(0);
            describe += obj.getString("Describe");
            startTime = obj.getString("StartDate");
            webTime = obj.getString("WebTime");
            endTime = obj.getString("EndDate");
            cxType = obj.getString("Fabs");
            // A non-numeric XgAmount throws NumberFormatException rather than JSONException.
            mXgAmount = Float.parseFloat(obj.getString("XgAmount"));
        }
        // Rebuilds the goods tab so it picks up the promotion fields.
        setFragment(0);
    }

    @Override
    public void addDhtx(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getString("message"));
    }

    @Override
    public void add(JSONObject object) throws JSONException {
        String message = object.getString("message");
        // The quantity is converted with DecimalUtil for display next to the server message.
        ShowUtils.showToast("数量：" + DecimalUtil.floatToInt(mBuyNum) + "," + message);
    }

    @Override
    public void add_error(String error) {
        ShowUtils.showToast(error);
    }

    @Override
    public void addCollect(JSONObject object) {
        // Reloads so that mCollectId holds the new id needed for a later delete, then shows the
        // collected state at once.
        refresh();
        isShoucang = true;
        initShouCang();
    }

    @Override
    public void delCollect(JSONObject object) {
        // Only the local state and the icon change; no reload follows.
        isShoucang = false;
        initShouCang();
    }

    @Override
    public void start() {
        // start and stop show and close a shared loading indicator around presenter requests.
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * This screen ignores these PersonView callbacks, so they are left empty.
     */
    @Override
    public void getJcData(JSONObject object) {
    }

    @Override
    public void setJcData(JSONObject object) {
        // Reloads the product so that it reflects the new purchasing relationship.
        ShowUtils.showToast("建立采购关系成功");
        refresh();
    }

    @Override
    public void updateImg(JSONObject object) {
    }

    @Override
    public void getZhData(JSONObject object) {
    }

    @Override
    public void getJgQhData(JSONObject object) {
    }

    @Override
    public void setJgQhData(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getString("message"));
    }

    @Override
    public void updateTjkh(JSONObject object) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //加载menu文件到布局
        getMenuInflater().inflate(R.menu.menu_gooddetail_gray, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home and member entries close existing Home and Inquire screens first. The member
        // entry passes mine = "4" to HomeActivity. Every selection returns true, including unknown
        // ids.
        switch (item.getItemId()) {
            case R.id.action_shouye:
                ActivityManager.finishActivity(HomeActivity.class);
                ActivityManager.finishActivity(InquireGoodsActivity.class);
                ToActivity(HomeActivity.class);
                finish();
                break;
            case R.id.action_shoucang:
                ToActivity(MyCollectionActivity.class);
                break;
            case R.id.action_huiyuan:
                ActivityManager.finishActivity(HomeActivity.class);
                ActivityManager.finishActivity(InquireGoodsActivity.class);
                Intent intent1 = new Intent(this, HomeActivity.class);
                intent1.putExtra("mine", "4");
                startActivity(intent1);
                finish();
                break;
            case R.id.action_xiaoxi:
                ToActivity(MsgCenterActivity.class);
                break;
            default:
                break;
        }
        return true;
    }
}
