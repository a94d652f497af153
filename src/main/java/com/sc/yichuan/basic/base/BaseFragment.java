/*
 * Base fragment that adds activity navigation, long toasts and a progress dialog on top of
 * LazyLoadFragment. It gives empty defaults for data loading and the title_bar layout, and uses
 * the same 375 dp width scaling as BaseActivity.
 */
package com.sc.yichuan.basic.base;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.common.LazyLoadFragment;
import com.sc.yichuan.basic.view.dialog.CustomProgressDialog;
import com.sc.yichuan.receiver.MsgEvent;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends LazyLoadFragment implements CustomAdapt {

    /**
     * Shared by showProssDialog, dismissProssDialog and onDestroy; it is only dismissed here and
     * never reset to null.
     */
    public Dialog cusdialog;

    public boolean isLazyload = false;

    /**
     * 去某activity
     */
    public void ToActivity(Class cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 弹出吐丝
     */
    public void Toast(String text) {

        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();

    }

    /**
     * Empty handler that subclasses override to react to MsgEvent posts.
     */
    @Subscribe
    @Override
    public void onEventBus(MsgEvent messageEvent) {
    }

    /**
     * 取消等待的对话框
     */
    public void dismissProssDialog() {

        // After dismiss, the old dialog stays referenced but no longer shows, so the next
        // showProssDialog builds a new one.
        try {

            if (cusdialog != null) {
                cusdialog.dismiss();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (cusdialog != null && cusdialog.isShowing()) {
            cusdialog.dismiss();
        }

    }

    /**
     * 显示等待的对话框
     */
    public void showProssDialog() {
        try {
            // A new dialog is built only when none is showing, so the one on screen keeps its
            // reference and is dismissed by this fragment.
            if (cusdialog == null || !cusdialog.isShowing()) {
                // activity is the one LazyLoadFragment copied from AppManager, not necessarily
                // getActivity().
                cusdialog = new CustomProgressDialog().init(activity, "");
            }
            if (!cusdialog.isShowing()) {
                cusdialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads nothing by default, so the lazy-load trigger has no effect unless a subclass overrides
     * this.
     */
    @Override
    protected void initData2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
