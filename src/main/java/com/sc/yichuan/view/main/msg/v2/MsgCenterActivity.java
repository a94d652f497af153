/*
 * Shows a list of message categories with their counts. onCreate first fills the list with all
 * counts at 0 and then asks ZzxxPresenter for the real numbers, and onRestart asks again. The
 * reply comes back through sucess with type 0, which refills the list in place, posts the total on
 * EventBus and refreshes the adapter. Tapping a row opens MsgActivity for that row's name, id and
 * html flag.
 */
package com.sc.yichuan.view.main.msg.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.mine.MsgCenterAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.MsgCenterEntity;
import com.sc.yichuan.helper.DataHelper;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.ZzxxPresenter;
import com.sc.yichuan.receiver.MsgEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

/**
 * @类名称 MsgCenterActivity
 * @类描述 消息中心界面
 */
public class MsgCenterActivity extends BaseActivity implements TagView {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * Filled from DataHelper in onCreate and refilled in sucess; the click listener looks up rows
     * in it by the adapter's position.
     */
    private ArrayList<MsgCenterEntity> list = new ArrayList<>();

    private MsgCenterAdapter mAdapter;

    private ZzxxPresenter zZxxpresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi2);
        ButterKnife.bind(this);
        setToolBarWhite("消息中心");
        zZxxpresenter=new ZzxxPresenter(this);
        // Seeds the rows with all six counts at 0 so the list has entries before the presenter
        // answers.
        list.addAll(DataHelper.getMsgCenterData(0,0,0,0,0,0));
        mAdapter = new MsgCenterAdapter(this, list);
        mAdapter.setClickListener(adapterClickListener);
        rvMsg.setLayoutManager(new SkLinearLayoutManager(this));
        rvMsg.setAdapter(mAdapter);
        // The reply is handled in sucess, case 0.
        zZxxpresenter.getData();
    }

    private AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void click(int type, int position) {
            // Uses the position straight as a list index, so the adapter's rows must be in list
            // order.
            MsgCenterEntity entity = list.get(position);
            startActivity(new Intent(MsgCenterActivity.this, MsgActivity.class)
                    .putExtra("title", entity.getName())
                    .putExtra("id", entity.getId())
                    // 是否是html类型
                    .putExtra("is_html", entity.isHtml())
            );
        }
    };


    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the counts again each time the activity comes back to the front, so returning
        // from MsgActivity shows fresh numbers.
        if (zZxxpresenter!=null){
            zZxxpresenter.getData();
        }
    }

    @Override
    public void sucess(int type, JSONObject data)  {
        switch (type){
            case 0:
                list.clear();
                // The ztz value is forwarded as a string under FLAG_XIAOXINUM to EventBus
                // subscribers; optString means a missing key still posts an event rather than
                // throwing.
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_XIAOXINUM,data.optString("ztz")));
                // optInt gives 0 for any missing key, so an absent category shows 0 instead of
                // failing the update.
                list.addAll(DataHelper.getMsgCenterData(data.optInt("xtxx"),data.optInt("yhcx"),
                        data.optInt("ddxx"),data.optInt("qhdh"),data.optInt("xpxx"),data.optInt("sjtz")));
                mAdapter.notifyDataSetChanged();
                break;
        }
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
    public void error(int type, String msg) {

    }
}
