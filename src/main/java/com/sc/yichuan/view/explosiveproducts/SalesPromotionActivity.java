/*
 * Shows promotion products grouped under titles in a CustomPromotionView, reloaded by
 * pull-to-refresh. onResume starts an automatic refresh, whose listener calls initList; initList
 * posts the stored user id through HttpHelper and parses "Result" into CustomBean groups, each
 * holding a title and a list of product items. The refresh animation is finished with success or
 * failure on a network error, a parse failure or a completed parse.
 */
package com.sc.yichuan.view.explosiveproducts;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.custom.CustomPromotionView;
import com.sc.yichuan.bean.CustomBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SalesPromotionActivity extends BaseActivity {


    @BindView(R.id.cvSale)
    CustomPromotionView cvSale;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the intent's "type" extra and used only as the toolbar title.
     */
    private String TYPE = "";
    /**
     * The same list instance is passed to cvSale; its contents are replaced in place after each
     * good parse.
     */
    private List<CustomBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_promotion);
        ButterKnife.bind(this);
        TYPE=getIntent().getStringExtra("type");
        setToolBar(TYPE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen triggers a refresh, which runs initList through the listener.
        refreshLayout.autoRefresh();
    }

    private void initList() {
        SPUtils.init();
        // The request body is a one-field JSON object carrying the stored "id" value as userid.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_baopin_list.ashx",
                "{\"userid\":\"" +BaseShare.getStringVlue("id")+ "\"}")
                .loadDate(new OnLoadResult() {
                        @Override
                        public void loadError(String err) {
                            refreshLayout.finishRefresh(false);
                        }

                        @Override
                        public void loadValue(JSONObject json) {
                            // Records whether parsing completed so the finally block can report
                            // success or failure.
                            boolean ok = false;
                            try {
                                // Groups are parsed into a separate list, so a JSONException partway
                                // through leaves the previous groups in place.
                                List<CustomBean> parsed = new ArrayList<>();
                                JSONArray list1 = json.getJSONArray("Result");
                                for (int i = 0; i < list1.length(); i++) {
                                    JSONObject listobj = list1.getJSONObject(i);
                                    CustomBean item = new CustomBean();
                                    // getString throws when a key is missing, so one malformed
                                    // group or item aborts the whole parse.
                                    item.setTitle(listobj.getString("title").trim());
                                    JSONArray listData = listobj.getJSONArray("list");
                                    List<CustomBean> dt = new ArrayList<>();
                                    for (int j = 0; j < listData.length(); j++) {
                                        JSONObject dtobj = listData.getJSONObject(j);
                                        CustomBean info = new CustomBean();
                                        info.setImage_url(dtobj.getString("img_url_w"));
                                        info.setName(dtobj.getString("sub_title").trim());
                                        info.setSpace(dtobj.getString("drug_spec").trim());
                                        info.setPlace(dtobj.getString("factories_choosing").trim());
                                        info.setId(dtobj.getString("article_id"));
                                        info.setStock(dtobj.getString("stock_quantity"));
                                        info.setXiaoqi(dtobj.getString("valdate"));
                                        // The price is shown with the currency symbol in front of
                                        // the raw text.
                                        info.setSale(SymbolHelp.rmb + dtobj.getString("price"));
                                        dt.add(info);
                                    }
                                    item.setList(dt);
                                    parsed.add(item);

                                }
                                // The view is updated on every successful parse, including an
                                // empty result.
                                list.clear();
                                list.addAll(parsed);
                                cvSale.seData(list);
                                ok = true;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ShowUtils.showLog(e.toString());
                            } finally {
                                // Runs after both success and JSONException, so the refresh
                                // animation always stops.
                                refreshLayout.finishRefresh(ok);
                            }
                        }
                    });
    }
}
