/*
 * Sets up a titled screen with fixed text in one TextView. It also adds an options menu whose
 * menu_tixian item opens TiXianJiLuActivity.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

public class TiXianActivity extends BaseActivity {

    @BindView(R.id.tixianshenqing_tixing)
    TextView tixianshenqingTixing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        // Binding must come after setContentView, so that tixianshenqingTixing exists before
        // initView writes to it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar("提现申请");
        tixianshenqingTixing.setText("月可用作下次购买下次购买下次购买下次购买下次购买下次购买下次购买下次购买下次购买下次购买");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mytixian, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_tixian) {
            ToActivity(TiXianJiLuActivity.class);
        }
        // Returns true for every item, so any selection is reported as handled, even when it is
        // not menu_tixian.
        return true;
    }
}
