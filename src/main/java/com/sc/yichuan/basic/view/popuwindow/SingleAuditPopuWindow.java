/*
 * Shows the goods lines of one order in a bottom popup that is three quarters of the screen tall.
 * The list is paged and loaded from the server. Callers set the status, mDengji and order id, then
 * call setValue. setValue builds the adapter and starts an automatic refresh. The refresh and
 * load-more listeners both call loadData, which posts a hand-built JSON request and then replaces
 * or extends gList. The isRefresh and mDIndex fields carry the current paging state between the
 * listeners and the response callback. Closing the popup calls lighton on the current activity.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Service;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.goods.MallBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SingleAuditPopuWindow extends PopupWindow  {
    private View mView;
    private TextView textView;
    private TextView textView2;
    private RecyclerView recyclerView;

    //数据
    private List<MallBean> gList = new ArrayList<>();
    /**
     * Created only in setValue, so it is null until setValue has run. It is bound to gList, so
     * changes loadData makes to that list appear after notifyDataSetChanged.
     */
    private PerfectAdapter adapter;
    private String mOrderid;
    /**
     * Paging state: mDIndex is the 1-based page to ask for next, and mDPageSize is the page size
     * sent with each request.
     */
    private int mDPageSize = 20;
    private int mDIndex = 1;
    /**
     * Sent as the status field of each request. When it is 1, setValue shows llToll; any other
     * value hides it.
     */
    private int mStatus = 1;//订单状态
    private SmartRefreshLayout refreshLayout;
    /**
     * Tells the response callback whether to clear gList first and whether to finish the refresh
     * or the load-more spinner.
     */
    private boolean isRefresh = true;
    private LinearLayout llToll;
    /**
     * When it equals "3", setValue hides textView2.
     */
    private String mDengji;

    public interface OnThClickListener{
        void onClick(String jhcode);
    }



    /**
     * Inflates the layout from AppManager.context and sizes the window against the default
     * display.
     */
    public SingleAuditPopuWindow() {
        LayoutInflater inflater = (LayoutInflater) AppManager.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupwindow的布局文件
        mView = inflater.inflate(R.layout.popu_bj_bottom_list, null);
        textView = mView.findViewById(R.id.tvTh);
        textView2 = mView.findViewById(R.id.teJs);
        recyclerView = mView.findViewById(R.id.recycleview);
        llToll = mView.findViewById(R.id.llToll);
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        // The popup height is three quarters of this value; for example, a 1920 px display gives a
        // 1440 px popup.
        int height = ((WindowManager) AppManager.context.getSystemService(Service.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // 若不定制bar中View，就直接引入res的layout
        setContentView(mView);
        // 弹窗的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 弹窗的高
        setHeight(3 * height / 4);
        // 使其聚集
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //Popu窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener runs however the popup closes, whether by back key, outside
                // tap or dismiss().
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
    }

    /**
     * Returns this so both button listeners can be set in one chained call.
     */
    public SingleAuditPopuWindow setNoClickListener(View.OnClickListener Click) {
        textView.setOnClickListener(Click);
        return this;
    }

    public SingleAuditPopuWindow setYesClickListener(View.OnClickListener Click) {
        textView2.setOnClickListener(Click);
        return this;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setmDengji(String mDengji) {
        this.mDengji = mDengji;
    }

    public void setOrderid(String orderid) {
        this.mOrderid = orderid;
    }

    /**
     * Call this only after setmDengji, because mDengji is dereferenced here, and after setStatus
     * and setOrderid, because the first load starts at the end of this method.
     */
    public void setValue() {
        if(mDengji.equals("3")){
            textView2.setVisibility(View.GONE);
        }

        if(mStatus!=1){
            llToll.setVisibility(View.INVISIBLE);
        }else{
            llToll.setVisibility(View.VISIBLE);
        }

        adapter = new PerfectAdapter<MallBean>(AppManager.activity, R.layout.item_myorder_goodlist, gList) {
            @Override
            public void setData(PerfectViewholder holder, MallBean bean) {
                GlideUtils.setImage(bean.getImgname(), (ImageView) holder.getView(R.id.myorder_goodimg), false);
                holder.setText(R.id.myorder_goodname, bean.getShmc());
                holder.setText(R.id.myorder_gg, bean.getShgg());
                if (bean.getYouxiaoqi() != null) {
                    holder.setText(R.id.myorder_xiaoqi, "效期" + bean.getYouxiaoqi());
                }

                holder.setText(R.id.myorder_price, "￥" + bean.getPrice());
                holder.setText(R.id.myorder_num, "×" + bean.getShnum());
                // The line total is price times quantity from the bean's strings; for example,
                // price 12.5 and quantity 2 show ￥25.
                holder.setText(R.id.myorder_zongprice, "￥" + DecimalUtil.multiplyWithScale(bean.getPrice(), bean.getShnum()));
            }
        };
        recyclerView.setLayoutManager(new SkLinearLayoutManager(AppManager.activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(AppManager.activity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and turns load-more back on, because a short
                // earlier page may have turned it off.
                mDIndex = 1;
                refreshlayout.setEnableLoadMore(true);
                isRefresh = true;
                loadData();
            }
        });
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // The flag is cleared again in loadValue when a response arrives.
        AppManager.isPost = true;
        SPUtils.init();
        String url = "http://203.0.113.10:8081/jiekou/app_getorderinfo.ashx";
        // The body is a JSON string built by concatenation. It holds the stored user id, status,
        // order id, page size and page index, with the date range and other filters left empty.
        String s = "{\"type\":\"OrderDetails\"," + "\"user_id\":" + "\"" + BaseShare.getStringVlue("id") + "\"" + "," + "\"status\":" + "\"" + mStatus + "\"" + "," + "\"ksrq\":\"\"," + "\"jsrq\":\"\"," + "\"sqlvalue\":\"\"," + "\"id\":" + "\"" + mOrderid + "\"" + "," + "\"order_no\":\"\"," + "\"PageSize\":\"" + mDPageSize + "\"" + "," + "\"PageIndex\":\"" + mDIndex + "\"" + "}";


        HttpHelper.setValue(url, s).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                // On failure, stops whichever spinner matches the current mode and shows the error
                // text.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                ShowUtils.showToast(error);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    AppManager.isPost = false;
                    if (isRefresh) {
                        gList.clear();
                    }
                    // The goods rows come from the element at index 1 of the Result array.
                    JSONArray jsonArray = jsonObject.getJSONArray("Result").getJSONArray(1);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsob = jsonArray.getJSONObject(i);
                        MallBean mallBean = new MallBean();
                        mallBean.setImgname(jsob.getString("img_url").toString().trim());//图片
                        mallBean.setShmc(jsob.getString("goods_title").toString().trim());//商品名称
                        mallBean.setShgg(jsob.getString("drug_spec").toString().trim());//商品规格
                        mallBean.setShnum(jsob.getString("quantity").toString().trim());//数量
                        mallBean.setArticleId(jsob.getString("article_id").toString().trim());//商品id
                        mallBean.setPrice(jsob.getString("goods_price").toString().trim());
                        gList.add(mallBean);
                    }
                    // Compares the running total with pages times page size. With a page size of
                    // 20, a first page of 20 rows gives 20 > 20, which is false, so mDIndex
                    // becomes 2. A second page of 7 rows gives 40 > 27, so load-more is turned
                    // off.
                    if (mDIndex * mDPageSize > gList.size()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        mDIndex = mDIndex + 1;
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ShowUtils.showToast("订单明细数据解析错误，原因：" + e.toString());
                } finally {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }
}
