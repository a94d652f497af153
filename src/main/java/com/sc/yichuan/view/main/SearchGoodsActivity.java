/*
 * Keeps two word lists on screen, both shown through the same clickable adapter: the hot words
 * filled by the presenter callback getData, and the history read from the database at creation.
 * Every way to search goes through search: the enter key, the search button or tapping a word.
 * search rejects an empty keyword, records it and finishes the screen. The database helper opened
 * in onCreate is closed in onDestroy.
 */
package com.sc.yichuan.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.main.HistoryBean;
import com.sc.yichuan.database.DBManager;
import com.sc.yichuan.internet.iview.SearchHotView;
import com.sc.yichuan.internet.presenter.SearchHotPresenter;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;

/**
 * 商品搜索: a keyword box, the server's hot words (list[].Name) and the local search history.
 * A search stores the keyword in the history and opens the goods list with it ("spvar" and
 * "title"); opened with the extra "result", it returns the keyword as "spvar" instead.
 */
public class SearchGoodsActivity extends BaseActivity implements SearchHotView {
    private EditText etSearch;
    private DBManager dbManager;
    private final List<String> hotList = new ArrayList<>();
    private final List<String> historyList = new ArrayList<>();
    private RecyclerView.Adapter hotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_activity_search_goods);
        etSearch = findViewById(R.id.own_et_search_goods);
        dbManager = DBManager.initDB();
        // Each history row is inserted at index 0 as it is read, so findHistoryAll's order is
        // reversed: rows a, b, c show as c, b, a.
        for (HistoryBean bean : dbManager.findHistoryAll()) historyList.add(0, bean.getContent());

        RecyclerView rvHot = findViewById(R.id.own_rv_hot_words);
        rvHot.setLayoutManager(new GridLayoutManager(this, 3));
        // hotAdapter is kept in a field so getData can refresh the grid. The history adapter is
        // reached through rvHistory instead.
        rvHot.setAdapter(hotAdapter = wordAdapter(hotList));
        RecyclerView rvHistory = findViewById(R.id.own_rv_search_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(wordAdapter(historyList));

        SoftkeyboardUtils.onEnterListener(etSearch, () -> search(etSearch.getText().toString().trim()));
        findViewById(R.id.own_tv_search_goods).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        findViewById(R.id.own_tv_search_cancel).setOnClickListener(v -> finish());
        // Clearing deletes every history row and empties the shown list. The notify call then
        // redraws the now empty history.
        findViewById(R.id.own_tv_clear_history).setOnClickListener(v -> {
            dbManager.deleteAll("history");
            historyList.clear();
            rvHistory.getAdapter().notifyDataSetChanged();
        });
        // Asks for the hot words with an empty argument; the answer arrives in getData.
        new SearchHotPresenter(this).getData("");
    }

    private PerfectAdapter<String> wordAdapter(List<String> words) {
        return new PerfectAdapter<String>(this, R.layout.own_item_search_word, words) {
            @Override
            public void setData(PerfectViewholder holder, String word) {
                holder.setText(R.id.own_tv_search_word, word);
                // Tapping a word searches with that word directly and leaves the text box
                // unchanged.
                holder.itemView.setOnClickListener(v -> search(word));
            }
        };
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            ShowUtils.showToast("请输入商品名称");
            return;
        }
        // The keyword is stored before either branch, so returning it as a result also adds it to
        // the history.
        dbManager.insertHistory(keyword);
        // Only the presence of "result" matters here; its value is never read.
        if (getIntent().hasExtra("result")) {
            setResult(RESULT_OK, new Intent().putExtra("spvar", keyword));
        } else {
            startActivity(new Intent(this, InquireGoodsActivity.class).putExtra("spvar", keyword).putExtra("title", keyword));
        }
        finish();
    }

    /**
     * Replaces the hot words with each list entry's Name. Entries that are not objects or have no
     * Name are skipped, and a missing list leaves the grid empty.
     */
    @Override
    public void getData(JSONObject jsonObject) {
        JSONArray list = jsonObject.optJSONArray("list");
        hotList.clear();
        for (int i = 0; list != null && i < list.length(); i++) {
            String name = list.optJSONObject(i) == null ? "" : list.optJSONObject(i).optString("Name");
            if (!name.isEmpty()) hotList.add(name);
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void error(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initDB in onCreate; search and the clear-history button both use this helper.
        dbManager.closeDB();
    }
}
