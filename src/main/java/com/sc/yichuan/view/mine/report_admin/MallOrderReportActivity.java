/*
 * Shows four summary cards of mall sales totals for a date range. onCreate sets the range from the
 * first of the month to today, shows it in two text views, starts a request, then builds a
 * PerfectAdapter over mList and attaches it to the RecyclerView. getData posts a JSON request,
 * reads one object from the response and replaces mList with four MallOrderBean cards. Each card
 * holds an image, a label, a comma-formatted value and a shadow colour. The range can be changed
 * from the search menu or by tapping either date label; both open the same dialog, and only
 * confirming the end date reloads.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.mine.MallOrderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;

/**
 * 商城汇总
 */
public class MallOrderReportActivity extends BaseActivity {

    @BindView(R.id.tv_report_startdate)
    TextView tvReportStartdate;
    @BindView(R.id.tv_report_enddate)
    TextView tvReportEnddate;
    @BindView(R.id.rv_mallreport)
    RecyclerView rvMallreport;
    /**
     * The load callbacks call notifyDataSetChanged on this adapter to show the new cards.
     */
    private PerfectAdapter mAdapter;
    /**
     * Backing list shared with the adapter; getData clears and refills it in place, so the adapter
     * is never recreated.
     */
    private ArrayList<MallOrderBean> mList = new ArrayList<>();
    private String mStartT, mEndT;

    private void getData() {
        // A loading dialog covers each request and is dismissed in both the error and the value
        // callbacks.
        showLoadingDialog();
        String ksrq = mStartT, jsrq = mEndT;
        SPUtils.init();
        // Unlike the TOP report, there are no paging fields: only type, date range and the stored
        // user id.
        String string = "{\"type\":\"OrderMt\",\"ksrq\":\"" + ksrq + "\",\"jsrq\":\"" + jsrq + "\",\"user_id\":\"" + BaseShare.getStringVlue("id") + "\"}";
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_boss_report.ashx", string).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String errorMessage) {
                // On a request error only the dialog closes, and the current cards stay as they
                // were.
                dismissLoadingDialog();
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    dismissLoadingDialog();
                    mList.clear();
                    // Totals come from the first object in the first inner array of Result; a
                    // missing level throws JSONException.
                    JSONObject object = jsonObject.getJSONArray("Result").getJSONArray(0).getJSONObject(0);
                    // Each card takes its image, label, the server value run through
                    // DecimalUtil.addComma, and a parsed colour used for the text shadow; the
                    // first and fourth cards both read taxamount.
                    mList.add(new MallOrderBean(R.mipmap.mallreport_1, "商城总销量金额(元　不含工业)", DecimalUtil.addComma(object.getString("taxamount")), Color.parseColor("#44b1bf")));
                    mList.add(new MallOrderBean(R.mipmap.mallreport_2, "商城总订单(个)", DecimalUtil.addComma(object.getString("order_count")), Color.parseColor("#66a9f8")));
                    mList.add(new MallOrderBean(R.mipmap.mallreport_3, "商城客户总量(人)", DecimalUtil.addComma(object.getString("user_count")), Color.parseColor("#707fa8")));
                    mList.add(new MallOrderBean(R.mipmap.mallreport_4, "工业总金额(元)", DecimalUtil.addComma(object.getString("taxamount")), Color.parseColor("#5980f1")));

                    mAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(MallOrderReportActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_report);
        ButterKnife.bind(this);
        setToolBar("商城汇总");
        // Default range runs from the month string plus "-01" to today, and is shown in both
        // labels before the first request.
        mStartT = TimeUtil.getStringMonth() + "-01";
        mEndT = TimeUtil.getStringDateShort();
        tvReportStartdate.setText(mStartT);
        tvReportEnddate.setText(mEndT);

        getData();
        mAdapter = new PerfectAdapter(this, R.layout.item_mallorder_report, mList) {
            @Override
            public void setData(PerfectViewholder pholder, Object o) {
                MallOrderBean bean = (MallOrderBean) o;
                TextView tv_report_name = pholder.getView(R.id.tv_report_name);
                tv_report_name.setText(bean.getName());
                // Name and amount share the card colour as a text shadow with radius 3 and an
                // offset of 4 right and 4 down.
                tv_report_name.setShadowLayer(3f, 4f, 4f, bean.getColor());
                TextView tv_report_amount = pholder.getView(R.id.tv_report_amount);
                tv_report_amount.setText(bean.getAmount());
                tv_report_amount.setShadowLayer(3f, 4f, 4f, bean.getColor());
                ImageView image = pholder.getView(R.id.iv_background);
                GlideUtils.setImage(bean.getDrawable(), image);
            }
        };
        rvMallreport.setLayoutManager(new SkLinearLayoutManager(this));
        rvMallreport.setAdapter(mAdapter);
        // The list does not take nested scroll events itself, so its parent handles scrolling.
        rvMallreport.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_date, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The dialog opens with the current range; the start choice only updates mStartT and
            // its label, and the end choice also reloads.
            TimeDilaogUtils.showCenterDialog(TimeUtil.strToDate(mStartT), TimeUtil.strToDate(mEndT), new OnSureLisener() {
                @Override
                public void onEndSure(Date date) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    mEndT = simpleDateFormat.format(date);
                    tvReportEnddate.setText(mEndT);
                    getData();
                }

                @Override
                public void onStartSure(Date date) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    mStartT = simpleDateFormat.format(date);
                    tvReportStartdate.setText(mStartT);
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both date labels open the same dialog as the search action and behave the same way.
     */
    @OnClick({R.id.tv_report_startdate, R.id.tv_report_enddate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report_startdate:
            case R.id.tv_report_enddate:
                TimeDilaogUtils.showCenterDialog(TimeUtil.strToDate(mStartT), TimeUtil.strToDate(mEndT), new OnSureLisener() {
                    @Override
                    public void onEndSure(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        mEndT = simpleDateFormat.format(date);
                        tvReportEnddate.setText(mEndT);
                        getData();
                    }

                    @Override
                    public void onStartSure(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        mStartT = simpleDateFormat.format(date);
                        tvReportStartdate.setText(mStartT);
                    }
                });
                break;
        }
    }
}
