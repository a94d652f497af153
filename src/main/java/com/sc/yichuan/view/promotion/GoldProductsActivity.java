/*
 * Loads a two-level list of promoted goods for the stored user and hands it to a CustomSalesView
 * inside a pull-to-refresh layout. onCreate wires the refresh listener and calls autoRefresh, so
 * even the first load runs through getData, and every later pull repeats the same request. getData
 * posts the user id and parses each "Result" section into a titled CustomBean holding its goods.
 * It always ends the refresh, whether the request fails, parses or throws.
 */
package com.sc.yichuan.view.promotion;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.custom.CustomSalesView;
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
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class GoldProductsActivity extends BaseActivity {

    @BindView(R.id.cvSale)
    CustomSalesView cvSale;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sections built from the last response. The list is cleared at the start of each successful
     * response and passed whole to cvSale.
     */
    private List<CustomBean> list = new ArrayList<>();

    /**
     * SPUtils.init runs before the stored "id" is read, and the id is spliced into a one-field
     * JSON body as "userid".
     */
    private void getData() {
        SPUtils.init();
        final String id = BaseShare.getStringVlue("id");
        HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_gold_products.ashx",
                "{\"userid\":\"" + id + "\"}").loadDate(new OnLoadResult() {
            @Override
            public void loadError(String errorMes) {
                // A network failure ends the refresh animation as failed, and the view keeps
                // whatever it showed before.
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                boolean ok = false;
                try {
                    // Sections are parsed into a separate list, so a JSONException partway
                    // through leaves the previous sections in place.
                    List<CustomBean> parsed = new ArrayList<>();
                    JSONArray resultArray = jsonObject.getJSONArray("Result");
                    int len1 = resultArray.length();
                    for (int i = 0; i < len1; i++) {
                        JSONObject jsonObject1 = resultArray.getJSONObject(i);
                        CustomBean bean = new CustomBean();
                        // getString throws JSONException for a missing key, so one section or item
                        // lacking a required field abandons the whole response at the catch below.
                        String name = jsonObject1.getString("name").trim();
                        bean.setTitle(name);

                        JSONArray listArray = jsonObject1.getJSONArray("list");
                        List<CustomBean> goodsList = new ArrayList<>();
                        int len = listArray.length();

                        for (int j = 0; j < len; j++) {
                            JSONObject jsonObject2 = listArray.getJSONObject(j);
                            CustomBean goodsBean = new CustomBean();
                            goodsBean.setImage_url(jsonObject2.getString("img_url"));
                            goodsBean.setName(jsonObject2.getString("sub_title").trim());
                            goodsBean.setSpace(jsonObject2.getString("drug_spec").trim());
                            goodsBean.setPlace(jsonObject2.getString("factories_choosing").trim());
                            goodsBean.setId(jsonObject2.getString("id"));
                            goodsBean.setPrice(jsonObject2.getString("price"));
                            // Stock and expiry are absent from this response, so each item gets
                            // fixed text for both.
                            goodsBean.setStock("没有返回库存");
                            goodsBean.setXiaoqi("没有返回效期");

                            // "describe" is optional, and items without it leave the sale text
                            // unset.
                            if (jsonObject2.has("describe"))
                                goodsBean.setSale(jsonObject2.getString("describe"));
                            goodsList.add(goodsBean);
                        }
                        bean.setList(goodsList);
                        parsed.add(bean);
                    }
                    // The view is updated on every successful parse, including an empty result.
                    list.clear();
                    list.addAll(parsed);
                    cvSale.seData(list);
                    ok = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                } finally {
                    // This runs after both success and JSONException, so the pull-down indicator
                    // never stays stuck; a failed parse ends it as failed.
                    refreshLayout.finishRefresh(ok);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_products);
        ButterKnife.bind(this);
        setToolBar("黄金单品");
        cvSale.setShowMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // This triggers the listener above, which performs the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cvSale.setRemoveHandlerAndThread();
    }
}
