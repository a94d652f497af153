/*
 * Shows the static help-center layout under its toolbar, with no state or behaviour beyond
 * onCreate.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

public class HelpActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setToolBar("帮助中心");
    }
}
