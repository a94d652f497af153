/*
 * Searches and pages through a goods list, with sorting, a stock-only switch, a side filter popup
 * and barcode scanning, and lets the user buy, report a shortage or report a high price per item.
 * Every filter, sort and paging value lives in an activity field, and getAllData sends all of them
 * to SearchGoodsPresenter in a single search call. Results come back through the SearchView
 * callbacks: getSearch parses the JSON into rvList and perfectAdapter draws it, while start and
 * stop set isLoad around each request. Filter groups are fetched on demand through getSelectData
 * and turned into request strings by getSsData. Shortage and price reports go through
 * PersonPresenter, which answers in setJgQhData.
 */
package com.sc.yichuan.view.goods;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.SouSuoAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.DateUtils;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ClassBean;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.ShowDatasPopuWindow;
import com.sc.yichuan.bean.GoodsCxEntity;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.SettlementHelper;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.iview.SearchView;
import com.sc.yichuan.internet.presenter.PersonPresenter;
import com.sc.yichuan.internet.presenter.SearchGoodsPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.utils.pdazxing.ZxingBaseUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.ShSwitchView;
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;

/**
 * 描述：商品搜索和商品列表
 */
public class InquireGoodsActivity extends BaseActivity implements SearchView, PersonView {
    /**
     * Request code passed to the scanner in onViewClicked; onActivityResult reacts only to this
     * code.
     */
    private static final int SAOYISAO = 17;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.imgSys)
    ImageView imgSys;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.switch_view)
    ShSwitchView switchView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tvYH)
    TextView tvYH;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    private SearchGoodsPresenter presenter;
    /**
     * True from start() until stop(), so it spans each request; while it is true the sort-row
     * clicks are ignored.
     */
    private boolean isLoad = false;

    //刷新状态
    private boolean isRefresh = true;
    /**
     * Picks which of the two tags of the selected sort entry goes into mTags; setUpDown flips it
     * after each use and setEnable resets it to false when a different entry is tapped.
     */
    private boolean isDX = false;
    /**
     * Adapter for the three-column sort row backed by tollList; an entry's adapter position is the
     * index setEnable reads from tollList.
     */
    private PerfectAdapter pxAdapter;
    private ArrayList<GoodsBean> tollList = new ArrayList<>();
    @BindView(R.id.rvToll)
    RecyclerView rvToll;
    /**
     * Draws the result list from rvList; rvList is cleared and refilled only in getSearch, which
     * then calls notifyDataSetChanged.
     */
    private PerfectAdapter perfectAdapter;
    /**
     * Filter groups built by getSelectData, in list order; getSsData maps positions 0, 1 and 2 to
     * mCxbs, mCflx and mJiXing. Each item's checked flag is toggled in place, so choices carry
     * over when the popup is opened again.
     */
    private ArrayList<MallBean> listSs = new ArrayList<>();
    /**
     * Anchor view saved when the filter icon is tapped, so getSelectDataGnzz can open the popup
     * next to it later.
     */
    private View mViewSs;

    private int pageSize = 20;
    /**
     * One-based page number: refresh paths reset it to 1, and each successful getSearch adds 1, so
     * load-more asks for the page after the last one received.
     */
    private int pageIndex = 1;
    /**
     * Stock filter value: onCreate sets "N", the switch sets "Y" when on and an empty string when
     * off.
     */
    private String mIsKC = "";

    //搜索框的内容
    private String mSearchVar = "";
    //排序规则
    private String mTags = "";
    /**
     * Category filter, filled only from the "categoryid" intent extra.
     */
    private String mCategoryId = "";
    private ArrayList<GoodsBean> rvList = new ArrayList<>();
    /**
     * mCxbs, mCflx and mJiXing hold the quoted, comma-separated keys checked in filter groups 0, 1
     * and 2; getSsData rewrites them on each filter confirm.
     */
    private String mCxbs = "";
    private String mCflx = "";
    private String mJiXing = "";
    /**
     * Id of the chosen picker entry; mFunctionName holds the text shown for it in the popup.
     */
    private String mFunction = "";
    private String mFunctionName = "";
    /**
     * Starts at this default and is replaced by the name picked in showJiaGaoPopuWindow before
     * each price report.
     */
    private String mJaGao = "高0.1-0.5元";
    /**
     * Price bounds are raw trimmed text from the filter popup, sent without any numeric check;
     * empty means no bound.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * These three flags hold "Y" or "N"; the popup switches write them and the reset button sets
     * them back to "N".
     */
    private String mShouCang = "N";
    private String mLiShi = "N";
    private String mFanKui = "N";
    /**
     * Scanned barcode, meant for a single request; getAllData clears it right after sending.
     */
    private String mBarCode = "";

    /**
     * Sends the complete current filter state for page pageIndex; it does not change pageIndex or
     * isRefresh, so each caller must set them first.
     */
    private void getAllData() {
        presenter.search(mSearchVar, mIsKC, mTags, mCategoryId, mCxbs, mCflx, mJiXing, pageIndex, pageSize, minPrice, maxPrice, mShouCang, mLiShi, mFanKui, mFunction,mBarCode);
        // Clearing the barcode here means a later refresh or load-more searches without it, even
        // while the scanned text is still in the search box.
        mBarCode="";
    }

    /**
     * 组合请求数据
     */
    private void getSsData() {
        // Builds one filter string per group. Example: if keys A and B are checked in group 活动,
        // value grows to "'A','B'," and the trailing comma is cut, giving mCxbs = "'A','B'". A
        // group with nothing checked yields "" and clears the field. Groups are matched by name,
        // so a group missing from the response does not shift the others.
        for (int i = 0; i < listSs.size(); i++) {
            MallBean model = listSs.get(i);
            String value = "";
            for (int j = 0; j < model.getListShop().size(); j++) {
                MallBean model1 = model.getListShop().get(j);
                if (model1.isChecked()) {
                    value = value + "'" + model1.getKey() + "',";
                }
            }
            // Only a non-empty value ends with a comma, so the cut is skipped when nothing was
            // checked.
            if (value.length() > 0) {
                value = value.substring(0, value.length() - 1);
            }
            if ("活动".equals(model.getName())) {
                this.mCxbs = value;
            } else if ("分类".equals(model.getName())) {
                this.mCflx = value;
            } else if ("剂型".equals(model.getName())) {
                this.mJiXing = value;
            }

        }

    }

    /**
     * Fills the sort row with three entries, each given a label and two tag strings; only the
     * first entry gets two different strings. The positions 0, 1 and 2 set here are the indexes
     * setEnable reads back.
     */
    private void initTollRv() {
        tollList.add(new GoodsBean("价格", "price_u","price_d"));
        tollList.add(new GoodsBean("厂家", "cjpx","cjpx"));
        tollList.add(new GoodsBean("促销", "cxbs","cxbs"));
    }

    /**
     * Wires up the views, presenters, listeners and both adapters. The first page load is not
     * started directly here; it comes from pxAdapter binding its third entry, which goes through
     * setEnable and autoRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_goods);
        ButterKnife.bind(this);
        AppManager.setBarWhite(this);
        // Top padding equals the status bar height, so the search bar starts below the status bar.
        llSearch.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        presenter = new SearchGoodsPresenter(this);
        mCgpresenter = new PersonPresenter(this);
        // The switch starts off to match the initial mIsKC value of "N" set two lines below.
        switchView.setOn(false);
        tvYH.setText("显示全部");
        mIsKC = "N";
        // Both extras are optional; when absent, the search text and the category stay empty.
        if (getIntent().hasExtra("spvar")) {
            mSearchVar = getIntent().getStringExtra("spvar");
        }
        if (getIntent().hasExtra("categoryid")) {
            mCategoryId = getIntent().getStringExtra("categoryid");
        }
        initTollRv();
        // Shows the scroll-to-top button whenever the list can still scroll up, meaning its first
        // item is not fully at the top.
        recycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.INVISIBLE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Changing the stock switch restarts from page 1: autoRefresh leads to onRefresh, which
        // resets pageIndex before the request.
        switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    tvYH.setText("显示有货");
                    mIsKC = "Y";
                } else {
                    tvYH.setText("显示全部");
                    mIsKC = "";
                }
                refreshLayout.autoRefresh();
            }
        });
        // Refresh sets isRefresh, so getSearch replaces rvList, and resets to page 1. Load-more
        // keeps pageIndex, which the last getSearch has already moved to the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getAllData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageIndex = 1;
                getAllData();
            }
        });
        // Each sort label calls setEnable with its own adapter position when tapped.
        pxAdapter = new PerfectAdapter(activity, R.layout.item_goods_px, tollList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                GoodsBean bean = (GoodsBean) o;
                TextView tvSelect = viewholder.getView(R.id.teSelect);
                tvSelect.setText(bean.getFxzd());
                // Binding the third entry selects it as the default sort. Because setEnable calls
                // autoRefresh, this bind also starts a page-1 load, and so does any later rebind
                // of that row.
                if (viewholder.getPosition() == 2) setEnable(tvSelect, 2);
                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sorting is blocked while a request is running, so two tag changes cannot
                        // overlap.
                        if (isLoad) return;
                        setEnable(tvSelect, viewholder.getPosition());
                    }
                });
            }
        };
        rvToll.setLayoutManager(new GridLayoutManager(context, 3));
        rvToll.setAdapter(pxAdapter);

        // Binds one goods row: image, buy and report buttons, colors, stock and price text, a
        // login prompt or a buy button, and the promotion strip.
        perfectAdapter = new PerfectAdapter(activity, R.layout.item_goods, rvList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                GoodsBean bean = (GoodsBean) o;
                ImageView itemImage = viewholder.getView(R.id.itemImage);
                TextView tvCxState = viewholder.getView(R.id.tv_cx_state);
                TextView tvCxMx = viewholder.getView(R.id.tv_cx_mx);
                GlideUtils.setImage(bean.getsImage(), itemImage, false);
                viewholder.getView(R.id.llBuy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopuWindow(bean);
                    }
                });
                viewholder.getView(R.id.itemImageAdd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopuWindow(bean);
                    }
                });
                // Both values must parse as floats, otherwise parseFloat throws. The shortage icon
                // shows when stock is below the minimum package, for example Inventory "3" with
                // Min_Package "10".
                if (Float.parseFloat(bean.getInventory()) < Float.parseFloat(bean.getMediumPack())) {
                    viewholder.getView(R.id.itemimageQueHuo).setVisibility(View.VISIBLE);
                } else {
                    viewholder.getView(R.id.itemimageQueHuo).setVisibility(View.GONE);
                }

                // The price-report icon is shown on every row, with no condition.
                viewholder.getView(R.id.itemimageJiaGao).setVisibility(View.VISIBLE);
                viewholder.getView(R.id.itemimageQueHuo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showQueHuoDialog(bean);
                    }
                });
                viewholder.getView(R.id.itemimageJiaGao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showJiaGaoPopuWindow(view, bean);
                    }
                });

                TextView teGoodsName = viewholder.getView(R.id.teGoodsName);
                TextView tvGs = viewholder.getView(R.id.tv_gs);
                TextView tvGg = viewholder.getView(R.id.tv_gg);
                TextView tvXq = viewholder.getView(R.id.tv_xq);
                TextView tvKc = viewholder.getView(R.id.tv_kc);
                RelativeLayout rlCx = viewholder.getView(R.id.rl_cx);
                TextView tvOldPrice = viewholder.getView(R.id.tv_oldprice);
                TextView teGoodsTs = viewholder.getView(R.id.teGoodsTs);

                // A "y" in the red flag, in any letter case, colors five text views red; anything
                // else colors them black.
                if (bean.getRed().equalsIgnoreCase("y")) {
                    teGoodsName.setTextColor(Color.RED);
                    tvGs.setTextColor(Color.RED);
                    tvGg.setTextColor(Color.RED);
                    tvXq.setTextColor(Color.RED);
                    tvKc.setTextColor(Color.RED);
                } else {
                    teGoodsName.setTextColor(Color.BLACK);
                    tvGs.setTextColor(Color.BLACK);
                    tvGg.setTextColor(Color.BLACK);
                    tvXq.setTextColor(Color.BLACK);
                    tvKc.setTextColor(Color.BLACK);

                }

                // This check runs after the red-flag block, so it decides the final color of the
                // name and expiry views. Example: a red-flagged item with a dateDiff result of 300
                // ends with a black name and expiry date, while the other three views stay red.
                long value = DateUtils.dateDiff(bean.getXiaoQi());
                if (value < 180) {
                    teGoodsName.setTextColor(Color.RED);
                    tvXq.setTextColor(Color.RED);
                } else {
                    teGoodsName.setTextColor(Color.BLACK);
                    tvXq.setTextColor(Color.BLACK);
                }


                teGoodsName.setText(bean.getGoodsName());
                tvGs.setText(bean.getPlace());
                tvGg.setText("规格　" + bean.getSpace() + "\n单位　" + bean.getDw());
                tvXq.setText("效期　" + bean.getXiaoQi());

                String stock = bean.getInventory();
                // When Limit is "Y", the stock text is replaced with a members-only label instead
                // of the number.
                tvKc.setText("库存　" + (bean.getLimit().equals("Y") ? "会员可见" : stock) + "\n零售　" + SymbolHelp.rmb + bean.getLshj());
                // The sold-out marker uses Stock_Quantity, not Inventory, and shows for any value
                // of zero or less.
                viewholder.setVisible(R.id.tv_sq, Float.parseFloat(bean.getStock()) <= 0 ? true : false);
                viewholder.setText(R.id.tePrice, SymbolHelp.rmb + bean.getPrice());

                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", bean.getArticleId()));
                    }
                });

                CardView cvLogin = viewholder.getView(R.id.cvLogin);
                LinearLayout llBuy = viewholder.getView(R.id.llBuy);
                // Guests, and items whose Limit is "Y", get a login card instead of the buy
                // button.
                if (!SPUtils.init().isLogin() || bean.getLimit().equals("Y")) {
                    cvLogin.setVisibility(View.VISIBLE);
                    rlCx.setVisibility(View.GONE);
                    cvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(activity, LogInActivity.class));
                        }
                    });
                    llBuy.setVisibility(View.GONE);

                } else {
                    // This branch runs only when Limit is not "Y", so this call always hides iv_xg
                    // here.
                    viewholder.setVisible(R.id.iv_xg, bean.getLimit().equals("Y"));
                    cvLogin.setVisibility(View.GONE);
                    rlCx.setVisibility(View.VISIBLE);
                    llBuy.setVisibility(View.VISIBLE);
                }

                if (bean.isHistory()) {
                    viewholder.getView(R.id.iv_goods_lastbuy).setVisibility(View.VISIBLE);
                } else {
                    viewholder.getView(R.id.iv_goods_lastbuy).setVisibility(View.GONE);
                }

                // Runs after the login block, so its setting for rlCx is the final one. The strip
                // shows only when the type is non-empty, is not the plain type and the item is not
                // limited. get(0) is safe because getSearch always stores exactly one entry in the
                // promotion list.
                String cxType = bean.getCxType();
                if (!cxType.isEmpty() && !cxType.equals("普通") && !bean.getLimit().equals("Y")) {
                    tvCxState.setText(cxType);
                    tvCxMx.setText(bean.getCxList().get(0).getCxremark());
                    tvCxState.setVisibility(View.VISIBLE);
                    rlCx.setVisibility(View.VISIBLE);
                } else {
                    tvCxState.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.GONE);
                    rlCx.setVisibility(View.GONE);
                }
                // Tapping the strip opens the promotion popup with the item's single-entry list.
                rlCx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCxWindow(bean.getCxList());
                    }
                });
            }
        };
        // Nested scrolling is turned off so the list does not pass its scroll to the surrounding
        // layout.
        recycleview.setLayoutManager(new FastScrollManger(activity, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(perfectAdapter);
        recycleview.setNestedScrollingEnabled(false);

        // The search IME key runs search(); returning false lets the default editor handling go
        // on.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }

    /**
     * Copies the typed text into mSearchVar and leaves the rest to onRefresh, which resets to page
     * 1 and requests.
     */
    private void search() {
        mSearchVar = etSearch.getText().toString();
        refreshLayout.autoRefresh();
    }

    /**
     * The sort label currently highlighted; setEnable puts it back to gray before highlighting the
     * next one.
     */
    private TextView lastText;

    /**
     * Example: the default bind of entry 2 finds lastText null, sets isDX to false, takes getZpx,
     * draws a down arrow and flips isDX to true. Tapping entry 2 again keeps isDX true, takes
     * getDpx, draws an up arrow and flips it back. Tapping entry 0 resets isDX to false, so it
     * starts with getZpx.
     */
    private void setEnable(TextView tvSelect, int i) {
        if (lastText != null) {
            lastText.setTextColor(getResources().getColor(R.color.gray));
            lastText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (lastText != tvSelect) isDX = false;
        mTags = isDX ? tollList.get(i).getDpx() : tollList.get(i).getZpx();
        setUpDown(tvSelect);
        refreshLayout.autoRefresh();
    }

    /**
     * The arrow is chosen from isDX before it is flipped, so it shows which tag was just used.
     * lastText is updated here, which setEnable depends on to detect a repeat tap.
     */
    private void setUpDown(TextView tvSelect) {
        Drawable drawable = isDX ? getResources().getDrawable(R.drawable.ic_arrow_drop_up_green_500_24dp) : getResources().getDrawable(R.drawable.ic_arrow_drop_down_green_500_24dp);
        tvSelect.setTextColor(getResources().getColor(R.color.limegreen));
        tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        lastText = tvSelect;
        isDX = !isDX;
    }

    /**
     * Created on first use and reused, so later calls only reshow it with new data.
     */
    private ShowDatasPopuWindow mDataPopuwindows;

    /**
     * Both branches show the popup at the bottom of R.id.linear and then load the list; afterwards
     * the window behind it is dimmed.
     */
    private void showCxWindow(ArrayList<GoodsCxEntity> cxList) {
        if (mDataPopuwindows == null) {
            mDataPopuwindows = new ShowDatasPopuWindow(activity);
            mDataPopuwindows.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mDataPopuwindows.setData(cxList);
        } else {
            mDataPopuwindows.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mDataPopuwindows.setData(cxList);
        }
        MWindowManager.init(activity).lightoff();
    }

    /**
     * Created once in showPopuWindow and reused for every item; its dismiss listener is replaced
     * on each call.
     */
    private BottomPopuWindowUtils bottomPopuWindowUtils;


    /**
     * Lists choices from SettlementHelper.getJgDatas1. The picked name is kept in mJaGao and sent
     * with the item's Entid and ArticleId as a price report; the reply arrives in setJgQhData.
     */
    private void showJiaGaoPopuWindow(View view, GoodsBean bean) {
        List<ClassBean> stringsJg = new ArrayList<>();
        stringsJg.addAll(new SettlementHelper().getJgDatas1());
        new ShowDialog.Builder(AppManager.activity).setTitle("价高选择").setItems(stringsJg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                mJaGao = stringsJg.get(which).getName();
                mCgpresenter.setJgQhData(bean.getEntid(), bean.getArticleId(), "价高", mJaGao);
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Checks run in this order and each one stops with a toast: Aut "N", then Aut "X", then a
     * Stock_Quantity string of exactly "0". A value such as "0.0" or "-1" passes this check even
     * though the row shows the sold-out marker.
     */
    private void showPopuWindow(GoodsBean bean) {
        if (bean.getAut().equals("N")) {
            ShowUtils.showToast("未与" + bean.getEntname() + "建立采购关系,请建立采购关系后购买");
            return;
        } else if (bean.getAut().equals("X")) {
            ShowUtils.showToast("采购关系申请待审核,请耐心等待");
            return;
        } else if (bean.getStock().equals("0")) {
            ShowUtils.showToast("此商品已售罄");
            return;
        }
        if (bottomPopuWindowUtils == null) {
            bottomPopuWindowUtils = new BottomPopuWindowUtils(activity);
        }
        // A dismiss request closes the popup; any other state shows it again at the bottom of the
        // same anchor.
        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean isDismiss) {
                if (isDismiss) {
                    bottomPopuWindowUtils.dismiss();
                } else {
                    bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        // The popup is shown first and then given the item through setDate, after which the
        // background is dimmed.
        bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bottomPopuWindowUtils.setDate(bean);
        MWindowManager.init(activity).lightoff();
    }

    /**
     * Presenter for price and shortage reports; its answers arrive through the PersonView
     * callbacks below, of which only setJgQhData does anything.
     */
    private PersonPresenter mCgpresenter;

    /**
     * Asks for a shortage quantity with a numeric keyboard and sends the trimmed text as entered,
     * even when empty, together with bean.getArticleId(). Confirm is attached to the negative button
     * slot and cancel to the positive one.
     */
    private void showQueHuoDialog(GoodsBean bean) {
        View view = View.inflate(AppManager.activity, R.layout.item_edtext, null);
        TextView tvName = view.findViewById(R.id.tvName);
        EditText evInput = view.findViewById(R.id.evInput);
        evInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvName.setVisibility(View.GONE);
        new ShowDialog.Builder(AppManager.activity).setTitle("缺货数量").setContentView(view).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                String value = evInput.getText().toString().trim();
                mCgpresenter.setJgQhData(bean.getEntid(), bean.getArticleId(), "缺货", value);
                dialog.dismiss();
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * The loading dialog shows only when the refresh layout is idle. Requests started by
     * autoRefresh or a pull already show its header, while direct getAllData calls from filter
     * confirm or a scan show the dialog instead.
     */
    @Override
    public void start() {
        isLoad = true;
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        isLoad = false;
        Loading.close();
    }

    /**
     * This one message is dropped without finishing the refresh or load-more. Otherwise a failed
     * refresh shows the message as the empty state, and a failed load-more only shows a toast.
     * pageIndex is unchanged either way, so a retry asks for the same page.
     */
    @Override
    public void error(String message) {
        if (message.trim().equals("商品申报失败！")) return;
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
            mulState.setEmpty(R.drawable.ic_no_value_2, message);
        } else {
            refreshLayout.finishLoadMore(false);
            ShowUtils.showToast(message);
        }

    }

    /**
     * This callback and the next three do nothing in this screen; they are here only because the
     * interfaces require them.
     */
    @Override
    public void getJcData(JSONObject data) {

    }

    @Override
    public void getPreselection(JSONObject data) {

    }

    @Override
    public void getData(int function, JSONObject data) {

    }

    @Override
    public void setJcData(JSONObject data) {

    }

    /**
     * On refresh the old rows are cleared before parsing, and on load-more new rows are appended.
     * A missing "list", first element or "GoodsInfo" array throws JSONException to the caller
     * before any row is added.
     */
    @Override
    public void getSearch(JSONObject data) throws JSONException {
        if (isRefresh) {
            rvList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        JSONArray array = data.getJSONArray("list").getJSONObject(0).getJSONArray("GoodsInfo");

        for (int i = 0; i < array.length(); i++) {
            GoodsBean goodsBean = new GoodsBean();
            JSONObject json = array.getJSONObject(i);
            // getString marks a field as required and throws when it is absent, while optString
            // fields fall back to an empty string. Limit may therefore be "", which the row
            // binding treats as not limited.
            goodsBean.setGoodsName(json.getString("Sub_Title").trim());
            goodsBean.setArticleId(json.getString("Article_Id"));
            goodsBean.setPlace(json.getString("Drug_Factory"));
            goodsBean.setSpace(json.getString("Drug_Spec"));
            goodsBean.setApproval(json.getString("ApprovalNumber"));
            goodsBean.setsImage(json.getString("ImgUrl"));
            goodsBean.setMediumPack(json.getString("Min_Package"));
            goodsBean.setShowZbz(json.getString("Zbz"));
            goodsBean.setPack(json.getString("Big_Package"));
            goodsBean.setXiaoQi(json.getString("Valdate"));
            goodsBean.setStock(json.getString("Stock_Quantity"));
            // The price goes through DecimalUtil.quLing before it is stored.
            goodsBean.setPrice(DecimalUtil.quLing(json.getString("Price")));
            goodsBean.setCxType(json.getString("Cxbs"));
            goodsBean.setFabh(json.getString("Fabh"));
            goodsBean.setLimit(json.optString("Limit"));
            goodsBean.setInventory(json.getString("Inventory"));
            goodsBean.setEntid(json.optString("EntId").trim());
            goodsBean.setEntname(json.optString("EntName").trim());
            goodsBean.setAut(json.optString("Aut").trim());
            goodsBean.setDw(json.optString("Package_Unit").trim());
            goodsBean.setLshj(json.optString("ProposalPrice").trim());
            ArrayList<GoodsCxEntity> cxList = new ArrayList<>();
            // Every item gets a single promotion entry pairing Cxbs with Describe, or "" when
            // Describe is absent; the row binding relies on this entry being present.
            cxList.add(new GoodsCxEntity(json.getString("Cxbs"), json.has("Describe") ? json.getString("Describe") : ""));
            goodsBean.setCxList(cxList);
            rvList.add(goodsBean);
        }
        // No-more-data is set when the page returned fewer rows than pageSize. Example: page 1
        // returning 12 rows ends load-more, while 20 rows keeps it enabled.
        if (array.length() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty state is judged on the whole list, so a load-more page with no rows still
        // shows content when earlier pages had rows.
        if (rvList.size() == 0) {
            mulState.setEmpty(R.drawable.ic_no_value_2, "没有查询到商品");
        } else {
            mulState.showContent();
        }

        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Advanced only after a successful parse, so the next load-more asks for the following
        // page.
        pageIndex++;
        // The full list is redrawn, because a refresh may have replaced every row.
        perfectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getJgQhData(JSONObject data) {

    }

    /**
     * Rebuilds the filter groups, all unchecked, in the order data0, data2, data1, named 活动, 分类
     * and 剂型, the names getSsData matches them by. A missing array skips its group. This method
     * only fills listSs; it does not open the popup.
     */
    @Override
    public void getSelectData(JSONObject data) {
        listSs.clear();
        ArrayList<MallBean> listxyl = new ArrayList<>();
        ArrayList<MallBean> listzc = new ArrayList<>();
        ArrayList<MallBean> listhd = new ArrayList<>();

        JSONArray data0Array = data.optJSONArray("data0");
        if (data0Array != null) {
            for (int i = 0; i < data0Array.length(); i++) {
                JSONObject json = data0Array.optJSONObject(i);
                MallBean mallBean = new MallBean();
                mallBean.setKey(json.optString("key"));
                mallBean.setValue(json.optString("value"));
                mallBean.setChecked(false);
                listxyl.add(mallBean);
            }
            MallBean mallBean = new MallBean();
            mallBean.setListShop(listxyl);
            mallBean.setName("活动");
            listSs.add(mallBean);
        }

        JSONArray data2Array = data.optJSONArray("data2");
        if (data2Array != null) {
            for (int i = 0; i < data2Array.length(); i++) {
                JSONObject json = data2Array.optJSONObject(i);
                MallBean mallBean = new MallBean();
                mallBean.setKey(json.optString("key"));
                mallBean.setValue(json.optString("value"));
                mallBean.setChecked(false);
                listzc.add(mallBean);
            }
            MallBean mallBean = new MallBean();
            mallBean.setListShop(listzc);
            mallBean.setName("分类");
            listSs.add(mallBean);
        }

        JSONArray data1Array = data.optJSONArray("data1");
        if (data1Array != null) {
            for (int i = 0; i < data1Array.length(); i++) {
                JSONObject json = data1Array.optJSONObject(i);
                MallBean mallBean = new MallBean();
                mallBean.setKey(json.optString("key"));
                mallBean.setValue(json.optString("value"));
                mallBean.setChecked(false);
                listhd.add(mallBean);
            }
            MallBean mallBean = new MallBean();
            mallBean.setListShop(listhd);
            mallBean.setName("剂型");
            listSs.add(mallBean);
        }

    }

    /**
     * Adds one picker column per group from "list". Each group's sub list starts with an inserted
     * all-entry whose id is "", so index 0 of getList() and of functionItemNames always means the
     * whole group. Each call replaces the contents of the three lists, and the popup opens at the
     * saved anchor afterwards.
     */
    @Override
    public void getSelectDataGnzz(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        functionGroups.clear();
        functionGroupNames.clear();
        functionItemNames.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            ClassBean bean = new ClassBean();
            String id = json.optString("ID");
            String channelId = json.optString("Channel_Id");
            String title = json.optString("Title");
            bean.setId(id);
            bean.setName(title);
            functionGroupNames.add(title);
            List<String> functionItemList = new ArrayList<>();
            List<ClassBean> groupList = new ArrayList<>();
            JSONArray categoryScdArray = json.optJSONArray("Category_Scd");
            functionItemList.add("全部");
            ClassBean bean1 = new ClassBean();
            bean1.setName("全部");
            bean1.setId("");
            groupList.add(bean1);
            // A group without a Category_Scd array fails here, because optJSONArray gives null for
            // it.
            for (int j = 0; j < categoryScdArray.length(); j++) {
                JSONObject json1 = categoryScdArray.optJSONObject(j);
                ClassBean bean2 = new ClassBean();
                String id1 = json1.optString("ID");
                String channelId1 = json1.optString("Channel_Id");
                String title1 = json1.optString("Title");
                bean2.setId(id1);
                bean2.setName(title1);
                functionItemList.add(title1);
                groupList.add(bean2);
            }
            functionItemNames.add(functionItemList);
            bean.setList(groupList);
            functionGroups.add(bean);
        }
        showTiaoJianPopWindow(mViewSs);
    }

    /**
     * Built again on every popup opening over the shared listSs, so the checked states shown come
     * from listSs.
     */
    private PerfectAdapter mAdapterZt;

    /**
     * Opens the full-screen side filter popup, filling the function text and price fields from the
     * current fields. The switch listeners write their fields at once, so a change stays in effect
     * for later requests even if the popup is closed with the return button.
     */
    private void showTiaoJianPopWindow(View tvView) {
        CommonPopWindow.newBuilder().setView(R.layout.item_popuwindow_tjss).setAnimationStyle(R.style.DialogLeftRigth).setBackgroundDrawable(new BitmapDrawable()).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
            @Override
            public void getChildView(final PopupWindow popupWindow, View view, int layoutResId, final int popHeight) {
                ImageView ivReturn = view.findViewById(R.id.iv_return);
                RecyclerView rvZt = view.findViewById(R.id.rv_zt);
                TextView tvChongZhi = view.findViewById(R.id.tv_chongzhi);
                TextView tvQueRen = view.findViewById(R.id.tv_queren);
                final TextView tvGNZZ = view.findViewById(R.id.tv_gnzz);
                tvGNZZ.setText(mFunctionName);
                tvGNZZ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOptionsPickerView(tvGNZZ);
                    }
                });
                final EditText etMin = view.findViewById(R.id.etMin);
                final EditText etMax = view.findViewById(R.id.etMax);
                etMin.setText(minPrice);
                etMax.setText(maxPrice);
                final ShSwitchView switchShouCang = view.findViewById(R.id.switch_shoucang);
                final ShSwitchView switchLiShi = view.findViewById(R.id.switch_lishi);
                final ShSwitchView switchFanKui = view.findViewById(R.id.switch_fankui);
                switchShouCang.setOn("Y".equals(mShouCang));
                switchLiShi.setOn("Y".equals(mLiShi));
                switchFanKui.setOn("Y".equals(mFanKui));
                switchShouCang.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                    @Override
                    public void onSwitchStateChange(boolean isOn) {
                        if (isOn) {
                            mShouCang = "Y";
                        } else {
                            mShouCang = "N";
                        }
                    }
                });
                switchLiShi.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                    @Override
                    public void onSwitchStateChange(boolean isOn) {
                        if (isOn) {
                            mLiShi = "Y";
                        } else {
                            mLiShi = "N";
                        }
                    }
                });
                switchFanKui.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                    @Override
                    public void onSwitchStateChange(boolean isOn) {
                        if (isOn) {
                            mFanKui = "Y";
                        } else {
                            mFanKui = "N";
                        }
                    }
                });
                ivReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                mAdapterZt = new PerfectAdapter(AppManager.activity, R.layout.item_ss_recyview, listSs) {
                    @Override
                    public void setData(final PerfectViewholder viewholder, Object o) {
                        final MallBean mallBean = (MallBean) o;
                        RecyclerView recyclerView = viewholder.getView(R.id.item_ry);
                        TextView tvName = viewholder.getView(R.id.tv_name);
                        final int position = viewholder.getPosition();
                        String name = mallBean.getName();
                        // Only the third group, and only when it has more than 12 items, gets the
                        // expand hint; tapping its title switches the adapter's isAll flag and
                        // redraws that group.
                        tvName.setText(position != 2 || mallBean.getListShop().size() <= 12 ? name : name + "（点击展开或收缩）");
                        final SouSuoAdapter adapter = new SouSuoAdapter(AppManager.activity, mallBean.getListShop(), position);
                        // The checked flag is flipped directly on the listSs item, so getSsData
                        // sees the change without any copying step.
                        adapter.setClickListener(new AdapterClickListener() {
                            @Override
                            public void click(int parentPosition, int childPosition) {
                                boolean isChecked = listSs.get(parentPosition).getListShop().get(childPosition).isChecked();
                                listSs.get(parentPosition).getListShop().get(childPosition).setChecked(!isChecked);
                                adapter.notifyItemChanged(childPosition);
                            }
                        });
                        recyclerView.setLayoutManager(new GridLayoutManager(AppManager.activity, 4, GridLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (position == 2) {
                                    adapter.setIsAll(!adapter.isAll());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                };
                rvZt.setLayoutManager(new SkLinearLayoutManager(AppManager.activity, LinearLayoutManager.VERTICAL, false));

                rvZt.setAdapter(mAdapterZt);
                rvZt.setHasFixedSize(true);
                rvZt.setNestedScrollingEnabled(false);

                // Reset clears every checked item, the three flags and switches, both prices and
                // the function choice, but sends no request until confirm is tapped.
                tvChongZhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (MallBean mallBean : listSs) {
                            for (MallBean mallBean1 : mallBean.getListShop()) {
                                mallBean1.setChecked(false);
                            }
                        }
                        mShouCang = "N";
                        mLiShi = "N";
                        mFanKui = "N";
                        switchFanKui.setOn(false);
                        switchLiShi.setOn(false);
                        switchShouCang.setOn(false);
                        minPrice = "";
                        maxPrice = "";
                        etMin.setText("");
                        etMax.setText("");
                        mFunctionName = "";
                        mFunction = "";
                        tvGNZZ.setText(mFunctionName);

                        mAdapterZt.notifyDataSetChanged();
                    }
                });

                // Confirm reads the price text, resets to page 1, rebuilds the group strings and
                // requests directly. The layout stays idle, so start() shows the loading dialog.
                tvQueRen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        minPrice = etMin.getText().toString().trim();
                        maxPrice = etMax.getText().toString().trim();

                        isRefresh = true;
                        pageIndex = 1;

                        // getSsData must run before getAllData, or the request would carry the
                        // filter strings from the previous confirm.
                        getSsData();
                        getAllData();

                        popupWindow.dismiss();
                    }
                });

            }
        }).setBackgroundDarkEnable(true).setBackgroundAlpha(0.7f).build(AppManager.activity).showAsLeft(tvView);
    }

    /**
     * Parallel picker data filled by getSelectDataGnzz: functionGroups[i] and
     * functionGroupNames[i] describe the same group, and functionItemNames[i][j] is the name of
     * functionGroups[i].getList()[j].
     */
    List<ClassBean> functionGroups = new ArrayList<>();
    List<String> functionGroupNames = new ArrayList<>();
    List<List<String>> functionItemNames = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns no data and is ignored.
        if (data == null) return;
        switch (requestCode) {
            case SAOYISAO:
                // 处理扫描结果（在界面上显示）
                mBarCode = data.getStringExtra("result");
                etSearch.setText(mBarCode);
                // The scan requests page 1 directly, without autoRefresh, so start() shows the
                // loading dialog.
                isRefresh = true;
                pageIndex = 1;
                getAllData();
                break;
        }
    }

    /**
     * Needs the group data from getSelectDataGnzz; without it, a toast is shown and the picker
     * stays closed.
     */
    private void showOptionsPickerView(final TextView tvGnzz) {
        if (functionGroups.size() == 0) {
            ShowUtils.showToast("暂无获取到信息");
            return;
        }
        final OptionsPickerView build = new OptionsPickerBuilder(AppManager.activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 in the second column is the inserted all-entry, so the group's own id
                // and name are used. Example: options1 = 1 and options2 = 3 pick
                // functionGroups[1].getList()[3], the third real sub item, shown as "group/item".
                if (options2 == 0) {
                    mFunction = functionGroups.get(options1).getId();
                    mFunctionName = functionGroupNames.get(options1);
                    tvGnzz.setText("");
                } else {
                    mFunction = functionGroups.get(options1).getList().get(options2).getId();
                    mFunctionName = functionGroupNames.get(options1) + "/" + functionItemNames.get(options1).get(options2);
                }

                tvGnzz.setText(mFunctionName);
            }
        }).setTitleText("功能主治").isDialog(true).build();
        // The picker receives the names; the ids are looked up afterwards by index, which works
        // because both lists share the inserted entry at index 0.
        build.setPicker(functionGroupNames, functionItemNames);
        build.show();
    }

    /**
     * Redraws rows on return to the screen, because the binding reads the login state each time
     * and may switch between the login card and the buy button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        perfectAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTjkh(JSONObject data) {

    }

    @Override
    public void updateImg(JSONObject data) {

    }

    /**
     * Shows the server's message after a price or shortage report; a reply without "message"
     * throws JSONException.
     */
    @Override
    public void setJgQhData(JSONObject data) throws JSONException {
        ShowUtils.showToast(data.getString("message"));
    }

    /**
     * The clear button empties the search box only, and nothing reloads until the next search. The
     * filter button opens the popup when the groups are already loaded and otherwise only asks the
     * presenter for them, saving the anchor first.
     */
    @OnClick({R.id.iv_back, R.id.iv_car, R.id.iv_search_clear, R.id.tv_search, R.id.iv_top, R.id.imgSys, R.id.imgSs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_car:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_top:
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.imgSys:
                ZxingBaseUtil.startIntent(AppManager.activity, SAOYISAO);
                break;
            case R.id.imgSs:
                mViewSs = view;
                if (listSs.size() > 0) {
                    showTiaoJianPopWindow(view);
                } else {
                    presenter.getSelectData();
                }
                break;
        }
    }


}
