/*
 * Common base activity. onCreate inflates a shared layout, starts a keep-alive service, locks
 * portrait orientation, styles the status bar and registers with EventBus. It also records itself
 * and the application context in the static AppManager fields, which onRestart and onResume
 * refresh and LazyLoadFragment later reads. onDestroy closes any open dialog, undoes the EventBus
 * and ActivityManager registration and cancels this activity's OkHttp requests. Subclasses call a
 * setToolBar variant once a layout with the matching toolbar ids is the content view, and wrap
 * requests in showLoadingDialog and dismissLoadingDialog, which share cusdialog and the
 * AppManager.isPost flag.
 */
package com.sc.yichuan.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.CustomProgressDialog;
import com.sc.yichuan.receiver.MsgEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.alrabex.task_timed.service.KeepAliveService;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.common.StatusBarCompat;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.view.image_dialog.Config;

public class BaseActivity extends AppCompatActivity implements CustomAdapt {

    /**
     * Both fields are set in onCreate and again in onRestart; context holds the application
     * context, not the activity itself.
     */
    public Activity activity;
    public Context   context;

    /**
     * 初始化智能刷新
     */
    private void initRefresh() {
        // This only acts if the content view holds a refreshLayout, and then a refresh starts at
        // once.
        RefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // This listener loads nothing; it only closes the header after a 2000 ms
                    // delay.
                    refreshlayout.finishRefresh(2000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    refreshlayout.finishLoadMore(2000);
                }


                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                    // Once a load-more has finished and the layout is idle again, one more refresh
                    // starts and this listener is removed, so later refresh or load-more gestures
                    // are no longer closed by it.
                    if (oldState == RefreshState.LoadFinish && newState == RefreshState.None) {
                        refreshLayout.autoRefresh();
                        refreshLayout.setOnMultiPurposeListener(null);
                    }
                }
            });

        }

    }

    /**
     * Starts cls with a plain explicit intent, with no extras and no flags.
     */
    public void ToActivity(Class cls) {
        startActivity(new Intent(this, cls));


    }

    /**
     * 取消等待加载的对话框
     */
    public void dismissLoadingDialog() {
        try {
            // isPost is cleared before the null check, so it is reset even when no dialog exists;
            // nulling cusdialog lets the next showLoadingDialog build a fresh one.
            AppManager.isPost = false;
            if (cusdialog != null) {
                cusdialog.dismiss();
                cusdialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onEvent(MsgEvent messageEvent) {


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // initRefresh runs inside this method, so it searches activity_base, not a layout a
        // subclass sets afterwards.
        setContentView(R.layout.activity_base);

        startService(new Intent(this, KeepAliveService.class));

        AppManager.setStatusBarColor(this, getResources().getColor(R.color.transparent));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        StatusBarCompat.compat(this, getResources().getColor(R.color.heise));

        // This is paired with unregister in onDestroy; EventBus throws on a second register, so
        // subclasses must not register again.
        EventBus.getDefault().register(this);

        activity = this;

        context = this.getApplicationContext();

        // AppManager.activity is a static pointer to the BaseActivity most recently created,
        // restarted or resumed, and LazyLoadFragment copies it.
        AppManager.activity = activity;

        AppManager.context = context;

        // The activity is popped again in onDestroy.
        ActivityManager.getInstance().pushActivity(this);

        // 获取屏幕尺寸
        initScreenSize();

        // 全局设置默认的样式
        SmartRefreshUtils.install();

        //初始化智能刷新
        initRefresh();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


        // Closes a dialog still on screen so its window does not outlive the activity.
        if (cusdialog != null && cusdialog.isShowing()) {

            cusdialog.dismiss();

            cusdialog = null;

        }

        Loading.removeHandler();

        EventBus.getDefault().unregister(this);

        ActivityManager.getInstance().popActivity(this);

        // This cancels requests tagged with this activity, even if another one has already
        // resumed and replaced the activity in AppManager.
        OkHttpUtils.getInstance().cancelTag(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every menu item is consumed by returning true, but only the Up/home button acts, by
        // finishing the activity.
        if (id == android.R.id.home) {

            finish();

        }

        return true;

    }

    @Override
    protected void onRestart() {

        super.onRestart();

        // Re-points AppManager at this activity when it comes back from the stopped state.
        AppManager.activity = this;

        AppManager.context = this.getApplicationContext();

        activity = this;

        context = this.getApplicationContext();

    }

    @Override
    protected void onResume() {

        super.onResume();

        // The fields set in onCreate or onRestart already refer to this activity.
        AppManager.activity = activity;

        AppManager.context = context;

    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    /**
     * 含返回按钮
     */
    public void setToolBar(String title) {

        // A Toolbar with id toolbar must be in the current content view; if it is missing, toolbar
        // is null and the setTitle and setNavigationIcon calls below throw.
        Toolbar toolbar = this.findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {

            // The Up arrow is turned on and the built-in title turned off, because tv_title1 shows
            // the title when it is present.
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);

        }

        TextView tvTitle2 = findViewById(R.id.tv_title2);

        if (null != tvTitle2)
        {

            tvTitle2.setVisibility(View.GONE);

        }

        // Prefers the tv_title1 text view; only when it is absent is the title set on the Toolbar
        // itself.
        TextView tvTitle = findViewById(R.id.tv_title1);

        if (tvTitle != null)
        {

            tvTitle.setText(title);


        }
        else
        {

            toolbar.setTitle(title);

        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // The navigation click finishes the activity directly, without going through
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                BaseActivity.this.finish();

            }

        });

        AppBarLayout layout = this.findViewById(R.id.abl_toll);

        if (null != layout) {

            // The top padding equals the height AppManager.getAndroidBarHeight reports, which
            // keeps the bar's content below the transparent status bar set in onCreate.
            layout.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);

        }

    }

    /**
     * 含返回按钮,白色标题栏
     */
    public void setToolBarWhite(String title) {

        // Applies AppManager's white bar styling first, then runs the same steps as setToolBar
        // against the _white view ids.
        AppManager.setBarWhite(this);

        Toolbar toolbar = this.findViewById(R.id.toolbar_white);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);

        }

        TextView tvTitle2 = findViewById(R.id.tv_title2_white);

        if (null != tvTitle2) {

            tvTitle2.setVisibility(View.GONE);

        }

        TextView tvTitle = findViewById(R.id.tv_title1_white);

        if (tvTitle != null) {

            tvTitle.setText(title);

        } else {

            toolbar.setTitle(title);

        }

        toolbar.setNavigationIcon(R.drawable.ic_back_24dp);

        toolbar.setNavigationOnClickListener(v -> finish());

        AppBarLayout layout = this.findViewById(R.id.abl_toll_white);

        if (null != layout) {

            layout.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);

        }

    }

    /**
     * 显示等待加载
     */
    public void showLoadingDialog() {
        try {
            AppManager.isPost = true;
            if (cusdialog == null) {
                // The dialog is built on the activity field, which equals this. A second call
                // while a dialog exists only sets isPost again and does not stack dialogs.
                cusdialog = new CustomProgressDialog().init(activity, "");

                cusdialog.show();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void initScreenSize() {
        // Config keeps the size in static fields shared by all activities, so only the first
        // activity measures, and 0 means not measured yet. For example, a display that reports
        // 1080 by 1920 pixels stores 1920 and 1080.
        if (Config.EXACT_SCREEN_HEIGHT == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
            Config.EXACT_SCREEN_WIDTH = dm.widthPixels;
        }
    }

    /**
     * 含返回,彩色背景
     */
    public void setToolBar(String title, int color) {

        // color is an ARGB colour value, not a resource id; it is applied after setToolBar, so it
        // overrides the toolbar's layout background.
        setToolBar(title);

        Toolbar toolbar = this.findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(color);

    }

    /**
     * 含返回,自定义返回
     */
    public void setToolBarWhite(String title, View.OnClickListener click) {

        AppManager.setBarWhite(this);

        // These are the same steps as setToolBarWhite(String), except that the navigation click
        // runs click instead of finishing; passing null leaves the icon with no click action.
        Toolbar toolbar = this.findViewById(R.id.toolbar_white);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);

        }

        TextView tvTitle2 = findViewById(R.id.tv_title2_white);

        if (null != tvTitle2) {

            tvTitle2.setVisibility(View.GONE);

        }

        TextView tvTitle = findViewById(R.id.tv_title1_white);

        if (tvTitle != null) {

            tvTitle.setText(title);

        } else {

            toolbar.setTitle(title);

        }

        toolbar.setNavigationIcon(R.drawable.ic_back_24dp);

        toolbar.setNavigationOnClickListener(click);

        AppBarLayout layout = this.findViewById(R.id.abl_toll_white);

        if (null != layout) {

            layout.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);

        }

    }

    /**
     * 含返回,与setToolBar相同
     */
    public void setToolBarRed(String title) {

        // The steps are identical to setToolBar(String): the same view ids, the same icon and
        // finish on back.
        Toolbar toolbar = this.findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);

        }

        TextView tvTitle2 = findViewById(R.id.tv_title2);

        if (null != tvTitle2) {

            tvTitle2.setVisibility(View.GONE);

        }

        TextView tvTitle = findViewById(R.id.tv_title1);

        if (tvTitle != null) {

            tvTitle.setText(title);

        } else {

            toolbar.setTitle(title);

        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseActivity.this.finish();

            }

        });

        AppBarLayout layout = this.findViewById(R.id.abl_toll);

        if (null != layout) {

            layout.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);


        }



    }

    /**
     * With AndroidAutoSize, layouts are scaled so the screen spans 375 dp; on a 1080 px wide
     * screen one dp becomes 1080 / 375 = 2.88 px.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * true makes width, not height, the dimension the 375 dp applies to.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Shared by showLoadingDialog, dismissLoadingDialog and onDestroy; null means no dialog is
     * open.
     */
    public Dialog cusdialog;

}
