/*
 * Shows a list of group-buy offers, lets the user join one through a contact and payment dialog,
 * and counts down each offer's remaining time on screen. The presenter fills the offer list, the
 * default contact fields and the payment types through the view callbacks below. The offer list
 * feeds the adapter, the contact fields prefill the dialog, and the payment list backs the
 * dialog's grid. Confirming the dialog calls the presenter's save, whose callback opens the
 * payment screen or shows a toast and then reloads the offers. Each reload restarts the timer,
 * whose callback rewrites the countdown text held in the offer entities.
 */
package com.sc.yichuan.view.promotion;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ptuan.PTuanAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.AdapterTClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.bean.JCaiDetailsEntity;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.bean.SettlementBean;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.PtDataHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.PTuanView;
import com.sc.yichuan.internet.presenter.PTuanPresenter;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class PTuanActivity extends BaseActivity implements PTuanView, AdapterTClickListener, AdapterClickListener, OnTimeResultListener {
    @BindView(R.id.rv_jcai)
    RecyclerView rvJcai;
    @BindView(R.id.msv_jcai)
    MultiStateView msvJcai;
    @BindView(R.id.srl_jcai)
    SmartRefreshLayout srlJcai;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;

    private PTuanPresenter presenter;
    private PTuanAdapter mAdapter;
    /**
     * Offer list shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<JCaiEntity> jcList = new ArrayList<>();
    private int mPosition = 0;
    /**
     * Lets onResume skip its reload on the first resume, because onCreate has already requested
     * the data.
     */
    private boolean isFirst = true;
    private String mName = "";           //联系人
    private String mAddress = "";        //详细地址
    private String mTellPhone = "";      //联系电话
    private String mBeiZhu = "";
    /**
     * Payment types filled by getPayState and shown in the dialog grid; mPayPosition indexes the
     * entry marked as selected.
     */
    private List<SettlementBean> mPList = new ArrayList<>();

    private PerfectAdapter mAdapterPay;
    private int mPayPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jcai);
        ButterKnife.bind(this);

        SmartRefreshUtils.installWhite();
        // The app bar gets a gradient running from the stored group-buy colour to a brighter shade
        // of the same colour.
        ablToll.setBackground(
                XmlDrawableHelper.getGradientDrawable(
                        Color.parseColor(ZhqSPUtils.getPtzhqColor()),
                        ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getPtzhqColor()))
                )
        );

        setToolBar("拼团");
        String banner = ZhqSPUtils.getPtzhqBanner();
        // An empty stored banner hides the image instead of loading it.
        if (!banner.isEmpty()) {
            GlideUtils.setImage(banner, ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }

        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getPtzhqColor()));

        presenter = new PTuanPresenter(this);
        mAdapter = new PTuanAdapter(this, jcList);
        mAdapter.setClickListener(this);
        timerUtils = new TimerUtils();
        rvJcai.setLayoutManager(new SkLinearLayoutManager(this));
        rvJcai.setAdapter(mAdapter);
        rvJcai.setNestedScrollingEnabled(false);

        // Offers and the default address are requested once here; later reloads come from
        // pull-to-refresh, onResume and a successful save.
        presenter.getData();
        presenter.getAddress(SPUtils.init().getEntId());

        srlJcai.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        srlJcai.setNoMoreData(false);
    }

    /**
     * Builds a new dialog on each call, prefilled with the contact fields from the default address
     * or from the last confirmed entry.
     */
    private void ShowBeiZhuDialog(final JCaiEntity jcEntity, final int index, final int flag) {
        View view = View.inflate(AppManager.activity, R.layout.item_pt_dialog, null);
        EditText etName = view.findViewById(R.id.et_lxr);
        EditText etPhone = view.findViewById(R.id.et_lxdh);
        EditText etAddress = view.findViewById(R.id.et_xxdz);
        EditText etRemark = view.findViewById(R.id.et_beizhu);
        RecyclerView rvPay = view.findViewById(R.id.ry_pt_pay);

        //设置默认地址
        etName.setText(mName);
        etPhone.setText(mTellPhone);
        etAddress.setText(mAddress);

        //增加支付类型
        mAdapterPay = new PerfectAdapter(AppManager.activity, R.layout.item_ss_text, mPList) {
            @Override
            public void setData(PerfectViewholder view, Object o) {
                final TextView text = (TextView) view.getView(R.id.text);
                final SettlementBean bean = (SettlementBean)o;
                text.setText(bean.getPayName());
                if (bean.isPaySelect()) {
                    text.setTextColor(mContext.getResources().getColor(R.color.orange_FD5E1F));
                    text.setBackgroundResource(R.drawable.shape_sx_yj_lan);
                } else {
                    text.setTextColor(mContext.getResources().getColor(R.color.bg575757));
                    text.setBackgroundResource(R.drawable.shape_sx_yj_hui);
                }
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the cell that is already selected does nothing, so one entry
                        // stays selected at all times.
                        if (mPayPosition != view.getPosition()) {
                            // The old flag is cleared before the index moves, so at most one bean
                            // is flagged when the grid is redrawn.
                            mPList.get(mPayPosition).setPaySelect(false);
                            mPayPosition = view.getPosition();
                            bean.setPaySelect(true);
                            mAdapterPay.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Payment types are laid out three per row.
        rvPay.setLayoutManager(new GridLayoutManager(AppManager.activity,
                3, GridLayoutManager.VERTICAL, false));
        rvPay.setAdapter(mAdapterPay);
        rvPay.setHasFixedSize(true);
        rvPay.setNestedScrollingEnabled(false);


        new ShowDialog.Builder(AppManager.activity)
                .setTitle("请选择地址")
                .setContentView(view)
                .setPositiveButton("取消支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The trimmed entries overwrite the stored fields, so the next dialog opens with
                // what the user typed here.
                mName = etName.getText().toString().trim();
                mAddress = etAddress.getText().toString().trim();
                mTellPhone = etPhone.getText().toString().trim();
                mBeiZhu = etRemark.getText().toString().trim();
                // With no payment types loaded, a toast is shown and the handler returns before
                // saving or dismissing.
                if (mPList.isEmpty()) {
                    ShowUtils.showToast("请选择支付方式");
                    return;
                }
                // The id of the selected payment type is sent with the order.
                String PaymentId = mPList.get(mPayPosition).getId();
                if (flag == 0) {
                    presenter.save(jcEntity.getFabh(), jcEntity.getChangNum(),
                            "", PaymentId, mName, mTellPhone,mAddress, mBeiZhu);
                } else {
                    presenter.save(jcEntity.getFabh(), jcEntity.getChangNum(),
                            "", PaymentId, mName, mTellPhone,mAddress, mBeiZhu);
                }

                //关闭dialog
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String error) {
        msvJcai.showEmpaty(R.mipmap.ic_no_value, "没有拼团商品");
        srlJcai.finishRefresh(false);
    }

    /**
     * Rebuilds the payment types from "list" and keeps the entry at the old index selected. If the
     * new list is shorter, the first entry is selected.
     */
    @Override
    public void getPayState(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        mPList.clear();
        // For example, if index 2 was selected and only two types arrive, the index resets to 0
        // and the first type is selected.
        if (mPayPosition >= jsonArray.length()) {
            mPayPosition = 0;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            SettlementBean bean = new SettlementBean();
            bean.setPayName(json.getString("PayType"));
            bean.setId(json.getString("PayId"));
            bean.setRemark("");
            if (i == mPayPosition) {
                bean.setPaySelect(true);
            } else {
                bean.setPaySelect(false);
            }
            mPList.add(bean);
        }
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        jcList.clear();
        jcList.addAll(PtDataHelper.rexData(jsonObject));

        mAdapter.notifyDataSetChanged();
        // The timer is restarted on every load, so the countdown runs on the entities that were
        // just parsed.
        timerUtils.startTiming(this);
        // An empty result shows the empty state instead of a blank list.
        if (jcList.size() > 0) {
            msvJcai.showContent();
        } else {
            msvJcai.showEmpaty(R.mipmap.ic_no_value, "没有拼团商品");
        }
        srlJcai.finishRefresh();
    }

    @Override
    public void getAddress(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("list");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            // An entry is taken when it is marked default or when it is the only one. If several
            // are marked default, the last one wins; if none of several is marked, the fields keep
            // their previous values.
            if (json.getString("IsDefault").trim().equals("1") || jsonArray.length() == 1) {
                mName = json.optString("Accept_Name");
                // optString gives an empty string for a missing key, and the parts are joined with
                // no separator in this order.
                mAddress = json.optString("Prefecture")
                        + json.optString("City")
                        + json.optString("Province")
                        + json.optString("UserAddress");
                mTellPhone = json.optString("Telphone");
            }
        }
    }

    @Override
    public void getPayOrder(JSONObject jsonObject) {

    }

    @Override
    public void save(JSONObject jsonObject) {
        // The name of the selected payment type decides the outcome: the online label opens the
        // payment screen with the order number, payment id and amount, and any other name only
        // shows a toast.
        if (mPList.get(mPayPosition).getPayName().equals("线上支付")) {
            Bundle bundle = new Bundle();
            bundle.putString("djbh", jsonObject.optString("orderNo"));
            bundle.putString("state", "订单提交成功！");
            bundle.putString("cjcs", "");
            bundle.putString("payId", mPList.get(mPayPosition).getId());
            // The amount keeps its fraction when stored as a float, and a missing key gives 0.
            bundle.putFloat("amount", (float) jsonObject.optDouble("realAmount",0));
            AppManager.activity.startActivity(new Intent(AppManager.activity, PayActivity.class).putExtras(bundle));
        } else {
            ShowUtils.showToast("拼团成功");
        }
        // The offers are reloaded after either outcome, so counts and states reflect the new
        // order.
        presenter.getData();
    }

    @Override
    public void saveError(String error) {
        ShowUtils.showToast(error);
    }

    @Override
    public void clickT(int state, final int position, final int flag) {
        // State 2 blocks joining with a toast; any other state asks for confirmation first.
        if (state == 2) {
            ShowUtils.showToast("拼团已结束");
        } else {
            final JCaiEntity jcEntity = jcList.get(position);
            new ShowDialog.Builder(AppManager.activity)
                    .setTitle("确定要参与拼团吗")
                    .setMessage("已选择商品数量" + jcEntity.getChangNum())
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确认参与拼团
                    ShowBeiZhuDialog(jcEntity, flag, 1);

                    //关闭dialog
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    @Override
    public void click(int flag, int position) {
        // The position is kept in mPosition, and the order dialog opens without the confirmation
        // step.
        mPosition = position;
        ShowBeiZhuDialog(jcList.get(mPosition), 0, flag);
    }

    //计时器
    private TimerUtils timerUtils;
    @Override
    public void onResultTime() {
        // A call that arrives while a pass is still running is skipped; the flag is set back at
        // the end of the pass.
        if (!isCountingDown) return;
        isCountingDown = false;
        for (int i = 0; i < jcList.size(); i++) {
            List<JCaiDetailsEntity> jcList1 = jcList.get(i).getData();
            for (int j = 0; j < jcList1.size(); j++) {
                JCaiDetailsEntity entity = jcList1.get(j);
                // Only detail entries whose state is on and whose states value is "1" are counted
                // down.
                if (entity.isState()) {
                    if (entity.getStates().equals("1")) {
                        long day = 0, hours, minute, second;
                        String time = entity.getDjsTime();
                        // The text has the form D天H时M分S秒, or H时M分S秒 without the day part. Each
                        // number is parsed from the text between its markers.
                        if (time.contains("天")) {
                            day = Long.parseLong(time.substring(0, time.indexOf("天")));
                            hours = Long.parseLong(time.substring(time.indexOf("天") + 1, time.indexOf("时")));
                            minute = Long.parseLong(time.substring(time.indexOf("时") + 1, time.indexOf("分")));
                            second = Long.parseLong(time.substring(time.indexOf("分") + 1, time.indexOf("秒")));
                        } else {
                            hours = Long.parseLong(time.substring(0, time.indexOf("时")));
                            minute = Long.parseLong(time.substring(time.indexOf("时") + 1, time.indexOf("分")));
                            second = Long.parseLong(time.substring(time.indexOf("分") + 1, time.indexOf("秒")));
                        }

                        // Borrowing carries through the units. For example, 1天0时0分0秒 becomes
                        // second -1 → 59, minute -1 → 59, hours -1 → 23 and day 0, so the new text
                        // is 23时59分59秒 with no day part.
                        second--;

                        if (second < 0) {
                            minute--;
                            second = 59;
                            if (minute < 0) {
                                hours--;
                                minute = 59;
                                if (hours < 0) {
                                    day--;
                                    hours = 23;
                                }
                            }
                        }

                        // Reaching zero only turns the state off, so the text keeps its last
                        // value, such as 0时0分1秒, and later passes skip the entry.
                        if (day == 0 && hours == 0 && minute == 0 && second == 0) {
                            entity.setState(false);
                        } else {
                            String setTime = (day != 0 ? (day + "天") : "") + hours + "时" + minute + "分" + second + "秒";
                            entity.setDjsTime(setTime);
                        }
                    }
                }
            }
        }
        // The list is redrawn once after all entries have been updated.
        mAdapter.notifyDataSetChanged();
        isCountingDown = true;
    }

    boolean isCountingDown = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen except the first, which onCreate has already
        // covered.
        if (!isFirst) {
            presenter.getData();
        }
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callback does not keep firing after the screen is gone.
        if (timerUtils != null)
            timerUtils.TimerDestory();
    }
}
