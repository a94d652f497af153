/*
 * Drives a goods search screen. The search box, a scan result or intent extras set the query, and
 * every goods search goes through getAllData. getAllData passes the query, stock flag, sort key,
 * filter groups, price range, Y/N switches, function category and a one-shot barcode to
 * SearchGoodsPresenter. The presenter answers through the SearchView callbacks: start and stop
 * bracket a request, getSearch replaces or appends rows in rvList shown by GoodsListAdapter, and
 * error reports failure. pageIndex and isRefresh are shared between the refresh listener and
 * getSearch, while the filter popup edits listSs and the switch fields in place until its confirm
 * button turns the checked options into filter strings and fetches again.
 */
package com.sc.yichuan.view.goods.v3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.GoodsListAdapter;
import com.sc.yichuan.adapter.SouSuoAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ClassBean;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.BuyPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.ShowDatasPopuWindow;
import com.sc.yichuan.bean.GoodsCxEntity;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.ClassifyHelper;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.iview.SearchView;
import com.sc.yichuan.internet.presenter.PersonPresenter;
import com.sc.yichuan.internet.presenter.SearchGoodsPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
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
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.ShSwitchView;
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;

/**
 * 查询商品
 *
 */

public class InquireGoodsActivity extends BaseActivity implements SearchView, PersonView, AdapterClickListener {


    /**
     * Switches between the result list and an empty or error state that shows a drawable with a
     * message.
     */
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    /**
     * Three-column row of sort buttons built from tollList by pxAdapter.
     */
    @BindView(R.id.rvToll)
    RecyclerView rvToll;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    /**
     * In-stock switch; its listener updates tvYH and mIsKC and refreshes the list.
     */
    @BindView(R.id.switch_view)
    ShSwitchView switchView;
    @BindView(R.id.tvYH)
    TextView tvYH;
    @BindView(R.id.imgSys)
    ImageView imgSys;


    /**
     * Set in start and cleared in stop; the sort buttons ignore taps while it is true.
     */
    private boolean isLoad = false;//正在加载
    /**
     * True when the next response should replace rvList (pull refresh, scan, filter confirm),
     * false when it should append (load more); getSearch and error both branch on it.
     */
    private boolean isRefresh = true;//刷新或加载

    /**
     * Direction toggle for the selected sort button: false picks getZpx, true picks getDpx, and
     * setUpDown flips it after each selection.
     */
    private boolean isDX = false;
    /**
     * Fixed list of three sort entries; its order gives the button positions used by setEnable and
     * pxAdapter.
     */
    private ArrayList<GoodsBean> tollList = new ArrayList<>();
    /**
     * Filter groups built by getSelectData; each group holds its options in getListShop, and the
     * popup toggles their checked flags in place.
     */
    private ArrayList<MallBean> listSs = new ArrayList<>();
    /**
     * pageIndex is the page the next request asks for; onRefresh resets it to 1 and getSearch
     * increments it after each response.
     */
    private int pageSize = 20;
    private int pageIndex = 1;

    private PersonPresenter mCgpresenter;
    private View mViewSs;

    private GoodsListAdapter mAdapter;
    private SearchGoodsPresenter presenter;
    /**
     * Stock filter sent to the search: "N" from onCreate, then "Y" or "" as the switch toggles.
     */
    private String mIsKC = "";
    private String mSearchVar = "";//查询的变量
    /**
     * Holds the sort key of the selected sort button, taken from tollList.
     */
    private String mTags = "";//tagsde 搜索字段
    private String mCategoryId = "";//DefalutCategoryID
    private ArrayList<GoodsBean> rvList = new ArrayList<>();
    private PerfectAdapter pxAdapter;
    private TextView lastText;
    /**
     * mCxbs, mCflx and mJiXing hold comma-separated quoted option keys built by getSsData, empty
     * when nothing in the group is checked.
     */
    private String mCxbs = "";
    private String mCflx = "";
    private String mJiXing = "";
    private String mFunction = "";//功能主治
    private String mFunctionName = "";//功能主治
    private String mJaGao = "高0.1-0.5元";
    /**
     * Price bounds copied from the popup text fields only on confirm, trimmed, and empty when the
     * field is blank.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Y/N flags written directly by the popup switches, so a toggle counts for the next request
     * even if the popup is closed without confirming.
     */
    private String mShouCang = "N";
    private String mLiShi = "N";
    private String mFanKui = "N";
    private ShowDatasPopuWindow mDataPopuwindows;
    private BottomPopuWindowUtils bottomPopuWindowUtils;
    private BuyPopuWindowUtils buyPopuWindowUtils;
    private PerfectAdapter mAdapterZt;
    /**
     * Barcode from the last scan; getAllData sends it with one request and then clears it.
     */
    private String mBarCode="";
    
    /**
     * Request code for the scanner screen, matched again in onActivityResult.
     */
    private static final int SAOYISAO = 17;
    //功能主治 联动数据
    private List<ClassBean> listOut = new ArrayList<>();
    /**
     * listOut, listOutName and listInName are parallel: index i of each describes the same
     * top-level function category, and every listInName entry starts with 全部 so its indexes match
     * listOut.get(i).getList().
     */
    private List<String> listOutName = new ArrayList<>();
    private List<List<String>> listInName = new ArrayList<>();

    /**
     * Sends the search with the current field values; it does not reset paging, so callers set
     * isRefresh and pageIndex first.
     */
    private void getAllData() {
        presenter.search(mSearchVar, mIsKC, mTags, mCategoryId, mCxbs, mJiXing, mCflx, pageIndex, pageSize, minPrice, maxPrice, mShouCang, mLiShi, mFanKui, mFunction, mBarCode);
        // Clearing the barcode after the call makes a scan apply to this one request only; later
        // refreshes search by mSearchVar, which onActivityResult set to the same code.
        mBarCode="";
    }

    /**
     * Turns the checked options of each group into a filter string: each checked key is quoted and
     * followed by a comma, and the last comma is cut, so checked keys A and C give 'A','C'. A
     * group with nothing checked yields "" and so clears its filter.
     */
    private void getSsData() {
        for (int i = 0; i < listSs.size(); i++) {
            MallBean bean = listSs.get(i);
            String data = "";
            for (int j = 0; j < bean.getListShop().size(); j++) {
                MallBean b = bean.getListShop().get(j);
                if (b.isChecked()) {
                    data += "'" + b.getKey() + "',";
                }
            }
            // Trims only when something was appended; on an empty string substring would be asked
            // for a negative end index.
            if (data.length() > 0)
                data = data.substring(0, data.length() - 1);
            // Groups are matched by name: 活动 feeds mCxbs, 分类 mCflx, 剂型 mJiXing, so a group
            // missing from the response does not shift the others.
            if ("活动".equals(bean.getName())) {
                mCxbs = data;
            } else if ("分类".equals(bean.getName())) {
                mCflx = data;
            } else if ("剂型".equals(bean.getName())) {
                mJiXing = data;
            }
        }
    }

    /**
     * Each entry carries a label and two sort keys used on alternate taps by setEnable; index 2
     * (促销) is selected as the default sort when pxAdapter binds it.
     */
    private void initTollRv() {
        tollList.add(new GoodsBean("价格", "price_u", "price_d"));
        tollList.add(new GoodsBean("厂家", "cjpx", "cjpx"));
        tollList.add(new GoodsBean("促销", "cxbs", "cxbs"));
    }

    /**
     * Reads the box text into mSearchVar and calls autoRefresh, whose onRefresh resets the page
     * and fetches.
     */
    private void search() {
        mSearchVar = etSearch.getText().toString();
        refreshLayout.autoRefresh();
    }

    /**
     * 设置按钮变色，箭头
     */
    private void setEnable(TextView tv, int position) {
        // Un-highlights the previously selected button and removes its arrow before tv is
        // highlighted.
        if (lastText != null) {
            lastText.setTextColor(getResources().getColor(R.color.gray));
            lastText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A different button always starts in the first direction. Tapping 价格 once uses getZpx and
        // shows the down arrow; tapping it again uses getDpx with the up arrow; a third tap
        // returns to getZpx.
        if (lastText != tv)
            isDX = false;
        if (isDX) {
            mTags = tollList.get(position).getDpx();
        } else {
            mTags = tollList.get(position).getZpx();
        }

        // setUpDown runs after mTags is chosen because it flips isDX for the next tap and records
        // tv as lastText.
        setUpDown(tv);
        // autoRefresh goes through onRefresh, so a new sort always restarts at page 1 and replaces
        // the list.
        refreshLayout.autoRefresh();
    }

    /**
     * 设置箭头向上向下
     *
     * @param tv
     */
    private void setUpDown(TextView tv) {
        // The arrow shows the direction just applied: down after getZpx (isDX false), up after
        // getDpx (isDX true).
        Drawable drawable = isDX ?
                getResources().getDrawable(R.mipmap.ic_goods_search_up) :
                getResources().getDrawable(R.mipmap.ic_goods_search_down);
        tv.setTextColor(getResources().getColor(R.color.orange_FD5E1F));
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        lastText = tv;
        isDX = !isDX;
    }

    /**
     * 显示商品促销弹窗
     */
    private void showCxWindow(ArrayList<GoodsCxEntity> list) {
        if (mDataPopuwindows == null) {
            mDataPopuwindows = new ShowDatasPopuWindow(activity);
            mDataPopuwindows.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mDataPopuwindows.setData(list);
        } else {
            mDataPopuwindows.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        MWindowManager.init(activity).lightoff();
    }

    /**
     * 功能主治
     */
    private void showOptionsPickerView(TextView textView) {
        // Without the category data filled by getSelectDataGnzz the picker has nothing to show, so
        // only a toast appears.
        if (listOut.size() == 0) {
            ShowUtils.showToast("暂无获取到信息");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AppManager.activity,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (option2 == 0) {
                            // Index 0 of every inner list is the 全部 entry, so choosing it filters
                            // by the top-level id and shows just the top-level name.
                            mFunction = listOut.get(options1).getId();
                            mFunctionName = listOutName.get(options1);
                            textView.setText("");
                        } else {
                            // The inner index matches option2 because getSelectDataGnzz put 全部 at
                            // index 0 of both the name list and the ClassBean list: option2 of 1
                            // is the first real subcategory, shown as outer/inner.
                            mFunction = listOut.get(options1).getList().get(option2).getId();
                            mFunctionName = listOutName.get(options1) + "/" + listInName.get(options1).get(option2);
                        }
                        textView.setText(mFunctionName);
                    }
                }).setTitleText("功能主治").isDialog(true).build();

        // Two-level picker: listInName.get(i) becomes the second column when listOutName.get(i) is
        // chosen.
        pvOptions.setPicker(listOutName, listInName);
        pvOptions.show();
    }

    /**
     * @param bean 要购买的商品
     */
    private void showPopuWindow(GoodsBean bean) {
        if (bean.getAut().equals("N")) {
            //去建立采购关系
            ShowUtils.showToast("未与" + bean.getEntname() + "建立采购关系,请建立采购关系后购买");
        } else if (bean.getAut().equals("X")) {
            ShowUtils.showToast("采购关系申请待审核,请耐心等待");
        } else {
            if (bean.getStock().equals("0")) {
                ShowUtils.showToast("此商品已售罄");
                return;
            }
            if (bottomPopuWindowUtils == null) {
                bottomPopuWindowUtils = new BottomPopuWindowUtils(activity);
            }
            bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
                @Override
                public void dismissState(boolean state) {
                    if (state) {
                        bottomPopuWindowUtils.dismiss();
                    } else {
                        bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
            bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            bottomPopuWindowUtils.setDate(bean);
            MWindowManager.init(activity).lightoff();
        }
    }

    /**
     * 条件弹窗
     *
     * @param view
     */
    private void showTiaoJianPopWindow(View view) {
        // Full-screen (-1 by -1) filter popup shown from the left of view. Each time it opens, its
        // views are filled from the current fields, so earlier choices reappear.
        CommonPopWindow.newBuilder().setView(R.layout.item_popuwindow_tjss)
                .setAnimationStyle(R.style.DialogLeftRigth)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(-1, -1)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View contentView, int layoutResId, int i1) {
                        ImageView ivReturn = contentView.findViewById(R.id.iv_return);
                        RecyclerView rvZt = contentView.findViewById(R.id.rv_zt);
                        TextView tvChongzhi = contentView.findViewById(R.id.tv_chongzhi);
                        TextView tvQueren = contentView.findViewById(R.id.tv_queren);
                        /*条件*/
                        TextView tvGnzz = contentView.findViewById(R.id.tv_gnzz);
                        // Shows the current category name; tapping opens the picker, which writes
                        // the new choice back into this same view.
                        tvGnzz.setText(mFunctionName);
                        tvGnzz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showOptionsPickerView(tvGnzz);
                            }
                        });

                        /*最小最大值*/
                        EditText etMin = contentView.findViewById(R.id.etMin);
                        EditText etMax = contentView.findViewById(R.id.etMax);
                        // The fields show the last confirmed bounds; edits here reach minPrice and
                        // maxPrice only through the confirm button.
                        etMin.setText(minPrice);
                        etMax.setText(maxPrice);
                        /*开关*/
                        ShSwitchView switchShoucang = contentView.findViewById(R.id.switch_shoucang);
                        ShSwitchView switchLishi = contentView.findViewById(R.id.switch_lishi);
                        ShSwitchView switchFankui = contentView.findViewById(R.id.switch_fankui);
                        // The switches mirror the stored Y/N flags, and each listener below writes
                        // its flag as soon as the switch moves.
                        switchShoucang.setOn("Y".equals(mShouCang));
                        switchLishi.setOn("Y".equals(mLiShi));
                        switchFankui.setOn("Y".equals(mFanKui));
                        switchShoucang.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                            @Override
                            public void onSwitchStateChange(boolean isOn) {
                                if (isOn) {
                                    mShouCang = "Y";
                                } else {
                                    mShouCang = "N";
                                }
                            }
                        });
                        switchLishi.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                            @Override
                            public void onSwitchStateChange(boolean isOn) {
                                if (isOn) {
                                    mLiShi = "Y";
                                } else {
                                    mLiShi = "N";
                                }
                            }
                        });
                        switchFankui.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                            @Override
                            public void onSwitchStateChange(boolean isOn) {
                                if (isOn) {
                                    mFanKui = "Y";
                                } else {
                                    mFanKui = "N";
                                }
                            }
                        });
                        /*数据*/
                        ivReturn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        // One row per filter group, each nesting a four-column grid of its
                        // options; SouSuoAdapter is also given the row position.
                        mAdapterZt = new PerfectAdapter(AppManager.activity, R.layout.item_ss_recyview, listSs) {
                            @Override
                            public void setData(PerfectViewholder b, Object o) {
                                MallBean bean = (MallBean) o;
                                RecyclerView recyclerView = (RecyclerView) b.getView(R.id.item_ry);
                                TextView tvName = (TextView) b.getView(R.id.tv_name);
                                int position = b.getPosition();
                                String data = bean.getName();
                                // Only the third group gets the expand hint, and only when it has
                                // more than 12 options; with all three groups present that group
                                // is 剂型.
                                if (position == 2 && bean.getListShop().size() > 12)
                                    data += "（点击展开或收缩）";
                                tvName.setText(data);
                                SouSuoAdapter adapter = new SouSuoAdapter(AppManager.activity, bean.getListShop(), position);
                                adapter.setClickListener(new AdapterClickListener() {
                                    @Override
                                    public void click(int i, int i1) {
                                        // i is the group index and i1 the option index; the
                                        // checked flag lives on the shared MallBean, so a choice
                                        // stays across closing and reopening the popup until reset
                                        // or until getSelectData rebuilds the groups.
                                        boolean isCheck = listSs.get(i).getListShop().get(i1).isChecked();
                                        listSs.get(i).getListShop().get(i1).setChecked(!isCheck);
                                        adapter.notifyItemChanged(i1);
                                    }
                                });
                                recyclerView.setLayoutManager(new GridLayoutManager(AppManager.activity, 4, GridLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(adapter);
                                tvName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A title tap toggles setIsAll on the third group's
                                        // adapter only, then redraws that grid.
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

                        tvChongzhi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset clears every checked option, the three switches, both
                                // prices and the function category, in the fields and in the
                                // views, but sends no request; the list changes only after
                                // confirm.
                                for (MallBean bean : listSs) {
                                    for (MallBean b : bean.getListShop()) {
                                        b.setChecked(false);
                                    }
                                }
                                mShouCang = "N";
                                mLiShi = "N";
                                mFanKui = "N";
                                switchFankui.setOn(false);
                                switchLishi.setOn(false);
                                switchShoucang.setOn(false);
                                minPrice = "";
                                maxPrice = "";
                                etMin.setText("");
                                etMax.setText("");
                                mFunctionName = "";
                                mFunction = "";
                                tvGnzz.setText(mFunctionName);
                                mAdapterZt.notifyDataSetChanged();
                            }
                        });
                        tvQueren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Prices are read only here, so typing a bound and then leaving
                                // through the return button discards it.
                                minPrice = etMin.getText().toString().trim();
                                maxPrice = etMax.getText().toString().trim();
                                // A confirmed filter is a fresh query: page 1, replace the list,
                                // rebuild the group strings from the checked options, then fetch
                                // directly.
                                isRefresh = true;
                                pageIndex = 1;
                                getSsData();
                                // Calls getAllData instead of autoRefresh, so the refresh layout
                                // stays idle and start shows the loading dialog.
                                getAllData();
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .build(AppManager.activity)
                .showAsLeft(view);
    }

    @Override
    public void start() {
        // Marks a request in flight. The loading dialog appears only when the refresh layout is
        // idle, as for a scan or a filter confirm, since a pull or autoRefresh already shows the
        // refresh header.
        isLoad = true;
        if (refreshLayout.getState() == RefreshState.None)
            Loading.show();
    }


    @Override
    public void stop() {
        // Clears the in-flight flag so the sort buttons accept taps again.
        isLoad = false;
        Loading.close();
    }

    @Override
    public void error(String err) {
        // This one message is dropped with no change to the screen or the refresh state.
        if (err.trim().equals("商品申报失败！"))
            return;
        // A failed refresh replaces the list with the error in the empty state; a failed load more
        // keeps the shown rows and only shows a toast.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
            mulState.setEmpty(R.drawable.ic_no_value_2, err);
        } else {
            refreshLayout.finishLoadMore(false);
            ShowUtils.showToast(err);
        }
    }

    @Override
    public void getPreselection(JSONObject jsonObject) {

    }

    @Override
    public void getSearch(JSONObject jsonObject) throws JSONException {
        // A refresh clears the old rows before the new page is added; load more keeps them and
        // appends.
        if (isRefresh) {
            rvList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Goods are read from the first element of list, under GoodsInfo; getJSONArray and
        // getJSONObject throw JSONException when these are missing.
        JSONArray array = jsonObject.getJSONArray("list");
        JSONObject json = array.getJSONObject(0);
        JSONArray jsonArray = json.getJSONArray("GoodsInfo");
        rvList.addAll(ClassifyHelper.getGoodsList(jsonArray));

        // No more pages when the rows held are fewer than pages fetched times 20: page 1 with 20
        // rows gives 20 > 20, false, so loading continues; page 2 bringing the total to 35 gives
        // 40 > 35, so it stops.
        if (pageIndex * pageSize > rvList.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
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
        // Advanced only after a successful page, so a failed load more asks for the same page
        // again.
        pageIndex++;
        // The adapter and this activity share rvList, so redrawing is enough to show the new rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSelectData(JSONObject jsonObject) {
        // Each call rebuilds the groups from scratch with nothing checked; a missing array skips
        // its group, so the groups after it move up a position.
        listSs.clear();
        List<MallBean> listZt = new ArrayList<>();
        List<MallBean> listQi = new ArrayList<>();
        List<MallBean> listPp = new ArrayList<>();
        List<MallBean> listCf = new ArrayList<>();
        // Groups are added in the order data0, data2, data1, which is the positional order the
        // collapse rule depends on; getSsData matches them by name.
        JSONArray array1 = jsonObject.optJSONArray("data0");
        if (array1 != null) {
            for (int i = 0; i < array1.length(); i++) {
                JSONObject json = array1.optJSONObject(i);

                MallBean data_0 = new MallBean();
                // Each option keeps its key, which getSsData sends when it is checked, and its
                // value.
                data_0.setKey(json.optString("key"));
                data_0.setValue(json.optString("value"));
                data_0.setChecked(false);
                listZt.add(data_0);
            }

            MallBean mallBean = new MallBean();
            mallBean.setListShop(listZt);
            mallBean.setName("活动");
            listSs.add(mallBean);
        }

        JSONArray array3 = jsonObject.optJSONArray("data2");
        if (array3 != null) {
            for (int i = 0; i < array3.length(); i++) {
                JSONObject json = array3.optJSONObject(i);
                MallBean data_3 = new MallBean();
                data_3.setKey(json.optString("key"));
                data_3.setValue(json.optString("value"));
                data_3.setChecked(false);
                listPp.add(data_3);
            }
            MallBean mallBean3 = new MallBean();
            mallBean3.setListShop(listPp);
            mallBean3.setName("分类");
            listSs.add(mallBean3);
        }

        JSONArray array2 = jsonObject.optJSONArray("data1");
        if (array2 != null) {
            for (int i = 0; i < array2.length(); i++) {
                JSONObject json = array2.optJSONObject(i);
                MallBean data_1 = new MallBean();
                data_1.setKey(json.optString("key"));
                data_1.setValue(json.optString("value"));
                data_1.setChecked(false);
                listQi.add(data_1);
            }
            MallBean mallBean2 = new MallBean();
            mallBean2.setListShop(listQi);
            mallBean2.setName("剂型");
            listSs.add(mallBean2);
        }

    }

    @Override
    public void getSelectDataGnzz(JSONObject jsonObject) {
        // Assumes "list" and each "Category_Scd" exist; optJSONArray returns null otherwise and
        // the loops would throw. Each call replaces the contents of the picker lists.
        JSONArray array = jsonObject.optJSONArray("list");
        // Clearing all three lists together keeps their indexes aligned.
        listOut.clear();
        listOutName.clear();
        listInName.clear();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            ClassBean bean = new ClassBean();
            String id = object.optString("ID");
            String name = object.optString("Channel_Id");
            String title = object.optString("Title");
            bean.setId(id);
            bean.setName(title);
            listOutName.add(title);

            List<String> outNames = new ArrayList<>();
            List<ClassBean> listNameIn = new ArrayList<>();

            JSONArray array1 = object.optJSONArray("Category_Scd");

            //因为第二个循环没有
            outNames.add("全部");
            // A 全部 entry heads every inner list in both the names and the beans, so subcategories
            // B and C give names 全部, B, C and three beans in the same order.
            ClassBean bean1 = new ClassBean();
            bean1.setName("全部");
            bean1.setId("");
            listNameIn.add(bean1);

            for (int j = 0; j < array1.length(); j++) {
                JSONObject objectOne = array1.optJSONObject(j);
                ClassBean beanOne = new ClassBean();
                String idIn = objectOne.optString("ID");
                String nameIn = objectOne.optString("Channel_Id");
                String titleIn = objectOne.optString("Title");
                beanOne.setId(idIn);
                beanOne.setName(titleIn);
                outNames.add(titleIn);
                listNameIn.add(beanOne);
            }

            listInName.add(outNames);

            bean.setList(listNameIn);

            listOut.add(bean);
        }

        // Opens the filter popup once the categories are loaded, anchored on the view stored by
        // the imgSs click.
        showTiaoJianPopWindow(mViewSs);

    }

    @Override
    public void getJcData(JSONObject jsonObject) {

    }

    @Override
    public void setJcData(JSONObject jsonObject) {

    }

    @Override
    public void getJgQhData(JSONObject jsonObject) {

    }

    @Override
    public void setJgQhData(JSONObject jsonObject) throws JSONException {
        ShowUtils.showToast(jsonObject.getString("message"));
    }

    @Override
    public void updateTjkh(JSONObject jsonObject) {

    }

    @Override
    public void getData(int i, JSONObject jsonObject) {

    }

    @Override
    public void updateImg(JSONObject jsonObject) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result replaces the search text and the list, starting again from page 1.
        if (data != null && requestCode == SAOYISAO) {
            // 扫一扫回来
            mBarCode = data.getStringExtra("result");
            // The text box and mSearchVar both take the code, so a later refresh repeats the same
            // search as text.
            etSearch.setText(mBarCode);
            mSearchVar = mBarCode;
            isRefresh = true;
            pageIndex = 1;
            // Calls getAllData directly instead of autoRefresh, so start shows the loading dialog.
            getAllData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_goods);
        ButterKnife.bind(this);
        AppManager.setBarWhite(this);
        // Top padding equal to the status bar height keeps the search bar below it.
        llSearch.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        presenter = new SearchGoodsPresenter(this);
        mCgpresenter = new PersonPresenter(this);
        switchView.setOn(false);
        tvYH.setText("显示全部");
        // The stock filter starts as N with the switch off; toggling the switch later gives Y or
        // an empty string.
        mIsKC = "N";
        // Optional extras seed the query and category; search() later replaces mSearchVar with the
        // box text.
        if (getIntent().hasExtra("spvar"))
            mSearchVar = getIntent().getStringExtra("spvar");
        if (getIntent().hasExtra("categoryid"))
            mCategoryId = getIntent().getStringExtra("categoryid");
        initTollRv();

        recycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button shows only while the list can still scroll up.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.INVISIBLE);

                } else {
                    ivTop.setVisibility(View.VISIBLE);

                }
            }
        });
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
                // A stock change restarts at page 1 through onRefresh.
                refreshLayout.autoRefresh();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more keeps pageIndex, which getSearch has already advanced to the next
                // page; refresh restarts at page 1.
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
        pxAdapter = new PerfectAdapter(activity, R.layout.item_goods_px, tollList) {
            @Override
            public void setData(PerfectViewholder b, Object o) {
                GoodsBean bean = (GoodsBean) o;
                TextView a = (TextView) b.getView(R.id.teSelect);
                a.setText(bean.getFxzd());
                //默认：促销
                if (b.getPosition() == 2) {
                    setEnable(a, 2);
                }
                a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while a request runs, so a new sort is not started
                        // before the current response arrives.
                        if (!isLoad)
                            setEnable(a, b.getPosition());
                    }
                });
            }
        };
        rvToll.setLayoutManager(new GridLayoutManager(context, 3));
        rvToll.setAdapter(pxAdapter);

        mAdapter = new GoodsListAdapter(this, rvList, true);
        // Row clicks come back to click() with a row index into rvList.
        mAdapter.setClickListener(this);
        recycleview.setLayoutManager(new FastScrollManger(activity, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(mAdapter);
        recycleview.setNestedScrollingEnabled(false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search key starts a search; returning false does not consume
                // the editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {   //判断是否是“SEARCH”键
                    search();
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are redrawn when the screen returns to the front, for example after the detail or
        // cart screen.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_car, R.id.imgSs, R.id.imgSys, R.id.iv_top, R.id.iv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_car:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.imgSs:
                // The anchor is saved so getSelectDataGnzz can open the popup later; with groups
                // already loaded the popup opens at once, otherwise the filter data is requested
                // first.
                mViewSs = view;
                if (listSs.size() > 0)
                    showTiaoJianPopWindow(view);
                else
                    presenter.getSelectData();
                break;
            case R.id.iv_top:
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
            case R.id.imgSys:
                // The scan result returns to onActivityResult under SAOYISAO.
                ZxingBaseUtil.startIntent(AppManager.activity,SAOYISAO);
                break;
        }
    }

    @Override
    public void click(int parentPosition, int position) {
        // parentPosition 0 opens the detail screen by article id; 1 opens the buy popup for the
        // row at position.
        switch (parentPosition) {
            case 0:
                startActivity(new Intent(InquireGoodsActivity.this, GoodsDetailsActivity.class)
                        .putExtra("articleid", rvList.get(position).getArticleId()));
                break;
            case 1:
                if (buyPopuWindowUtils == null) {
                    // The buy popup is created on first use and reused, each time filled with the
                    // tapped row.
                    buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
                }
                buyPopuWindowUtils.setDate(rvList.get(position));
                break;
        }
    }
}
