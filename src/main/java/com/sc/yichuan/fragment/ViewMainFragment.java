/*
 * Shows a pull-to-refresh list of videos for the category passed in the "title" argument.
 * initData2 reads the title, binds an adapter over mVideoList and turns off loading more. It
 * starts a refresh on its own only while the list is empty. Each refresh runs getVideoData, which
 * posts the title as JSON, rebuilds mVideoList from the reply and rebinds the adapter. Network
 * errors, empty results and malformed replies put the MultiStateView into its image-and-message
 * state. Tapping a row opens VideoStudentActivity with that video's link, name, cover and
 * description.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.VideoBen;
import com.sc.yichuan.view.video.VideoStudentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class ViewMainFragment extends BaseFragment {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.srl_video)
    SmartRefreshLayout srlVideo;
    @BindView(R.id.msv_video)
    MultiStateView msvVideo;

    /**
     * Category sent as the request's "type"; read from the fragment arguments in initData2.
     */
    private String mTitle = "";
    /**
     * Shared by the adapter and getVideoData. It lives on the fragment rather than on its views,
     * so initData2 skips the automatic refresh when it already holds items.
     */
    private ArrayList<VideoBen> mVideoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.include_refresh_recycle;
    }

    public static ViewMainFragment instance() {
        return new ViewMainFragment();
    }

    @Override
    protected void initData2() {
        // Callers must attach arguments with a "title" key before the fragment starts, because
        // instance() attaches none.
        this.mTitle = getArguments().getString("title");

        // Binds whatever the list already holds, so existing items show before any refresh
        // finishes.
        initAdapter();
        // Only pull-to-refresh fetches data: onLoadMore below is empty and the footer reports no
        // more data.
        srlVideo.setNoMoreData(true);
        srlVideo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getVideoData();
            }
        });
        // autoRefresh fires onRefresh, which runs getVideoData.
        if (mVideoList.size() == 0)
            srlVideo.autoRefresh();
    }

    private void getVideoData() {
        // Body is {"type": <quoted title>}; JSONObject.quote adds the quotes and escapes, so a
        // title a"b becomes "a\"b".
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_videos.ashx",
                "{\"type\":" + JSONObject.quote(mTitle) + "}")
                .loadDate(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                msvVideo.setImageAndButton(R.mipmap.no_order, msg);
                // state 2 shows the image and message set above
                msvVideo.setViewState(2);
                // Passing false ends the refresh as failed; mVideoList is not cleared on this
                // path.
                srlVideo.finishRefresh(false);
            }

            @Override
            public void loadValue(JSONObject result) {
                // Cleared first so each successful reply replaces the list instead of appending to
                // it.
                mVideoList.clear();
                try {
                    // Expects "Result" to be an array whose element 0 is itself the array of
                    // videos, e.g. {"Result":[[{...},{...}]]}; any other shape throws
                    // JSONException and lands in the catch below.
                    JSONArray videoArr = result.getJSONArray("Result").getJSONArray(0);
                    int videoArrLength = videoArr.length();
                    for (int i=0; i<videoArrLength; i++) {
                        JSONObject video = videoArr.getJSONObject(i);
                        VideoBen videoBen = new VideoBen();
                        // Image and video paths come back relative and get a fixed host prefix.
                        // getString throws when any of the six keys is missing, so one incomplete
                        // entry sends the whole reply to the error state.
                        videoBen.setCoverLink("http://www.video-site.example" + video.getString("imgurl").trim());
                        videoBen.setUploadtitle(video.getString("uploadtitle").trim());
                        videoBen.setVbillno(video.getString("vbillno").trim());
                        videoBen.setVideoContent(video.getString("videoContent").trim());
                        videoBen.setVideoLink("http://www.video-site.example" + video.getString("videoLink").trim());
                        videoBen.setVideoName(video.getString("videoName").trim());

                        mVideoList.add(videoBen);
                    }

                    if (mVideoList.size() > 0) {
                        msvVideo.setViewState(0);
                        // A new adapter is built over the refilled list rather than notifying the
                        // old one.
                        initAdapter();
                    } else {
                        msvVideo.setImageAndButton(R.mipmap.no_order, "没有相关视频");
                        msvVideo.setViewState(2);
                    }
                } catch (JSONException e) {
                    msvVideo.setImageAndButton(R.mipmap.no_order, "视频数据出现错误");
                    msvVideo.setViewState(2);
                } finally {
                    // Runs in finally so the refresh indicator stops whether parsing succeeded or
                    // not.
                    srlVideo.finishRefresh();
                }
            }
        });
    }

    /**
     * Called after every successful load as well as at start, so each call replaces the layout
     * manager and adapter.
     */
    private void initAdapter() {
        PerfectAdapter tMainRecylerAdapter = new PerfectAdapter(this.getContext(), R.layout.item_video, mVideoList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                // The cast holds because only getVideoData adds to mVideoList, and it adds only
                // VideoBen objects.
                final VideoBen video = (VideoBen) item;
                ImageView mCover = (ImageView) viewholder.getView(R.id.iv_video_cover);
                GlideUtils.setOrAImage(video.getCoverLink(), mCover);
                viewholder.setText(R.id.tv_video_content, video.getVideoContent());

                Jzvd.setVideoImageDisplayType(1);
                // Set again on every bind so a recycled row opens the video it now shows, held in
                // the final local video.
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewMainFragment.this.startActivity(new Intent(ViewMainFragment.this.getContext(), VideoStudentActivity.class)
                                .putExtra("url", video.getVideoLink())
                                .putExtra("title", video.getVideoName())
                                .putExtra("cover", video.getCoverLink())
                                .putExtra("content", video.getVideoContent()));
                    }
                });
            }
        };
        rvVideo.setLayoutManager(new SkLinearLayoutManager(this.getContext()));
        // The decoration count check stops repeated initAdapter calls from stacking one divider
        // per refresh.
        if (rvVideo.getItemDecorationCount() == 0)
            rvVideo.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvVideo.setAdapter(tMainRecylerAdapter);
    }
}
