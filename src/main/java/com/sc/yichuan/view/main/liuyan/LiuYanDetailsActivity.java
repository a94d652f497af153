/*
 * Lets the user write a message, pick a category from a spinner and submit both through
 * LiuYanPresenter.addData. The presenter's success callback addData shows a toast and closes the
 * screen. error only shows the message, so the typed text stays for another try.
 */
package com.sc.yichuan.view.main.liuyan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.LiuYanView;
import com.sc.yichuan.internet.presenter.LiuYanPresenter;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class LiuYanDetailsActivity extends BaseActivity implements LiuYanView {


    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.etMessage)
    EditText etMessage;

    /**
     * Spinner entries. The selected position indexes straight into this array, so the adapter and
     * the listener must keep using the same array.
     */
    private String[] arr = {"意见建议", "服务投诉", "账目异议", "药品咨询"};

    private LiuYanPresenter presenter;

    /**
     * Starts as arr[0], matching the spinner's first entry, so a submission that never touches the
     * spinner still sends a category.
     */
    private String mFklx = "意见建议";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_yan_details);
        ButterKnife.bind(this);
        setToolBarWhite("留言");
        presenter = new LiuYanPresenter(this);

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, arr);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mFklx = arr[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void getData(JSONObject response) {

    }

    @Override
    public void addData(JSONObject response) {
        ShowUtils.showToast("提交成功");
        finish();
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @OnClick(R.id.btnAdd)
    public void onViewClicked() {
        // Trimming turns whitespace-only input into an empty string, which is rejected with a
        // toast before any request is sent.
        String message = etMessage.getText().toString().trim();
        if (message.isEmpty()) {
            ShowUtils.showToast("请填写留言信息");
            return;
        }
        presenter.addData(mFklx, message);
    }
}
