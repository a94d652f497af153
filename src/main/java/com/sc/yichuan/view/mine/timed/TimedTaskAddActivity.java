/*
 * One screen creates, views and edits an alarm Event. The "name" extra sets the mode: text
 * containing "新建" means create; otherwise the event comes from "data", and "edit" decides whether
 * it starts editable. Saving builds an Event from the fields, checks it and stores it through
 * EventManager, then schedules an alarm through ClockManager. That alarm is a PendingIntent for
 * ClockService keyed on the event id, and deletion cancels the same PendingIntent. isCanEdit, set
 * at start or by the edit icon, gates the date and time pickers and the name and remark inputs.
 */
package com.sc.yichuan.view.mine.timed;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui_ilbrary.view.InputEditTextView;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.alrabex.task_timed.entity.Event;
import com.alrabex.task_timed.manager.ClockManager;
import com.alrabex.task_timed.manager.EventManager;
import com.alrabex.task_timed.service.ClockService;
import com.alrabex.task_timed.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zzsk.com.basic_module.utils.AlertDialogUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

public class TimedTaskAddActivity extends BaseActivity {

    @BindView(R.id.tvTlRight_white)
    TextView tvTlRightWhite;
    @BindView(R.id.iet_name)
    InputEditTextView ietName;
    @BindView(R.id.iet_rq)
    InputEditTextView ietRq;
    @BindView(R.id.iet_time)
    InputEditTextView ietTime;
    @BindView(R.id.iet_remark)
    InputEditTextView ietRemark;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    private EventManager mEventManager = EventManager.getInstance();
    private ClockManager mClockManager = ClockManager.getInstance();
    /**
     * Set only outside create mode; delete and buildEvent read its id, so neither may run while
     * creating.
     */
    private Event mEvent;
    /**
     * Read from the required "name" extra; whether it contains "新建" decides create mode everywhere
     * in this class.
     */
    private String mTitle = "";
    /**
     * Starts true, so a new event can be filled in at once; in other modes it comes from the
     * "edit" extra.
     */
    private boolean isCanEdit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_task_add);
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("name");
        setToolBarWhite(mTitle);
        // The edit and delete area is hidden while creating, since there is no stored event yet.
        llEdit.setVisibility(mTitle.contains("新建") ? View.GONE : View.VISIBLE);

        if (mTitle.contains("新建")) {
            tvTlRightWhite.setVisibility(View.VISIBLE);
            tvTlRightWhite.setText("保存");
        } else {
            // A missing "edit" extra defaults to false, so the event opens read-only.
            isCanEdit = getIntent().getBooleanExtra("edit", false);
            mEvent = getIntent().getParcelableExtra("data");

            // Only name and remark are toggled by setInput; date and time are gated by isCanEdit
            // in their touch listeners.
            ietName.setInput(isCanEdit);
            ietRemark.setInput(isCanEdit);
            if (isCanEdit) {
                tvTlRightWhite.setVisibility(View.VISIBLE);
                tvTlRightWhite.setText("保存");
            }

            // The edit icon is offered only in read-only mode, where it switches to editing.
            ivEdit.setVisibility(isCanEdit ? View.GONE : View.VISIBLE);

            ietName.setEvText(mEvent.getmTitle());
            ietRemark.setEvText(mEvent.getmContent());
            ietRq.setEvText(mEvent.getmRemindDate());
            ietTime.setEvText(mEvent.getmRemindTime());
        }


        ietRq.setIOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts on ACTION_UP only, so one tap opens one picker; returning true consumes
                // every touch, so the field never handles touches itself, even when read-only.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && isCanEdit) {
                    Date initDate = new Date();
                    // An empty field starts the picker at the current time; otherwise it starts at
                    // the date parsed from the field's text.
                    if (ietRq.getEvText().isEmpty()) {
                        initDate.setTime(System.currentTimeMillis());
                    }else{
                        initDate=TimeUtil.strToDate(ietRq.getEvText());
                    }
                    // The same date is passed as start and end and only onStartSure is used, so
                    // the picker sets a single day written as yyyy-MM-dd.
                    TimeDilaogUtils.showDatePickDialog("选择日期", initDate, initDate, DateType.TYPE_YMD, false,
                            new OnSureLisener() {
                                @Override
                                public void onStartSure(Date date) {
                                    ietRq.setEvText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                            .format(date));
                                }

                                @Override
                                public void onEndSure(Date date) {

                                }
                            });
                }
                return true;
            }
        });

        ietTime.setIOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && isCanEdit) {
                    Date initDate = new Date();

                    // An empty field starts at the current time; otherwise the field's HH:mm text
                    // is parsed back.
                    if (ietTime.getEvText().isEmpty()) {
                        initDate.setTime(System.currentTimeMillis());
                    } else {
                        initDate = TimeUtil.strToTime(ietTime.getEvText());
                    }
                    TimeDilaogUtils.showDatePickDialog("选择时间", initDate, initDate, DateType.TYPE_HM, false,
                            new OnSureLisener() {
                                @Override
                                public void onStartSure(Date date) {

                                    // Written as 24-hour HH:mm, the form later appended to the
                                    // date when the alarm time is built.
                                    ietTime.setEvText(new SimpleDateFormat("HH:mm", Locale.CHINA)
                                            .format(date));

                                }

                                @Override
                                public void onEndSure(Date date) {

                                }
                            });

                }
                return true;
            }
        });

    }

    @NonNull
    private Event buildEvent() {
        Event event = new Event();
        if (!mTitle.contains("新建")) {
            event.setmId(mEvent.getmId());
        }
        event.setmRemindDate(ietRq.getEditTextValue());
        event.setmRemindTime(ietTime.getEditTextValue());
        event.setmTitle(ietName.getEditTextValue());
        event.setmIsImportant(1);
        event.setmContent(ietRemark.getEditTextValue());
        return event;
    }


    @OnClick({R.id.iv_del, R.id.iv_edit, R.id.tvTlRight_white})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                AlertDialogUtil.showDialog(this, R.string.delete_event_msg,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The alarm is cancelled only if removal succeeded; buildIntent
                                // with the same id yields a PendingIntent matching the one
                                // scheduled at save time, as request code and intent match.
                                if (mEventManager.removeEvent(mEvent.getmId())) {
                                    mClockManager.cancelAlarm(buildIntent(mEvent.getmId()));

                                    // flushData is called after each successful change, here and
                                    // after saving.
                                    mEventManager.flushData();

                                    ShowUtils.showToast("删除成功");
                                    finish();
                                }else{
                                    ShowUtils.showToast("删除失败");
                                }
                            }
                        });

                break;
            case R.id.iv_edit:
                ShowUtils.showToast("编辑模式");
                // Switches to editing in place: isCanEdit also unlocks the date and time pickers,
                // because their touch listeners read it on each tap.
                ivEdit.setVisibility(View.GONE);
                isCanEdit = true;
                ietName.setInput(true);
                ietRemark.setInput(true);
                tvTlRightWhite.setVisibility(View.VISIBLE);
                tvTlRightWhite.setText("保存");

                break;
            case R.id.tvTlRight_white:


                Event event = buildEvent();
                // When the check fails the method returns here and the screen stays open.
                if (!mEventManager.checkEventField(event)) {
                    return;
                }

                if (mEventManager.saveOrUpdate(event)) {
                    if (mTitle.contains("新建")) {
                        ShowUtils.showToast("添加成功");
                        // A new event's id is fetched after saving and before buildIntent, so the
                        // alarm is keyed by the stored id.
                        event.setmId(mEventManager.getLatestEventId());
                    } else if (isCanEdit) {
                        ShowUtils.showToast("更新成功");
                    }

                    // For a date field of "每天" the alarm time is TimeUtil.getStringDateShort()
                    // plus the remind time, e.g. that value + " 08:30"; otherwise the field's date
                    // is used, as "<date> 08:30".
                    if (ietRq.getEditTextValue().equals("每天")) {
                        mClockManager.addAlarm(buildIntent(event.getmId()),
                                DateTimeUtil.str2Date(TimeUtil.getStringDateShort() + " " + event.getmRemindTime()));

                    } else {
                        mClockManager.addAlarm(buildIntent(event.getmId()),
                                DateTimeUtil.str2Date(ietRq.getEditTextValue() + " " + event.getmRemindTime()));

                    }

                    mEventManager.flushData();

                    // Finishing returns to the list, whose onRestart reloads the events.
                    finish();

                } else {
                    // On a failed save only a message is shown and the screen stays open for
                    // another try.
                    if (mTitle.contains("新建")) {
                        ShowUtils.showToast("添加失败");
                        event.setmId(mEventManager.getLatestEventId());
                    } else if (isCanEdit) {
                        ShowUtils.showToast("更新失败");
                    }
                }

                break;
        }
    }

    /**
     * The event id is used as the request code, so each event has its own PendingIntent. With
     * FLAG_UPDATE_CURRENT, scheduling or cancelling through this intent affects only that event's
     * PendingIntent.
     */
    private PendingIntent buildIntent(int id) {

        Intent intent = new Intent();
        // ClockService receives the event id in the "extra.event.id" extra.
        intent.putExtra("extra.event.id", id);
        intent.setClass(this, ClockService.class);

        // FLAG_IMMUTABLE stops whoever fires the PendingIntent from altering the stored intent;
        // recent Android versions require mutability to be chosen explicitly.
        PendingIntent pi = PendingIntent.getService(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pi;
    }
}
