/*
 * Bottom popup for adding one item to the cart in whole medium packs. setDate fills in the item
 * details. It parses pack size and stock and configures the quantity counter. It also binds the
 * confirm button. On confirm, the chosen count may be rounded up to a pack multiple, stepped back
 * to fit the stock, and then checked against the item's price. The result is either sent through
 * GoodsDetailsPresenter or handed to OnSureClickListener as an "id,count" string. The class
 * implements GoodsDetailsView so the presenter can report back, but only add and add_error act;
 * the other callbacks are empty.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.view.CustomTvEvView;
import zzsk.com.basic_module.view.NumberAddSubView;

/**
 * 选择数量加入购物车的底部弹窗
 */

public class BottomPopuWindowUtils extends PopupWindow implements GoodsDetailsView {
    /**
     * The pack step for the counter and for rounding; 0 blocks confirmation.
     */
    private float zbz = 0;//中包装
    private float kcNum = 0;//库存数
    private float mBuyNum = 0;//购买数量
    private float kxNum = -1;//可选数
    /**
     * The count after rounding and the stock cap, kept as a field so add can show it when the
     * presenter answers.
     */
    private float buyNum = 0;//实际购买数量
    private OnSureClickListener onSureClickListener;
    private TextView teName, tePlace, tvGg, tvJzl, tvYxqz, tvPzwh, tvZbz, tvKc;
    private CustomTvEvView ctePrice;
    private Button btnSure;
    private NumberAddSubView nasvNum;
    private GoodsDetailsPresenter presenter;
    /**
     * Starts as the item's price and, for repriced items, follows each edit made in the price
     * field.
     */
    private String mPrice;
    private IDialogDissMissListener dissMissListener;

    public BottomPopuWindowUtils(Activity context) {
        super(context);
        View mView;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        mView = inflater.inflate(R.layout.item_shopping, null);
        teName = mView.findViewById(R.id.teName);
        tePlace = mView.findViewById(R.id.tePlace);
        tvGg = mView.findViewById(R.id.tv_sp_gg);
        tvJzl = mView.findViewById(R.id.tv_sp_jzl);
        tvYxqz = mView.findViewById(R.id.tv_sp_yxqz);
        tvPzwh = mView.findViewById(R.id.tv_sp_pzwh);
        tvZbz = mView.findViewById(R.id.tv_sp_zbz);
        tvKc = mView.findViewById(R.id.tv_sp_kc);
        ctePrice = mView.findViewById(R.id.cte_price);
        btnSure = mView.findViewById(R.id.btnSure);
        nasvNum = mView.findViewById(R.id.nasv_num);
        nasvNum.setChangeWhite(false);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);    //设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);   //设置弹出窗体的高
        setFocusable(true);                     //设置弹出窗体可获得焦点
        setAnimationStyle(R.style.Animation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));  //实例化一个ColorDrawable颜色为半透明
        setOutsideTouchable(true);               //设置popupwindow窗口外部可点击
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();

            }
        });
        // The presenter reports results back to this object through the GoodsDetailsView methods
        // below.
        presenter = new GoodsDetailsPresenter(this);
    }

 /**
     * 接口返回信息
     */

    @Override
    public void start() {

    }

    @Override
    public void getData(int state, JSONObject data) {

    }

    @Override
    public void getProData(JSONObject data) {

    }

    @Override
    public void getZhData(JSONObject data) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String message) {

    }

    @Override
    public void addCollect(JSONObject data) {

    }

    @Override
    public void delCollect(JSONObject data) {

    }

    @Override
    public void add(JSONObject data) throws JSONException {
        // JSONObject.getString throws JSONException when the "message" key is absent.
        String message = data.getString("message");
        // The toast shows buyNum, the rounded count that was sent.
        ShowUtils.showToast("数量：" + DecimalUtil.floatToInt(buyNum) + "," + message);
    }

    @Override
    public void add_error(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void addDhtx(JSONObject data) {

    }

    /**
     * 设置信息
     */
    public void setDate(final GoodsBean goods) {
        teName.setText(goods.getGoodsName());
        tePlace.setText(goods.getPlace());
        mPrice = goods.getPrice();
        // A repriced item gets an editable price field whose results overwrite mPrice; otherwise
        // the price is fixed text prefixed by the currency symbol.
        if (goods.isReprice()) {
            ctePrice.setTEState(0);
            ctePrice.initStartTv(mPrice, new CustomTvEvView.IReturnStringListener() {
                @Override
                public void Result(String string) {
                    mPrice = string;

                }
            });
        } else {
            ctePrice.setTeText(SymbolHelp.rmb + mPrice);
        }
        // A bad pack or stock string sets both to 0, which then blocks confirmation.
        try {
            zbz = Float.parseFloat(goods.getMediumPack());
            kcNum = Float.parseFloat(goods.getStock());
        } catch (Exception e) {
            zbz = 0;
            kcNum = 0;
        }
        // 初始数量：无库存或库存不足一个中包装时为0
        float countValue;
        // Example: stock 30 with pack 10 starts at 10, while stock 5 with pack 10 starts at 0.
        if (kcNum == 0 || kcNum < zbz) {
            countValue = 0;
        } else {
            countValue = zbz;
        }
        tvGg.setText(goods.getSpace());
        tvJzl.setText(goods.getPack());
        tvYxqz.setText(goods.getXiaoQi());
        tvKc.setText(String.valueOf(kcNum));
        // The counter runs from one pack up to the whole stock, in steps of the pack size.
        nasvNum.setMinValue(zbz);
        nasvNum.setZbz(zbz);
        nasvNum.setMaxValue(kcNum);
        // The field is read here, so setDissMissListener must come before setDate to have any
        // effect.
        nasvNum.setDissMissListener(dissMissListener);
        nasvNum.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float count) {
                // mBuyNum changes only through this callback and is not reset between setDate
                // calls.
                mBuyNum = count;
            }
        });
        nasvNum.setCountValue(countValue);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking zbz also keeps the modulo below from running with a zero divisor, which
                // would give NaN.
                if (mBuyNum == 0 || zbz == 0) {
                    ShowUtils.showToast("购买数量不能为0");
                    return;
                }
                // With control "Y", a count that is not a pack multiple is rounded up: 23 with
                // pack 10 gives 23 - 3 + 10 = 30.
                if (mBuyNum % zbz != 0 && goods.getControl().equals("Y")) {
                    buyNum = mBuyNum - (mBuyNum % zbz) + zbz;
                } else {
                    buyNum = mBuyNum;
                }

                // If rounding pushed past stock, one pack is taken back: 30 with stock 25 becomes
                // 20.
                if (buyNum > kcNum) {
                    buyNum = DecimalUtil.sub(buyNum, zbz);
                }

                float price = 0;
                // The entered price may not fall below the item's own price: 9.5 against 10 is
                // refused. Any unparsable value, either the entered one or the stored one, shows
                // mPrice in the message.
                try {
                    price = Float.parseFloat(mPrice);
                    float localPrice = Float.parseFloat(goods.getPrice());
                    if (price < localPrice) {
                        ShowUtils.showToast("价格不能低于原价　" + localPrice);
                        return;
                    }
                } catch (NumberFormatException e) {
                    ShowUtils.showToast(mPrice + "　不是一个数字");
                    return;
                }
                // With no listener the presenter adds the goods directly with source "APP";
                // otherwise the listener gets articleId and buyNum joined by a comma, with buyNum
                // printed as a float such as 30.0.
                if (onSureClickListener == null)
                    presenter.addGoods(goods.getArticleId(), goods.getFabh(), "APP", buyNum);
                else
                    onSureClickListener.addCar(goods.getArticleId() + "," + buyNum);
                // The popup closes right after sending, before the presenter answers.
                dismiss();

            }
        });
    }

    /**
     * 设置数量控件的关闭监听
     */
    public void setDissMissListener(IDialogDissMissListener dissMissListener) {
        // Must be called before setDate, which passes this listener to the counter.
        this.dissMissListener = dissMissListener;
    }

    /**
     * 点击加入购物车之后回传
     */
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        // Once set, the presenter is not called, so the add and add_error toasts do not appear.
        this.onSureClickListener = onSureClickListener;
    }
}
