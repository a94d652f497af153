/*
 * Lets the user search for a member and pick one. Past search terms come from DBManager and appear
 * in one list. Tapping a term, pressing enter or pressing the search button copies a term into
 * searchValue and calls search, which posts it to the server and refills the member list from the
 * reply; a search that finds members is saved to history. Picking a member stores its id in shared
 * preferences, then either returns the member to the caller with result code 10 or opens
 * MemberOrderActivity, depending on the activity extra.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.MemberBean;
import com.sc.yichuan.bean.main.HistoryBean;
import com.sc.yichuan.database.DBManager;
import com.sc.yichuan.view.goods.MemberOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rvMember)
    RecyclerView rvMember;
    /**
     * Value of the activity extra; null selects the setResult branch when a member is picked.
     */
    private String intentActivity;
    /**
     * Opened in onCreate and closed in onDestroy; the history query and history deletes go through
     * it.
     */
    private DBManager dbManager;
    private List<HistoryBean> hlist = new ArrayList<>();
    private PerfectAdapter adapter;
    /**
     * The term for the next search call; every caller sets it just before calling search.
     */
    private String searchValue;
    private PerfectAdapter mAdapter;
    private List<MemberBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        dbManager = DBManager.initDB();
        etSearch.setHint("搜索会员");
        intentActivity = getIntent().getStringExtra("activity");
        hlist = dbManager.findMember_HisyoryAll();
        adapter = new PerfectAdapter(activity, R.layout.item_main_selectgood_history, hlist) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                HistoryBean history = (HistoryBean) item;
                holder.setText(R.id.history_goodname, history.getContent());
                holder.setOnCLickListener(R.id.history_clear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dbManager.deleteMember_Hisyory(history.getContent());
                        // The history row is removed from the database by its text and from the
                        // list by the holder's position, then the whole list is redrawn.
                        hlist.remove(holder.getPosition());
                        adapter.notifyDataSetChanged();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting a search hides the history list.
                        recycleview.setVisibility(View.GONE);
                        searchValue = history.getContent();
                        search();
                    }
                });
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(activity));
        recycleview.setAdapter(adapter);
        //会员列表
        mAdapter = new PerfectAdapter(this, R.layout.item_member, mlist) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                MemberBean bean = (MemberBean) item;
                viewholder.setText(R.id.tvTitle, bean.getBh());
                viewholder.setText(R.id.tvContent, bean.getNick_name());
                TextView tvAddress = (TextView) viewholder.getView(R.id.tvAddress);
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("(" + bean.getAddress() + ")");
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.init();
                        BaseShare.setStringVlue("memberid", bean.getId());//更改会员的id
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        // With no activity extra, the bean goes back to the caller under result
                        // code 10. With MemberOrderActivity it is passed on to that screen. Any
                        // other extra value leaves this screen open, with only the stored id
                        // changed.
                        if (intentActivity == null) {
                            setResult(10, new Intent().putExtras(bundle));
                            finish();
                        } else {
                            switch (intentActivity) {
                                case "MemberOrderActivity":
                                    startActivity(new Intent(activity, MemberOrderActivity.class).putExtras(bundle));
                                    finish();
                                    break;
                            }
                        }
                    }
                });
            }
        };
        rvMember.setLayoutManager(new SkLinearLayoutManager(this));
        rvMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMember.setAdapter(mAdapter);
        SoftkeyboardUtils.onEnterListener(etSearch, new SoftkeyboardUtils.onClickEnterListener() {
            @Override
            public void onClick() {
                recycleview.setVisibility(View.GONE);
                searchValue = etSearch.getText().toString();
                search();
            }
        });
    }

    //会员搜索
    private void search() {
        // An empty term returns before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (searchValue.isEmpty()) {
            return;
        }
        showLoadingDialog();
        SPUtils.init();
        // The term goes through JSONObject.quote, so quotes and backslashes in it are escaped into
        // a valid JSON string.
        HttpHelper http = HttpHelper.setValue(
                "http://203.0.113.18:8081/jiekou/v2/app_dkxd.ashx",
                "{\"type\":\"客户检索\",\"login_id\":\"" +
                        BaseShare.getStringVlue("id") +
                        "\",\"var\":" + JSONObject.quote(searchValue) + "}");
        http.loadDate(new OnLoadResult() {
            @Override
            public void loadError(String result) {
                // On a load error only the dialog is closed; the previous results stay on screen.
                dismissLoadingDialog();
            }

            @Override
            public void loadValue(JSONObject result) {
                try {
                    // Old results are cleared before parsing, so a reply that fails halfway leaves
                    // only the rows read before the failure.
                    mlist.clear();
                    JSONArray result1 = result.getJSONArray("Result");
                    // The rows are the first element of the Result array, itself an array of
                    // objects. Each row needs all five keys, or getString throws and the catch
                    // reports the failure.
                    JSONArray result2 = result1.getJSONArray(0);
                    for (int i = 0; i < result2.length(); i++) {
                        JSONObject data = result2.getJSONObject(i);
                        MemberBean bean = new MemberBean(
                                data.getString("user_id"),
                                data.getString("user_name"),
                                data.getString("nick_name"),
                                data.getString("shouhdz"),
                                data.getString("danwbh")
                        );
                        mlist.add(bean);
                    }
                    // Only terms that found at least one member are saved to history.
                    if (mlist.size() > 0) {
                        dbManager.insertMember_History(searchValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SearchActivity.this, "搜索失败", Toast.LENGTH_SHORT).show();
                } finally {
                    // The finally block closes the dialog and redraws the list on both success and
                    // parse failure.
                    dismissLoadingDialog();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.tvTlRight, R.id.tvTlSearch})
    public void onViewClicked(View view) {
        // tvTlRight closes the screen; tvTlSearch searches with the typed text, as the enter key
        // does.
        switch (view.getId()) {
            case R.id.tvTlRight:
                finish();
                break;
            case R.id.tvTlSearch:
                recycleview.setVisibility(View.GONE);
                searchValue = etSearch.getText().toString();
                search();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbManager.closeDB();
    }
}
