/*
 * Tracks soft-keyboard visibility for one activity by watching the visible height of its window,
 * and offers static helpers that show or hide the keyboard and react to the Enter or action key.
 * The constructor hooks a global-layout listener onto the decor view. On each layout pass the
 * listener compares the visible frame height with the last stored height and reports a drop or
 * rise of more than 200 as keyboard shown or hidden. The listener is read on every pass, so it can
 * be set after construction; until then, changes still move the stored height but go unreported.
 */
package zzsk.com.basic_module.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import zzsk.com.basic_module.manager.AppManager;

/**
 * 监听软键盘的显示与隐藏
 */
public class SoftkeyboardUtils{
    private View rootView;//activity的根视图
    /**
     * Baseline visible height in pixels. 0 means nothing has been measured yet, so the first
     * layout pass only records it.
     */
    int lastVisibleHeight;

    public SoftkeyboardUtils(Activity activity) {
        //获取activity的根视图
        this.rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                // Fills r with the part of the window not covered by system windows such as the
                // keyboard, so its height shrinks when the keyboard opens.
                rootView.getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.height();
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //根视图在屏幕上显示的大小没有变化时，不执行任何操作

                if (lastVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小超过200时，可以看做软键盘显示了
                if (lastVisibleHeight - visibleHeight > 200) {
                    // Example: with a baseline of 1800 and a new height of 1000, 800 is reported
                    // and 1000 becomes the baseline. Going back to 1800 later reports a hide of
                    // 800.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(lastVisibleHeight - visibleHeight);//键盘的高度为原先可视高度减去现在可视高度
                        //调用监听接口，参数为键盘高度
                    }
                    // The baseline moves only on a change larger than 200. Smaller shifts are
                    // ignored, and later heights are still measured against the old baseline.
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度变大超过200时，可以看做软键盘隐藏了
                if (visibleHeight - lastVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - lastVisibleHeight);//此时键盘的高度为现在的可视高度减去原先的可视高度
                        //调用监听接口，参数为键盘高度
                    }
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
    }

    //设置调用监听接口
    public void setListener(OnSoftKeyBoardChangeListener listener) {
        // Replaces any earlier listener. Passing null silences the reports while height tracking
        // continues.
        setOnSoftKeyBoardChangeListener(listener);
    }

    //key软键盘显示隐藏的监听接口
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }


    //软键盘显示隐藏的监听接口
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    //软键盘显示/隐藏
    public static void showKeyboard(Activity activity, boolean isShow) {
        // Acts on whichever view has focus at call time. With no focused view, showing falls back
        // to a forced toggle and hiding uses the decor view's window token.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm == null) {
            return;
        }
        if (isShow) {
            // 只有显示是用这个方法，隐藏比较特殊，需要另一个方法
            if (activity.getCurrentFocus() != null) {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            } else {
                // The toggle needs no target view, so it can raise the keyboard when nothing holds
                // focus.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                // Hiding with no focused view uses the window token of the decor view.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示键盘
     *
     * @param mEditText
     */
    public static void showJianPan(EditText mEditText) {
        if (mEditText != null) {
            // Reaches the input method service through the activity held in AppManager.activity,
            // not through the EditText's own context.
            InputMethodManager inputManager = (InputMethodManager) AppManager.activity.getSystemService(AppManager.activity.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditText, 2);
        }

    }

    /**
     * 隐藏键盘
     *
     * @param mEditText
     */
    public static void closeJianPan(EditText mEditText) {
        if (mEditText != null) {
            InputMethodManager inputManager = (InputMethodManager) AppManager.activity.getSystemService(AppManager.activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }


    static public interface onClickEnterListener {
        public void onClick();
    }

    /**
     * Replaces any editor-action listener already set on et. listener is called for the send
     * action, for the done action and for an Enter key press.
     */
    public static void onEnterListener(final EditText et, final onClickEnterListener listener) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4) {//操作按钮类型为发送按钮
                    listener.onClick();//这里是一个回调处理
                } else if (actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
                    // Only the ACTION_DOWN of an Enter key counts, so one press calls onClick once
                    // and not again on key up. The null check is there because event is null for
                    // plain IME actions.
                    listener.onClick();//这里是一个回调处理
                }
                // Returning false leaves the action unconsumed, so the default handling for the
                // action still runs.
                return false;
            }
        });
    }
}
