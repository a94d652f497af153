/*
 * Hooks an EditText's editor actions so that a send or done action, or an Enter key-down event,
 * calls a no-argument callback that the caller supplies. Both variants first set the IME options
 * and then install the same trigger test. They differ only in what onEditorAction returns: the
 * first marks every Enter key event as handled, and the second never does.
 */
package com.sc.yichuan.view.utils.pdazxing;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class RunJianPanListener {


    public static void onEnterListener(EditText editText, final edtextChangeListener listener) {
        // Replaces any IME options the EditText already had with this single flag.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断actionId为键盘的发送键或完成键 或者 event不为空
                // 并且其动作为按下时（防止回调两次，按下和弹起时都有回调）
                //若是为回车键，也可通过event是否为回车键来判断
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {

                    listener.ChangeListener();

                }


                // Returns true for any Enter event, up as well as down, so the key is consumed; a
                // hardware press sends down then up, firing the callback once and returning true
                // twice, while a send or done action with no event returns false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }

            }
        });
    }


    public static void onEnterListener1(EditText editText, final edtextChangeListener listener) {
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断actionId为键盘的发送键或完成键 或者 event不为空
                // 并且其动作为按下时（防止回调两次，按下和弹起时都有回调）
                //若是为回车键，也可通过event是否为回车键来判断
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {

                    listener.ChangeListener();

                }
                // Returning false even after the callback lets the framework's default handling
                // for the action run as well.
                return false;
            }
        });
    }

    /**
     * Callback invoked from onEditorAction when the trigger test passes.
     */
    public interface edtextChangeListener {
        void ChangeListener();
    }
}
