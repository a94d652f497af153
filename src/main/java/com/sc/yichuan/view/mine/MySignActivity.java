/*
 * Runs the daily sign-in screen. On creation, presenter.getHistory fetches the current state, and
 * getHistory fills three lists from it: the four-column date grid, the panel of extra rewards and
 * the sign history. Tapping the sign button calls presenter.sign. If its response holds a points
 * reward, sign flips the button and plays the "+N" animation. It also marks the seventh grid cell
 * as signed and puts new history rows at the top. mReward, read in getHistory, supplies the amount
 * that sign shows, so getHistory must complete first. Scrolling fades in a second toolbar in
 * proportion to the sign header's height.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.SignAdapter;
import com.sc.yichuan.adapter.SignHistoryAdapter;
import com.sc.yichuan.adapter.SignRewardAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.RewardBean;
import com.sc.yichuan.bean.SignBean;
import com.sc.yichuan.internet.iview.SignView;
import com.sc.yichuan.internet.presenter.SignPresenter;
import com.sc.yichuan.view.integraimall.v2.IntegraMallActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.GridManagerDivider;

public class MySignActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener, SignView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_sign_jfsc)
    ImageView ivSignJfsc;
    @BindView(R.id.tv_sign_ljnum)
    TextView tvSignLjnum;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.rv_sign_history)
    RecyclerView rvSignHistory;
    @BindView(R.id.nsv_sign)
    NestedScrollView nsvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_toll_2)
    LinearLayout llToll2;
    @BindView(R.id.tv_addjf_animation)
    TextView tvAddJfAnimation;
    @BindView(R.id.tv_sign_over)
    TextView tvSignOver;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rv_other_reward)
    RecyclerView rvOtherReward;
    @BindView(R.id.ll_other_reward)
    LinearLayout llOtherReward;
    @BindView(R.id.ll_toll)
    LinearLayout llToll;
    private SignAdapter mSignAdapter;
    private ArrayList<SignBean> mSignList;
    /**
     * Zero until the posted measurement in getTollHeight runs; onScrollChange skips the fade until
     * then, which also avoids dividing by zero.
     */
    private int mSignTollHeight;
    private Animation animation;
    private boolean isSign = false;
    private String mLQNum = "0";
    private String mReward = "0";
    private ArrayList<SignBean> mHistoryList;
    private SignHistoryAdapter mHistoryAdapter;
    private SignPresenter presenter;
    private ArrayList<RewardBean> mOtherRewardList;
    private PerfectAdapter mOtherRewardAdapter;

    /**
     * Posting to the view defers the read until after layout, when getHeight returns the measured
     * value rather than 0.
     */
    private void getTollHeight() {
        llSign.post(new Runnable() {
            @Override
            public void run() {
                mSignTollHeight = llSign.getHeight();
            }
        });
    }

    /**
     * The animation is loaded once and reused. The button flips to its signed face in 200 ms, and
     * the "+reward" label is hidden again after 1000 ms.
     */
    private void signAnim() {
        if (animation == null)
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_addjf);
        AnimUtils.FlipAnimatorXViewShow(tvSign, tvSignOver, 200);
        tvAddJfAnimation.setText("+" + mReward + "积分");
        tvAddJfAnimation.setVisibility(View.VISIBLE);
        tvAddJfAnimation.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvAddJfAnimation.setVisibility(View.GONE);
            }
        }, 1000);

    }

    /**
     * Shows the shared loader around presenter requests; stop closes it.
     */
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
        ShowUtils.showToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign);
        ButterKnife.bind(this);
        // Both toolbars are padded by the status bar height so their content sits below it.
        int barHeight = AppManager.getAndroidBarHeight(this);
        llToll.setPadding(0, barHeight, 0, 0);
        llToll2.setPadding(0, barHeight, 0, 0);
        getTollHeight();
        GlideUtils.setOrAImage(R.drawable.bg_sign_jf, ivSignJfsc, 40);
        nsvSign.setOnScrollChangeListener(this);
        mSignList = new ArrayList<>();
        mHistoryList = new ArrayList<>();
        mOtherRewardList = new ArrayList<>();
        GridManagerDivider gridDivider = new GridManagerDivider.Builder(context)
                .setHorizontalSpan(R.dimen.twenty)
                .setVerticalSpan(R.dimen.twenty)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build();
        presenter = new SignPresenter(this);
        mSignAdapter = new SignAdapter(this, mSignList);
        rvSign.setLayoutManager(new GridLayoutManager(this, 4));
        rvSign.addItemDecoration(gridDivider);
        // Nested scrolling is off on all three lists so the outer NestedScrollView scrolls them as
        // one page and keeps sending onScrollChange.
        rvSign.setNestedScrollingEnabled(false);
        rvSign.setAdapter(mSignAdapter);
        mHistoryAdapter = new SignHistoryAdapter(this, mHistoryList);
        rvSignHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvSignHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvSignHistory.setNestedScrollingEnabled(false);
        rvSignHistory.setAdapter(mHistoryAdapter);
        // Held as PerfectAdapter, but the instance is a SignRewardAdapter over mOtherRewardList.
        mOtherRewardAdapter = new SignRewardAdapter(this, mOtherRewardList);
        rvOtherReward.setLayoutManager(new SkLinearLayoutManager(this));
        rvOtherReward.addItemDecoration(new GridManagerDivider.Builder(context)
        .setVerticalSpan(R.dimen.twenty)
        .setColorResource(R.color.white)
        .setShowLastLine(true)
        .build());
        rvOtherReward.setNestedScrollingEnabled(false);
        rvOtherReward.setAdapter(mOtherRewardAdapter);
        presenter.getHistory();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // alpha = scrollY / header height * 2, done as decimal strings. With a 400 px header,
        // scrollY 100 gives 0.25 * 2 = 0.5, and the toolbar is fully shown by scrollY 200, half
        // the header height.
        if (mSignTollHeight != 0) {
            String div = DecimalUtil.divide(scrollY, mSignTollHeight);
            String mul = DecimalUtil.multiplyWithScale(div, "2");
            float alpha = Float.parseFloat(mul);
            llToll2.setAlpha(alpha);
        }

    }

    /**
     * One handler for the four bound views, dispatched by view id.
     */
    @OnClick({R.id.tv_sign, R.id.iv_sign_jfsc, R.id.iv_sign_back, R.id.tv_sign_guize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                presenter.sign();
                break;
            case R.id.iv_sign_jfsc:
                startActivity(new Intent(this, IntegraMallActivity.class));
                break;
            case R.id.iv_sign_back:
                finish();
                break;
            case R.id.tv_sign_guize:
                startActivity(new Intent(this, SignRuleActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void getHistory(JSONObject result) throws JSONException {
        // The grid and the history are rebuilt from this response rather than merged.
        mHistoryList.clear();
        mSignList.clear();
        JSONObject object = result.getJSONObject("data");
        // Only the exact string "True" counts as signed; any other value leaves isSign false.
        isSign = object.getString("is_sign").equals("True");
        // If today is already signed, the button is flipped right away and never reaches
        // presenter.sign.
        if (isSign) {
            AnimUtils.FlipAnimatorXViewShow(tvSign, tvSignOver, 200);
        }
        mLQNum = object.getString("even_sign_num");
        tvSignLjnum.setText(object.getString("cumulative_sign"));
        JSONArray gifts = object.getJSONArray("gifts");
        for (int i = 0; i < gifts.length(); i++) {
            JSONObject item = gifts.getJSONObject(i);
            // The gift whose name equals the points label sets mReward. Every other gift becomes a
            // RewardBean in the extra-reward panel.
            if (item.getString("name").equals("积分")) {
                mReward = item.getString("reward");
            } else {
                RewardBean bean = new RewardBean();
                bean.setName(item.getString("name"));
                bean.setValue(item.getString("reward"));
                mOtherRewardList.add(bean);
            }
        }
        // The panel is only ever made visible here, never hidden, and only when at least one extra
        // reward exists.
        if (mOtherRewardList.size() > 0) {
            llOtherReward.setVisibility(View.VISIBLE);
            mOtherRewardAdapter.notifyDataSetChanged();
        }
        JSONArray jsonArray = object.getJSONArray("dates");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            SignBean bean = new SignBean();
            String time = jsonObject.getString("time");
            // Month and day are cut from fixed positions, so time must be shaped like yyyy-MM-dd.
            // A value shorter than 10 characters throws StringIndexOutOfBoundsException.
            bean.setMonth(time.substring(5, 7));
            bean.setDay(time.substring(8, 10));
            // Every grid cell carries the fixed value "10", whatever the server's reward is.
            bean.setAddJf("10");
            bean.setSign(jsonObject.getBoolean("is_sign"));
            mSignList.add(bean);
        }
        // The streak count and reward are passed to the adapter before the refresh so the cells
        // bind with current values.
        mSignAdapter.setSignData(mLQNum, mReward);
        mSignAdapter.notifyDataSetChanged();
        JSONArray History = object.getJSONArray("history");
        for (int i = 0; i < History.length(); i++) {
            JSONObject jsonObject = History.getJSONObject(i);
            SignBean bean = new SignBean();
            bean.setDate(jsonObject.getString("date"));
            bean.setTime(jsonObject.getString("time"));
            bean.setFrom(jsonObject.getString("from"));
            bean.setReward(jsonObject.getString("reward"));
            mHistoryList.add(bean);
        }
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void sign(JSONObject object) throws JSONException {
        // Only entries whose RewardForm, trimmed, equals the points label update the screen; other
        // entries are skipped.
        JSONArray jsonArray = object.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject.getString("RewardForm").trim().equals("积分")) {
                mLQNum = jsonObject.getString("days");
                tvSignLjnum.setText(jsonObject.getString("dayCont"));
                signAnim();
                // Assumes the date grid has at least seven entries and that the seventh (index 6)
                // is today; fewer entries throws IndexOutOfBoundsException.
                mSignList.get(6).setSign(true);
                mSignAdapter.setSignData(mLQNum, mReward);
                mSignAdapter.notifyDataSetChanged();
                SignBean bean = new SignBean();
                bean.setDate(TimeUtil.getStringDateShort());
                bean.setTime(TimeUtil.getTimeShort());
                bean.setFrom("积分");
                bean.setReward(mReward);
                // The points row goes in at index 0, then each extra reward is also put in at 0,
                // so the extras end above it in reverse order. Rewards [A, B] give [B, A, points,
                // …older rows].
                mHistoryList.add(0, bean);
                for (RewardBean rewardBean : mOtherRewardList) {
                    SignBean item = new SignBean();
                    item.setDate(TimeUtil.getStringDateShort());
                    item.setTime(TimeUtil.getTimeShort());
                    item.setFrom(rewardBean.getName());
                    item.setReward(rewardBean.getValue());
                    mHistoryList.add(0, item);
                }
                mHistoryAdapter.notifyDataSetChanged();
            }
        }
    }
}
