/*
 * Lists product comments for the "id" argument and pages through them with SmartRefreshLayout's
 * load-more. CommentPresenter calls getData, which appends each page to mList, the list the
 * adapter renders, then sets the no-more-data flag, advances pageIndex and fills the star bar and
 * percentage label from "raveReviews". There is no refresh path, so pages only ever accumulate.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.EvaluateAdapter;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.StarBar;
import com.sc.yichuan.bean.EvaluateEntity;
import com.sc.yichuan.internet.iview.CommentView;
import com.sc.yichuan.internet.presenter.CommentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class EvaluateFragment extends BaseFragment implements CommentView {

    @BindView(R.id.tv_hpd)
    TextView tvHpd;
    @BindView(R.id.sb_zpd)
    StarBar sbZpd;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.msv_comment)
    MultiStateView msvComment;
    @BindView(R.id.srl_evaluate)
    SmartRefreshLayout srlEvaluate;
    private CommentPresenter presenter;
    private ArrayList<EvaluateEntity> mList=new ArrayList<>();
    private EvaluateAdapter mAdapter;
    /**
     * Next page to request; it advances only after a response that leaves mList non-empty.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Rating percentage from the last response; getLong drops any fraction before it is stored
     * here.
     */
    private float mRaveReviews = 0.0f;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
    }

    @Override
    protected void initData2() {
        super.initData2();
        presenter = new CommentPresenter(this);
        mAdapter = new EvaluateAdapter(getContext(), mList);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        srlEvaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses pageIndex as getData last left it.
                presenter.getData(id, pageIndex, pageSize);
            }
        });
        presenter.getData(id, pageIndex, pageSize);
        rvEvaluate.setLayoutManager(new SkLinearLayoutManager(getContext()));
        rvEvaluate.setAdapter(mAdapter);
    }

    @Override
    public void error(String message) {
        // The null check skips all UI work if the views are not bound.
        if (msvComment != null) {
            msvComment.setEmpty(R.drawable.ic_nocomment, message);
            // Passing false ends the load-more animation as a failure.
            srlEvaluate.finishLoadMore(false);
        }
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        // The server sends the JSON null for no comments; this finishes load-more and returns
        // early, keeping any comments already shown.
        if (object.get("list").toString().equals("null")) {
            if (mList.isEmpty()) {
                msvComment.setEmpty(R.drawable.ic_nocomment, "暂无评论");
            }
            srlEvaluate.finishLoadMore();
            return;
        } else {
            JSONArray mListData = object.getJSONArray("list");
            // getString and getLong throw JSONException for a missing key, leaving earlier rows of
            // this page in mList and skipping the rest, including finishLoadMore().
            for (int i = 0; i < mListData.length(); i++) {
                JSONObject data = mListData.getJSONObject(i);
                EvaluateEntity result = new EvaluateEntity();
                result.setContent(data.getString("Content"));
                result.setDate(data.getString("AddTime"));
                result.setPath("");
                result.setUser(data.getString("UserName"));
                result.setId(data.getString("Id"));
                result.setLevel(data.getLong("StarLevel"));
                mList.add(result);

            }
            if (mList.size() > 0) {
                msvComment.showContent();
                // With pageSize 20, page 1 returning 20 rows gives 20 < 20 false, so more can
                // load; page 2 returning 7 gives 27 < 40, so no more data.
                if (mList.size() < pageIndex * pageSize) {
                    srlEvaluate.setNoMoreData(true);
                } else {
                    srlEvaluate.setNoMoreData(false);
                }
                pageIndex++;
                mAdapter.notifyDataSetChanged();
            } else {
                srlEvaluate.setNoMoreData(true);
                msvComment.setEmpty(R.drawable.ic_nocomment, "暂无评论");
            }
            // The star bar gets the percentage divided by 20, so 90 becomes 4.5 and the label
            // reads 好评度90.0%.
            mRaveReviews = object.getLong("raveReviews");
            sbZpd.setStarMark(mRaveReviews / 20);
            tvHpd.setText("好评度" + mRaveReviews + "%");
        }
        srlEvaluate.finishLoadMore();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
