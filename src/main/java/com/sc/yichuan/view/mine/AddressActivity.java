/*
 * Shows the account's single delivery address under a fixed GSP notice. One MineBean, built from
 * the stored mobile, shouhr and shouhdz preference values, is the whole list behind a
 * RecyclerView. The adapter reads the bean back through getTime, getAmountCg and getChange into
 * the receiver, phone and address views of the row.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.main.MineBean;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.teZhushi)
    TextView teZhushi;


    @BindView(R.id.mulState)
    MultiStateView mulState;
    /**
     * Holds exactly one entry, added in onCreate, which the adapter renders directly.
     */
    private List<MineBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        setToolBar("地址管理");

        // The preference values are read once here, and this class never refreshes the list
        // afterwards.
        list.add(new MineBean(BaseShare.getStringVlue("mobile"), BaseShare.getStringVlue("shouhr"), BaseShare.getStringVlue("shouhdz")));


        teZhushi.setText("*注：按国家GSP规定，收货地址需和药品经营许可证上地址一致，如需要更改请联系客服人员！");


        PerfectAdapter adapter = new PerfectAdapter(activity, R.layout.item_mine_address, list) {
            @Override
            public void setData(PerfectViewholder viewholder, Object data) {

                // The cast relies on every list item being a MineBean, which holds because only
                // MineBean objects are added.
                MineBean item = (MineBean) data;
                viewholder.setText(R.id.teSHR, item.getTime());
                viewholder.setText(R.id.tePhone, item.getAmountCg());
                viewholder.setText(R.id.teAddress, item.getChange());
            }
        };

        recycleview.setLayoutManager(new SkLinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }
}
