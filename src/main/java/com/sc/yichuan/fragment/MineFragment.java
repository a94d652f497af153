/*
 * Builds the account page: the profile header, purchase statistics for a chosen period, points,
 * balance and module shortcuts, debt and certificate expiry, and a switcher for linked accounts.
 * initData2 creates the lists, adapters and presenter, then calls getData. getData updates
 * login-dependent views and starts the statistics request, the presenter request and the
 * user-centre request; their callbacks fill the lists and end the pull-to-refresh. mDatetype,
 * mStart and mEnd are shared by the period pickers and getTimeData. userList links getZZXX to the
 * account switcher. mImgUrl and mUpdateImg carry an uploaded picture from onActivityResult and
 * updateImg into the recommend-customer dialog.
 */
package com.sc.yichuan.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.EntidAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.utils.DateUtils;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.basic.utils.manager.JPushHelpter;
import com.sc.yichuan.basic.view.dialog.ClassBean;
import com.sc.yichuan.basic.view.dialog.GetRecyclerviewListener;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.basic.view.dialog.ShowRecycleViewDialog;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.helper.LoginHelp;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.presenter.PersonPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.QuickOrderActivity;
import com.sc.yichuan.view.main.DuJiaDaiLiActivity;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.QianKuanActivity;
import com.sc.yichuan.view.main.QueHuoJiaGaoActivity;
import com.sc.yichuan.view.main.ZengPinActivity;
import com.sc.yichuan.view.main.liuyan.LiuYanActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.mine.MyHongBaoActivity;
import com.sc.yichuan.view.mine.PersonalInformation;
import com.sc.yichuan.view.mine.coupon.v2.MyCouponActivity;
import com.sc.yichuan.view.mine.my_order.v2.MyOrderActivity;
import com.sc.yichuan.view.mine.recharge.RechargeActivity;
import com.sc.yichuan.view.mine.recharge.RecordActivity;
import com.sc.yichuan.view.utils.GetAllData;
import com.sc.yichuan.view.utils.GetTime;
import com.sc.yichuan.view.utils.MessageIntentUtils;
import com.sc.yichuan.view.utils.ShouJiIdUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.BadgeView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;

/**
 * 我的信息
 */
public class MineFragment extends BaseFragment implements PersonView {
    @BindView(R.id.teUserName)
    TextView teUserName;
    /**
     * Shows the nickname with the salesperson's name and phone; onClick dials the salesperson
     * phone stored under "ywydh".
     */
    @BindView(R.id.teCJ)
    TextView teCJ;

    /**
     * Avatar loaded from the stored "avatar" value when logged in, and reset to an empty source
     * when logged out.
     */
    @BindView(R.id.imageUser)
    ImageView imageUser;
    /**
     * Login or logout toggle; its label is set by initUserData or setUserState, and getData hides
     * it while logged in.
     */
    @BindView(R.id.teBack)
    TextView teBack;
    /**
     * Three-column grid of shortcut entries backed by atList and atAdapter.
     */
    @BindView(R.id.rvAmount)
    RecyclerView rvAmount;
    /**
     * Four-column grid of server-supplied modules backed by buList and buAdapter.
     */
    @BindView(R.id.rvBusiness)
    RecyclerView rvBusiness;
    /**
     * Two-column grid of certificates from getZZXX; it is filled only while some certificate is
     * close to expiry.
     */
    @BindView(R.id.rvAptitude)
    RecyclerView rvAptitude;


    private boolean isTest = AppManager.isTest;
    @BindView(R.id.imageZZXX)
    ImageView imageZZXX;

    /**
     * Account-switch entry, shown only while logged in and while userList holds at least one
     * linked account.
     */
    @BindView(R.id.teUpdate)
    TextView teUpdate;

    Unbinder unbinder2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDsrw)
    TextView tvDsrw;
    /**
     * Shows the biller's name and phone and the delivery time; onClick dials the biller phone
     * stored under "kpydh".
     */
    @BindView(R.id.teCJ1)
    TextView teCJ1;

    /**
     * Counter badges below are filled through setTextNumVisibility, so a zero count hides them.
     */
    @BindView(R.id.tv_jgqhnum)
    TextView tvJgqhnum;
    @BindView(R.id.tv_sclynum)
    TextView tvSclynum;
    @BindView(R.id.tv_wddlnum)
    TextView tvWddlnum;
    /**
     * The four statistic views below are written only by getTimeData, each as a label with a red
     * figure under it.
     */
    @BindView(R.id.tvDdje)
    TextView tvDdje;
    @BindView(R.id.tvYhje)
    TextView tvYhje;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Label of the custom date range; taps are refused unless the custom period is selected.
     */
    @BindView(R.id.tvTimeZdy)
    TextView tvTimeZdy;
    @BindView(R.id.tvCgpgs)
    TextView tvCgpgs;
    @BindView(R.id.tvCgcs)
    TextView tvCgcs;
    @BindView(R.id.rl_qiankuan)
    RelativeLayout rlQiankuan;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_zengpin)
    RelativeLayout rlZengpin;

    private boolean isDingShi = false;
    /**
     * Period options from GetAllData.getTimeList, filled once in initData2 and listed by
     * ShowPopuTime.
     */
    private List<MallBean> mListTime = new ArrayList<>();
    /**
     * Id of the selected period, sent as "datetype"; "9" is the custom-range option, whose request
     * waits for the date picker.
     */
    private String mDatetype = "4";
    /**
     * Custom range bounds, sent as startDate and endDate with every statistics request whatever
     * the period; initData2 seeds both from GetTime.getTime() and the picker writes them as
     * yyyy-MM-dd.
     */
    private String mStart = "";
    private String mEnd = "";
    private boolean isShow = true;

    /**
     * Opens a popup below the tapped view listing mListTime. Choosing an entry shows its name,
     * stores its id in mDatetype and closes the popup. For every id except "9" the statistics
     * reload at once; for "9" the user must then tap tvTimeZdy to pick a range.
     */
    private void ShowPopuTime(View view) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.item_recycler_text)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener((final PopupWindow popupWindow, View view1, int layoutResId, int position) -> {
                    RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_view);
                    // A new adapter is built each time the popup opens, so it always reflects the
                    // current mListTime.
                    PerfectAdapter perfectAdapter = new PerfectAdapter(AppManager.activity, R.layout.item_textview1, mListTime) {
                        @Override
                        public void setData(PerfectViewholder holder, Object o) {
                            MallBean bean = (MallBean) o;
                            TextView teItem = (TextView) holder.getView(R.id.teItem);
                            teItem.setText(bean.getName());
                            teItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tvTime.setText(bean.getName());
                                    mDatetype = bean.getId();
                                    // The custom period has no bounds yet, so the request is left
                                    // to ShowTimeSelect's end-date callback.
                                    if (!mDatetype.equals("9")) {
                                        getTimeData();
                                    }
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    };
                    recyclerView.setLayoutManager(new SkLinearLayoutManager(AppManager.activity, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(perfectAdapter);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                })
                .setBackgroundDarkEnable(true)
                .build(AppManager.activity)
                .showAsDown(view);
    }

    /**
     * 选择时间
     */
    private void ShowTimeSelect() {
        // The dialog opens on the current mStart and mEnd. The start callback only stores the
        // start date; the end callback stores the end, updates the range label and reloads the
        // statistics. A full range pick therefore sends one request, not two.
        TimeDilaogUtils.showDatePickDialog(
                "选择日期",
                TimeUtil.strToDate(mStart),
                TimeUtil.strToDate(mEnd),
                DateType.TYPE_YMD,
                true,
                new OnSureLisener() {
                    @Override
                    public void onEndSure(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        mEnd = sdf.format(date);
                        tvTimeZdy.setText(mStart + "至" + mEnd);
                        getTimeData();
                    }

                    @Override
                    public void onStartSure(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        mStart = sdf.format(date);
                    }
                }
        );

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Central reload, run on first setup, on resume, on pull-to-refresh and after an account
     * switch. setUserState runs first so the visible views match the login state before any
     * request returns. When logged out no request is made, so the refresh indicator is finished
     * here. When logged in, it is finished by the presenter callbacks or by getZZXX.
     */
    private void getData() {
        setUserState();
        getTimeData();
        if (preferencesUtils.isLogin()) {
            teBack.setVisibility(View.GONE);
            // userList still holds the accounts from the previous getZZXX response; getZZXX sets
            // this visibility again once it answers.
            if (userList.size() > 0) {
                teUpdate.setVisibility(View.VISIBLE);
            } else {
                teUpdate.setVisibility(View.GONE);
            }
            presenter.getData();
            getZZXX();
        } else {
            teBack.setVisibility(View.VISIBLE);
            teUpdate.setVisibility(View.GONE);
            teCJ.setText("");
            teCJ1.setText("");
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Fetches order amount, discount amount, variety count and purchase count for the selected
     * period and user. Only the first element of the response "list" is read. Any exception, such
     * as a missing list, is logged and the views keep their previous values. A load error leaves
     * them unchanged as well.
     */
    private void getTimeData() {
        if (!preferencesUtils.isLogin()) {
            // Logged-out users see a zero in each figure and no request is sent.
            tvDdje.setText(Html.fromHtml("订单金额" + "<html><font color='#dc143c'>" + "<br><br>" + 0 + "</html>"));
            tvYhje.setText(Html.fromHtml("优惠金额" + "<html><font color='#dc143c'>" + "<br><br>" + 0 + "</html>"));
            tvCgpgs.setText(Html.fromHtml("采购品规数" + "<html><font color='#dc143c'>" + "<br><br>" + 0 + "</html>"));
            tvCgcs.setText(Html.fromHtml("采购次数" + "<html><font color='#dc143c'>" + "<br><br>" + 0 + "</html>"));
            return;
        }

        String url = "https://m.shop-mall.example/SKB2BApi/Users/UserDataAnalysis";
        // The body is assembled by concatenation from entId, userId, period id and both range
        // bounds read at call time.
        String data = "{\"entId\":\"" + SPUtils.init().getEntId() + "\"," + "\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"datetype\":\"" + mDatetype + "\"," + "\"startDate\":\"" + mStart + "\"," + "\"endDate\":\"" + mEnd + "\"}";
        HttpHelperV2.setValue(url, data).loadDateV2(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject object) {
                try {
                    JSONArray list = object.optJSONArray("list");
                    JSONObject data = list.optJSONObject(0);
                    tvDdje.setText(Html.fromHtml("订单金额" + "<html><font color='#dc143c'>" + "<br><br>" + data.optString("orderAmount") + "</html>"));
                    tvYhje.setText(Html.fromHtml("优惠金额" + "<html><font color='#dc143c'>" + "<br><br>" + data.optString("discountAmount") + "</html>"));
                    tvCgpgs.setText(Html.fromHtml("采购品规数" + "<html><font color='#dc143c'>" + "<br><br>" + data.optString("varieties") + "</html>"));
                    tvCgcs.setText(Html.fromHtml("采购次数" + "<html><font color='#dc143c'>" + "<br><br>" + data.optString("frequency") + "</html>"));
                } catch (Exception e) {
                    ShowUtils.showLog(e.toString());
                }
            }

            @Override
            public void loadError(String error) {

            }
        });
    }

    /**
     * Logs in as a linked account. The name and password pass through JSONObject.quote, so quotes
     * or backslashes in them are escaped in the body. On success the first "list" entry becomes
     * the current user through LoginHelp.saveUserValue, and getData reloads the whole page for
     * that account. A JSON error is only logged, and a load error is ignored.
     */
    private void getUpdate(String userName, String passWord) {
        String url = "https://m.shop-mall.example/SKB2BApi/Users/SwitchUserLogin";
        String data = "{\"UserName\":" + JSONObject.quote(userName) + ",\"PassWord\":" + JSONObject.quote(passWord) + ",\"loginType\":\"account\"}";

        HttpHelperV2.setValue(url, data).loadDateV2(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject object) {
                try {
                    JSONArray list = object.getJSONArray("list");
                    LoginHelp.saveUserValue(list.optJSONObject(0), "", "");
                    getData();
                } catch (JSONException e) {
                    ShowUtils.showLog(e.toString());
                }
            }

            @Override
            public void loadError(String error) {

            }
        });
    }

    /**
     * Loads the user centre. From the first "Ulist" entry it reads the debt total and its overdue
     * flag, the certificates and the linked accounts. Certificates are shown only if at least one
     * has a DateUtils.dateDiff result below 30. For example, results 45 and 12 show both
     * certificates, while 45 and 60 clear the list. Each account becomes a ClassBean with name
     * BusinessName, id UserName and value PassWord, all trimmed, for the switch dialog. The
     * finally block ends the refresh even when parsing fails part way.
     */
    private void getZZXX() {
        String url = "https://m.shop-mall.example/SKB2BApi/Users/GetUserCenter";
        String json = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"num\":\"4\",\"entid\":\"" + SPUtils.init().getEntId() + "\"}";

        HttpHelperV2.setValue(url, json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                // On failure the refresh is marked unsuccessful and the certificate grid is
                // emptied.
                refreshLayout.finishRefresh(false);
                raList.clear();
                raAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadValue(JSONObject object) {
                try {
                    // Clearing before parsing keeps repeated reloads from duplicating
                    // certificates.
                    raList.clear();
                    JSONArray ulist = object.getJSONArray("Ulist");
                    JSONObject jsonObject1 = ulist.optJSONObject(0);
                    String debtmoney = jsonObject1.optString("Debtmoney");
                    // A "ZT" of "N" is shown as overdue, and any other value, including a missing
                    // one, as not overdue.
                    String zt = jsonObject1.optString("ZT").equals("N") ? "超期" : "未超期";
                    tvQkcx.setText("欠款总额：" + debtmoney + "(" + zt + ")");

                    boolean isTime = true;

                    JSONArray certificates = jsonObject1.optJSONArray("Certificates");
                    for (int i = 0; i < certificates.length(); i++) {
                        JSONObject jsonObject = certificates.getJSONObject(i);
                        String expiryDate = jsonObject.getString("ExpiryDate");
                        raList.add(new MineBean(jsonObject.getString("CertificateName"),
                                expiryDate));
                        double times = DateUtils.dateDiff(expiryDate);
                        // Once one certificate is under the threshold the flag stays false, so
                        // later certificates cannot reset it.
                        if (isTime && times < 30) {
                            isTime = false;
                        }
                    }
                    if (isTime) {
                        raList.clear();
                    }
                    raAdapter.notifyDataSetChanged();

                    // Rebuilt on every successful load, so a switch dialog always lists the latest
                    // accounts.
                    userList.clear();
                    JSONArray accounts = jsonObject1.optJSONArray("Accounts");
                    for (int i = 0; i < accounts.length(); i++) {
                        JSONObject json = accounts.optJSONObject(i);
                        ClassBean bean = new ClassBean();
                        bean.setName(json.optString("BusinessName").trim());
                        bean.setId(json.optString("UserName").trim());
                        bean.setValue(json.optString("PassWord").trim());
                        userList.add(bean);
                    }

                    if (userList.size() > 0) {
                        teUpdate.setVisibility(View.VISIBLE);
                    } else {
                        teUpdate.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ShowUtils.showLog(e.toString());
                } finally {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Fills the header from stored preferences: avatar, user name, nickname with salesperson name
     * and phone, then biller name and phone and the delivery time on a second line.
     */
    private void initUserData() {
        teBack.setText("【退出】");
        GlideUtils.setUserImage(preferencesUtils.getStringVlue("avatar"), imageUser);
        teUserName.setText(SPUtils.init().getUserName());
        String buyName = preferencesUtils.getStringVlue("nickname") + "\n业务员：" + preferencesUtils.getStringVlue("ywy") + "/"
                + preferencesUtils.getStringVlue("ywydh");
        String sellName = "开票员：" + preferencesUtils.getStringVlue("kpy") + "/" + preferencesUtils.getStringVlue("kpydh") +
                "\n送货时间：" + preferencesUtils.getStringVlue("shrq");
        teCJ.setText(buyName);
        teCJ1.setText(sellName);
    }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static MineFragment instance() {
        MineFragment view = new MineFragment();
        return view;
    }

    /**
     * Writes the count and hides the view when it is zero or below. INVISIBLE rather than GONE
     * keeps the layout from shifting. For example, 0 hides the badge and 3 shows "3".
     */
    private void setTextNumVisibility(TextView tvnum, int num){
        tvnum.setText(num+"");
        if (num > 0)
            tvnum.setVisibility(View.VISIBLE);
        else
            tvnum.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the login-dependent views. When logged in it shows them and fills the header. When
     * logged out it hides them, clears the avatar, turns teBack into a login prompt and clears the
     * shopping-cart count on HomeActivity. getActivity can return null while the fragment is
     * detached, hence the check.
     */
    private void setUserState() {
        if (preferencesUtils.isLogin()) {
            teUserName.setVisibility(View.VISIBLE);
            teCJ.setVisibility(View.VISIBLE);
            rvAmount.setVisibility(View.VISIBLE);
            rvAptitude.setVisibility(View.VISIBLE);
            rvBusiness.setVisibility(View.VISIBLE);
            initUserData();
        } else {
            GlideUtils.setUserImage("", imageUser);
            teUserName.setVisibility(View.GONE);
            teCJ.setVisibility(View.GONE);
            rvAmount.setVisibility(View.GONE);
            rvAptitude.setVisibility(View.GONE);
            rvBusiness.setVisibility(View.GONE);
            teBack.setText("【点击登陆】");
            HomeActivity activity = (HomeActivity) getActivity();
            if (activity != null)
                activity.setShopCarCount("");
        }
    }


    /**
     * Created in initData2 and, if still null, again in onResume; every login check goes through
     * it.
     */
    private SPUtils preferencesUtils;
    private String name = "";
    private String password = "";
    /**
     * Created in initData2; its results come back through the PersonView callbacks of this
     * fragment.
     */
    private PersonPresenter presenter;
    /**
     * atList holds the shortcuts, buList the server modules and raList the certificates; each
     * adapter keeps a reference to its list, so the lists are cleared and refilled in place, never
     * replaced.
     */
    private PerfectAdapter atAdapter;
    private List<MineBean> atList;
    private PerfectAdapter buAdapter;
    private List<MineBean> buList;
    private PerfectAdapter raAdapter;
    private List<MineBean> raList;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * A failed presenter request must still end the pull-to-refresh, or the indicator keeps
     * spinning.
     */
    @Override
    public void error(String msg) {
        refreshLayout.finishRefresh();
        ShowUtils.showToast(msg);
    }

    @Override
    public void getJgQhData(JSONObject object) {

    }

    @Override
    public void setJgQhData(JSONObject object) {

    }

    /**
     * Presenter result for the account summary. Points and balance come from the first "list"
     * element. The three shortcuts are rebuilt, with the message count as the badge value of the
     * last one. Every "list" element then becomes a module, with SerialNumber as the id used for
     * navigation. The stock, message and agent counters follow. A missing "list" throws
     * JSONException to the caller.
     */
    @Override
    public void getData(int type, JSONObject object) throws JSONException {
        JSONArray list = object.getJSONArray("list");
        atList.clear();

        tvJF.setText(Html.fromHtml("积分" + "<html><font color='#dc143c'>" + "<br><br>" + list.getJSONObject(0).getInt("Point") + "</html>"));
        tvYE.setText(Html.fromHtml("余额" + "<html><font color='#dc143c'>" + "<br><br>" + list.getJSONObject(0).getString("Amount") + "</html>"));
        atList.add(new MineBean("优惠券", "", R.drawable.ic_wdyhq));
        atList.add(new MineBean("红包", "", R.drawable.grzx_hb));
        // optInt gives 0 for a missing count, so the value is always a numeric string and the
        // parseInt in atAdapter cannot fail.
        atList.add(new MineBean("消息", String.valueOf(object.optInt("msgNum")), R.drawable.ic_wdxx));
        atAdapter.notifyDataSetChanged();
        buList.clear();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object1 = list.getJSONObject(i);
            MineBean bean = new MineBean();
            bean.setName(object1.getString("ModuleName"));
            bean.setId(object1.getString("SerialNumber"));
            bean.setUrl(object1.getString("ImgPath"));
            buList.add(bean);
        }
        String couponnum = object.optString("couponnum");
        String messageNum = object.optString("msgNum");

        int stockNum = object.optInt("stockNum");
        setTextNumVisibility(tvJgqhnum, stockNum);

        int scly = object.optInt("messageNum");
        setTextNumVisibility(tvSclynum, scly);

        int dlNum = object.optInt("agent");
        setTextNumVisibility(tvWddlnum, dlNum);

        // Setting the adapter again rebinds the whole module grid to the refilled buList.
        rvBusiness.setAdapter(buAdapter);
        refreshLayout.finishRefresh();
    }

    /**
     * Linked accounts from getZZXX; a position in the switch dialog is an index into this list.
     */
    private List<ClassBean> userList = new ArrayList<>();

    /**
     * Dispatches a shortcut by its label text, so labels must match those built in getData. The
     * red-packet entry opens directly, while the others go through toNextActivity's login check.
     */
    private void wodeAt(int position) {
        String msg = atList.get(position).getName();
        switch (msg) {
            case "优惠券":
                toNextActivity(MyCouponActivity.class);
                break;
            case "红包":
                startActivity(new Intent(getActivity(), MyHongBaoActivity.class));
                break;
            case "消息":
                toNextActivity(MsgCenterActivity.class);
                break;
            case "消费记录":
                toNextActivity(RecordActivity.class);
                break;
            case "充值":
                toNextActivity(RechargeActivity.class);
                break;
        }
    }

    private void test() {
        MineBean bean = new MineBean();
        bean.setName("商城订单");
        bean.setId("商城订单");
        bean.setUrl("");
        buList.add(bean);

        MineBean bean1 = new MineBean();
        bean1.setName("大区报表");
        bean1.setId("大区报表");
        bean1.setUrl("");
        buList.add(bean1);

        MineBean bean2 = new MineBean();
        bean2.setName("商品TOP");
        bean2.setId("商品TOP");
        bean2.setUrl("");
        buList.add(bean2);

        MineBean bean3 = new MineBean();
        bean3.setName("商品报表");
        bean3.setId("商品报表");
        bean3.setUrl("");
        buList.add(bean3);

        MineBean bean4 = new MineBean();
        bean4.setName("异常报表");
        bean4.setId("异常报表");
        bean4.setUrl("");
        buList.add(bean4);

        MineBean bean5 = new MineBean();
        bean5.setName("客户TOP");
        bean5.setId("客户TOP");
        bean5.setUrl("");
        buList.add(bean5);
    }

    /**
     * Picture view of the recommend-customer dialog that is open; updateImg previews the uploaded
     * image in it.
     */
    private ImageView mUpdateImg;
    /**
     * URL returned by the image upload; the dialog refuses to submit while it is empty.
     */
    private String mImgUrl = "";

    /**
     * Presenter callback after the setJcData request sent from the entid dialog succeeds.
     */
    @Override
    public void setJcData(JSONObject object) {
        ShowUtils.showToast("提交申请成功");
    }

    private ShowRecycleViewDialog entidDialog;
    private EntidAdapter entidAdapter;
    private List<MineBean> entidList;

    /**
     * Builds entidList from every "list" entry (entname, entid, entcode, status, trimmed). It
     * opens the selection dialog when there is at least one entry, and otherwise reports failure.
     */
    @Override
    public void getJcData(JSONObject object) throws JSONException {
        entidList.clear();
        JSONArray list = object.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject object1 = list.getJSONObject(i);
            MineBean bean = new MineBean();
            bean.setName(object1.optString("entname").trim());
            bean.setId(object1.optString("entid").trim());
            bean.setCode(object1.optString("entcode").trim());
            bean.setTs(object1.optString("status").trim());
            entidList.add(bean);
        }
        if (entidList.size() > 0)
            showEntidDialog();
        else
            ShowUtils.showToast("获取数据失败");
    }

    /**
     * The adapter is created once and reused, and it reads entidList, which getJcData refills in
     * place. Choosing a row sends that row's entid through presenter.setJcData and closes the
     * dialog.
     */
    private void showEntidDialog() {
        entidDialog = ShowRecycleViewDialog.init(getActivity());
        entidDialog.getRecyclerView(new GetRecyclerviewListener() {
                    @Override
                    public void result(RecyclerView recyclerView) {
                        if (entidAdapter == null) {
                            entidAdapter = new EntidAdapter(getActivity(), entidList);
                            entidAdapter.setClickListener(new AdapterClickListener() {
                                @Override
                                public void click(int type, int position) {
                                    presenter.setJcData(entidList.get(position).getId());
                                    entidDialog.dismiss();
                                }
                            });
                        }
                        recyclerView.setLayoutManager(new SkLinearLayoutManager(activity));
                        recyclerView.setAdapter(entidAdapter);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setHasFixedSize(true);
                    }
                }).show();
    }

    @Override
    public void updateTjkh(JSONObject object) {
        ShowUtils.showToast("推荐成功");
    }

    /**
     * Keeps the uploaded image URL for the next recommend-customer submission and previews it if
     * the dialog's image view exists.
     */
    @Override
    public void updateImg(JSONObject object) {
        mImgUrl = object.optString("imgUrl");
        if (mUpdateImg != null) {
            GlideUtils.setImage(mImgUrl, mUpdateImg);
        }
    }

    /**
     * The picture picked in the recommend-customer dialog is uploaded; updateImg then keeps its
     * URL for the submission.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code shared by the gallery pick in the recommend dialog and the
        // camera launch after a permission grant. Only a successful result that carries a URI is
        // handled.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ArrayList<File> files = new ArrayList<>();
            // The picked image is compressed, saved to a file and uploaded as a single-element
            // list.
            files.add(PhotoUtils.saveImage(PhotoUtils.compressBitmap(getActivity(), data.getData(), null)));
            presenter.updateImg(files);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the permission is granted, the camera opens with request code 188, so its result
        // takes the same upload path in onActivityResult. A denial is ignored.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLazyload becomes true only in initData2, so a resume before setup would reach null
        // lists and adapters.
        if (!isLazyload)
            return;
        setUserState();
        if (preferencesUtils == null)
            preferencesUtils = SPUtils.init();
        getData();
    }

    @BindView(R.id.rl_dhls)
    RelativeLayout rlDhls;
    @BindView(R.id.mine_dingdan)
    RelativeLayout mineDingdan;

    /**
     * Tapping either header line dials the phone number stored for that contact.
     */
    @OnClick({R.id.teCJ, R.id.teCJ1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teCJ:
                //打电话
                String phoneYWY = preferencesUtils.getStringVlue("ywydh");
                ShouJiIdUtil.dialing(getActivity(), phoneYWY);
                break;
            case R.id.teCJ1:
                //打电话
                String phoneKP = preferencesUtils.getStringVlue("kpydh");
                ShouJiIdUtil.dialing(getActivity(), phoneKP);
                break;
        }
    }

    @OnClick({R.id.mine_dingdan, R.id.rl_dhls, R.id.rl_qiankuan, R.id.rl_xd, R.id.rl_ck,
            R.id.tvTime, R.id.tvTimeZdy, R.id.teBack, R.id.imageGo,
            R.id.teUpdate, R.id.rl_scly, R.id.rl_djdl, R.id.rl_task, R.id.rl_tjkh, R.id.rl_update, R.id.rl_zengpin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageGo:
                // The avatar opens the profile when logged in and the login screen otherwise.
                if (preferencesUtils.isLogin()) {
                    startActivity(new Intent(activity, PersonalInformation.class));
                } else {
                    startActivity(new Intent(activity, LogInActivity.class));
                }
                break;
            case R.id.rl_scly:
                toNextActivity(LiuYanActivity.class);
                break;
            case R.id.rl_dhls:
                //订货历史
                Intent intent1 = new Intent(getActivity(), QuickOrderActivity.class);
                intent1.putExtra("title", "订货历史");
                startActivity(intent1);
                break;
            case R.id.rl_task://缺货加高
                toNextActivity(QueHuoJiaGaoActivity.class);
                break;
            case R.id.rl_qiankuan:
                toNextActivity(QianKuanActivity.class);
                //欠款查询
                break;
            case R.id.rl_djdl:
                //独家代理
                toNextActivity(DuJiaDaiLiActivity.class);
                break;
            case R.id.rl_tjkh:
                //推荐客户
                View customView = View.inflate(getActivity(), R.layout.item_tjkh, null);
                EditText nameEdit = (EditText) customView.findViewById(R.id.etName);
                EditText phoneEdit = (EditText) customView.findViewById(R.id.etPhone);
                mUpdateImg = (ImageView) customView.findViewById(R.id.img_zj);
                mUpdateImg.setOnClickListener(view1 -> {
                    PictureSelector.create(MineFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .enableCrop(false)
                            .compress(true)
                            .selectionMode(2)
                            .forResult(188);
                });
                new ShowDialog.Builder(getActivity())
                        .setTitle("填写您要推荐的客户信息")
                        .setContentView(customView)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String name = nameEdit.getText().toString().trim();
                                String phone = phoneEdit.getText().toString().trim();
                                // Name, phone and an uploaded picture are all required; on failure
                                // the dialog stays open.
                                if (mImgUrl.isEmpty() || name.isEmpty() || phone.isEmpty()) {
                                    ShowUtils.showToast("请上传图片或填写信息");
                                    return;
                                }
                                presenter.updateTjkh(name, phone, mImgUrl);
                                dialogInterface.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.rl_zengpin:
                toNextActivity(ZengPinActivity.class);
                break;
            case R.id.tvTime:
                //时间选择
                ShowPopuTime(view);
                break;
            case R.id.tvTimeZdy:
                // The custom range can only be edited after the custom period ("9") has been
                // chosen in the period popup.
                if (!mDatetype.equals("9")) {
                    ShowUtils.showToast("请先更换为自定义");
                    return;
                }
                //获取时间点
                ShowTimeSelect();
                break;
            case R.id.teBack:
                // Logout resets the stored id, username and tag, refreshes the push settings, then
                // updates the views; teUpdate is hidden because the linked accounts belong to the
                // previous user.
                if (preferencesUtils.isLogin()) {
                    //退出
                    preferencesUtils.setStringVlue("id", "0");
                    preferencesUtils.setStringVlue("username", "");
                    preferencesUtils.setStringVlue("tag", "0");
                    JPushHelpter.setting(getContext());
                    setUserState();
                    teUpdate.setVisibility(View.GONE);
                } else {
                    // After login the fragment resumes, and onResume's getData reloads the page.
                    startActivityForResult(new Intent(activity, LogInActivity.class), 0);
                }
                break;
            case R.id.teUpdate:
                // Lists the linked accounts; picking one logs in with that entry's UserName and
                // PassWord through getUpdate.
                if (userList.size() > 0) {
                    new ShowDialog.Builder(AppManager.activity)
                            .setTitle("切换账号")
                            .setItems(userList, 8, userList.size(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int pos) {
                                    ClassBean bean = userList.get(pos);
                                    getUpdate(bean.getId(), bean.getValue());
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

            case R.id.rl_update:
                // Asks for an update check by posting an event on the default EventBus for its
                // subscribers.
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_UPDATE, "检查更新"));
                break;

            case R.id.mine_dingdan:
                toNextActivity(MyOrderActivity.class);
                break;
        }
    }

    /**
     * Opens the target only when logged in, and the login screen otherwise.
     */
    private void toNextActivity(Class xClass) {
        boolean isLogin = preferencesUtils.isLogin();
        if (isLogin) {
            startActivity(new Intent(activity, xClass));
        } else {
            startActivity(new Intent(activity, LogInActivity.class));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can report visibility before the view exists, so login-dependent views are
        // refreshed only once fragmentview is set.
        if (fragmentview != null && isVisibleToUser)
            setUserState();
    }

    @BindView(R.id.ll_toll)
    LinearLayout llTtoll;
    @BindView(R.id.tvJF)
    TextView tvJF;
    @BindView(R.id.tvYE)
    TextView tvYE;
    @BindView(R.id.tv_qkcx)
    TextView tvQkcx;

    @Override
    protected void initData2() {
        // Top padding equal to the system bar height keeps the header clear of the status bar.
        llTtoll.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        AppManager.setBarWhite(activity);
        isLazyload = true;
        presenter = new PersonPresenter(this);
        if (preferencesUtils == null)
            preferencesUtils = SPUtils.init();

        // Lists must exist before the adapters below, which keep references to them.
        atList = new ArrayList<>();
        buList = new ArrayList<>();
        raList = new ArrayList<>();
        entidList = new ArrayList<>();

        mListTime.addAll(GetAllData.getTimeList());
        // The initial period label is the fifth option, so getTimeList must return at least five
        // entries.
        tvTime.setText(mListTime.get(4).getName());
        mStart = GetTime.getTime();
        mEnd = GetTime.getTime();

        atAdapter = new PerfectAdapter(activity, R.layout.item_mine_tol, atList) {
            @Override
            public void setData(PerfectViewholder a, Object o) {
                MineBean bean = (MineBean) o;
                TextView view = (TextView) a.getView(R.id.teName);
                ImageView imageView = (ImageView) a.getView(R.id.image);
                GlideUtils.setImage(bean.getImage(), imageView);
                view.setText(bean.getName());
                // Only entries with a non-empty value get a badge, so only the message shortcut
                // shows a count.
                if (!bean.getValue().isEmpty()) {
                    BadgeView badgeView = new BadgeView(activity);
                    badgeView.setTargetView(a.getView(R.id.image));
                    badgeView.setBadgeCount(Integer.parseInt(bean.getValue()));
                }
                a.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wodeAt(a.getPosition());
                    }
                });
            }
        };
        rvAmount.setLayoutManager(new GridLayoutManager(activity, 3));
        rvAmount.setAdapter(atAdapter);
        rvAmount.setNestedScrollingEnabled(false);
        // Each module's icon comes from its ImgPath, and a tap routes by its SerialNumber through
        // MessageIntentUtils.setMineIntent.
        buAdapter = new PerfectAdapter(activity, R.layout.item_mine_gn, buList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                MineBean a = (MineBean) o;
                viewholder.setText(R.id.teName, a.getName());

                ImageView image = (ImageView) viewholder.getView(R.id.image);
                GlideUtils.setMoudleImage(a.getUrl(), image);

                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageIntentUtils.setMineIntent(a.getId(), getContext());
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvBusiness.setLayoutManager(gridLayoutManager);
        rvBusiness.setAdapter(buAdapter);
        rvBusiness.setNestedScrollingEnabled(false);

        raAdapter = new PerfectAdapter(activity, R.layout.item_mine, raList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                MineBean bean = (MineBean) o;
                TextView teItem = (TextView) viewholder.getView(R.id.teItem);
                // Shows the certificate name with its expiry date in red below it.
                teItem.setText(Html.fromHtml(bean.getName() + "<html><font color='#dc143c'>" + "<br><br>" + bean.getValue() + "</html>"));
            }
        };
        rvAptitude.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false));
        rvAptitude.setAdapter(raAdapter);
        rvAptitude.setNestedScrollingEnabled(false);

        // Pull-to-refresh reruns the full reload, which ends the indicator through its callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

}
