/*
 * Shows a ranked customer table with a fixed three-column header and twenty generated rows, and
 * makes four check boxes act as one exclusive choice. onCreate sets the header once, fills cList
 * and leList, and hands both to the TableView. Every check-box click refills the same two lists
 * and hands them over again.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.alrabex.table.ContentBean;
import com.alrabex.table.TableView;
import com.alrabex.table.TopBean;

import java.util.ArrayList;
import java.util.Random;

import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.view.MultiStateView;

@SuppressWarnings("ALL")
public class CustomerTopActivity extends BaseActivity {
    @BindView(R.id.radio1)
    CheckBox radio1;
    @BindView(R.id.radio2)
    CheckBox radio2;
    @BindView(R.id.radio3)
    CheckBox radio3;
    @BindView(R.id.radio4)
    CheckBox radio4;
    @BindView(R.id.tbv)
    TableView tbv;
    @BindView(R.id.msv)
    MultiStateView msv;
    private ArrayList<ContentBean> cList = new ArrayList<>();
    private ArrayList<String> leList = new ArrayList<>();
    private ArrayList<TopBean> toList = new ArrayList<>();

    /**
     * Both lists are cleared first, so each call replaces the previous twenty rows instead of
     * appending to them. leList holds the rank labels "1" to "20", one for each row of cList.
     */
    private void getAllDatas() {
        leList.clear();
        cList.clear();
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            leList.add((i + 1) + "");
            ContentBean bean = new ContentBean();
            bean.setT0("口服液" + i);
            // nextFloat is in [0, 1), so this column falls in [0, 1000).
            bean.setT1(random.nextFloat() * 1000 + "");
            bean.setT2(DecimalUtil.multiplyWithScale(random.nextDouble(), 100000) + "");
            bean.setColor2(R.color.report_red);
            cList.add(bean);
        }
    }

    private void getTopData() {
        // There are three headers to match the three text columns T0 to T2 on each row; the method
        // appends without clearing, so it runs only once.
        toList.add(new TopBean("客户名"));
        toList.add(new TopBean("订单数(个)"));
        toList.add(new TopBean("总金额(" + SymbolHelp.rmb + ")"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_top);
        ButterKnife.bind(this);

        setToolBar("客户TOP30");
        getTopData();
        tbv.setTops(toList);
        getAllDatas();
        tbv.setContents(cList);
        tbv.setLefts(leList);
        // Sets the title of the fixed left column and its 83 dp width, converted to pixels for
        // this screen's density.
        tbv.setTitleWidth("排名", DensityUtil.dip2px(this, 83));

        // This only marks the first option; setChecked does not fire the click listener, so
        // onViewClicked is not called here.
        radio1.setChecked(true);
    }

    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4})
    public void onViewClicked(View view) {
        // Checks the clicked box and clears the other three, which gives plain CheckBoxes
        // radio-button behaviour.
        switch (view.getId()) {
            case R.id.radio1:
                radio1.setChecked(true);
                radio2.setChecked(false);
                radio3.setChecked(false);
                radio4.setChecked(false);
                break;
            case R.id.radio2:
                radio1.setChecked(false);
                radio2.setChecked(true);
                radio3.setChecked(false);
                radio4.setChecked(false);
                break;
            case R.id.radio3:
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(true);
                radio4.setChecked(false);
                break;
            case R.id.radio4:
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(false);
                radio4.setChecked(true);
                break;
            default:
                break;
        }

        // Whichever box was chosen, the table is refilled by the same generator, so every option
        // currently shows the same kind of data.
        getAllDatas();
        tbv.setContents(cList);
        tbv.setLefts(leList);
    }
}
