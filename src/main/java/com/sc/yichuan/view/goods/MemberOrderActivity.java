/*
 * Shows a paged, filterable goods list for ordering on behalf of a chosen member. onCreate reads
 * the member from the launching intent, builds the goods adapter and the filter controls, then
 * calls initTollRv to fetch the header sort options; the success path of that request makes the
 * first autoRefresh call. Each refresh or load-more runs getPostData, which posts the current
 * filter fields (member_id, spVar, tags, isKX, isKc and pageIndex) and either replaces or extends
 * rvList. The search screens, the header sort options, the stock checkbox and the switch each
 * change one of these shared fields and then call autoRefresh, so getPostData is the one place the
 * list is fetched.
 */
package com.sc.yichuan.view.goods;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.bean.MemberBean;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
import com.sc.yichuan.view.mine.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.ShSwitchView;

public class MemberOrderActivity extends BaseActivity {
   /**
    * Request codes passed to startActivityForResult in onImageViewClicked and matched in
    * onActivityResult; the goods search returns a "spvar" string and the member search returns a
    * serialized MemberBean under "bean".
    */
   private static final int REQUEST_CODE_GOODS = 101;
    private static final int REQUEST_CODE_MEMBER = 102;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rvToll)
    RecyclerView rvToll;
    @BindView(R.id.flotBtn)
    FloatingActionButton flotBtn;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.switch_view)
    ShSwitchView switchView;
    @BindView(R.id.tvYH)
    TextView tvYH;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * setEnable greys this option out again and compares it with the newly tapped one to decide
     * whether to keep toggling the sort direction.
     */
    private TextView lastText;//上一个选中项
    /**
     * True for a pull-to-refresh and false for a load-more; the response callbacks read it when
     * the response arrives to decide whether to clear rvList and which finish call to make.
     */
    private boolean isRefresh = true;
    private String member_id;//用户id
    private BottomPopuWindowUtils bottomPopuWindowUtils;
    private PerfectAdapter perfectAdapter;
    private String spVar = "";//商品类型代码
    private ArrayList<GoodsBean> tollList = new ArrayList<>();//头部list
    @BindView(R.id.ck_member_order_kc)
    CheckBox ckKc;
    /**
     * Sent as "iskc": "1" while the stock checkbox is checked and "0" otherwise.
     */
    private String isKc = "1";//是否库存显示
    /**
     * Sort direction for the header options: when true, the next tap on the same option uses its
     * dpx value, otherwise its zpx value; setUpDown flips it after every tap.
     */
    private boolean isDX = false;
    private int pageSize = 40;
    /**
     * One-based page to request next; onRefresh resets it to 1, and each successful response
     * advances it by one.
     */
    private int pageIndex = 1;
    /**
     * Sent as "iskx"; the switch listener sets it to "有货" when the switch is on and to an empty
     * value when it is off.
     */
    private String isKX = "";//有货无货
    /**
     * Sort value sent as "tags", taken from the zpx or dpx of the tapped header option.
     */
    private String tags = "";//排序字段
    private ArrayList<GoodsBean> rvList = new ArrayList<>();
    /**
     * Counts failed header requests; initTollRv retries while this is below 3, so at most four
     * requests are made, and the count is never reset.
     */
    private int mLoadError = 0;
    /**
     * Stays true while initCheckBoxAndSwitchButton runs, so the initial state changes do not start
     * a load; it is cleared before initTollRv.
     */
    private boolean isFirstLoad=true;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_MEMBER:
                    MemberBean bean = (MemberBean) data.getExtras().getSerializable("bean");
                    if (bean != null) {
                        setToolBar(bean.getNick_name());
                        member_id = bean.getId();
                        refreshLayout.autoRefresh();
                    }
                    break;
                case REQUEST_CODE_GOODS:
                    spVar = data.getStringExtra("spvar");
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_order);
        ButterKnife.bind(this);
        // The intent may carry a MemberBean under "bean"; without one, member_id stays null and
        // String.valueOf in getPostData sends the text "null" as user_id.
        Bundle bundle = getIntent().getExtras();
        MemberBean bean = null;
        if (bundle != null) {
            bean = (MemberBean) bundle.getSerializable("bean");
        }
        if (bean != null) {
            setToolBar(bean.getNick_name());
            member_id = bean.getId();
        }
        //滑动到顶部时隐藏回到顶部按钮
        recycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only at the top, so the back-to-top button
                // appears once the list has been scrolled down.
                if (!recyclerView.canScrollVertically(-1)) {
                    flotBtn.setVisibility(View.GONE);
                } else {
                    flotBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Binds one GoodsBean per row; the click handlers are created again on each bind, so they
        // capture that row's goods.
        perfectAdapter = new PerfectAdapter(activity, R.layout.item_goods, rvList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                GoodsBean goods = (GoodsBean) o;
                ImageView imageView = (ImageView) viewholder.getView(R.id.itemImage);
                GlideUtils.setImage(goods.getsImage(), imageView, false);
                //加入购物车
                viewholder.getView(R.id.itemImageAdd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a stock string equal to "0" stops the cart popup and shows the
                        // sold-out toast instead.
                        if (goods.getStock().equals("0")) {
                            ShowUtils.showToast("此商品已售罄");
                            return;
                        }
                        // One popup is created on first use and reused for every row; each tap
                        // replaces its dismiss listener and its goods through setDate.
                        if (bottomPopuWindowUtils == null) {
                            bottomPopuWindowUtils = new BottomPopuWindowUtils(activity);
                        }
                        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
                            @Override
                            public void dismissState(boolean isDissMiss) {
                                // true closes the popup; false shows it again at the bottom of
                                // R.id.linear.
                                if (isDissMiss) {
                                    bottomPopuWindowUtils.dismiss();
                                } else {
                                    bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            }
                        });
                        bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        bottomPopuWindowUtils.setDate(goods);
                        MWindowManager.init(activity).lightoff();//设置屏幕透明度
                    }
                });
                viewholder.setText(R.id.teGoodsName, goods.getGoodsName());
                viewholder.setText(R.id.tv_gs, goods.getPlace());
                viewholder.setText(R.id.tv_gg, "规格　" + goods.getSpace());
                viewholder.setText(R.id.tv_xq, "效期　" + goods.getXiaoQi());
                viewholder.setText(R.id.tv_kc, "库存　" + goods.getStock());
                // The sold-out tag shows when the stock parses to zero or less.
                viewholder.setVisible(R.id.tv_sq, Float.parseFloat(goods.getStock()) <= 0);
                viewholder.setText(R.id.tePrice, SymbolHelp.rmb + goods.getPrice());
                //跳转到商品详情
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", goods.getArticleId()));
                    }
                });

                CardView cvLogin = (CardView) viewholder.getView(R.id.cvLogin);//登陆提示
                LinearLayout llBuy = (LinearLayout) viewholder.getView(R.id.llBuy);//购买部分
                // Login is checked at bind time, so onResume rebinds the rows to pick up a login
                // made in another screen.
                if (SPUtils.init().isLogin()) {
                    // The limit icon shows only when getLimit() is exactly "Y".
                    viewholder.setVisible(R.id.iv_xg, goods.getLimit().equals("Y"));
                    cvLogin.setVisibility(View.GONE);
                    llBuy.setVisibility(View.VISIBLE);
                } else {
                    cvLogin.setVisibility(View.VISIBLE);
                    cvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(activity, LogInActivity.class));
                        }
                    });
                    llBuy.setVisibility(View.GONE);
                }
                String cxbs = goods.getCxType();
                TextView tvCxbs = (TextView) viewholder.getView(R.id.tv_goods_cxbs);
                // An empty cxType hides the tag; any other value is shown as it is.
                if (cxbs.isEmpty()) {
                    tvCxbs.setVisibility(View.GONE);
                } else {
                    tvCxbs.setText(cxbs);
                    tvCxbs.setVisibility(View.VISIBLE);
                }
            }
        };

        recycleview.setLayoutManager(new FastScrollManger(activity, 1, false));//设置页面滚动方式
        recycleview.setAdapter(perfectAdapter);
        recycleview.setNestedScrollingEnabled(false);//防止滑动冲突

        initCheckBoxAndSwitchButton();//库存是否显示
        // A refresh resets pageIndex to 1 before fetching. A load-more keeps the index that the
        // previous successful response advanced.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageIndex = 1;
                getPostData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getPostData();
            }
        });
        // From here on, taps on the switch and the checkbox trigger reloads.
        isFirstLoad=false;
        initTollRv();//初始化头部排序rv
    }

    /**
     * 请求数据
     */
    private void getPostData() {
        // Builds the JSON body from the filter fields, the stored login id, member_id, spVar and
        // the paging values, then posts it; the callbacks replace or extend rvList depending on
        // isRefresh.
        String tags = this.tags;
        String isKX = this.isKX;
        String isKc = this.isKc;
        SPUtils.init();
        JSONObject params = new JSONObject();
        try {
            params.put("tags", String.valueOf(tags));
            params.put("iskx", String.valueOf(isKX));
            params.put("iskc", String.valueOf(isKc));
            params.put("type", "商品选择");
            params.put("login_id", String.valueOf(BaseShare.getStringVlue("id")));
            params.put("user_id", String.valueOf(member_id));
            params.put("var", String.valueOf(spVar));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("PageIndex", String.valueOf(pageIndex));
        } catch (JSONException e) {
            e.printStackTrace();
            if (isRefresh) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            ShowUtils.showLog(e.toString());
            return;
        }
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/v2/app_dkxd.ashx", params.toString(), mulState, isRefresh).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String err) {
                // A failed request ends the load with success set to false; rvList and pageIndex
                // stay as they were, so the next load-more asks for the same page again.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    if (isRefresh) {
                        // A refresh replaces the list; a load-more appends to it.
                        rvList.clear();
                    }
                    // The goods rows are the second element of the "Result" array; a missing key
                    // or a different shape throws JSONException, which the catch below handles.
                    JSONArray jsonArray = jsonObject.getJSONArray("Result").getJSONArray(1);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        GoodsBean bean = new GoodsBean();
                        JSONObject json = jsonArray.getJSONObject(i);
                        bean.setGoodsName(json.getString("sub_title").trim());
                        bean.setArticleId(json.getString("article_id"));
                        bean.setGoodsId(json.getString("goods_no"));
                        bean.setPlace(json.getString("factories_choosing"));
                        bean.setSpace(json.getString("drug_spec"));
                        bean.setApproval(json.getString("approval_number"));
                        bean.setsImage(json.getString("img_url"));
                        bean.setMediumPack(json.getString("min_package"));
                        bean.setPack(json.getString("big_package"));
                        bean.setXiaoQi(json.getString("valdate"));
                        bean.setStock(json.getString("stock_quantity"));
                        bean.setControl(json.getString("is_zhbzh"));
                        bean.setPrice(json.getString("end_price"));
                        bean.setCxType(json.getString("cxbs"));

                        // is_jg becomes the boolean reprice flag when it equals "Y", ignoring
                        // case.
                        bean.setReprice(json.getString("is_jg").equalsIgnoreCase("Y"));
                        // khkxkccx is optional; when it is absent, the bean keeps its default
                        // kxNum.
                        if (json.has("khkxkccx")) {
                            bean.setKxNum(json.getInt("khkxkccx"));
                        }

                        rvList.add(bean);
                    }
                    if (isRefresh) {
                        // An empty first page switches mulState to state 2 with the no-value image
                        // and message.
                        if (rvList.size() == 0) {
                            mulState.setImageAndButton(R.mipmap.ic_no_value, "", "没有查询到商品", null);
                            mulState.setViewState(2);
                        }
                        // rvList holds every row loaded so far, so a total below pageIndex *
                        // pageSize means the last page was short. With pageSize 40, a refresh that
                        // returns 40 rows gives 40 < 40, which is false, so more may follow; a
                        // load-more of 25 then gives 65 < 80, and loading stops.
                        refreshLayout.setNoMoreData(rvList.size() < pageIndex * pageSize);
                        refreshLayout.finishRefresh();
                        // The page advances only after a successful response.
                        pageIndex += 1;
                    } else {
                        if (rvList.size() < pageIndex * pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        pageIndex += 1;
                    }
                    perfectAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error still notifies the adapter, because a refresh may already have
                    // cleared or partly refilled rvList; the load then ends as failed.
                    perfectAdapter.notifyDataSetChanged();
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    ShowUtils.showLog(e.toString());
                }
            }
        });
    }

    /**
     * 初始化库存复选框和控销开关
     */
    private void initCheckBoxAndSwitchButton() {
        // Tapping the switch while isFirstLoad is set, or while the layout is Refreshing or
        // RefreshFinish, sets the switch to the opposite of its current state.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstLoad||refreshLayout.getState() == RefreshState.Refreshing || refreshLayout.getState() == RefreshState.RefreshFinish) {
                    switchView.setOn(!switchView.isOn());
                }
            }
        });

        switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Reads isOn() from the view rather than the isOn argument, and updates both the
                // label and the iskx filter.
                if (switchView.isOn()) {
                    tvYH.setText("显示控销");
                    isKX = "有货";
                } else {
                    tvYH.setText("显示大库");
                    isKX = "";
                }
                // During onCreate only the label and the filter are set; the first load comes from
                // initTollRv.
                if(isFirstLoad){
                    return;
                }
                refreshLayout.autoRefresh();
            }
        });

        ckKc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during a running or finishing refresh flips the box back and leaves isKc
                // unchanged.
                if (isFirstLoad||refreshLayout.getState() == RefreshState.Refreshing || refreshLayout.getState() == RefreshState.RefreshFinish) {
                    ckKc.setChecked(!ckKc.isChecked());
                    return;
                }
                if (ckKc.isChecked()) {
                    isKc = "1";
                } else {
                    isKc = "0";
                }
                // autoRefresh goes through onRefresh, which restarts at page 1 with the new isKc.
                refreshLayout.autoRefresh();
            }
        });
        // Initial state: stock shown and switch on. setChecked does not call the click listener,
        // so isKc keeps its default "1".
        ckKc.setChecked(true);
        switchView.setOn(true);
    }

    /**
     * 加载头部
     */
    private void initTollRv() {
        // Fetches the header sort options; each error retries the same request while mLoadError is
        // below 3.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_spsortlist.ashx", "{\"type\":\"排序字段\"}").loadDate(new OnLoadResult() {
            @Override
            public void loadError(String err) {
                if (mLoadError < 3) {
                    mLoadError += 1;
                    initTollRv();
                }
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        GoodsBean item = new GoodsBean();
                        String s = c.getString("fxzd");
                        // Options whose fxzd is "厂家" are left out of the header.
                        if (!s.equals("厂家")) {
                            item.setFxzd(s);
                            item.setZpx(c.getString("zpx"));
                            item.setDpx(c.getString("dpx"));
                            item.setLx(c.getString("lx"));
                            tollList.add(item);
                        }
                    }

                    // Lays out three header options per row.
                    rvToll.setLayoutManager(new GridLayoutManager(context, 3));
                    rvToll.setAdapter(new PerfectAdapter(activity, R.layout.item_goods_px, tollList) {
                        @Override
                        public void setData(PerfectViewholder holder, Object item) {
                            GoodsBean bean = (GoodsBean) item;
                            final TextView selectView = (TextView) holder.getView(R.id.teSelect);
                            selectView.setText(bean.getFxzd());
                            selectView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Taps are ignored while a refresh is running or finishing, so
                                    // tags do not change in the middle of a refresh.
                                    if (refreshLayout.getState() == RefreshState.Refreshing || refreshLayout.getState() == RefreshState.RefreshFinish) {
                                        return;
                                    }
                                    setEnable(selectView, holder.getPosition());
                                }
                            });

                        }
                    });
                    // The first goods load starts here, after the header options arrive.
                    refreshLayout.autoRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击后文字颜色改变
     *
     * @param text 要设置的text
     */
    private void setEnable(TextView text, int position) {  //设置点击后文字颜色改变

        // Greys out the previously selected option and removes its arrow before the new option is
        // highlighted.
        if (lastText != null) {
            lastText.setTextColor(getResources().getColor(R.color.gray));
            lastText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Selecting a different option restarts at zpx. Trace: the first tap on A uses zpx with a
        // down arrow, a second tap on A uses dpx with an up arrow, and a tap on B goes back to
        // zpx.
        if (lastText != text) {
            isDX = false;
        }
        if (isDX) {
            tags = tollList.get(position).getDpx();

        } else {
            tags = tollList.get(position).getZpx();
        }

        setUpDown(text);//设置上下箭头
        // During a refresh or its finish, the new tags and arrow are kept, but no reload starts.
        if (refreshLayout.getState() == RefreshState.Refreshing || refreshLayout.getState() == RefreshState.RefreshFinish) {
            return;
        }

        refreshLayout.autoRefresh();

    }

    /**
     * 设置上下箭头
     *
     * @param text 要设置的text
     */
    private void setUpDown(TextView text) {
        // The arrow shows the direction chosen for this tap: up when isDX is set (dpx) and down
        // for zpx. isDX is then flipped, so the next tap on the same option reverses it.
        Drawable dra;
        if (isDX) {
            dra = getResources().getDrawable(R.drawable.ic_arrow_drop_up_green_500_24dp);
        } else {
            dra = getResources().getDrawable(R.drawable.ic_arrow_drop_down_green_500_24dp);
        }
        text.setTextColor(getResources().getColor(R.color.limegreen));
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
        lastText = text;
        isDX = !isDX;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows so their login-dependent parts match the current login state.
        perfectAdapter.notifyDataSetChanged();
    }
    /**
     * 回到顶部
     *
     * @param view view
     */
    @OnClick(R.id.flotBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flotBtn:
                // Scrolls back to the first row; the scroll listener hides the button once the top
                // is reached.
                recycleview.smoothScrollToPosition(0);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.init();
        // Overwrites the stored "memberid" value when the screen is destroyed.
        BaseShare.setStringVlue("memberid","");
    }
    /**
     * 商品和用户搜索
     *
     * @param view view
     */
    @OnClick({R.id.ivSearchGoods, R.id.ivSearchMember})
    public void onImageViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearchGoods:
                // Both searches return through onActivityResult with the matching request code.
                startActivityForResult(new Intent(activity, SearchGoodsActivity.class).putExtra("result", ""), REQUEST_CODE_GOODS);
                break;
            case R.id.ivSearchMember:
                startActivityForResult(new Intent(activity, SearchActivity.class), REQUEST_CODE_MEMBER);
                break;
        }
    }
}
