/*
 * Shows a bottom pop-up for a group-buy offer and takes the user from choosing a quantity to
 * submitting an order. The constructor asks the presenter for the saved address. The getAddress
 * and getPayState callbacks fill the contact strings and the pay type list, which the confirm
 * dialog later reads. setDate must be called with the offer to fill and open the pop-up. Its
 * confirm button closes the pop-up and opens the contact and payment dialog, whose confirm action
 * calls presenter.save, and the save callback then opens the payment screen or shows a success
 * toast.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.bean.SettlementBean;
import com.sc.yichuan.internet.iview.PTuanView;
import com.sc.yichuan.internet.presenter.PTuanPresenter;
import com.sc.yichuan.view.goods.PayActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.NumberAddSubView;

public class PtPopuWindowUtils extends PopupWindow implements PTuanView {

    private TextView teName;
    private TextView tvHdNum;
    private TextView tvNum;
    private TextView tvDate;
    private TextView tvPrice;
    private TextView tvRemark;
    private TextView tvRs;
    private TextView tvSure;
    private NumberAddSubView nasvNum;
    private ImageView imageClose;
    /**
     * Latest count reported by the stepper, written by the callback set up in setDate.
     */
    private float mBuyNum = 0;
    private float mPrice;

    private OnSureClickListener onSureClickListener;
    private IDialogDissMissListener dissMissListener;
    private PTuanPresenter presenter;
    /**
     * Contact values that prefill the dialog; getAddress sets them from the default address, and
     * each confirm overwrites them with what the user typed, so the next dialog shows the edited
     * values.
     */
    private String mName = "", mAddress = "", mTellPhone = "", mBeiZhu = "";
    private PerfectAdapter mAdapterPay;
    /**
     * Pay types drawn by the dialog grid; getPayState rebuilds this list and save reads the
     * selected entry from it.
     */
    private List<SettlementBean> mPList = new ArrayList<>();
    /**
     * Index in mPList of the selected pay type, read by the grid click handler, the confirm action
     * and save.
     */
    private int mPayPosition = 0;

    public PtPopuWindowUtils(final Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor returns here, leaving the presenter and every view
        // unset.
        if (inflater == null) return;
        presenter = new PTuanPresenter(this);
        // The request is sent before the layout is inflated; its result only updates the contact
        // strings, which the dialog reads later.
        presenter.getAddress(SPUtils.init().getEntId());
        View layout = inflater.inflate(R.layout.popwindows_pt, null);
        teName = (TextView) layout.findViewById(R.id.tv_name);
        tvHdNum = (TextView) layout.findViewById(R.id.tv_hdnum);
        tvNum = (TextView) layout.findViewById(R.id.tv_num);
        tvDate = (TextView) layout.findViewById(R.id.tv_date);
        tvPrice = (TextView) layout.findViewById(R.id.tv_price);
        tvRemark = (TextView) layout.findViewById(R.id.tv_remark);
        tvRs = (TextView) layout.findViewById(R.id.tv_rs);
        tvSure = (TextView) layout.findViewById(R.id.tv_sure);
        nasvNum = (NumberAddSubView) layout.findViewById(R.id.nasv_goods);
        imageClose = (ImageView) layout.findViewById(R.id.iv_close);
        nasvNum.setChangeWhite(false);
        setContentView(layout);

        //设置PopupWindow的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.Animation);
        //设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //设置PopupWindow弹出窗体外部可点击
        setOutsideTouchable(true);
        // Every dismissal, whether from the close icon, the confirm button or an outside touch,
        // restores the brightness that show dimmed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        // This listener goes to the stepper in setDate: true closes this pop-up and false reopens
        // it through show, which dims the screen again.
        setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean isShow) {
                if (isShow) {
                    dismiss();
                } else {
                    show();
                }
            }
        });
    }

    public void show() {
        // The current activity must contain a view with id linear; the window is placed at the
        // bottom, centred horizontally.
        this.showAtLocation((View) AppManager.activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MWindowManager.init(AppManager.activity).lightoff();
    }

    /**
     * Builds the contact and payment dialog, prefilled from the stored contact strings, and
     * submits the order on confirm; groupPosition picks the detail entry whose number is sent, and
     * childPosition 0 sends none.
     */
    private void ShowBeiZhuDialog(final JCaiEntity entity, final int groupPosition, final int childPosition) {
        View view = View.inflate(AppManager.activity, R.layout.item_pt_dialog, null);
        final EditText nameEdit = (EditText) view.findViewById(R.id.et_lxr);
        final EditText phoneEdit = (EditText) view.findViewById(R.id.et_lxdh);
        final EditText addressEdit = (EditText) view.findViewById(R.id.et_xxdz);
        final EditText remarkEdit = (EditText) view.findViewById(R.id.et_beizhu);
        RecyclerView ryPtPay = (RecyclerView) view.findViewById(R.id.ry_pt_pay);
        nameEdit.setText(mName);
        phoneEdit.setText(mTellPhone);
        addressEdit.setText(mAddress);
        mAdapterPay = new PerfectAdapter(AppManager.activity, R.layout.item_ss_text, mPList) {
            @Override
            public void setData(final PerfectViewholder viewholder, Object item) {
                TextView tvText = (TextView) viewholder.getView(R.id.text);
                final SettlementBean bean = (SettlementBean) item;
                tvText.setText(bean.getPayName());
                if (bean.isPaySelect()) {
                    tvText.setTextColor(mContext.getResources().getColor(R.color.bg1BA3FC));
                    tvText.setBackgroundResource(R.drawable.shape_sx_yj_lan);
                } else {
                    tvText.setTextColor(mContext.getResources().getColor(R.color.bg575757));
                    tvText.setBackgroundResource(R.drawable.shape_sx_yj_hui);
                }
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the item that is already selected does nothing; otherwise the
                        // old bean is cleared, the index moves and the whole grid is redrawn so
                        // both items change colour, e.g. with item 0 selected, tapping the third
                        // item clears item 0 and sets the index to 2.
                        if (mPayPosition != viewholder.getPosition()) {
                            mPList.get(mPayPosition).setPaySelect(false);
                            mPayPosition = viewholder.getPosition();
                            bean.setPaySelect(true);
                            mAdapterPay.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Three pay types per row.
        ryPtPay.setLayoutManager(new GridLayoutManager(AppManager.activity, 3, LinearLayout.VERTICAL, false));
        ryPtPay.setAdapter(mAdapterPay);
        ryPtPay.setHasFixedSize(true);
        ryPtPay.setNestedScrollingEnabled(false);
        ShowDialog.Builder networkDialog = new ShowDialog.Builder(AppManager.activity);
        // The button labelled cancel only closes the dialog; the confirm action is on the negative
        // button.
        networkDialog.setTitle("请选择地址").setContentView(view).setPositiveButton("取消支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确认支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Edited values are stored before the check below, so they survive a refused
                // submit and prefill the next dialog.
                mName = nameEdit.getText().toString().trim();
                mAddress = addressEdit.getText().toString().trim();
                mTellPhone = phoneEdit.getText().toString().trim();
                mBeiZhu = remarkEdit.getText().toString().trim();
                // An empty pay type list is refused, as no pay type can be picked.
                if (mPList.isEmpty()) {
                    ShowUtils.showToast("请选择支付方式");
                    return;
                }
                String id = mPList.get(mPayPosition).getId();
                // setDate always passes childPosition 1, so the detail branch runs when the data
                // list is not empty. An empty list saves without a detail number.
                if (childPosition == 0 || entity.getData().isEmpty()) {
                    presenter.save(entity.getFabh(), entity.getChangNum(), "", id, mName, mTellPhone, mAddress, mBeiZhu);
                } else {
                    presenter.save(entity.getFabh(), entity.getChangNum(), entity.getData().get(groupPosition).getFaNo(), id, mName, mTellPhone, mAddress, mBeiZhu);
                }
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void getAddress(JSONObject object) throws JSONException {
        JSONArray mArray = object.getJSONArray("list");
        for (int a = 0; a < mArray.length(); a++) {
            JSONObject mObject = mArray.getJSONObject(a);
            if (mObject.getString("IsDefault").trim().equals("1") || mArray.length() == 1) {
                mName = mObject.optString("Accept_Name");
                // The parts are joined with no separator in the order Prefecture, City, Province,
                // UserAddress; optString turns a missing part into an empty string.
                mAddress = mObject.optString("Prefecture") + mObject.optString("City") + mObject.optString("Province") +
                        mObject.optString("UserAddress");
                mTellPhone = mObject.optString("Telphone");
            }
        }
    }

    @Override
    public void getPayState(JSONObject object) throws JSONException {
        JSONArray mArray = object.getJSONArray("list");
        mPList.clear();
        // Example: index 2 with a new list of two entries resets to 0.
        if (mPayPosition >= mArray.length()) {
            mPayPosition = 0;
        }
        for (int a = 0; a < mArray.length(); a++) {
            JSONObject mObject = mArray.getJSONObject(a);
            SettlementBean bean = new SettlementBean();
            bean.setPayName(mObject.getString("PayType"));
            bean.setId(mObject.getString("PayId"));
            bean.setRemark("");
            // The previous selection index carries over to the new list. If the new list is
            // shorter than that index, the first item is selected.
            if (a == mPayPosition) {
                bean.setPaySelect(true);
            } else {
                bean.setPaySelect(false);
            }
            mPList.add(bean);
        }
    }

    @Override
    public void getData(JSONObject object) {

    }
    @Override
    public void getPayOrder(JSONObject object) {

    }
    @Override
    public void save(JSONObject object) {
        if (mPList.get(mPayPosition).getPayName().equals("线上支付")) {
            Bundle bundle = new Bundle();
            bundle.putString("djbh", object.optString("orderNo"));
            bundle.putString("state", "订单提交成功！");
            bundle.putString("cjcs", "");
            bundle.putString("payId", mPList.get(mPayPosition).getId());
            // The amount keeps its fraction when stored as a float, and a missing key gives 0.
            bundle.putFloat("amount", (float) object.optDouble("realAmount", 0));
            // Started from the current activity held by AppManager, not from this window.
            AppManager.activity.startActivity(new Intent(AppManager.activity, PayActivity.class).putExtras(bundle));
        } else {
            ShowUtils.showToast("拼团成功");
        }
    }

    @Override
    public void saveError(String e) {
        ShowUtils.showToast("失败：" + e);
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

    /**
     * Fills and opens the pop-up for one offer; a null offer only shows a toast and nothing opens.
     */
    public void setDate(final JCaiEntity entity) {
        if (entity == null) {
            ShowUtils.showToast("信息缺失，无法显示");
            return;
        }
        // The window opens before its text is set.
        show();
        teName.setText(entity.getName());
        mPrice = entity.getPrice();
        tvPrice.setText("拼团价格：" + mPrice);
        tvHdNum.setText("活动总数量：" + entity.getNum());
        if (entity.getData().size() > 0) {
            // Remaining places use the first detail entry: with shl 10 and ptnum 3 the text shows
            // 7; with no detail entries the full shl is shown.
            tvRs.setText("还差 " + (entity.getShl() - entity.getData().get(0).getPtnum()) + "人");
        } else {
            tvRs.setText("还差 " + entity.getShl() + "人");
        }
        // getZbz is shown and used as the minimum purchase, and getMinnum as the maximum.
        tvNum.setText("最小购买数量：" + entity.getZbz() + "　最大购买数量：" + entity.getMinnum());
        tvDate.setText("活动时间：" + entity.getDate());
        tvRemark.setText("活动描述：" + entity.getRemark());
        // Both limits are parsed from strings, so a non-numeric value throws NumberFormatException
        // here, after the window is already showing.
        nasvNum.setMinValue(Float.parseFloat(entity.getZbz()));
        nasvNum.setMaxValue(Float.parseFloat(entity.getMinnum()));
        // The stepper gets the constructor's listener, so it can hide and reopen this pop-up.
        nasvNum.setDissMissListener(dissMissListener);
        nasvNum.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(float countInt) {
                // mBuyNum and the entity's changNum both follow the stepper, and the confirm
                // action sends changNum to save.
                mBuyNum = countInt;
                entity.setChangNum(countInt);
            }
        });
        // The count starts at the minimum; the entity's quantity, which is saved, follows the
        // stepper through the callback.
        nasvNum.setCountValue(Float.parseFloat(entity.getZbz()));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up closes before the dialog opens; childPosition 1 with groupPosition 0
                // sends the first detail entry's number when there is one.
                dismiss();
                ShowBeiZhuDialog(entity, 0, 1);
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the listener set in the constructor; the stepper only gets the new one on a later
     * setDate.
     */
    public void setDissMissListener(IDialogDissMissListener dissMissListener) {
        this.dissMissListener = dissMissListener;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

}
