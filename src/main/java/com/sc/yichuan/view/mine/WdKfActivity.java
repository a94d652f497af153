/*
 * Lets the user pick a feedback type from a spinner, type a message and submit it through
 * LiuYanPresenter. It also offers links to view messages, see more numbers or open the dialer.
 * onViewClicked routes the four bound clicks, and the spinner listener keeps mFklx in step with
 * the selection. The presenter answers through the LiuYanView callbacks; addData closes the screen
 * after a successful submit.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.LiuYanView;
import com.sc.yichuan.internet.presenter.LiuYanPresenter;
import com.sc.yichuan.view.main.liuyan.LiuYanActivity;
import com.sc.yichuan.view.mine.setting.MorePhoneActivity;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class WdKfActivity extends BaseActivity implements LiuYanView {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tvTlRight_white)
    TextView tvTlRight;

    /**
     * Spinner entries. onItemSelected indexes this array with the selected position, so it must
     * match the adapter's contents.
     */
    private String[] arr = {"意见建议", "服务投诉", "账目异议", "药品咨询"};
    /**
     * Starts equal to arr[0], so a submit before any selection callback still sends the first
     * type.
     */
    private String mFklx = "意见建议";
    private LiuYanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wd_kf);
        ButterKnife.bind(this);
        setToolBarWhite("我的客服");
        tvTlRight.setVisibility(View.VISIBLE);
        // The shared toolbar's right-hand text is made visible here and becomes the link to
        // LiuYanActivity.
        tvTlRight.setText("查看留言");

        presenter = new LiuYanPresenter(this);

        tvPhone.setText("电话：" + ExampleApplicatio.ENTERPRISE_BUY_PHONE);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arr);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, choosing the third entry gives i = 2 and sets mFklx to arr[2].
                mFklx = arr[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject jsonObject) {

    }

    @Override
    public void addData(JSONObject jsonObject) {
        ShowUtils.showToast("提交成功");
        // finish runs only on success; on error the screen stays open and the typed message is
        // kept.
        finish();
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @OnClick({R.id.tvTlRight_white, R.id.ll_more_phone, R.id.btnAdd, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTlRight_white:
                startActivity(new Intent(this, LiuYanActivity.class));
                break;
            case R.id.ll_more_phone:
                startActivity(new Intent(this, MorePhoneActivity.class));
                break;
            case R.id.btnAdd:
                // Trimmed so that input of only spaces counts as empty and is rejected before
                // reaching the presenter.
                String msg = etMessage.getText().toString().trim();
                if (msg.isEmpty()) {
                    ShowUtils.showToast("请填写留言信息");
                    return;
                }
                presenter.addData(mFklx, msg);
                break;
            case R.id.ll_call_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ExampleApplicatio.ENTERPRISE_BUY_PHONE)));
                break;
        }
    }
}
