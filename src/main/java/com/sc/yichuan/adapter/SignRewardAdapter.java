/*
 * Binds each list element to an item_sign_reward row, showing a reward's name and value in two
 * text views. The element is read as a RewardBean, and no click handling is wired in the binding.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.RewardBean;
import com.sc.yichuan.bean.SignBean;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class SignRewardAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public SignRewardAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_sign_reward, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener){
        this.adapterClickListener = clickListener;
    }


    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
         SignBean bean = (SignBean) data;

         RewardBean rewardBean = (RewardBean) data;

         // Name and value go straight from the bean's getters into the title and value views. Each
         // rebind of a recycled row overwrites both, so no text from an earlier row remains.
         viewholder.setText(R.id.tv_reward_title,rewardBean.getName());
        viewholder.setText(R.id.tv_reward_value,rewardBean.getValue());

    }

}
