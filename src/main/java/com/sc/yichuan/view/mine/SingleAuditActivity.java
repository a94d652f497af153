/*
 * Shows orders placed on a customer's behalf that are waiting for approval, filtered by status,
 * date range and search text, and lets the user approve or reject them. getPostDate fetches one
 * page of orders into mList, which backs a RecyclerView adapter. The SmartRefreshLayout drives
 * paging through mIndex and isRefresh. Tapping a row opens SingleAuditPopuWindow, and its buttons
 * store the action in mUpType, mUpVar and mUpPosition before upOrder sends it. The static
 * AppManager.isPost flag keeps a second list request from starting while one is still in flight.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.basic.view.popuwindow.InputPopuWindow;
import com.sc.yichuan.basic.view.popuwindow.SingleAuditPopuWindow;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.sc.yichuan.view.main.LogInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;
import zzsk.com.basic_module.view.search.SearchFragment;
import zzsk.com.basic_module.view.search.custom.IOnSearchClickListener;

public class SingleAuditActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, IOnSearchClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvIng)
    TextView tvIng;
    @BindView(R.id.tvTrue)
    TextView tvTrue;
    @BindView(R.id.tvFalse)
    TextView tvFalse;
    @BindView(R.id.tvNoDelivery)
    TextView tvNoDelivery;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchFragment searchFragment;
    /**
     * Label text for tvTime. The start-date picker rebuilds it from scratch and the end-date
     * picker appends to it.
     */
    private String timeContent = "";
    /**
     * Date range sent as ksrq/jsrq with every list and audit request. Both are formatted
     * yyyy-MM-dd when set from the picker.
     */
    private String sTime, eTime;
    private PerfectAdapter adapter;
    /**
     * Rows requested per page. It is also used to decide whether another page may exist.
     */
    private int mPageSize = 20;
    /**
     * One-based page number for the next list request. It is reset to 1 on refresh and advanced
     * only after a full page arrives.
     */
    private int mIndex = 1;
    /**
     * Search text from SearchFragment, sent as sqlvalue. An empty string is sent until the user
     * searches.
     */
    private String var = "";
    List<OrderTrackBean> mList = new ArrayList<>();
    /**
     * True for a pull-to-refresh, which replaces the list, and false for load-more, which appends
     * to it. It also decides which finish call ends the indicator.
     */
    private boolean isRefresh = true;
    /**
     * Status filter sent to the server: 1 for the tvIng tab, 0 for tvTrue, -1 for tvFalse and 3
     * for tvNoDelivery. These match the values the adapter's status switch labels.
     */
    int mStatus = 1;
    /**
     * Approval level read from shared preferences in onCreate and passed to the popup for each
     * tapped order.
     */
    String mDengji;
    /**
     * Created lazily on the first row tap and reused after that, so listeners and values are reset
     * on every tap.
     */
    SingleAuditPopuWindow singleAuditPopuWindow;

    /**
     * Loads one page of orders for the current status, date range and search text, then fills
     * mList and updates the empty/content state.
     */
    private void getPostDate() {
        // If a request is already running, nothing is sent and the else branch only stops the
        // spinner. The flag is cleared in both callbacks, so every outcome releases it.
        if (!AppManager.isPost) {
            AppManager.isPost = true;
            SPUtils.init();
            // JSONObject.quote wraps the search text as a JSON string literal with escaping, which
            // is why sqlvalue has no surrounding quotes in the template.
            HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_getorderinfo.ashx", "{\"type\":\"getOrdersA\",\"user_id\":\"" + BaseShare.getStringVlue("id") + "\",\"status\":\"" + mStatus + "\",\"ksrq\":\"" + sTime + "\",\"jsrq\":\"" + eTime + "\",\"sqlvalue\":" + JSONObject.quote(var) + ",\"id\":\"\",\"order_no\":\"\",\"PageSize\":\"" + mPageSize + "\",\"PageIndex\":\"" + mIndex + "\"}").loadDate(new OnLoadResult() {
                @Override
                public void loadValue(JSONObject jsonObject) {
                    AppManager.isPost = false;
                    // On refresh, old rows are cleared before parsing. If parsing then fails, the
                    // list stays empty and the error state is shown instead.
                    if (isRefresh) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        // Result is expected to be an array whose element at index 1 holds the
                        // order rows. Any missing key makes getString throw, which ends the loop
                        // in the catch block with the rows added so far kept.
                        JSONArray array = jsonObject.getJSONArray("Result").getJSONArray(1);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject itemObject = (JSONObject) array.get(i);
                            OrderTrackBean item = new OrderTrackBean();
                            item.setDdbh(itemObject.getString("order_no"));
                            item.setStatus(itemObject.getString("status"));
                            item.setTime(itemObject.getString("add_time"));
                            item.setKhname(itemObject.getString("nick_name"));
                            item.setUsername(itemObject.getString("salesman"));
                            item.setId(itemObject.getString("id"));
                            item.setRealamount(itemObject.getString("real_amount"));
                            item.setPayablamount(itemObject.getString("payable_amount"));
                            item.setAcceptname(itemObject.getString("accept_name"));
                            item.setDecaribe(itemObject.getString("decaribe"));
                            item.setStatus(itemObject.getString("status"));
                            item.setMessage(itemObject.getString("message"));
                            item.setSaleMan(itemObject.getString("cjywy"));
                            mList.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        // State 2 shows the image-and-message view and state 0 shows the list
                        // content.
                        if (mList.size() == 0) {
                            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有查询到相关数据");
                            mulState.setViewState(2);
                        } else {
                            mulState.setViewState(0);
                        }
                        // Paging check: if page 1 returns 20 rows, 1*20 > 20 is false, so mIndex
                        // becomes 2. If page 2 then adds 5 rows, 2*20 = 40 > 25, so load-more is
                        // disabled. It is enabled again only by onRefresh.
                        if (mIndex * mPageSize > mList.size()) refreshLayout.setEnableLoadMore(false);
                        else mIndex++;
                    } catch (Exception e) {
                        // A parse failure during load-more is only logged, so the rows already
                        // shown stay visible.
                        ShowUtils.showLog(e.toString());
                        if (isRefresh) {
                            mulState.setImageAndButton(R.mipmap.ic_no_value, "数据出错了呢，原因：" + e.toString());
                            mulState.setViewState(2);
                        }
                    } finally {
                        // Runs whether or not parsing failed, so the refresh or load-more
                        // indicator is always stopped.
                        if (isRefresh) refreshLayout.finishRefresh();
                        else refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void loadError(String s) {
                    // Clears the busy flag so the next pull or tab switch can send a request
                    // again.
                    AppManager.isPost = false;
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                        mulState.setViewState(2);
                        mulState.setImageAndButton(R.mipmap.ic_no_value, "链接报错，原因：" + s);
                    } else refreshLayout.finishLoadMore(false);
                }
            });
        } else {
            // A request is already running, so this call only closes the indicator the user just
            // triggered. mIndex == 1 is taken to mean that indicator was a refresh.
            if (mIndex == 1) refreshLayout.finishRefresh();
            else refreshLayout.finishLoadMore();
        }
    }

    /**
     * Sets up the toolbar, search dialog and default date range, and checks the stored approval
     * level. It wires paging and the adapter only when that level is usable, and then starts the
     * first load through autoRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_audit);
        ButterKnife.bind(this);
        // Resets the shared busy flag in case another screen left it set, which would otherwise
        // block every list request here.
        AppManager.isPost = false;

        setToolBar("代客下单审批");
        toolbar.setOnMenuItemClickListener(this);
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(this);
        /**  设置默认时间 start */
        this.sTime = TimeUtil.getStringMonth() + "-01";
        // Default range runs from the month string with "-01" appended up to today's short date
        // string from TimeUtil.
        this.eTime = TimeUtil.getStringDateShort();
        timeContent = "选择日期：" + sTime + "至" + eTime;
        tvTime.setText(timeContent);

        /**  获取级别 start */
        SPUtils.init();
        // An empty level means the login data lacks it. The dialog offers to log in again or
        // leave, and the early return skips list setup, so nothing is loaded.
        mDengji = BaseShare.getStringVlue("jibie").trim();
        if (mDengji.isEmpty()) {
            ShowMessageDialog.init(this).setSubTitle("缺少级别信息").setMessage("请重新登录，重新登陆之后才能正常使用审核功能").setBtnStr("去登陆").
                    setCloseOnclickListener(new ShowMessageDialog.OnCloseOnclickListener() {
                        @Override
                        public void onCloseClick() {
                            ShowUtils.showToast("已退出审核");
                            finish();
                        }
                    }).setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    startActivity(new Intent(SingleAuditActivity.this, LogInActivity.class));
                    finish();
                }
            }).show();
            return;
        }
        // A level of "0" is treated as not yet assigned and handled the same way as a missing
        // level.
        if (mDengji.trim().equals("0")) {
            ShowMessageDialog.init(this).setSubTitle("未设置级别").setMessage("请联系后台维护人员录入您的级别，并重新登录账号").setBtnStr("去登陆").
                    setCloseOnclickListener(new ShowMessageDialog.OnCloseOnclickListener() {
                        @Override
                        public void onCloseClick() {
                            ShowUtils.showToast("已退出审核");
                            finish();
                        }
                    }).setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    startActivity(new Intent(SingleAuditActivity.this, LogInActivity.class));
                    finish();
                }
            }).show();
            return;
        }

        // Pull-down reloads from page 1 and re-enables load-more. Pull-up fetches the next page
        // into the same list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getPostDate();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIndex = 1;
                refreshLayout.setEnableLoadMore(true);
                isRefresh = true;
                getPostDate();
            }
        });
        // Binds each OrderTrackBean to a row. Status and message visibility are set in every
        // branch of the switch, because row views are reused.
        adapter = new PerfectAdapter(this, R.layout.item_oreder_shenhe_list, mList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object O) {
                OrderTrackBean item = (OrderTrackBean) O;
                viewholder.setText(R.id.tvOrderno, item.getDdbh());
                viewholder.setText(R.id.tvKhName, "客户名称：" + item.getKhname());
                viewholder.setText(R.id.tvTime, item.getTime());
                // The manufacturer salesman line is added only when cjywy is non-empty, so the
                // text has either one or two lines.
                if (item.getSaleMan() == null || item.getSaleMan().isEmpty())
                    viewholder.setText(R.id.tvDecaribe, "订单来源：" + item.getDecaribe());
                else
                    viewholder.setText(R.id.tvDecaribe, "订单来源：" + item.getDecaribe() + "\n厂家业务员：" + item.getSaleMan());
                viewholder.setText(R.id.tvReal, "实际金额：" + item.getRealamount());
                viewholder.setText(R.id.tvPay, "支付金额：" + item.getPayablamount());
                viewholder.setText(R.id.tvName, item.getAcceptname());
                viewholder.setText(R.id.tvName, item.getUsername());
                TextView tvMessage = (TextView) viewholder.getView(R.id.tvMessage);
                // Status is a string from the server. Any value other than "0", "1", "3" or "-1"
                // leaves tvStatus and tvMessage as the reused view last had them. Only "-1" shows
                // the server message.
                switch (item.getStatus()) {
                    case "0":
                        viewholder.setText(R.id.tvStatus, "已审核");
                        tvMessage.setVisibility(View.GONE);
                        break;
                    case "1":
                        viewholder.setText(R.id.tvStatus, "未审核");
                        tvMessage.setVisibility(View.GONE);
                        break;
                    case "3":
                        viewholder.setText(R.id.tvStatus, "已出库");
                        tvMessage.setVisibility(View.GONE);
                        break;
                    case "-1":
                        viewholder.setText(R.id.tvStatus, "未通过");
                        tvMessage.setText(item.getMessage());
                        tvMessage.setVisibility(View.VISIBLE);
                        break;

                }
                // The click listener is set on every bind. It reads the position when the click
                // happens, so it stays correct after rows are removed by upOrder.
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup must be given status, level and order id before setValue,
                        // which uses them to fill its content.
                        if (singleAuditPopuWindow == null)
                            singleAuditPopuWindow = new SingleAuditPopuWindow();
                        singleAuditPopuWindow.setStatus(mStatus);
                        singleAuditPopuWindow.setmDengji(mDengji);
                        singleAuditPopuWindow.setOrderid(mList.get(viewholder.getPosition()).getId());
                        singleAuditPopuWindow.setValue();
                        // Approve sends checkOrders with empty remark text for the tapped row.
                        singleAuditPopuWindow.setYesClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpPosition = viewholder.getPosition();
                                mUpVar = "";
                                mUpType = "checkOrders";
                                upOrder();
                            }
                        }).setNoClickListener(new View.OnClickListener() {
                            // Reject closes the audit popup and opens an input popup. Its callback
                            // supplies the reason text, which is sent as sqlvalue with type
                            // NocheckOrders.
                            @Override
                            public void onClick(View v) {
                                singleAuditPopuWindow.dismiss();
                                inputPopuWindow = new InputPopuWindow();
                                inputPopuWindow.show(activity.findViewById(R.id.rl));
                                MWindowManager.init(activity).lightoff();
                                inputPopuWindow.onBtnClickListener(new SingleAuditPopuWindow.OnThClickListener() {
                                    @Override
                                    public void onClick(String value) {
                                        mUpPosition = viewholder.getPosition();
                                        mUpVar = value;
                                        mUpType = "NocheckOrders";
                                        upOrder();
                                    }
                                });
                            }
                        });
                        // The popup is anchored to R.id.rl at the bottom centre. The window is
                        // dimmed through MWindowManager while it is shown.
                        singleAuditPopuWindow.showAtLocation((View) AppManager.activity.findViewById(R.id.rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        MWindowManager.init(AppManager.activity).lightoff();
                    }
                });
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(this));
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    /**
     * 修改的三个参数
     */
    String mUpType, mUpVar;
    /**
     * Adapter position of the order being audited. It is set just before upOrder and read again in
     * the success callback to remove that row.
     */
    int mUpPosition;

    InputPopuWindow inputPopuWindow;

    /**
     * Sends the audit action stored in mUpType and mUpVar for the order at mUpPosition, using its
     * order number and zeroed paging fields. It shows a loading dialog for the duration of the
     * request.
     */
    final void upOrder() {
        showLoadingDialog();
        String type = mUpType;
        SPUtils.init();
        // The order number is taken from mList when the request is built, so mUpPosition must
        // still point at the intended row at that moment.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_getorderinfo.ashx", "{\"type\":\"" + type
                + "\",\"user_id\":\"" + BaseShare.getStringVlue("id")
                + "\",\"ksrq\":\"" + sTime
                + "\",\"jsrq\":\"" + eTime
                + "\",\"sqlvalue\":" + JSONObject.quote(mUpVar) + ",\"id\":\"\",\"order_no\":\""
                + mList.get(mUpPosition).getDdbh() + "\",\"PageSize\":\"0\",\"PageIndex\":\"0\"}").
                loadDate(new OnLoadResult() {
                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        dismissLoadingDialog();
                        ShowUtils.showToast("审核成功");
                        try {
                            // The reply body is not inspected. Any loadValue callback counts as
                            // success and removes the row locally rather than reloading the page.
                            mList.remove(mUpPosition);
                            adapter.notifyItemRemoved(mUpPosition);
                            if (mList.size() == 0) {
                                mulState.setImageAndButton(R.mipmap.ic_no_value, "没有查询到相关数据");
                                mulState.setViewState(2);
                            } else mulState.setViewState(0);
                            // A failure in removal or dismissal lands in the catch block, which
                            // falls back to a full reload so the list matches the server again.
                            if (singleAuditPopuWindow != null && singleAuditPopuWindow.isShowing())
                                singleAuditPopuWindow.dismiss();
                            // The input popup exists only on the reject path, so it is dismissed
                            // only for NocheckOrders.
                            if (mUpType.equals("NocheckOrders")) inputPopuWindow.dismiss();
                        } catch (Exception e) {
                            refreshLayout.autoRefresh();
                        }
                    }

                    // On error, the toast shows the message and the list and popups are left as
                    // they were, so the user can retry.
                    @Override
                    public void loadError(String s) {
                        dismissLoadingDialog();
                        ShowUtils.showToast(s);
                    }
                });
    }

    /**
     * Stores the search term and restarts from page 1 through autoRefresh, which in turn calls
     * onRefresh.
     */
    @Override
    public void OnSearchClick(String var) {
        this.var = var;
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_white, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            searchFragment.show(getSupportFragmentManager(), "SearchFragment");
        }
        return true;
    }

    /**
     * Opens a start/end date picker seeded with the current range.
     */
    @OnClick({R.id.tvTime})
    public void onViewClicked() {
        TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", TimeUtil.strToDate(sTime), TimeUtil.strToDate(eTime), DateType.TYPE_YMD, true, new OnSureLisener() {
            @Override
            public void onStartSure(Date date) {
                // Choosing a start date resets the label and starts a refresh right away. The end
                // date is not known yet, so that request uses the eTime held at that moment.
                sTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                timeContent = "选择日期：" + sTime;
                tvTime.setText(timeContent);
                refreshLayout.autoRefresh();
            }

            // Only updates eTime and appends it to the label. The new end date is sent by the next
            // request.
            @Override
            public void onEndSure(Date date) {
                eTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                timeContent += ("至" + eTime);
                tvTime.setText(timeContent);
            }
        });
    }

    /**
     * Switches the status tab. The tapped tab is highlighted, the other three are reset, mStatus
     * is set and a refresh is started.
     */
    @OnClick({R.id.tvIng, R.id.tvTrue, R.id.tvFalse, R.id.tvNoDelivery})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvIng:
                // Taps are ignored while a refresh is running or finishing, so the tab styling and
                // mStatus cannot change under an in-flight request.
                if (refreshLayout.getState() != RefreshState.Refreshing && refreshLayout.getState() != RefreshState.RefreshFinish) {
                    tvIng.setBackgroundResource(R.drawable.bk_kx_white_lv_left);
                    tvTrue.setBackgroundResource(R.color.white);
                    tvFalse.setBackgroundResource(R.color.white);
                    tvNoDelivery.setBackgroundResource(R.drawable.bk_kx_white_white_right);
                    tvIng.setTextColor(getResources().getColor(R.color.white));
                    tvTrue.setTextColor(getResources().getColor(R.color.gray));
                    tvFalse.setTextColor(getResources().getColor(R.color.gray));
                    tvNoDelivery.setTextColor(getResources().getColor(R.color.gray));
                    // Pending orders, the default tab.
                    mStatus = 1;
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tvTrue:
                if (refreshLayout.getState() != RefreshState.Refreshing && refreshLayout.getState() != RefreshState.RefreshFinish) {
                    tvIng.setBackgroundResource(R.drawable.bk_kx_white_white_left);
                    tvTrue.setBackgroundResource(R.color.lightlv);
                    tvFalse.setBackgroundResource(R.color.white);
                    tvNoDelivery.setBackgroundResource(R.drawable.bk_kx_white_white_right);
                    tvIng.setTextColor(getResources().getColor(R.color.gray));
                    tvTrue.setTextColor(getResources().getColor(R.color.white));
                    tvFalse.setTextColor(getResources().getColor(R.color.gray));
                    tvNoDelivery.setTextColor(getResources().getColor(R.color.gray));
                    // Approved orders.
                    mStatus = 0;
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tvFalse:
                if (refreshLayout.getState() != RefreshState.Refreshing && refreshLayout.getState() != RefreshState.RefreshFinish) {
                    tvIng.setBackgroundResource(R.drawable.bk_kx_white_white_left);
                    tvTrue.setBackgroundResource(R.color.white);
                    tvFalse.setBackgroundResource(R.color.lightlv);
                    tvNoDelivery.setBackgroundResource(R.drawable.bk_kx_white_white_right);
                    tvIng.setTextColor(getResources().getColor(R.color.gray));
                    tvTrue.setTextColor(getResources().getColor(R.color.gray));
                    tvFalse.setTextColor(getResources().getColor(R.color.white));
                    tvNoDelivery.setTextColor(getResources().getColor(R.color.gray));
                    // Rejected orders. The adapter shows their server message.
                    mStatus = -1;
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tvNoDelivery:
                if (refreshLayout.getState() != RefreshState.Refreshing && refreshLayout.getState() != RefreshState.RefreshFinish) {
                    tvIng.setBackgroundResource(R.drawable.bk_kx_white_white_left);
                    tvTrue.setBackgroundResource(R.color.white);
                    tvFalse.setBackgroundResource(R.color.white);
                    tvNoDelivery.setBackgroundResource(R.drawable.bk_kx_white_lv_right);
                    tvIng.setTextColor(getResources().getColor(R.color.gray));
                    tvTrue.setTextColor(getResources().getColor(R.color.gray));
                    tvFalse.setTextColor(getResources().getColor(R.color.gray));
                    tvNoDelivery.setTextColor(getResources().getColor(R.color.white));
                    // Orders already shipped from the warehouse.
                    mStatus = 3;
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }
}
