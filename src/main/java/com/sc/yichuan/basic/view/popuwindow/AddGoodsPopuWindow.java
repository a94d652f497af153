/*
 * Bottom popup for choosing how many units of one item to add. The constructor inflates a
 * full-width, focusable layout and closes on an outside touch. setData fills in the item's image,
 * name, price and stock and binds the quantity counter and the confirm button. show places it at
 * the bottom of the screen and dims the activity window, and every dismissal restores the window.
 * The chosen count is kept in mNum and reported through OnAddGoodsClicklistener.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;

import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * 添加购物车 选择商品数量
 */

public class AddGoodsPopuWindow extends PopupWindow {
    private Context mContext;
    private NumberAddSubView nasvGoods;
    private OnAddGoodsClicklistener clicklistener;
    /**
     * Holds the latest counter value. setData starts it at min, and the counter callback updates
     * it.
     */
    private float mNum = 0f;
    private ImageView ivGoods, ivClose;
    private TextView tvName, tvPrice, tvKc, tvSure;

    public AddGoodsPopuWindow(Activity context) {
        super(context);
        this.mContext = context;
        View mView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.pop_add_goods, null);
        ivGoods = mView.findViewById(R.id.iv_goods);
        ivClose = mView.findViewById(R.id.iv_close);
        tvName = mView.findViewById(R.id.tv_name);
        tvPrice = mView.findViewById(R.id.tv_price);
        tvKc = mView.findViewById(R.id.tv_kc);
        tvSure = mView.findViewById(R.id.tv_sure);
        nasvGoods = mView.findViewById(R.id.nasv_goods);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);    //设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);   //设置弹出窗体的高
        setFocusable(true);                     //设置弹出窗体可获得焦点
        setAnimationStyle(R.style.Animation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));  //实例化一个ColorDrawable颜色为半透明
        setOutsideTouchable(true);               //设置popupwindow窗口外部可点击
        // Runs on every dismissal route, including a touch outside and the close icon.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        // ivClose is this same view, and setData sets an equivalent handler on it again.
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    public void setAddGoodsClicklistener(OnAddGoodsClicklistener clicklistener) {
        this.clicklistener = clicklistener;
    }

    /**
     * Call before show so the buttons work; a later call rebinds every listener. Example: kc 50,
     * min 5 lets the counter range over 5..50 starting at 5, and confirming without a change
     * reports (0, 5.0).
     */
    public void setData(String head, String name, String price, float kc, float min) {
        GlideUtils.setImage(head, ivGoods);
        // kc is a float, so a stock of 50 prints as 库存(50.0).
        tvKc.setText("库存(" + kc + ")");
        tvName.setText(name);
        tvPrice.setText(TextViewUtils.changLastsize(price));
        // Set directly so that a confirm without touching the counter still sends min.
        mNum = min;
        nasvGoods.setMinValue(min);
        nasvGoods.setMaxValue(kc);
        nasvGoods.setCountValue(min);
        nasvGoods.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float count) {
                mNum = count;
            }
        });
        nasvGoods.setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean isDismiss) {
                // A true signal closes the popup; a false one keeps it open and reports state -1
                // with count 0.
                if (isDismiss)
                    dismiss();
                else
                    if (clicklistener != null)
                        clicklistener.addGoodsClick(-1, 0);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after confirming; the listener decides whether to dismiss
                // it.
                if (clicklistener != null)
                    clicklistener.addGoodsClick(0, mNum);
            }
        });

    }

    /**
     * Anchored at the bottom centre with no offset; dimming happens after the window is placed.
     */
    public void show(View v) {
        this.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MWindowManager.init(AppManager.activity).lightoff();
    }

    /**
     * 确认或取消添加商品的回调
     */
    public interface OnAddGoodsClicklistener {
        /**
         * state is 0 for a confirm carrying the chosen num, and -1 with num 0 when the counter
         * signals without closing.
         */
        void addGoodsClick(int state, float num);
    }
}
