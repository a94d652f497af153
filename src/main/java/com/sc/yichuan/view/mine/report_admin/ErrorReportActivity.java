/*
 * Shows a per-customer comparison table with three columns, three filter check boxes and a label
 * for the selected comparison period. Period selection is handed to ErrorSelectActivity: tapping
 * tvSelect starts it for a result, and the chosen bundle comes back through onActivityResult into
 * resetDate. The chosen period index is also stored through SPUtils, so onCreate rebuilds that
 * period's bundle with ReportHelper. Each filter click regenerates cList and leList and passes
 * both to the TableView again.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.view.mine.report_admin.help.ReportHelper;
import com.alrabex.table.ContentBean;
import com.alrabex.table.TableView;
import com.alrabex.table.TopBean;

import java.util.ArrayList;
import java.util.Random;

import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

@SuppressWarnings("ALL")
public class ErrorReportActivity extends BaseActivity {
    @BindView(R.id.tbv)
    TableView tbv;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.radio1)
    CheckBox radio1;
    @BindView(R.id.radio2)
    CheckBox radio2;
    @BindView(R.id.radio3)
    CheckBox radio3;

    /**
     * cList and leList run in parallel: leList entry i labels row i of cList, and every generator
     * keeps both lists at twenty entries.
     */
    private ArrayList<ContentBean> cList = new ArrayList<>();
    private ArrayList<String> leList = new ArrayList<>();
    private ArrayList<TopBean> toList = new ArrayList<>();
    /**
     * 0x101 is 257; onActivityResult ignores results that carry any other request code.
     */
    private int request_code = 0X101;

    /**
     * This is the mixed set: even indexes get green with the up icon and odd indexes get red with
     * the down icon, so row 0 is green and row 1 is red.
     */
    private void getAllDatas() {
        leList.clear();
        cList.clear();
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            leList.add("客户" + i);
            ContentBean bean = new ContentBean();
            bean.setT0(random.nextInt(100) + "");
            // nextFloat * 100000 + 5000 lies in [5000, 105000), and the float is turned into text
            // as it is.
            bean.setT1(random.nextFloat() * 100000 + 5000 + "");
            bean.setT2(DecimalUtil.multiplyWithScale(random.nextDouble(), 100) + "");
            if (i % 2 == 0) {
                bean.setColor2(R.color.report_green);
                bean.setDrawable_left2(R.mipmap.up);
            } else {
                bean.setColor2(R.color.report_red);
                bean.setDrawable_left2(R.mipmap.down);
            }
            cList.add(bean);
        }
    }

    /**
     * Uses the same ranges as getAllDatas, but every row is red with the down icon.
     */
    private void getDownDatas() {
        leList.clear();
        cList.clear();
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            leList.add("客户" + i);
            ContentBean bean = new ContentBean();
            bean.setT0(random.nextInt(100) + "");
            bean.setT1(random.nextFloat() * 100000 + 5000 + "");
            bean.setT2(DecimalUtil.multiplyWithScale(random.nextDouble(), 100) + "");
            bean.setColor2(R.color.report_red);
                bean.setDrawable_left2(R.mipmap.down);
            cList.add(bean);
        }
    }

    private void getTopData() {
        toList.add(new TopBean("订单数量(个)"));
        toList.add(new TopBean("总金额(" + SymbolHelp.rmb + ")"));
        toList.add(new TopBean("变化(%)"));
    }

    /**
     * Uses the same ranges again with every row green and the up icon; this is the set shown on
     * first open, to match radio1.
     */
    private void getUpDatas() {
        leList.clear();
        cList.clear();
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            leList.add("客户" + i);
            ContentBean bean = new ContentBean();
            bean.setT0(random.nextInt(100) + "");
            bean.setT1(random.nextFloat() * 100000 + 5000 + "");
            bean.setT2(DecimalUtil.multiplyWithScale(random.nextDouble(), 100) + "");
            bean.setColor2(R.color.report_green);
            bean.setDrawable_left2(R.mipmap.up);
            cList.add(bean);
        }
    }

    // 时间
    private String mNStartT, mNEndT, mOStartT, mOEndT;

    /**
     * Reads the period bounds and title under the keys nstart, nend, ostart, oend and title, so
     * extras must not be null. The four bounds are only logged here; the user sees only the label
     * text.
     */
    private void resetDate(Bundle extras) {
        mNStartT = extras.getString("nstart");
        mNEndT = extras.getString("nend");
        mOStartT = extras.getString("ostart");
        mOEndT = extras.getString("oend");
        tvSelect.setText(extras.getString("title"));

        ShowUtils.showLog(mNStartT + "至" + mNEndT + "-" + mOStartT + "至" + mOEndT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. ErrorSelectActivity returns 0 with a bundle, while backing
        // out of it delivers null data, which this test skips so the current period stays.
        if (requestCode == request_code && data != null) {
            resetDate(data.getExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_report);
        ButterKnife.bind(this);

        setToolBar("异常报表");
        getTopData();
        tbv.setTops(toList);
        getUpDatas();
        tbv.setContents(cList);
        tbv.setLefts(leList);
        tbv.setTitleWidth("客户", DensityUtil.dip2px(this, 83));

        radio1.setChecked(true);

        // Restores the period from the last selection, so the label matches the row that
        // ErrorSelectActivity shows as checked.
        Bundle bundle = ReportHelper.responseDates(SPUtils.init().getErrorReportMoudle());
        resetDate(bundle);
    }

    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3})
    public void onViewClicked(CheckBox button) {
        // Makes the three boxes exclusive: radio1 shows up-icon rows, radio2 shows down-icon rows
        // and radio3 shows both.
        switch (button.getId()) {
            case R.id.radio1:
                radio1.setChecked(true);
                radio2.setChecked(false);
                radio3.setChecked(false);
                getUpDatas();
                break;
            case R.id.radio2:
                radio1.setChecked(false);
                radio2.setChecked(true);
                radio3.setChecked(false);
                getDownDatas();
                break;
            case R.id.radio3:
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(true);
                getAllDatas();
                break;
            default:
                break;
        }
        tbv.setContents(cList);
        tbv.setLefts(leList);
    }

    @OnClick(R.id.tv_select)
    public void onViewClicked() {
        // The result comes back to onActivityResult under request_code.
        Intent intent = new Intent(this, ErrorSelectActivity.class);
        startActivityForResult(intent, request_code);
    }
}
