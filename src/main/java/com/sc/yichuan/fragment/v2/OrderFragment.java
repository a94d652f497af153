/*
 * Shows one status's order list with pull-to-refresh and paged load-more, and turns taps from list
 * rows into buy-again, detail, return, logistics, receipt, payment and delete actions.
 * MyOrderPresenter does the network work and calls back through the MyOrderView methods here:
 * getData fills the list, while error, start and stop drive the failure view and the loading
 * overlay. Paging state lives in mPageIndex and isRefresh, which each request path sets before
 * calling getOrder and which getData reads to choose between replacing and appending. Reloads from
 * page 1 also happen on resume, after a delete, and when an event bus message carries this
 * fragment's status.
 */
package com.sc.yichuan.fragment.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.OrderListV2Adapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.MyOrderHelper;
import com.sc.yichuan.internet.iview.MyOrderView;
import com.sc.yichuan.internet.presenter.MyOrderPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.goods.ReturnGoods1Activity;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.sc.yichuan.view.goods.settlement.PayCorporateActivity;
import com.sc.yichuan.view.mine.my_order.ExpressDhActivity;
import com.sc.yichuan.view.mine.my_order.v2.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class OrderFragment extends BaseFragment implements MyOrderView, AdapterClickListener {

    @BindView(R.id.rv_fragment_order)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mulState)
    MultiStateView mulState;

    /**
     * Created once in initData2; its null check doubles as the marker that setup has run, and
     * onResume skips reloading until it exists.
     */
    private MyOrderPresenter presenter;

    /**
     * Only cleared and appended in place, never reassigned, since this same instance was handed to
     * the adapter.
     */
    private List<MallBean> orderList = new ArrayList<>();

    //订单状态
    private String mStatus = "";

    /**
     * Page number the next load-more requests; a refresh response resets it to 1 and every
     * response then increments it, so after the first page arrives it is 2.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * Decides whether the next getData replaces or appends, and whether finishRefresh or
     * finishLoadMore ends the animation.
     */
    private boolean isRefresh = true;

    public static OrderFragment instance() {
        return new OrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    private OrderListV2Adapter orderAdapter;

    @Override
    protected void initData2() {
        // The whole setup runs only on the first call; later calls do nothing, so the listener and
        // adapter are not attached twice.
        if (presenter == null) {
            presenter = new MyOrderPresenter(this);

            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getString returns null when the key is absent, so a bundle without
                // "status" leaves mStatus null rather than the empty default.
                mStatus = bundle.getString("status");
            }

            if (orderAdapter == null) {
                orderAdapter = new OrderListV2Adapter(getContext(), orderList);
                orderAdapter.setClickListener(this);
                rvFragmentOrder.setLayoutManager(new SkLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                rvFragmentOrder.setAdapter(orderAdapter);
                // hasFixedSize says the list's own size does not change with its contents, and
                // disabling nested scrolling leaves scroll gestures to the parent.
                rvFragmentOrder.setHasFixedSize(true);
                rvFragmentOrder.setNestedScrollingEnabled(false);
            }

            //刷新与加载更多
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Requests mPageIndex, which getData already advanced past the last page
                    // received.
                    isRefresh = false;
                    presenter.getOrder(mStatus, mPageIndex, mPageSize);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    // Always requests page 1; mPageIndex itself is reset only when the response
                    // arrives in getData.
                    presenter.getOrder(mStatus, 1, mPageSize);
                }
            });

            mPageIndex = 1;
            presenter.getOrder(mStatus, mPageIndex, mPageSize);
        }
    }

    /**
     * Type codes come from the adapter: 0 logistics, 1 buy again, 2 detail, 3 return, 5 receipt, 6
     * delete, 7 pay; any other value does nothing.
     */
    @Override
    public void click(int type, int position) {
        if (orderList.size() == 0) {
            return;
        }
        final MallBean mallBean = orderList.get(position);
        switch (type) {
            case 1://再次购买
                presenter.againBuy(mallBean.getBillNo());
                break;
            case 2://详情
                // Orders with fewer than four items open the detail screen from the v2 package,
                // others the v3 one; both receive the order number as "djbh" under request code
                // 0x12.
                if (mallBean.getList().size() < 4) {
                    //老详情页
                    startActivityForResult(new Intent(getContext(), OrderDetailActivity.class).putExtra("djbh", mallBean.getDingdanbh()), 0x12);
                } else {
                    //新详情页
                    startActivityForResult(new Intent(getContext(), com.sc.yichuan.view.mine.my_order.v3.OrderDetailActivity.class).putExtra("djbh", mallBean.getDingdanbh()), 0x12);
                }
                break;
            case 3://退货
                startActivity(new Intent(getContext(), ReturnGoods1Activity.class).putExtra("djbh", mallBean.getDingdanbh()).putExtra("status", mallBean.getState()));
                break;
            case 0://物流
                Bundle bundle = new Bundle();
                bundle.putString("add_time", mallBean.getAdd_time());
                bundle.putString("address", mallBean.getAddress());
                bundle.putString("djbh", mallBean.getDingdanbh());
                startActivity(new Intent(getContext(), ExpressDhActivity.class).putExtras(bundle));
                break;
            case 5://签收
                // On success the receipt callback only shows a toast; the list is not reloaded
                // here.
                presenter.receivingGoods(orderList.get(position).getDingdanbh());
                break;
            case 7://支付
                Bundle payBundle = new Bundle();
                String djbh = mallBean.getDingdanbh();//获取订单单号
                String price = mallBean.getPrice();//获取订单金额
                String zffs = mallBean.getZffs();//获取订单支付方式
                // Routing depends on the payment-method label: "线上支付" opens PayActivity, "对公支付"
                // opens PayCorporateActivity, and any other label goes to SaveOrderSateActivity.
                switch (zffs) {
                    case "线上支付":
                        payBundle.putString("djbh", djbh);
                        payBundle.putString("state", "订单提交成功");
                        payBundle.putString("cjcs", "");
                        payBundle.putString("payId", mallBean.getPayId());
                        // Float.parseFloat throws NumberFormatException for a non-numeric price;
                        // for example "12.50" becomes 12.5f. The default branch passes the amount
                        // as a string instead.
                        payBundle.putFloat("amount", Float.parseFloat(price));
                        startActivity(new Intent(getContext(), PayActivity.class).putExtras(payBundle));
                        break;
                    case "对公支付":
                        payBundle.putString("djbh", djbh);
                        payBundle.putFloat("amount", Float.parseFloat(price));
                        startActivity(new Intent(getContext(), PayCorporateActivity.class).putExtras(payBundle));
                        break;
                    default:
                        // An empty coupon list and a zero-coupon message are sent, so the result
                        // screen shows no coupons.
                        ArrayList cList = new ArrayList<>();
                        payBundle.putString("djbh", djbh);
                        payBundle.putString("state", "订单提交成功");
                        payBundle.putString("cjcs", "");
                        payBundle.putString("amount", String.valueOf(price));
                        payBundle.putString("msg", "收到<font color='#dc143c'><big><big><i>　0　</i></big></font>张优惠券</font>");
                        payBundle.putSerializable("yhj", cList);
                        // This branch starts the activity from AppManager.activity rather than
                        // from the fragment's context.
                        startActivity(new Intent(AppManager.activity, SaveOrderSateActivity.class).putExtras(payBundle));
                        break;
                }
                break;
            case 6:
                MessageDialog.create(getActivity(), "确定要删除订单么", "删除", "取消", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int i) {
                        // Only callback value 1 deletes; any other value closes the dialog without
                        // a request.
                        if (i == 1) {
                            presenter.delOrder(mallBean.getDingdanbh());
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getData(JSONObject orderInfo) throws JSONException {
        // A refresh response replaces the current pages; a load-more response is appended to them.
        if (isRefresh) {
            orderList.clear();
            mPageIndex = 1;
        }
        orderList.addAll(MyOrderHelper.getOrderDataV2(orderInfo.getJSONArray("list")));
        if (orderList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "暂无订单信息");
            mulState.setNoButtonViewState(2);
        } else {
            mulState.setNoButtonViewState(0);
        }

        //判断是否还有数据，有则刷新加载动画状态
        if (mPageIndex * mPageSize > orderList.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        mPageIndex++;

        //刷新列表数据
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }

        //判断刷新状态
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // Each successful load posts FLAG_ORDER_ADD_REFRESH for other subscribers.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_ORDER_ADD_REFRESH));
    }

    @Override
    public void receivingGoods(JSONObject beanInfo) {
        ShowUtils.showToast("签收成功！");
    }

    @Override
    public void yssh(JSONObject beanInfo) {

    }

    @Override
    public void againBuy(JSONObject orderInfo) throws JSONException {
        ShowUtils.showToast(orderInfo.getString("message"));
    }

    @Override
    public void del(JSONObject jsonObject) {
        ShowUtils.showToast("删除成功");
        // After a delete the list reloads from page 1, replacing the pages shown.
        isRefresh = true;
        presenter.getOrder(mStatus, 1, mPageSize);
    }

    @Override
    public void buy_error(String data) {
        ShowUtils.showToast(data);
    }

    @Override
    public void start() {
        // The overlay is shown only when the refresh layout is idle, so a pull or load-more
        // gesture does not also get the loading view.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show(100L);
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String data) {
        if (refreshLayout != null) {
            if (isRefresh) {
                // Passing false ends the refresh or load-more animation as a failure.
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
        // The retry button calls autoRefresh, which goes through onRefresh and reloads page 1.
        mulState.showEmpaty(R.mipmap.ic_no_value, "重试", data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws if the fragment is not attached to an activity.
        AutoSize.checkAndInit(Objects.requireNonNull(getActivity()).getApplication());
        if (presenter != null) {
            // Skipped while isLoading is true, so resuming does not start a second load alongside
            // one already running.
            if (!presenter.isLoading) {
                isRefresh = true;
                presenter.getOrder(mStatus, 1, mPageSize);
            }
        }
    }

    /**
     * 消息通知
     *
     * @param event
     */
    @Subscribe
    @Override
    public void onEventBus(MsgEvent event) {
        // Only FLAG_MY_ORDER events whose msg equals this fragment's status refresh it, so each
        // instance reacts only to messages for its own status.
        if (event.flag == MsgEvent.FLAG_MY_ORDER) {
            if (event.msg.equals(mStatus)) {
                //刷新订单数据
                refreshLayout.autoRefresh();
            }
        }
    }
}
