/*
 * Runs a lucky-draw screen by reacting to presenter callbacks: onCreate asks the presenter for the
 * remaining draw count and the win history. When the rules arrive, the eight prize slots are
 * filled one at a time through a getPrize/prize loop, and the finished list is then handed to the
 * panel. A start tap asks for a draw only when isLoadDraw is false and the panel is not running.
 * The returned prize code spins the panel for five seconds, stops it on the matching slot, and one
 * second after the animation ends shows the prize dialog. Scrolling shrinks a header image.
 */
package com.sc.yichuan.view.mine.luck_draw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui_ilbrary.entity.ItemDataBean;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.LuckDrawAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ShowPrizeDialog;
import com.sc.yichuan.bean.PrizeEntity;
import com.sc.yichuan.internet.iview.LuckDrawView;
import com.sc.yichuan.internet.presenter.LuckDrawPresenter;
import com.sc.yichuan.view.utils.LuckHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.recycle_manager.AutoPollRecyclerView;
import zzsk.com.basic_module.view.LuckyPanelView;

public class LuckdrawActivity extends BaseActivity implements LuckDrawView, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.tv_draw_cs)
    TextView tvDrawCs;
    @BindView(R.id.lucky_panel_view)
    LuckyPanelView luckyPanelView;
    @BindView(R.id.nsv_draw)
    NestedScrollView nsvDraw;
    @BindView(R.id.iv_toll)
    ImageView ivToll;
    @BindView(R.id.ll_toll)
    LinearLayout llToll;
    @BindView(R.id.rv_prize)
    AutoPollRecyclerView rvPrize;
    @BindView(R.id.tv_rulers)
    TextView tvRulers;
    /**
     * Adapter over pList; history() refills this same list instance, so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    private LuckDrawAdapter mAdapter;
    private LuckDrawPresenter presenter;
    private ArrayList<PrizeEntity> pList = new ArrayList<>();

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
        // Clearing the pending-draw flag on any error lets the next start tap request a draw
        // again.
        isLoadDraw = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckdraw);
        ButterKnife.bind(this);
        int androidBarHeight = AppManager.getAndroidBarHeight(this);
        // Top padding equal to the system bar height pushes the header's contents below that bar.
        llToll.setPadding(0, androidBarHeight, 0, 0);
        mAdapter = new LuckDrawAdapter(this, pList);
        rvPrize.setAdapter(mAdapter);
        rvPrize.setLayoutManager(new SkLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPrize.setNestedScrollingEnabled(false);
        presenter = new LuckDrawPresenter(this);
        nsvDraw.setOnScrollChangeListener(this);
        luckyPanelView.setOnStartClickListener(() -> {
            // While a draw request or its animation is pending, taps only show a wait message and
            // never start a second draw.
            if (isLoadDraw) {
                ShowUtils.showToast("正在准备奖品，请稍等！");
            } else {
                // The flag is set before the running check, so a tap while the panel spins also
                // sets it.
                isLoadDraw = true;
                if (!luckyPanelView.isGameRunning()) {
                    presenter.draw();
                } else {
                    ShowUtils.showToast("正在开奖，请稍等！");
                }
            }
        });
        presenter.getCount();
        presenter.getHistory();
    }

    @OnClick({R.id.iv_luck_back, R.id.ll_win_prize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_luck_back:
                finish();
                break;
            case R.id.ll_win_prize:
                startActivity(new Intent(this, WinPrizeActivity.class));
                break;
        }
    }

    private RelativeLayout.LayoutParams rlLayoutParams;
    private int maxWidth;

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        // The 200 offset makes the image shrink from the first pixel of scroll, for example
        // maxWidth 600 and scroll y 100 give width 600 - 300 = 300, and from y 400 on the width is
        // clamped to 0.
        y = y + 200;
        // The width from the first call is kept as maxWidth, so each later width is measured from
        // the original size and not from an already shrunk one.
        if (rlLayoutParams == null) {
            rlLayoutParams = (RelativeLayout.LayoutParams) ivToll.getLayoutParams();
            maxWidth = rlLayoutParams.width;
        }
        rlLayoutParams.width = Math.max(0, maxWidth - y);
        ivToll.setLayoutParams(rlLayoutParams);
    }

    @Override
    public void count(JSONObject jsonObject) throws JSONException {
        // Source holds the remaining number of draws shown by setCount.
        this.mDrawCount = jsonObject.getInt("Source");
        setCount();
    }

    private int mDrawCount = 0;

    /**
     * 次数
     */
    private void setCount() {
        tvDrawCs.setText("您还有" + mDrawCount + "次抽奖机会");
    }

    private int prizePosition = 0;

    @Override
    public void prize(JSONObject jsonObject) throws JSONException {
        JSONObject prize = jsonObject.getJSONObject("Source");
        mList.get(prizePosition).setName(prize.getString("PrizeName"));
        mList.get(prizePosition).setImageUrl(prize.getString("ImgUrl"));
        prizePosition++;
        if (prizePosition < mList.size()) {
            presenter.getPrize(mList.get(prizePosition).getBh());
        } else {
            luckyPanelView.setItemData(mList);
        }
    }

    ArrayList<ItemDataBean> mList = new ArrayList<>();

    @Override
    public void rules(JSONObject jsonObject) throws JSONException {
        JSONObject rule = jsonObject.getJSONObject("Source");
        String msg = rule.getString("Information");
        // Drops a trailing "&&" and then turns each remaining '&' into a line break, so "a&b&&"
        // becomes "a\nb". The message must be at least two characters long, or substring throws
        // StringIndexOutOfBoundsException.
        if (msg.substring(msg.length() - 2, msg.length()).equals("&&")) {
            msg = msg.substring(0, msg.length() - 2);
        }
        msg = msg.replaceAll("&", "\n");
        tvRulers.setText(msg);
        // Resetting the index and the list restarts the prize loop from slot 0 each time rules
        // arrive.
        prizePosition = 0;
        mList.clear();
        // Each ItemDataBean is built from one of the eight prize codes, and getBh later supplies
        // that code to getPrize.
        mList.add(new ItemDataBean(rule.getString("Prize1")));
        mList.add(new ItemDataBean(rule.getString("Prize2")));
        mList.add(new ItemDataBean(rule.getString("Prize3")));
        mList.add(new ItemDataBean(rule.getString("Prize4")));
        mList.add(new ItemDataBean(rule.getString("Prize5")));
        mList.add(new ItemDataBean(rule.getString("Prize6")));
        mList.add(new ItemDataBean(rule.getString("Prize7")));
        mList.add(new ItemDataBean(rule.getString("Prize8")));
        presenter.getPrize(mList.get(prizePosition).getBh());
    }

    /**
     * Code of the latest draw result; it is "JP5" until the first draw response replaces it.
     */
    String mPrizeCode = "JP5";

    @Override
    public void draw(JSONObject jsonObject) throws JSONException {
        mPrizeCode = jsonObject.getString("Source");
        // After a draw the count is fetched again so the remaining-chances text stays current.
        presenter.getCount();
        getLuck();
    }

    /**
     * This handler is static and is not tied to the activity lifecycle. Posted tasks can still run
     * after the screen closes, which is why the posted tasks check isFinishing.
     */
    static Handler handler = new Handler();

    /**
     * Starts the spin, then after 5000 ms stops it on the slot that LuckHelper finds for
     * mPrizeCode in mList. The end listener is attached in that same delayed task.
     */
    private void getLuck() {
        luckyPanelView.startGame();
        handler.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            luckyPanelView.tryToStop(LuckHelper.getPrizePosition(mPrizeCode, mList));
            luckyPanelView.setGameListener(new LuckyPanelView.LuckyMonkeyAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    handler.postDelayed(() -> {
                        // The flag is cleared before the finishing check, so it is reset even when
                        // the screen is closing.
                        isLoadDraw = false;
                        if (isFinishing()) {
                            return;
                        }
                        ShowPrizeDialog.init(LuckdrawActivity.this).setContent(LuckHelper.getPrizeName(mPrizeCode, mList)).show();
                    }, 1000);
                }
            });
        }, 5000);
    }

    /**
     * True from an accepted start tap until one second after the spin ends, or until error() runs.
     */
    boolean isLoadDraw = false;

    @Override
    public void history(JSONObject jsonObject) throws JSONException {
        // The history is replaced, not appended, on each response.
        pList.clear();
        JSONArray data = jsonObject.getJSONArray("Source");
        for (int i = 0; i < data.length(); i++) {
            JSONObject historyBean = data.getJSONObject(i);
            pList.add(new PrizeEntity(historyBean.getString("UserName"), historyBean.getString("PrizeName")));
        }
        mAdapter.notifyDataSetChanged();
        // start() is called on the prize list only after its data is in place.
        rvPrize.start();
    }
}
