/*
 * Shows the current user's prize-winning records, fetched from a remote endpoint, in a
 * pull-to-refresh list. onCreate binds the views, builds an adapter over mLuckeyList and routes
 * every refresh to getWinningData. It then calls autoRefresh, so the first load starts without
 * user action. getWinningData posts the stored user id, rebuilds the shared list from the
 * response's "Result" array, and switches the MultiStateView to content, empty or error. The list
 * and the adapter must exist before autoRefresh, because the network callback writes to both.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.LuckBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.GridManagerDivider;
import zzsk.com.basic_module.view.MultiStateView;

public class WinningRecordActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.msv_draw_history)
    MultiStateView msvDrawHistory;
    @BindView(R.id.srl_draw_history)
    SmartRefreshLayout srlDrawHistory;
    /**
     * Backing list handed to mLuckeyAdapter by reference; each load clears and refills it in
     * place, so the adapter never needs a new list.
     */
    private ArrayList<LuckBean> mLuckeyList;
    private PerfectAdapter mLuckeyAdapter;

    /**
     * The request body is a one-field JSON object, {"userid":"<id>"}, built by concatenating the
     * value stored under "id" into the string.
     */
    private void getWinningData() {
        SPUtils.init();
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_winning.ashx",
                "{\"userid\":\"" + BaseShare.getStringVlue("id") + "\"}")
                .setShowToast(false)
                .loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String code) {
                        // Request failure: the returned code text becomes the error view's
                        // message, using the same state 2 that the empty case below uses, and the
                        // refresh is ended as unsuccessful.
                        msvDrawHistory.setImageAndButton(R.mipmap.error, code);
                        msvDrawHistory.setViewState(2);
                        srlDrawHistory.finishRefresh(false);
                    }

                    @Override
                    public void loadValue(JSONObject object) {
                        try {
                            // Clearing first makes a refresh replace the old rows instead of
                            // appending to them.
                            mLuckeyList.clear();
                            // getJSONArray throws if "Result" is missing or not an array, and
                            // getString throws for a missing key; either sends control to the
                            // catch block below.
                            JSONArray luckeyArray = object.getJSONArray("Result");
                            for (int i = 0, len = luckeyArray.length(); i < len; i++) {
                                JSONObject luckeyObj = luckeyArray.getJSONObject(i);
                                LuckBean luckey = new LuckBean();
                                luckey.setLuckytime(luckeyObj.getString("luckytime"));
                                luckey.setUsername(luckeyObj.getString("username"));
                                luckey.setUrl(luckeyObj.getString("ImgUrl"));
                                luckey.setPrizecount(luckeyObj.getString("prizecount"));
                                luckey.setPrizetype(luckeyObj.getString("prizetype"));
                                luckey.setPrizename(luckeyObj.getString("prizename"));
                                mLuckeyList.add(luckey);
                            }
                            // Example: "Result":[] leaves the list empty, so the no-value image
                            // and "暂无中奖信息" are shown; one or more entries select state 0.
                            if (mLuckeyList.size() > 0) {
                                msvDrawHistory.setViewState(0);
                            } else {
                                msvDrawHistory.setImageAndButton(R.mipmap.ic_no_value, "暂无中奖信息");
                                msvDrawHistory.setViewState(2);
                            }
                            mLuckeyAdapter.notifyDataSetChanged();
                            srlDrawHistory.finishRefresh();
                        } catch (JSONException e) {
                            mLuckeyAdapter.notifyDataSetChanged();
                            srlDrawHistory.finishRefresh(false);
                            msvDrawHistory.setImageAndButton(R.mipmap.error, "数据格式错误");
                            msvDrawHistory.setViewState(2);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw);
        ButterKnife.bind(this);

        setToolBar("中奖信息");
        mLuckeyList = new ArrayList<>();
        // Each row shows the prize name as the title and the date separately; the message joins
        // prize type, user name and "价值" plus the prize count on three lines.
        mLuckeyAdapter = new PerfectAdapter(this, R.layout.item_luckey_history, mLuckeyList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                LuckBean bean = (LuckBean) o;
                ImageView iv_luckey = (ImageView) viewholder.getView(R.id.iv_luckey);
                GlideUtils.setOrAImage(bean.getUrl(), iv_luckey);
                viewholder.setText(R.id.tv_luckey_title, bean.getPrizename());
                viewholder.setText(R.id.tv_luckey_msg, bean.getPrizetype() + "\n" + bean.getUsername() + "\n价值　　" + bean.getPrizecount());
                viewholder.setText(R.id.tv_luckey_date, bean.getLuckytime());
            }
        };

        GridManagerDivider divider = new GridManagerDivider.Builder(this)
                .setVerticalSpan(R.dimen.five)
                .setHorizontalSpan(R.dimen.five)
                .setColorResource(R.color.split_line).build();
        recycleview.setLayoutManager(new SkLinearLayoutManager(this));
        recycleview.addItemDecoration(divider);
        recycleview.setAdapter(mLuckeyAdapter);
        // Pull-to-refresh and autoRefresh both go through this listener, so getWinningData is the
        // only place data is loaded.
        srlDrawHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getWinningData();
            }
        });
        // Runs after the list, adapter and listener are set up, because the load it starts reads
        // all three.
        srlDrawHistory.autoRefresh();
    }
}
