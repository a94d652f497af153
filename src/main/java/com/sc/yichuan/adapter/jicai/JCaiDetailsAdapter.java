/*
 * Binds one tier of a group purchase inside JCaiAdapter's nested list: the target quantity, price,
 * the amount gathered so far with its unit type, and a percentage. The JCaiProgressView gets the
 * target and current counts, while the percentage text shows getBl as it is given and is not
 * computed from those counts.
 */
package com.sc.yichuan.adapter.jicai;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.JCaiDetailsEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.view.progress.JCaiProgressView;

/**
 * 集采详情的适配器
 */

public class JCaiDetailsAdapter extends PerfectAdapter {
    public JCaiDetailsAdapter(Context context,List data) {
        super(context, R.layout.item_jcai_details, data);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object itemBean) {
        JCaiDetailsEntity entity = (JCaiDetailsEntity) itemBean;
        viewholder.setText(R.id.tv_zshl,"满足数量："+entity.getNumber());
        viewholder.setText(R.id.tv_price,"价格："+entity.getPrice());
        viewholder.setText(R.id.tv_shl,"已集采数量("+entity.getType()+")："+entity.getNum());
        viewholder.setText(R.id.tv_bl,"已集采："+entity.getBl()+"%");
        //显示集采的状态
        JCaiProgressView progressView = viewholder.getView(R.id.spv_jcai);
        progressView.setTotalAndCurrentCount(entity.getNumber(),entity.getNum());
    }
}
