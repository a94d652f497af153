/*
 * Bottom sheet for choosing a purchase quantity for one product and adding it to the cart.
 * setDate() shows the window, dims the activity, fills the product fields and configures the
 * quantity stepper from the medium-pack size (zbz) and the stock. The confirm button rounds the
 * chosen quantity and checks it and the price. It then either sends the quantity through
 * GoodsDetailsPresenter or hands it to an OnSureClickListener. When the presenter is used, its
 * success callback add() posts the new cart count on the EventBus and reports the quantity. Every
 * dismissal restores the activity's brightness.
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
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;
import com.sc.yichuan.receiver.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * 底部弹出购买界面
 */
public class BuyPopuWindowUtils extends PopupWindow implements GoodsDetailsView {
    private TextView teName, tePlace, tvPrice, tvGg, tvJzl, tvYxqz, tvPzwh, tvZbz, tvKc;
    private TextView tvSure;
    private NumberAddSubView nasvNum;
    private ImageView imageClose, imageGoods;
    /**
     * Medium-pack size, used as the minimum, step and rounding unit for the quantity. It is 0 when
     * parsing fails.
     */
    private float zbz = 0;
    /**
     * kcNum is the stock cap. mBuyNum follows the stepper's current value through its callback.
     */
    private float kcNum = 0, mBuyNum = 0;
    private float kxNum = -1;
    /**
     * Final quantity computed on confirm. It is kept so add() can report it after the server
     * responds.
     */
    private float buyNum = 0;
    private String mPrice;
    private GoodsDetailsPresenter presenter;
    private OnSureClickListener onSureClickListener;
    private IDialogDissMissListener dissMissListener;

    public BuyPopuWindowUtils(Activity context) {
        super(context);
        LayoutInflater minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the window is left with no content or settings.
        if (minflater == null) return;
        View view = minflater.inflate(R.layout.popwindows_buygoods, null);
        initView(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the lightoff() done in setDate().
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        // Handed to the quantity stepper in setDate(), letting the stepper hide the window (true)
        // or bring it back (false).
        setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean dialogState) {
                if (dialogState) {
                    dismiss();
                } else {
                    show();
                }
            }
        });

        // The presenter reports back through the GoodsDetailsView methods below, and only add()
        // and add_error() act on what it sends.
        presenter = new GoodsDetailsPresenter(this);

    }

    private void initView(View view) {
        teName = view.findViewById(R.id.tv_name);
        tePlace = view.findViewById(R.id.tv_cj);
        tvPrice = view.findViewById(R.id.tv_price);
        tvGg = view.findViewById(R.id.tv_gg);
        tvJzl = view.findViewById(R.id.tv_big);
        tvYxqz = view.findViewById(R.id.tv_xq);
        tvPzwh = view.findViewById(R.id.tv_pzwh);
        tvZbz = view.findViewById(R.id.tv_zbz);
        tvKc = view.findViewById(R.id.tv_kc);
        tvSure = view.findViewById(R.id.tv_sure);
        nasvNum = view.findViewById(R.id.nasv_goods);
        imageClose = view.findViewById(R.id.iv_close);
        imageGoods = view.findViewById(R.id.iv_goods);
        nasvNum.setChangeWhite(false);
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String msg) {

    }

    public void setDate(GoodsBean bean) {
        // The window is shown before the fields are filled, so setDate() is the call that opens
        // it.
        show();
        MWindowManager.init(AppManager.activity).lightoff();
        GlideUtils.setImage(bean.getsImage(), imageGoods);
        teName.setText(bean.getGoodsName());
        tePlace.setText(bean.getPlace());

        mPrice = bean.getPrice();
        tvPrice.setText(TextViewUtils.goodsDetailsPrice(Float.parseFloat(mPrice), Float.parseFloat(bean.getRaveReviews())));
        try {
            zbz = Float.parseFloat(bean.getMediumPack());
            // On a parse failure both values become 0, and confirm can then only show the
            // zero-quantity toast.
            kcNum = Float.parseFloat(bean.getStock());
        } catch (Exception e) {
            zbz = 0;
            kcNum = 0;
            ShowUtils.showToast("中包装数量或库存数量转float异常");
        }
        if (kcNum != 0) {
            int compare = kcNum < zbz ? -1 : kcNum == zbz ? 0 : 1;
        }
        tvGg.setText(bean.getSpace());
        tvJzl.setText(bean.getPack());
        tvYxqz.setText(bean.getXiaoQi());
        tvPzwh.setText(bean.getApproval());
        tvZbz.setText(TextViewUtils.removeZero(String.valueOf(zbz)));
        tvKc.setText("库存(" + bean.getInventory() + ")");
        // The quantity starts at one medium pack, which is also the stepper's minimum. The stock
        // is its maximum.
        mBuyNum = zbz;
        nasvNum.setMinValue(mBuyNum);
        nasvNum.setZbz(zbz);
        nasvNum.setMaxValue(kcNum);
        nasvNum.setDissMissListener(dissMissListener);
        nasvNum.setCallback(value -> mBuyNum = value);
        nasvNum.setCountValue(zbz);
        // The listeners are reassigned on every setDate() so that they use the current bean.
        tvSure.setOnClickListener(view -> {
            if (mBuyNum != 0 && zbz != 0) {
                // When control is Y, a partial pack rounds up to the next whole pack: zbz 10 and
                // quantity 23 give 23 - 3 + 10 = 30.
                if (mBuyNum % zbz != 0 && bean.getControl().equals("Y")) {
                    buyNum = mBuyNum - mBuyNum % zbz + zbz;
                } else {
                    buyNum = mBuyNum;
                }
                // Going over the stock drops one pack. With stock 25 the 30 becomes 20. An
                // unrounded 23 against stock 15 becomes 13.
                if (buyNum > kcNum) {
                    buyNum = buyNum - zbz;
                }
                // Dropping a pack can reach 0 or below: zbz 10 with stock 5 turns 10 into 0.
                if (buyNum <= 0) {
                    ShowUtils.showToast("购买数量不能为0");
                    return;
                }
                // Compares the price captured in setDate() with the bean's price. A non-numeric
                // stored price aborts with a toast.
                try {
                    float price = Float.parseFloat(mPrice);
                    float yprice = Float.parseFloat(bean.getPrice());
                    if (price < yprice) {
                        ShowUtils.showToast("价格不能低于原价　" + yprice);
                        return;
                    }
                } catch (NumberFormatException e) {
                    ShowUtils.showToast(mPrice + "　不是一个数字");
                    return;

                }

                // With no listener, the cart is updated through the presenter. Otherwise the
                // listener gets articleId and the quantity joined by a comma, for example
                // 123,30.0.
                if (onSureClickListener == null) {
                    presenter.addGoods(bean.getArticleId(), bean.getFabh(), "APP", buyNum);
                } else {
                    onSureClickListener.addCar(bean.getArticleId() + "," + buyNum);
                }
                dismiss();
            } else {
                ShowUtils.showToast("购买数量不能为0");
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Anchors at the bottom of the current activity, on R.id.linear if present and on
     * R.id.srl_data otherwise.
     */
    public void show() {
        View v = AppManager.activity.findViewById(R.id.linear);
        if (v == null) v = AppManager.activity.findViewById(R.id.srl_data);
        this.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void getData(int runcode, JSONObject object) {

    }

    @Override
    public void getZhData(JSONObject object) {

    }

    @Override
    public void getProData(JSONObject object) {

    }

    @Override
    public void addCollect(JSONObject object) {

    }

    @Override
    public void delCollect(JSONObject object) {

    }

    /**
     * Success callback from addGoods. num is optional and is posted as an empty string when
     * missing. The toast shows buyNum as an integer.
     */
    @Override
    public void add(JSONObject object) throws JSONException {
        String msg = object.getString("message");
        String num = "";
        if (object.has("num")) {
            num = object.getString("num");
        }
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, num));
        ShowUtils.showToast("数量：" + DecimalUtil.floatToInt(buyNum) + "," + msg);
    }

    @Override
    public void add_error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void addDhtx(JSONObject object) {
    }

    /**
     * setDate() passes this listener to the stepper, so a value set afterwards only takes effect
     * on the next setDate().
     */
    public void setDissMissListener(IDialogDissMissListener dissMissListener) {
        this.dissMissListener = dissMissListener;
    }

    /**
     * Setting a listener sends confirm to it instead of the presenter.
     */
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
