/*
 * Shows a paged list of goods entries loaded by the presenter's getJgQhData request, 20 rows per
 * page, with refresh and load-more. Those handlers share pageIndex and isRefresh with the
 * getJgQhData callback. The callback replaces or appends rows, sets the empty state, stops
 * load-more after a short page and advances the page. error finishes the matching indicator as
 * failed and shows a toast. Of the PersonView callbacks, only error and getJgQhData do any work
 * here.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.presenter.PersonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class QueHuoJiaGaoActivity extends BaseActivity implements PersonView {
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.toll)
    RelativeLayout toll;
    private PerfectAdapter adapter;
    /**
     * The adapter reads this same list, so it has to be notified after each change.
     */
    private List<GoodsBean> list = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, is reset on refresh, and is advanced only after a
     * successful load.
     */
    private int pageIndex = 1;
    /**
     * Tells the callbacks whether to replace or append rows and which refresh indicator to finish.
     */
    private boolean isRefresh = true;
    private String fltypeStr="";
    private PersonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);
        setToolBar("缺货价高");
        presenter=new PersonPresenter(this);
        adapter = new PerfectAdapter(activity, R.layout.item_data, list) {
            @Override
            public void setData(PerfectViewholder viewholder, Object obj) {
                GoodsBean bean = (GoodsBean) obj;
                // The last line uses the entry's Mold value as its label and its Option value as
                // the text.
                viewholder.setText(R.id.tvMessage, "名称：" + bean.getGoodsName() + "\n" +
                        "规格：" + bean.getSpace() + "\n" +
                        "厂家：" + bean.getPlace() + "\n" +
                        "日期：" + bean.getAddTime()+ "\n" +
                        bean.getMold()+"："+bean.getOption());

            }
        };
        rvMessage.setLayoutManager(new SkLinearLayoutManager(activity));
        rvMessage.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvMessage.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the current pageIndex, which the previous successful load has already
                // advanced.
                presenter.getJgQhData( pageIndex, 20);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Clears the no-more-data flag that a short page may have set, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                presenter.getJgQhData( pageIndex, 20);

            }
        });
        presenter.getJgQhData( pageIndex, 20);
    }



    @Override
    public void start() {

    }
    @Override
    public void stop() {

    }

    @Override
    public void error(String str) {
        // pageIndex stays the same on failure, so the next attempt requests the same page.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getData(int i, JSONObject jsonObject) {

    }

    @Override
    public void updateTjkh(JSONObject jsonObject) {

    }

    @Override
    public void updateImg(JSONObject jsonObject) {

    }

    @Override
    public void getJgQhData(JSONObject jsonObject) throws JSONException {
        // A refresh drops the old rows before the new page is added; a load-more keeps them.
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // getJSONArray throws JSONException when the response has no list array.
        JSONArray array=jsonObject.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            GoodsBean bean = new GoodsBean();
            // ArticleId, ABCType and Reply are stored on the bean but are not shown in the row
            // text.
            bean.setArticleId(object.optString("ArticleId").trim());
            bean.setGoodsName(object.optString("Title").trim());
            bean.setSpace(object.optString("DrugSpec").trim());
            bean.setPlace(object.optString("DrugFactory").trim());
            bean.setABCType(object.optString("ABCType").trim());
            bean.setOption(object.optString("Option").trim());
            bean.setAddTime(object.optString("AddTime").trim());
            bean.setReply(object.optString("Reply").trim());
            bean.setMold(object.optString("Mold").trim());
            list.add(bean);
        }
        // No rows shows view state 2 with the no-data image; otherwise state 0 shows the list.
        if (list.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有" +fltypeStr+ "信息");
            mulState.setViewState(2);
        } else {
            mulState.setViewState(0);
        }
        // Because the list holds every loaded page, full pages give pageIndex * 20 rows. For
        // example, page 1 returns 20 rows (not less than 20), then page 2 returns 12 rows (32 <
        // 40), and load-more stops.
        if (list.size() < pageIndex * 20) {
            refreshLayout.setNoMoreData(true);
        }
        // The page number is advanced only here, so only a successful parse moves paging forward.
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setJgQhData(JSONObject jsonObject) {

    }

    @Override
    public void getJcData(JSONObject jsonObject) {

    }

    @Override
    public void setJcData(JSONObject jsonObject) {

    }
}
