/*
 * Shows a full-width dialog where the user picks a purchase quantity with minus and plus buttons
 * or by typing digits, within a minimum, a maximum and, optionally, multiples of a step. The
 * setters for max, min, step and step control are meant to run before showDialog, which seeds
 * mNum, shows the window and focuses the numeric field. Each edit of the field is parsed back into
 * mNum, and the buttons, the keyboard search action and the OK path all read and rewrite that
 * shared counter. A value reaches the OnResultBuyNum callback only when ok() accepts it, after
 * which the keyboard is hidden and the dialog dismissed.
 */
package zzsk.com.basic_module.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import scan.zzsk.com.basic_module.R;

import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;

public class InputBuyNumDialog extends Dialog implements View.OnClickListener {

    private OnResultBuyNum onYesOnclickListener;
    private TextView tvSure, tvCancel;
    private ImageView ivReduce, ivAdd;
    private EditText editText;
    //倍增控制，关闭时是否恢复亮度，倍增步幅，最大值，最小值，当前数量
    private boolean isZbzControl = true, isChangeWhite = true;
    private float mZbz = 0, mMax = 0, mMin = 0;
    /**
     * Kept in step with the field: add, reduce and ok write it out with setText, and the text
     * watcher parses it back, so both always end up holding the same value.
     */
    private int mNum = 0;
    private IDialogDissMissListener dissMissListener;


    public InputBuyNumDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Adds one step, caps at the maximum, then rounds down to a multiple. With step 5, max 12 and
     * mNum 10, the sum 15 is capped to 12 and then 12 % 5 = 2 brings it down to 10, with a toast.
     */
    private void add() {
        mNum += mZbz;
        if (mNum > mMax) mNum = (int) mMax;
        if (isZbzControl)
            if (mNum % mZbz != 0) {
                mNum = (int) (mNum - (mNum % mZbz));
                ShowUtils.showToast("必须购买" + mZbz + "的倍数");
            }
        editText.setText(String.valueOf(mNum));
    }

    /**
     * Static factory, so calls can chain with addResultBuyNum and setChangeWhite.
     */
    public static InputBuyNumDialog init(Context context) {
        return new InputBuyNumDialog(context);
    }


    private void initEvent() {

        ivReduce.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Non-numeric or empty text resets mNum to 0, so clearing the field and
                    // pressing OK does not submit the old number.
                    mNum = Integer.parseInt(s.toString());
                } catch (NumberFormatException ignored) {
                    mNum = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard search action behaves like the plus button; returning false leaves the
        // default IME handling in place.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        add();
                        break;
                }
                return false;
            }
        });
    }

    private void initView() {
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivReduce = (ImageView) findViewById(R.id.iv_reduce);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        editText = (EditText) findViewById(R.id.et_input);
    }

    /**
     * 确定时
     */
    private void ok() {
        // Above the maximum, mNum is clamped and shown, but the callback is not called, so the
        // user must confirm again. With max 12 and step 5, the remainder 2 first gives a toast for
        // 10.0, then one for 12.
        if (mNum > mMax) {
            mNum = (int) mMax;
            if (isZbzControl) {
                float x = mNum % mZbz;
                if (x != 0) {
                    float x2 = mNum - x;
                    ShowUtils.showToast("最多购买" + x2);
                }
            }
            editText.setText(String.valueOf(mNum));
            ShowUtils.showToast("最多购买" + mNum);
        } else {
            // Below the minimum, only a toast appears; mNum and the field stay as they are.
            if (mNum < mMin) {
                ShowUtils.showToast("最少购买" + mMin);
            } else {
                // Applies only under step control with a minimum of 0: with step 5, an entry of 3
                // becomes 0 and is then accepted as a multiple.
                if (isZbzControl && mMin <= 0 && mNum < mZbz) //当输入值小于倍增步幅时，强制为0
                    mNum = 0;
                if (isZbzControl) {
                    //输入数不为倍增数的倍数
                    if (mNum % mZbz != 0) {
                        // Rounds up to the next multiple and steps back one step if that passes
                        // the maximum. With step 5, max 12 and mNum 11, t is 4, giving 15, and 15
                        // > 12 gives 10, which is shown for a second confirm.
                        float t = mZbz - (mNum % mZbz);
                        mNum = (int) (mNum + t);
                        if (mNum > mMax)
                            mNum = (int) (mNum - mZbz);
                        ShowUtils.showToast("必须购买" + mZbz + "的倍数");
                        editText.setText(String.valueOf(mNum));
                    } else {
                        //正常操作
                        if (onYesOnclickListener != null) {
                            onYesOnclickListener.result(mNum);
                            SoftkeyboardUtils.showKeyboard(AppManager.activity, false);
                            dismiss();
                        }
                    }
                } else {
                    if (onYesOnclickListener != null) {
                        onYesOnclickListener.result(mNum);
                        SoftkeyboardUtils.showKeyboard(AppManager.activity, false);
                        dismiss();
                    }
                }
            }
        }
    }


    /**
     * 注册确定事件
     *
     * @param onYesOnclickListener 点击确定按钮事件
     * @return InputBuyNumDialog
     */
    public InputBuyNumDialog addResultBuyNum(OnResultBuyNum onYesOnclickListener) {
        // Returns this so it chains after init(context).
        this.onYesOnclickListener = onYesOnclickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            ok();
        } else if (v.getId() == R.id.iv_reduce) {
            reduce();
        } else if (v.getId() == R.id.iv_add) {
            add();
        } else if (v.getId() == R.id.tv_cancel) {
            SoftkeyboardUtils.showKeyboard(AppManager.activity, false);
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the ids looked up in initView, and initView must run before
        // initEvent, which attaches listeners to those views.
        setContentView(R.layout.dialog_buynum_input);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // A color of 0 is transparent, so only the layout's own background shows; the width is
            // then set to the full screen width.
            dialogWindow.getDecorView().setBackgroundColor(0);
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            dialogWindow.setAttributes(lp);
        }
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isChangeWhite) {
                    MWindowManager.init(AppManager.activity).lighton();
                    SoftkeyboardUtils.showKeyboard(AppManager.activity, false);
                }
                if (dissMissListener != null)
                    dissMissListener.dismissState(true);
            }
        });

        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Dims the screen on every show; brightness comes back in the dismiss listener
                // only when isChangeWhite is true.
                MWindowManager.init(AppManager.activity).lightoff();
            }
        });
    }

    /**
     * Subtracts one step, clamps to the minimum and rounds down to a multiple, then under step
     * control replaces 0 with one step. With step 5, min 0 and mNum 5, this gives 0 and then 5, so
     * minus never shows 0 here.
     */
    private void reduce() {
        mNum -= mZbz;
        if (mNum < mMin) mNum = (int) mMin;
        if (isZbzControl) {
            if (mNum % mZbz != 0) {
                mNum = (int) (mNum - (mNum % mZbz));
                ShowUtils.showToast("必须购买" + mZbz + "的倍数");
            }
            if (mNum == 0) {
                mNum = (int) mZbz;
                ShowUtils.showToast("必须购买" + mZbz + "的倍数");
            }
        }
        editText.setText(String.valueOf(mNum));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dialog is dismissed first and ok() runs afterwards, so a valid number still reaches
        // the callback, while an invalid one only produces a toast and a field update.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            this.dismiss();
            ok();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Passing false leaves both the screen brightness and the keyboard untouched on dismiss.
     */
    public InputBuyNumDialog setChangeWhite(boolean changeWhite) {
        isChangeWhite = changeWhite;
        return this;
    }

    /**
     * 设置dismiss的回调
     *
     * @param dissMissListener IDialogDissMissListener
     */
    public void setDissMissListener(IDialogDissMissListener dissMissListener) {
        this.dissMissListener = dissMissListener;
    }

    /**
     * 设置能购买的最大值
     *
     * @param max float
     */
    public void setMax(float max) {
        // Negatives become 0. Since the default is also 0, any positive entry is clamped to 0 by
        // add and ok until a maximum is set.
        if (max < 0) max = 0;
        this.mMax = max;
    }

    /**
     * 设置能购买的最小值
     *
     * @param min float
     */
    public void setMin(float min) {
        if (min < 0) min = 0;
        this.mMin = min;
    }

    /**
     * 设置倍增步幅
     *
     * @param zbz float
     */
    public void setZbz(float zbz) {
        // The step is read as a float in every modulo and as the toast text, so a step of 5 shows
        // as 5.0.
        if (zbz < 0) zbz = 0;
        this.mZbz = zbz;
    }

    /**
     * 是否倍增控制，默认true
     *
     * @param zbzControl boolean
     */
    public void setZbzControl(boolean zbzControl) {
        isZbzControl = zbzControl;
    }

    /**
     * 显示弹框并设置初始数量
     *
     * @param mNum float
     */
    public void showDialog(float mNum) {
        // The fraction is dropped before the minimum is applied. show() has to come first, because
        // the first show runs onCreate, which finds editText; before that the field is null.
        this.mNum = (int) mNum;
        if (this.mNum < mMin) this.mNum = (int) mMin;
        this.show();
        if (editText != null) {
            editText.setText(String.valueOf(this.mNum));
            // With the text selected, the first typed digit replaces the initial number instead of
            // adding to it.
            editText.selectAll();
            editText.requestFocus();
            // Setting the input type after setText keeps the entry numeric-only, but the text may
            // still be empty, which the parse in onTextChanged treats as 0.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            SoftkeyboardUtils.showKeyboard(AppManager.activity, true);
        }
    }

    /**
     * 确定购买数量的监听
     */
    public interface OnResultBuyNum {
        /**
         * ok() passes its int mNum here, so the callback gets it boxed as an Integer.
         */
        public void result(Object o);
    }
}
