/*
 * Lists the current user's purchase requests ten at a time, with pull-to-refresh and load-more,
 * and opens NewPurchaseActivity from a floating button. Every load goes through postData, which
 * sends a queryReply request for page index. The reply callback reads the shared fields isRefresh,
 * index and list to decide whether to replace or append rows, whether to show the empty state, and
 * whether to stop paging. The listeners set isRefresh before calling postData, so each reply is
 * handled by whichever mode was set last. Coming back to the activity reloads the first page.
 */
package com.sc.yichuan.view.mine.want_buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.main.MineBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * @name yichuan
 * @class name：com.sc.yichuan.view.mine.want_buy
 * @class desc: 我的求购
 */
public class WntToBuyActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ArrayList<MineBean> list=new ArrayList<>();
    /**
     * The 1-based number of the next page to request. It moves forward only after a reply has been
     * parsed.
     */
    private int index=1;
    private PerfectAdapter adapter;
    /**
     * When true, the next reply replaces the list. When false, the reply is appended to it.
     */
    private boolean isRefresh=true;

    private void initRecycle(){
        // The first load starts before the listeners are set up. isRefresh starts as true, so its
        // reply is handled like a refresh.
        postData();
        mulState.setViewState(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on because a previous page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
                isRefresh=true;
                index=1;
                postData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // index is left as it is. The callback has already moved it past the last loaded
                // page.
                isRefresh=false;
                postData();
            }
        });
    }

    private void postData(){
        SPUtils.init();
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_goodsqg.ashx",
                "{\"type\":\"queryReply\",\"buy_name\":\"\",\"buy_tel\":\"\",\"buy_goods\":\"\",\"product_name\":\"\",\"buy_spec\":\"\",\"buy_number\":\"\",\"buy_price\":\"\",\"buy_time\":\"\",\"article_id\":\"\",\"UserID\":\""+ BaseShare.getStringVlue("id") +"\",\"message\":\"\",\"buy_zbz\":\"\",\"PageIndex\":\""+index+"\",\"pageSize\":\"10\"}"
        ).loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject json) {
                try {
                    // The rows come from the second element of Result. A missing element or key
                    // throws into the catch below.
                    JSONArray array= (JSONArray) json.getJSONArray("Result").get(1);
                    // The empty picture is shown only on a refresh. A load-more that returns no
                    // rows keeps the rows already shown.
                    if(array.length()<=0&&isRefresh){
                        mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您还没有采购订单，这里是空的~", null);
                        mulState.setViewState(2);
                    }else if(array.length()>0){
                        mulState.setViewState(0);
                    }
                    // The list is cleared only after the reply has been parsed, so a failed
                    // refresh keeps the old rows.
                    if(isRefresh){
                        list.clear();
                        refreshLayout.finishRefresh();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                    for(int i=0;i<array.length();i++){
                        JSONObject object= (JSONObject) array.get(i);
                        // getString throws if a key is missing. Rows added before that point stay
                        // in the list, and the rest of the page is skipped.
                        list.add(new MineBean(object.getString("BuyName").trim(),
                                object.getString("BuyTel").trim(),object.getString("RecordDate").trim(),
                                object.getString("BuyGoods").trim(),object.getString("ProductName").trim(),
                                object.getString("BuySpec").trim(),"",object.getString("BuySpec").trim(),
                                object.getString("BuyPrice").trim(),object.getString("Message").trim()
                        ));
                    }
                    // On the first page (the first load or any refresh), a new adapter is built
                    // and set, and index becomes 2.
                    if(index==1) {

                        adapter=new PerfectAdapter(AppManager.activity,R.layout.item_wode_qiugou,list) {
                            @Override
                            public void setData(PerfectViewholder viewholder, Object o) {
                                MineBean bean= (MineBean) o;
                                viewholder.setText(R.id.item_wode_qiugou_riqi,bean.getQgtime());
                                viewholder.setText(R.id.teYPMC,bean.getYpmc());
                                viewholder.setText(R.id.teSCCJ,bean.getSscj());
                                viewholder.setText(R.id.teGG,bean.getGg());
                                viewholder.setText(R.id.teXQSL,bean.getXqsl());
                                // An empty or blank price is shown as SymbolHelp.rmb followed by
                                // "0".
                                if(bean.getJg().toString().trim().equals("")){
                                    viewholder.setText(R.id.teJG, SymbolHelp.rmb+"0");
                                }else{
                                    viewholder.setText(R.id.teJG, SymbolHelp.rmb+bean.getJg());
                                }
                                viewholder.setText(R.id.teLY,bean.getLy());
                            }
                        };
                        recycleview.setLayoutManager(new SkLinearLayoutManager(AppManager.context));
                        recycleview.setAdapter(adapter);
                        index++;
                    }else{
                        // Load-more is turned off only when the list holds more than index*10
                        // rows. For example, after a second page of 10 rows the list holds 20,
                        // 2*10<20 is false, and index becomes 3.
                        if(index*10<list.size()){
                            refreshLayout.setEnableLoadMore(false);
                        }else{
                            index++;
                        }
                    }
                    // This also runs when a fresh adapter was just set, which is harmless.
                    adapter.notifyDataSetChanged();;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // adapter can still be null here if the first reply failed before the adapter
                    // was built.
                    if(adapter!=null) adapter.notifyDataSetChanged();
                    // Passing false ends the indicator and marks the load as failed.
                    if(isRefresh) refreshLayout.finishRefresh(false);
                    else refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void loadError(String e) {
                // A network error only stops the indicator. The list, index and view state stay as
                // they were.
                if(isRefresh) refreshLayout.finishRefresh(false);
                else refreshLayout.finishLoadMore(false);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wnt_to_buy);
        ButterKnife.bind(this);
        setToolBar("我的求购");
        initRecycle();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // autoRefresh plays the refresh animation and runs the refresh listener, which sets
        // isRefresh, resets index and reloads page 1.
        index=1;
        refreshLayout.autoRefresh();
    }
    @OnClick(R.id.flotBtn)
    public void onViewClicked() {
        // After the form closes, this activity's onRestart reloads the list.
        startActivity(new Intent(AppManager.activity,NewPurchaseActivity.class));
    }

}
