/*
 * Shows one category of messages as a paged list, in one of two modes chosen by the "is_html"
 * extra. In HTML mode, rows come from presenter.getData and open XiaoXiDetailsActivity when
 * tapped. Otherwise rows come from presenter.getGoodsMsgData and carry a jump id derived from the
 * item's jump fields, which MessageIntentUtils can route. onCreate reads the title, id and mode
 * extras, builds MsgAdapter over the shared list, attaches the refresh listeners and loads page 1.
 * mPageIndex and isRefresh carry the paging state between the listeners and getData.
 */
package com.sc.yichuan.view.main.msg.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.mine.MsgAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.MessageBean;
import com.sc.yichuan.internet.iview.MessageView;
import com.sc.yichuan.internet.presenter.MessagePresenter;
import com.sc.yichuan.view.main.msg.XiaoXiDetailsActivity;
import com.sc.yichuan.view.utils.MessageIntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class MsgActivity extends BaseActivity implements MessageView {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.msv_msg)
    MultiStateView msvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;

    private List<MessageBean> list = new ArrayList<>();
    private MsgAdapter mAdapter;
    private MessagePresenter presenter;
    private String mTitle;
    private String mId;

    private int mPageIndex = 1;
    private boolean isRefresh = true;
    private boolean isHtml = false;
    /**
     * The two checks are independent, so one tap can both open the detail screen and start the
     * jump for the same item.
     */
    private AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void click(int section, int position) {
            if (isHtml) {
                startActivity(new Intent(MsgActivity.this, XiaoXiDetailsActivity.class)
                        .putExtra("id", list.get(position).getId())
                        .putExtra("name", list.get(position).getTitle()));
            }

            if (mTitle.equals("优惠促销")) {
                MessageIntentUtils.setIntent(MsgActivity.this, list.get(position).getJumpId());
            }
        }
    };

    @Override
    public void error(String error) {
        if (isRefresh) {
            srlMsg.finishRefresh();
        } else {
            srlMsg.finishLoadMore();
        }
        // With no rows loaded, the error text is shown through the MultiStateView empty view,
        // with the no-value image.
        if (list.size() == 0) {
            msvMsg.showEmpaty(R.mipmap.ic_no_value, error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mId = getIntent().getStringExtra("id");
        // A missing "is_html" extra defaults to HTML mode, which is fixed for the life of the
        // screen.
        isHtml = getIntent().getBooleanExtra("is_html", true);
        setToolBarWhite(mTitle);
        presenter = new MessagePresenter(this);
        // The adapter is given the mode and the same list instance, so getData only needs to
        // change the list and notify.
        mAdapter = new MsgAdapter(this, list, isHtml);
        mAdapter.setClickListener(adapterClickListener);
        rvMsg.setLayoutManager(new SkLinearLayoutManager(this));
        rvMsg.setAdapter(mAdapter);

        srlMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPageIndex = 1;
                // Clears the no-more-data flag that an earlier short page set, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });

        getData();
    }

    /**
     * Both presenter calls send the current mPageIndex, a page size of 20 and the category id; the
     * mode decides which call is made.
     */
    private void getData() {
        if (isHtml) {
            presenter.getData(mPageIndex, 20, mId);
        } else {
            presenter.getGoodsMsgData(mPageIndex, 20, mId);
        }
    }

    @Override
    public void start() {
        // The Loading dialog appears only when the refresh layout is in the None state, as before
        // any gesture. During a refresh or load-more gesture the layout's own spinner is shown.
        if (srlMsg.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        if (isRefresh) {
            list.clear();
            srlMsg.finishRefresh();
        } else {
            srlMsg.finishLoadMore();
        }
        // optString and optInt return defaults for missing keys, so an incomplete item still
        // becomes a row instead of failing the page.
        JSONArray jsonArray = object.getJSONArray("list");
        if (isHtml) {
            // HTML mode takes the summary from "Digest" and the time from "Add_Time".
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MessageBean bean = new MessageBean(jsonObject.optString("Id").trim(),
                        true, "",
                        jsonObject.optString("PromName").trim(),
                        jsonObject.optString("Content").trim(),
                        jsonObject.optString("Digest").trim(),
                        jsonObject.optString("Add_Time").trim(), "");
                bean.setStartTime(jsonObject.optString("StartTime").trim());
                bean.setEndTime(jsonObject.optString("EndTime").trim());

                list.add(bean);
            }
        } else {
            // Goods mode takes the summary from "Remak" and the time from "NewTime", and also
            // works out a jump id.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MessageBean bean = new MessageBean(jsonObject.optString("Id").trim(),
                        true, "",
                        jsonObject.optString("PromName").trim(),
                        jsonObject.optString("Content").trim(),
                        jsonObject.optString("Remak").trim(),
                        jsonObject.optString("NewTime").trim(), "");
                bean.setStartTime(jsonObject.optString("StartTime").trim());
                bean.setEndTime(jsonObject.optString("EndTime").trim());
                // JumpTarget defaults to 1 when absent, and getJumpId turns that into an empty
                // jump id.
                int target = jsonObject.optInt("JumpTarget", 1);
                String identification = jsonObject.optString("JumpIdentification");
                bean.setJumpId(getJumpId(target, identification));

                list.add(bean);
            }
        }

        // Same rule as the page size of 20: after page 2 the list must hold 40 items to keep
        // load-more on, so 20 + 12 = 32 turns it off.
        if (list.size() < mPageIndex * 20) {
            srlMsg.setNoMoreData(true);
        }
        mPageIndex++;
        mAdapter.notifyDataSetChanged();

        // Checked against the whole accumulated list, so an empty load-more page still leaves the
        // earlier rows showing.
        if (list.size() == 0) {
            msvMsg.showEmpaty(R.mipmap.ic_no_value, "没有" + mTitle);
        } else {
            msvMsg.showContent();
        }
    }

    /**
     * Turns an item's jump fields into the id that a click later passes to
     * MessageIntentUtils.setIntent. Only target 2 yields an id, looked up from the identification
     * code; several codes share "25". Target 1, any other target, and unknown codes all give an
     * empty string. For example, target 2 with "PT" returns "132", while target 1 with "PT"
     * returns "".
     */
    private String getJumpId(int target, String identification) {
        //判断跳转目标
        if (target == 1) {
            return "";
        } else if (target == 2) {
            // map the identification to its jump id
            switch (identification) {
                // A missing JumpIdentification arrives from optString as empty text and falls
                // through to the default case.
                case "DMZ":
                    return "25";
                case "DMJ":
                    return "25";
                case "DQG":
                    return "27";
                case "DZK":
                    return "25";
                case "PT":
                    return "132";
                case "JC":
                    return "141";
                case "DHG":
                    return "25";
                case "GZH":
                    return "142";
                default:
                    return "";
            }
        } else {
            return "";
        }
    }
}
