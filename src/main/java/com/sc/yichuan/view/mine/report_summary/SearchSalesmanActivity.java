/*
 * Lets the user pick a salesman from a list loaded from the server and filtered on the device.
 * getData fetches the list, caches the response in json and hands it to rexArray. rexArray
 * rebuilds mList as a fixed 全部 entry followed by every nick_name that contains the current filter
 * text mVar. Typing re-filters the cached response, or fetches again while nothing is cached.
 * Tapping a row returns its text to the caller under the key salesman with result code 1 and
 * closes the screen.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * 搜索业务员
 */
public class SearchSalesmanActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Row texts shown by the adapter; rexArray clears and refills this list in place.
     */
    private List<String> mList = new ArrayList<>();
    private PerfectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_salesman);

        ButterKnife.bind(this);

        adapter = new PerfectAdapter(SearchSalesmanActivity.this, R.layout.item_salesman, mList) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                // Rows are Strings, read here as CharSequence to pass to setText and putExtra.
                final CharSequence salesman = (CharSequence) o;
                ImageView ivToll = (ImageView) holder.getView(R.id.ivToll);
                // Position 0 always holds the 全部 entry that rexArray inserts first, so only that
                // row is drawn without the salesman icon.
                if (holder.getPosition() == 0) {
                    ivToll.setVisibility(View.GONE);
                } else {
                    ivToll.setVisibility(View.VISIBLE);
                    GlideUtils.setImage(R.drawable.ic_salesman, ivToll);
                }

                holder.setText(R.id.tvTitle, salesman);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 全部 row is returned the same way as a name, so the caller must handle
                        // that text itself.
                        setResult(1, new Intent().putExtra("salesman", salesman));
                        finish();
                    }
                });
            }
        };

        recycleview.setLayoutManager(new SkLinearLayoutManager(this));
        recycleview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleview.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change updates the filter. Until a response has been cached, a change sends
                // another request instead of filtering.
                mVar = s.toString();
                if (json == null) {
                    // 获取数据
                    getData();
                } else {
                    rexArray(json);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SoftkeyboardUtils.onEnterListener(etSearch, new SoftkeyboardUtils.onClickEnterListener() {
            @Override
            public void onClick() {
                // Enter re-filters with the current text but does nothing when the box is empty.
                mVar = etSearch.getText().toString();
                if (mVar.isEmpty()) {
                    return;
                }
                rexArray(json);
            }
        });

        // Initial load; the response is filtered by whatever mVar holds when it arrives.
        getData();
    }

    /**
     * Current filter text, matched as a case-sensitive substring of each nick_name.
     */
    private String mVar = "";

    /**
     * Cached server response. It stays null until a load succeeds, which is what makes
     * onTextChanged request the list again.
     */
    private JSONObject json;

    private void getData() {
        SPUtils.init();
        // Requests the salesman list for the stored login id. The values field is sent empty, so
        // filtering happens only on the device.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_order_hz.ashx", "{\"type\":\"业务员\",\"login_id\":\"" + BaseShare.getStringVlue("id") + "\",\"values\":\"\"}").loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject result) {
                json = result;
                rexArray(result);
            }

            // Errors are ignored; json stays null, so the next keystroke retries the request.
            @Override
            public void loadError(String msg) {

            }
        });
    }

    /**
     * Rebuilds the list from a response shaped {"Result":[[{"nick_name":...},...]]}. Example: with
     * the names AB and BC, filter A gives [全部, AB], and filter B gives [全部, AB, BC].
     */
    private void rexArray(JSONObject result) {
        try {
            mList.clear();
            JSONArray orderList = result.getJSONArray("Result");
            JSONArray orderArray = orderList.getJSONArray(0);
            int length = orderArray.length();
            mList.add("全部");
            for (int i = 0; i < length; i++) {
                JSONObject obj = orderArray.getJSONObject(i);
                String nick_name = obj.getString("nick_name");
                if (nick_name.contains(mVar))
                    mList.add(nick_name);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // On a parse failure mList has already been cleared and may hold only some rows, so
            // the adapter is still notified to match it.
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The toolbar's right button closes the screen without setting a result.
     */
    @OnClick(R.id.tvTlRight)
    public void onViewClicked() {
        finish();
    }
}
