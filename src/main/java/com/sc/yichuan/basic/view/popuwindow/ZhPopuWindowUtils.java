/*
 * Shows a bottom popup that lists a bundle's goods with its bundle price, struck-through original
 * price and remaining count, and lets the user pick a quantity to add. The constructor inflates
 * the layout and creates a MealPresenter with this popup as its view. setDate then fills the views
 * from a SetMealBean and wires the buttons. Confirming sends the bundle code and quantity through
 * the presenter, whose results come back through the MealView callbacks. show() dims the window,
 * and the dismiss listener brightens it again.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.TcGoodsAdapter;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.SetMealBean;
import com.sc.yichuan.internet.iview.MealView;
import com.sc.yichuan.internet.presenter.MealPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

public class ZhPopuWindowUtils extends PopupWindow implements MealView {
    private OnSureClickListener onSureClickListener;
    private RecyclerView rvGoods;
    private TextView tvTcnum, tvTcAmount, tvOldAmount, tvSure;
    private NumberAddSubView nasvNum;
    private ImageView imageClose;
    private IDialogDissMissListener dissMissListener;
    private MealPresenter presenter;

    /**
     * Success callback: toasts the response's "message" field; if that field is missing, getString
     * throws JSONException to the caller.
     */
    @Override
    public void add(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getString("message"));

    }

    @Override
    public void add_error(String msg) {
        ShowUtils.showToast(msg);

    }

    /**
     * Shows the popup before filling its views; a null bean only toasts and leaves the popup
     * hidden.
     */
    public void setDate(final SetMealBean bean) {
        if (bean == null) {
            ShowUtils.showToast("信息缺失，无法显示");
            return;
        }
        show();
        tvTcAmount.setText(Html.fromHtml("<html>" + "搭配价　<font color = '#ED1F0E'>" + bean.getTcAmountS() + "</font></html>"));
        tvTcnum.setText("剩余数量　" + bean.getSy_num());

        tvOldAmount.setText("原价　" + bean.getyAmountS());
        tvOldAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The range is 1 to the remaining count, and the start value is 0 when nothing remains: a
        // remaining count of 0 starts at 0, and a count of 5 starts at 1.
        nasvNum.setMinValue(1);
        nasvNum.setMaxValue(bean.getSy_num());
        nasvNum.setCountValue(bean.getSy_num() < 1 ? 0 : 1);
        // Passes whichever dismiss listener the field holds at this moment, by default the
        // constructor's hide-or-reshow one.
        nasvNum.setDissMissListener(dissMissListener);
        // Each stepper change stores the quantity in the bean, where the confirm handler reads it
        // back.
        nasvNum.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float num) {
                bean.setNum(num);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stepper keeps the bean's num; it is checked against the remaining count.
                int num = bean.getSy_num();
                float count = bean.getNum();
                bean.getgList();
                // With 3 remaining, a count of 4 shows the limit toast and keeps the popup open,
                // while a count of 2 is sent and the popup closes. If the stepper never fired, the
                // bean's earlier num is what gets checked and sent.
                if (count > num) {
                    ShowUtils.showToast("超出最大限购数量(最大限额：（" + num + "%)");
                    return;
                }
                //套餐ID，数量
                presenter.add(bean.getGroup_code(), count);
                dismiss();
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Uses the activity AppManager holds now, not the one passed to the constructor.
        TcGoodsAdapter adapter = new TcGoodsAdapter(AppManager.activity, bean.getgList());
        rvGoods.setLayoutManager(new SkLinearLayoutManager(AppManager.activity));
        rvGoods.setAdapter(adapter);
    }


    public void setDissMissListener(IDialogDissMissListener dissMissListener) {
        this.dissMissListener = dissMissListener;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public ZhPopuWindowUtils(final Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor stops here, leaving the presenter and all views
        // unset.
        if (inflater == null) return;
        presenter = new MealPresenter(this);
        View convertView = inflater.inflate(R.layout.popwindows_zh, null);

        rvGoods = (RecyclerView) convertView.findViewById(R.id.rv_zh);
        nasvNum = (NumberAddSubView) convertView.findViewById(R.id.nasv_sm);
        imageClose = (ImageView) convertView.findViewById(R.id.iv_close);
        tvTcnum = (TextView) convertView.findViewById(R.id.tv_sm_tcnum);
        tvTcAmount = (TextView) convertView.findViewById(R.id.tv_sm_tcamount);
        tvOldAmount = (TextView) convertView.findViewById(R.id.tv_sm_amount);
        tvSure = (TextView) convertView.findViewById(R.id.btn_sm_addcar);
        tvSure.setText("加入购物车");
        nasvNum.setChangeWhite(false);
        setContentView(convertView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Animation);

        // A background drawable with outside touch enabled lets a tap outside the popup dismiss
        // it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        // Restores the brightness that show() dimmed, however the popup closes.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        // true hides the popup; false reshows it through show(), which dims the window again.
        setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean is_dismiss) {
                if (is_dismiss) {
                    dismiss();
                } else {
                    show();
                }
            }
        });
    }

    /**
     * Anchors at the bottom centre of R.id.linear in the activity AppManager holds, so that view
     * must be in that activity's layout.
     */
    public void show() {
        showAtLocation((View) AppManager.activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MWindowManager.init(AppManager.activity).lightoff();
    }

    /**
     * start shows and stop closes the shared Loading indicator.
     */
    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void error(String erroStr) {

    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject jsonObject) {

    }
}
