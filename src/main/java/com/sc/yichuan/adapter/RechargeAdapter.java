/*
 * Renders RechargeEntity amounts in item_recharge rows. A positive fee is shown as fixed text,
 * while a fee of zero or less turns the row into an editable field whose typed value is written
 * back into the bean. isCheck() decides backgrounds, text colours and focus. Taps on the field or
 * the text view send code 0 and the position to the listener, which must be set first because the
 * handlers do not check for null.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.RechargeEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class RechargeAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public RechargeAdapter(Context context, List list) {
        super(context, R.layout.item_recharge, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        final RechargeEntity rechargeEntity = (RechargeEntity) o;
        EditText etCharge = viewholder.getView(R.id.et_charge);
        TextView tvCharge = viewholder.getView(R.id.tv_charge);
        TextView tvDiscount = viewholder.getView(R.id.tv_discount);
        viewholder.setText(R.id.tv_discount, rechargeEntity.getDiscount());

        // A fee of zero or less marks the custom-amount entry. Its title becomes the field's hint.
        if (rechargeEntity.getFee() <= 0) {
            tvCharge.setVisibility(View.GONE);
            etCharge.setVisibility(View.VISIBLE);
            etCharge.setHint(rechargeEntity.getTitle());
            // A selected custom field takes focus and shows its cursor. An unselected one clears
            // focus and hides the cursor.
            if (rechargeEntity.isCheck()) {
                etCharge.setBackgroundResource(R.drawable.dra_recharge_select);
                etCharge.setTextColor(mContext.getResources().getColor(R.color.titlecolor));
                etCharge.requestFocus();
                etCharge.setFocusableInTouchMode(true);
                etCharge.setFocusable(true);
                etCharge.setCursorVisible(true);
            } else {
                etCharge.setBackgroundResource(R.drawable.dra_recharge_no_select);
                etCharge.setTextColor(mContext.getResources().getColor(R.color.heise));
                etCharge.clearFocus();
                etCharge.setCursorVisible(false);
            }

        } else {
            tvCharge.setVisibility(View.VISIBLE);
            etCharge.setVisibility(View.GONE);
            // Appending "" turns the numeric fee into its default string form.
            tvCharge.setText(rechargeEntity.getFee() + "");
            tvCharge.setBackgroundResource(rechargeEntity.isCheck() ? R.drawable.dra_recharge_select
                    : R.drawable.dra_recharge_no_select);
        }

        tvDiscount.setTextColor(mContext.getResources().getColor(rechargeEntity.isCheck() ?
                R.color.titlecolor : R.color.recharge_discount_unselect));

        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // field only writes into the bean it is bound to now.
        if (etCharge.getTag(R.id.et_charge) instanceof TextWatcher) {
            etCharge.removeTextChangedListener((TextWatcher) etCharge.getTag(R.id.et_charge));
        }
        // Each bind creates a watcher tied to this row's bean. Every edit overwrites the bean's
        // recharge amount.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only whole numbers parse: "50" stores 50. Empty text, "12.5", or a value
                    // beyond int range throws NumberFormatException and stores 0.
                    rechargeEntity.setRechargeAmount(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    rechargeEntity.setRechargeAmount(0.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etCharge.addTextChangedListener(watcher);
        // The watcher is stored under the tag key R.id.et_charge so the next bind of this view can
        // find it and remove it.
        etCharge.setTag(R.id.et_charge, watcher);

        // The field and the text view report the same code 0, so either tap selects the row the
        // same way.
        etCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(0, viewholder.getPosition());
            }
        });

        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(0, viewholder.getPosition());
            }
        });
    }
}
