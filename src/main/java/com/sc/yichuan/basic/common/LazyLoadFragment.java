/*
 * Defers a fragment's data loading until its view exists and it is visible to the user. Both
 * onCreateView and setUserVisibleHint call isCanLoadData, which runs initData2 once and sets
 * dataLoaded, or calls unloadData when the fragment becomes hidden. onDestroyView clears both
 * flags, so a recreated view loads again. Each view creation binds ButterKnife and registers with
 * EventBus, and context and activity are copied from the static AppManager fields rather than
 * taken from the host.
 */
package com.sc.yichuan.basic.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sc.yichuan.receiver.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zzsk.com.basic_module.manager.AppManager;

/**
 * Fragment的懒加载
 * 需要在初始化数据前判断dataLoaded避免重复加载
 */
public abstract  class LazyLoadFragment extends Fragment {

    protected final String tag = "LazyLoadFragment";

    protected boolean viewCreated = false;

    protected boolean dataLoaded = false;

    public Activity activity;

    public Context context;

    public Handler handler;

    public View fragmentview;

    Unbinder unbinder;

    /**
     * 判断数据是否已可以进行加载
     *
     */
    private void isCanLoadData() {

        // setUserVisibleHint can arrive before onCreateView, so nothing loads until the view
        // exists.
        if (!viewCreated) {

            return;

        }

        if (getUserVisibleHint()) {

            if (!dataLoaded) {

                initData2();

                dataLoaded = true;

            }

        } else {

            // dataLoaded stays true after unloadData, so becoming visible again does not rerun
            // initData2 until the view is recreated.
            if (dataLoaded) {

                unloadData();

            }
        }
    }

    protected <T extends View> T findView(int id)
    {

        // Only valid after onCreateView; before that, fragmentview is null.
        return getFragmentview().findViewById(id);

    }

    protected View getFragmentview() {

        return fragmentview;

    }

    /**
     * 清除view的数据
     *
     */
    protected void unloadData() {

        if (handler != null) {
            // 移除所有未执行的消息并不指定object，其中未执行的runnable也会被移除
            handler.removeCallbacksAndMessages(null);
        }

        System.runFinalization();

        System.gc();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentview = inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, fragmentview);

        context = AppManager.context;

        activity = AppManager.activity;

        // onCreateView can run again after onDestroyView while the fragment is still registered,
        // and this check stops EventBus from throwing on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewCreated = true;

        isCanLoadData();

        return fragmentview;

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // 手动调用释放内存 和 gc()
        System.runFinalization();

        System.gc();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        unbinder.unbind();

        // Resetting both flags makes the next onCreateView load the data again.
        viewCreated = false;

        dataLoaded = false;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        //第一获取context
        context = AppManager.context;

        activity = AppManager.activity;

        isCanLoadData();

    }

    protected abstract int getLayoutId();   //返回该Fragement布局的ID

    protected abstract void initData2();  //初始化数据

    @Subscribe
    public void onEventBus(MsgEvent messageEvent) {



    }

}
