/*
 * Shows the logged-in user's account page: profile, order counts per state, a grid of feature
 * shortcuts loaded from the server, coupon, points and balance figures, and a warning for a
 * certificate close to expiry. initData2 builds the two grids and the refresh listener. initLogin
 * runs there and on every onResume; it reads the stored user data and, when logged in, asks both
 * presenters for data. Replies come back through sucess (order counts, unread count, free-postage
 * amount, certificates) and getData (coupons, points, balance, feature list), which fill the
 * shared lists and static fields and then notify the adapters. Taps on either grid reach click,
 * which maps an entry id to a screen.
 */
package com.sc.yichuan.fragment.v2;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.mine.Moudle2Adapter;
import com.sc.yichuan.adapter.mine.OrderAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.v2.MoudleEntity;
import com.sc.yichuan.helper.MineHelper;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.PersonPresenter;
import com.sc.yichuan.internet.presenter.ZzxxPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.settlement.AddressManagerActivity;
import com.sc.yichuan.view.integraimall.v2.IntegraMallActivity;
import com.sc.yichuan.view.main.liuyan.LiuYanActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.main.register.v2.QualificationsUpdateActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.sc.yichuan.view.mine.MyCollectionActivity;
import com.sc.yichuan.view.mine.MySignActivity;
import com.sc.yichuan.view.mine.QyZzDownloadActivity;
import com.sc.yichuan.view.mine.SettingActivity;
import com.sc.yichuan.view.mine.WdKfActivity;
import com.sc.yichuan.view.mine.balance.v2.BalanceActivity;
import com.sc.yichuan.view.mine.coupon.v2.CouponCenterActivity;
import com.sc.yichuan.view.mine.coupon.v2.MyCouponActivity;
import com.sc.yichuan.view.mine.luck_draw.LuckdrawActivity;
import com.sc.yichuan.view.mine.my_order.v2.MyJcOrderActivity;
import com.sc.yichuan.view.mine.my_order.v2.MyOrderActivity;
import com.sc.yichuan.view.mine.my_order.v2.MyPtOrderActivity;
import com.sc.yichuan.view.mine.recharge.IntegralFlowActivity;
import com.sc.yichuan.view.mine.recharge.RechargeActivity;
import com.sc.yichuan.view.mine.setting.MorePhoneActivity;
import com.sc.yichuan.view.mine.want_buy.v2.WntToBuyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class MineFragment extends BaseFragment implements PersonView, AdapterClickListener, TagView {
    /**
     * Public static, so the value is shared across the whole process and kept across fragment
     * instances. getData type 0 writes it and initYhqData reads it.
     */
    public static float INTEGRAL = 0; //积分
    public static float BALANCE = 0; //余额
    /**
     * Stays at -1 until a reply to sucess carries a parsable xzAmount. A parse failure leaves the
     * previous value in place.
     */
    public static float FREE_POSTAGE_AMOUNT = -1; //包邮金额
    @BindView(R.id.msv_mine)
    MultiStateView msvMine;
    @BindView(R.id.iv_user)
    ImageView ivUser;  //个人头像
    @BindView(R.id.tv_mine_name)
    TextView tvMineName; //个人昵称
    @BindView(R.id.tv_mine_enterprise)
    TextView tvMineEnterprise;//所属的企业
    @BindView(R.id.tv_mine_message_count)
    TextView tvMineMessageCount; //消息数
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders; //订单状态列表
    @BindView(R.id.rv_moudle_2)
    RecyclerView rvMoudle2; //功能列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_zz)
    LinearLayout llZz;
    @BindView(R.id.tv_zz_name)
    TextView tvZzName; //证书名称
    @BindView(R.id.tv_zz_enddate)
    TextView tvZzEndDate; //证书结束时间
    @BindView(R.id.tv_ye)
    TextView tvYe;  //余额
    @BindView(R.id.tv_sc)
    TextView tvSc; //积分
    @BindView(R.id.tv_yhq)
    TextView tvYhq;  //优惠券
    private PersonPresenter presenter;
    private ZzxxPresenter zZxxpresenter; //证件信息
    private SPUtils preferencesUtils;
    private OrderAdapter mOrderAdapter;
    private Moudle2Adapter mM2Adapter;

    /**
     * Filled once from MineHelper.getOrderStates. sucess finds entries by name, so for counts to
     * show, the names must match the server's StatusName values or the words 拼团 and 集采.
     */
    private ArrayList<MoudleEntity> mOrderList = new ArrayList<>();//订单表
    /**
     * Rebuilt by getData type 1. Each entry's id comes from the server's link_url, and that id is
     * what click switches on.
     */
    private ArrayList<MoudleEntity> mMoudleList = new ArrayList<>(); //所有功能列表

    /**
     * Coupon count from getData type 0. A value of zero changes both the coupon label and where
     * the coupon tile leads.
     */
    private int mYhqNum = 0;
    /**
     * Set in initData2 so that feature-list replies are applied only once the grid adapter exists.
     */
    private boolean mIsShow = false;

    /**
     * Runs from initData2 and from every onResume, so a login completed in LogInActivity or a
     * changed profile shows on return. The presenters are created anew on each call.
     */
    private void initLogin() {
        presenter = new PersonPresenter(this);
        zZxxpresenter = new ZzxxPresenter(this);

        if (preferencesUtils == null)
            preferencesUtils = SPUtils.init();

        GlideUtils.setUserImage(preferencesUtils.getUserImage(), ivUser);
        tvMineName.setText(preferencesUtils.getUserName());
        tvMineEnterprise.setText(preferencesUtils.getQyName());

        // Only a logged-in user triggers requests. Otherwise the state view shows a login prompt
        // whose button starts LogInActivity with request code 0.
        if (preferencesUtils.isLogin()) {
            msvMine.showContent();
            getData();
        } else {
            msvMine.showEmpaty(R.drawable.ic_nologin, "登录", "没有登录!", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(activity, LogInActivity.class), 0);
                }
            });
        }
    }

    /**
     * With no coupons the label points the user to the coupon center. This matches rl_yhq, which
     * opens CouponCenterActivity in that case.
     */
    private void initYhqData() {
        if (mYhqNum == 0)
            tvYhq.setText(TextViewUtils.changNoValue("优惠券\n到领券中心看看吧"));
        else
            tvYhq.setText(TextViewUtils.changeYhqNum("优惠券\n共" + mYhqNum + "张"));
        tvSc.setText(TextViewUtils.changYe("我的积分\n" + INTEGRAL));
        tvYe.setText(TextViewUtils.changYe("我的余额\u2000" + BALANCE));
    }

    public static MineFragment instance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_v2_mine;
    }

    @Override
    protected void initData2() {
        super.initData2();
        mIsShow = true;
        // Pads the top by the status-bar height held in the application class, so content starts
        // below that bar.
        msvMine.setPadding(0, ExampleApplicatio.BAR_HEIGHT, 0, 0);

        initLogin();
        initYhqData();

        /**
         * 订单状态Adapter
         */
        if (mOrderAdapter == null) {
            // Adapters are built only once. When initData2 runs again, the existing ones are
            // refreshed and keep their lists and listeners.
            mOrderList.clear();
            mOrderList.addAll(MineHelper.getOrderStates());
            mOrderAdapter = new OrderAdapter(getContext(), mOrderList);
            mOrderAdapter.setClickListener(this);
            // Five columns, one per order state from MineHelper. Ids 0 to 4 are the cases click
            // handles for type 0.
            rvOrders.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rvOrders.setAdapter(mOrderAdapter);
        } else {
            mOrderAdapter.notifyDataSetChanged();
        }

        /**
         * 功能列表Adapter
         */
        if (mM2Adapter == null) {
            mM2Adapter = new Moudle2Adapter(getContext(), mMoudleList);
            mM2Adapter.setClickListener(this);
            rvMoudle2.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rvMoudle2.setAdapter(mM2Adapter);
            rvMoudle2.setNestedScrollingEnabled(false);
        } else {
            mM2Adapter.notifyDataSetChanged();
        }

        // A pull-to-refresh reruns both requests. The spinner is stopped in getData(int,
        // JSONObject) or, on failure, in error(String).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        getData();
    }

    /**
     * Adapter的点击事件
     */
    @Override
    public void click(int type, int position) {
        // type 0 comes from the order grid and type 2 from the feature grid; any other type is
        // ignored. position indexes the matching list, and the entry's id, not its position,
        // selects the screen.
        if (type == 0) { //第一排订单点击事件
            switch (mOrderList.get(position).getId()) {
                case 0:
                    // The three ordinary states open the same MyOrderActivity and differ only in
                    // the "name" extra.
                    startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("name", "待付款"));
                    break;
                case 1:
                    startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("name", "待发货"));
                    break;
                case 2:
                    startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("name", "待收货"));
                    break;
                case 3:
                    // Ids 3 and 4 open their own order screens and use AppManager.activity as the
                    // context instead of getContext().
                    startActivity(new Intent(AppManager.activity, MyPtOrderActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(AppManager.activity, MyJcOrderActivity.class));
                    break;
            }
        } else if (type == 2) { //第二排功能点点击事件
            switch (mMoudleList.get(position).getId()) {
                case 150:
                    startActivity(new Intent(getContext(), MyCouponActivity.class));//优惠劵
                    break;
                case 151:
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));//我的收藏
                    break;
                case 152:
                    startActivity(new Intent(getContext(), WntToBuyActivity.class));//求购
                    break;
                case 153:
                    startActivity(new Intent(getContext(), BalanceActivity.class));//余额
                    break;
                case 154:
                    startActivity(new Intent(getContext(), IntegralFlowActivity.class));//积分
                    break;
                case 155:
                    startActivity(new Intent(getContext(), WdKfActivity.class));//客服
                    break;
                case 156:
                    startActivity(new Intent(getContext(), AddressManagerActivity.class).putExtra("main", ""));//地址管理
                    break;
                case 157:
                    startActivity(new Intent(getContext(), QualificationsUpdateActivity.class));//资质
                    break;
                case 158:
                    startActivity(new Intent(getContext(), LiuYanActivity.class));//留言
                    break;
                case 159:
                    startActivity(new Intent(getContext(), MorePhoneActivity.class));//常用电话
                    break;
                case 75:
                    startActivity(new Intent(getContext(), MySignActivity.class));//签到
                    break;
                case 160:
                    startActivity(new Intent(getContext(), RechargeActivity.class));//充值
                    break;
                case 161:
                    startActivity(new Intent(getContext(), QyZzDownloadActivity.class));//资质下载
                    break;
                case 73:
                    startActivity(new Intent(getContext(), LuckdrawActivity.class));//抽奖
                    break;
                case 68:
                    startActivity(new Intent(getContext(), IntegraMallActivity.class));//积分商城
                    break;
                // An id this switch does not list only shows a toast naming that id.
                default:
                    ShowUtils.showToast(mMoudleList.get(position).getId() + "功能暂不可用");
            }
        }
    }

    @Override
    public void start() {
        // Shows the shared loading indicator; stop closes it.
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * Handles type 0 only. Example: rows 普通/待付款/3, 拼团/2 and 拼团/1 set the 待付款 tile to "3" and the
     * 拼团 tile to "3". An ordinary state missing from the reply keeps its previous text.
     */
    @Override
    public void sucess(int type, JSONObject object) throws JSONException {
        if (type == 0) {
            int ztz = object.optInt("ztz");
            JSONArray orderNum = object.getJSONArray("orderNum");
            // pt and jc add up the counts over every row of their order type, because each of
            // those tiles shows a single total.
            int pt = 0;
            int jc = 0;
            for (int i = 0; i < orderNum.length(); i++) {
                JSONObject orderObj = orderNum.getJSONObject(i);
                switch (orderObj.optString("OrderType")) {
                    case "普通":
                        for (MoudleEntity moudleEntity : mOrderList) {
                            if (orderObj.getString("StatusName").equals(moudleEntity.getName())) {
                                moudleEntity.setMessage(orderObj.getString("OrderNum"));
                            }
                        }
                        break;
                    case "拼团":
                        pt += orderObj.getInt("OrderNum");
                        break;
                    case "集采":
                        jc += orderObj.getInt("OrderNum");
                        break;
                }
            }

            // Runs even when no such rows came, so these two tiles show 0 rather than an old
            // total.
            for (MoudleEntity moudleEntity : mOrderList) {
                if (moudleEntity.getName().equals("拼团")) {
                    moudleEntity.setMessage(pt + "");
                }
                if (moudleEntity.getName().equals("集采")) {
                    moudleEntity.setMessage(jc + "");
                }
            }

            //没有订单数据时所有状态显示为0
            if (orderNum.length() == 0) {
                // An empty array also resets the ordinary state tiles, which the loops above would
                // otherwise leave untouched.
                for (MoudleEntity moudleEntity : mOrderList) {
                    moudleEntity.setMessage("0");
                }
            }

            if (mOrderAdapter != null) {
                mOrderAdapter.notifyDataSetChanged();
            }

            // ztz is the unread count. The badge hides at 0, and the count is also posted with
            // FLAG_XIAOXINUM for other subscribers.
            tvMineMessageCount.setVisibility(ztz > 0 ? View.VISIBLE : View.GONE);
            tvMineMessageCount.setText(ztz + "");
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_XIAOXINUM, ztz + ""));

            JSONArray ulist = object.optJSONArray("Ulist");
            if (ulist != null && ulist.length() > 0) {
                try {
                    JSONObject uitem = ulist.getJSONObject(0);
                    // Exceptions from a missing or non-numeric xzAmount are swallowed here, so
                    // FREE_POSTAGE_AMOUNT keeps its previous value.
                    FREE_POSTAGE_AMOUNT = Float.parseFloat(uitem.optString("xzAmount"));
                } catch (Exception e) {
                }
                // ulist is reused: from here on it holds the first item's Certificates array, or
                // null when that key is absent.
                ulist = ulist.getJSONObject(0).optJSONArray("Certificates");
            }
            if ((ulist != null ? ulist.length() : 0) > 0) {
                // days keeps the last value computed. Example: certificates at 200 and 30 days
                // show the second with "30后过期". Certificates at 200 and 120 days end the loop with
                // days 120, and the block is hidden.
                long days = 0;
                // 显示第一个90天内到期的证书
                for (int i = 0; i < ulist.length(); i++) {
                    JSONObject item = ulist.getJSONObject(i);
                    days = TimeUtil.getDays(item.optString("ExpiryDate"), TimeUtil.getStringDateShort());
                    if (days > 90) continue;
                    tvZzName.setText(item.optString("CertificateName"));
                    // Zero or negative days shows 已过期 instead of a count.
                    if (days <= 0) tvZzEndDate.setText("已过期");
                    else tvZzEndDate.setText(days + "后过期");
                    llZz.setVisibility(View.VISIBLE);
                    break;
                }
                if (days > 90) llZz.setVisibility(View.GONE);
            } else {
                llZz.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void error(int type, String msg) {
    }

    @Override
    public void error(String msg) {
        // Ends the pull-to-refresh as failed, then shows the message.
        refreshLayout.finishRefresh(false);
        ShowUtils.showToast(msg);
    }

    @OnClick({R.id.rl_message, R.id.rl_sc, R.id.rl_yhq,
            R.id.tv_next_order, R.id.iv_next_order, R.id.ll_zz, R.id.iv_setting,R.id.tv_ye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message: //消息
                startActivity(new Intent(getContext(), MsgCenterActivity.class));
                break;

            case R.id.tv_ye: //余额
                startActivity(new Intent(getContext(), BalanceActivity.class));
                break;

            case R.id.rl_sc: //积分
                startActivity(new Intent(getContext(), IntegralFlowActivity.class));
                break;

            case R.id.rl_yhq: //优惠券
                if (mYhqNum == 0)
                    startActivity(new Intent(getContext(), CouponCenterActivity.class));
                else
                    startActivity(new Intent(getContext(), MyCouponActivity.class));
                break;

            // The label and the arrow both open the full order list without a "name" extra, unlike
            // the state tiles.
            case R.id.tv_next_order:
            case R.id.iv_next_order:  //查看更多的订单
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                break;

            case R.id.ll_zz: //个人资质
                startActivity(new Intent(getContext(), QualificationsUpdateActivity.class));
                break;

            case R.id.iv_setting://设置界面
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login state and profile, and fetches again when logged in, each time the
        // fragment resumes.
        initLogin();
    }

    /**
     * 网络请求
     */
    private void getData() {
        // The presenters report back through the view callbacks this class implements, such as
        // sucess, getData(int, JSONObject) and error.
        presenter.getData();
        zZxxpresenter.getData();
    }

    @Override
    @Subscribe
    public void onEventBus(MsgEvent msgEvent) {
        // FLAG_INTEGRAL_REFRESH only redraws the coupon, points and balance labels from values
        // already held. It makes no request.
        if (msgEvent.flag == MsgEvent.FLAG_INTEGRAL_REFRESH) { //刷新优惠券
            initYhqData();
        }
        if (msgEvent.flag == MsgEvent.FLAG_ORDER_ADD_REFRESH) { //刷新资质信息
            // The null check covers events that arrive before initLogin has created the presenter.
            if (zZxxpresenter != null) zZxxpresenter.getData();
        }
    }

    @Override
    public void getData(int type, JSONObject object) throws JSONException {
        // Example: couponnum 2 with a first list item of Point "120" and Amount "35.5" sets
        // mYhqNum to 2, INTEGRAL to 120.0 and BALANCE to 35.5, then redraws the labels. The list
        // must hold at least one item; missing Point or Amount defaults to "0".
        if (type == 0) {
            mYhqNum = object.optInt("couponnum");
            JSONArray list = object.getJSONArray("list");
            JSONObject item = list.getJSONObject(0);
            INTEGRAL = Float.parseFloat(item.optString("Point", "0"));
            BALANCE = Float.parseFloat(item.optString("Amount", "0"));
            initYhqData();
        }

        // Feature-list replies are dropped until initData2 has run, because mM2Adapter is needed
        // below.
        if (type == 1 && mIsShow) {
            JSONArray list = object.getJSONArray("list");
            mMoudleList.clear();
            String name;
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                name = item.optString("title");
                // Two titles are left out of the grid. Every other item becomes an entry whose id
                // is link_url (0 if absent) and whose icon path is appended to the server base
                // address.
                if (name.equalsIgnoreCase("联系我们")) continue;
                if (name.equalsIgnoreCase("商城留言")) continue;
                mMoudleList.add(new MoudleEntity("", item.optInt("link_url", 0), "https://m.shop.example/SKB2BApi/" + item.optString("icon_url"), name));
            }
            mM2Adapter.notifyDataSetChanged();
        }

        // Runs for every reply type and ends a pull-to-refresh as successful.
        refreshLayout.finishRefresh();
    }

    /**
     * The remaining callbacks are implemented as no-ops, so replies routed to them change nothing
     * here.
     */
    @Override
    public void setJcData(JSONObject object) {
    }

    @Override
    public void updateTjkh(JSONObject object) {
    }

    @Override
    public void updateImg(JSONObject object) {
    }

    @Override
    public void getJcData(JSONObject object) {
    }

    @Override
    public void setJgQhData(JSONObject object) {
    }

    @Override
    public void getJgQhData(JSONObject object) {
    }
}
