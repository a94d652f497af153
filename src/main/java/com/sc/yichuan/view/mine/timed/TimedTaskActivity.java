/*
 * Lists the stored alarm events and opens TimedTaskAddActivity to create, view or edit one. Events
 * come from the EventManager singleton into mList, which the ClockAdapter shows; the adapter's
 * click type chooses a view-only or editable launch. onRestart reloads mList, so events saved or
 * deleted in the detail screen appear on return. With no events, the empty state itself becomes
 * the button for creating an alarm.
 */
package com.sc.yichuan.view.mine.timed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ClockAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.alrabex.task_timed.entity.Event;
import com.alrabex.task_timed.manager.EventManager;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class TimedTaskActivity extends BaseActivity implements AdapterClickListener {
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.msv_task)
    MultiStateView msvTask;

    /**
     * Same singleton that TimedTaskAddActivity saves to and deletes from, so reloading here picks
     * up its changes.
     */
    private EventManager mEventManager = EventManager.getInstance();

    private ClockAdapter mAdapter;

    /**
     * Given to the adapter and indexed by click, so it is refilled in place instead of being
     * replaced.
     */
    private ArrayList<Event> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_task);
        ButterKnife.bind(this);

        setToolBarWhite("闹钟");

        List<Event> mEvents = mEventManager.findAll();

        mList.addAll(mEvents);

        mAdapter = new ClockAdapter(this, mList);
        mAdapter.setClickListener(this);

        rvTask.setLayoutManager(new SkLinearLayoutManager(this));
        rvTask.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvTask.setAdapter(mAdapter);

        // An empty list shows a tappable empty state that opens the create screen; any events show
        // the list.
        if (mList.size() == 0) {
            msvTask.showEmpaty(R.drawable.ic_notask, "点我添加一个闹钟吧(*^_^*)", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TimedTaskActivity.this, TimedTaskAddActivity.class).putExtra("name", "新建闹钟"));
                }
            });
        } else {
            msvTask.showContent();
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void click(int type, int position) {
        // Type 0 opens the event read-only and type 1 opens it editable; other types do nothing. A
        // "name" without "新建" makes the detail screen read the event from "data".
        if (type == 0) {
            Intent intent = new Intent();
            intent.setClass(this, TimedTaskAddActivity.class);
            intent.putExtra("edit", false);
            intent.putExtra("data", mList.get(position));
            intent.putExtra("name", "查看闹钟");

            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent();
            intent.setClass(this, TimedTaskAddActivity.class);
            intent.putExtra("edit", true);
            intent.putExtra("data", mList.get(position));
            intent.putExtra("name", "编辑闹钟");

            startActivity(intent);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Clearing first stops events from appearing twice after addAll.
        mList.clear();
        List<Event> mEvents = mEventManager.findAll();

        mList.addAll(mEvents);
        mAdapter.notifyDataSetChanged();

        // The empty state is re-evaluated because a deletion can leave no events.
        if (mList.size() == 0) {
            msvTask.showEmpaty(R.drawable.ic_notask, "点我添加一个闹钟吧(*^_^*)", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TimedTaskActivity.this, TimedTaskAddActivity.class).putExtra("name", "新建闹钟"));
                }
            });
        } else {
            msvTask.showContent();
        }
    }

    @OnClick(R.id.tv_add_task)
    public void onViewClicked() {
        startActivity(new Intent(this, TimedTaskAddActivity.class).putExtra("name", "新建闹钟"));
    }
}
