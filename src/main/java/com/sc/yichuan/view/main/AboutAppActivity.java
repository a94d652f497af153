/*
 * Shows an about screen with the app version, website address, hotline number and developer name,
 * and reacts to taps. The flow is that onCreate inflates the layout, binds the views, reads the
 * version name and then calls initTextView, which copies the fields into the bound text views.
 * Tapping the website row opens the address in a browser, and tapping the hotline row opens the
 * dialer. initTextView must run after ButterKnife.bind and after CODE is set, because it writes
 * into the bound views and reads CODE.
 */
package com.sc.yichuan.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.utils.AppValue;

public class AboutAppActivity extends BaseActivity {


    private String GW = "https://www.company.example";
    private String DEVELOPER = "示例公司";
    private String DEVELOPER_PHONE = "";
    /**
     * Public and static so other classes can read the hotline without an instance; it is also used
     * to build the tel: URI on tap.
     */
    public static final String PHONE = "4000123456";


    /**
     * Version name, filled in onCreate from AppValue and shown in teGYWMBB.
     */
    private String CODE;

    @BindView(R.id.imageGYWM_LOGO)
    ImageView imageGYWMLOGO;
    @BindView(R.id.teGYWM_WEB)
    TextView teGYWMWEB;
    @BindView(R.id.teGYWM_GW)
    RelativeLayout teGYWMGW;
    @BindView(R.id.teGYWM_PHONE)
    TextView teGYWMPHONE;
    @BindView(R.id.teGYWM_RX)
    RelativeLayout teGYWMRX;
    @BindView(R.id.teGYWM_BB)
    TextView teGYWMBB;
    @BindView(R.id.teDeveloper)
    TextView teDeveloper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        setToolBar(AppValue.getAppName());
        // Must come after setContentView, since binding looks the views up in the inflated layout;
        // before this call every @BindView field is null.
        ButterKnife.bind(this);
        // Read before initTextView so the version text view gets the real name instead of null.
        CODE = AppValue.getVerSionName();

        initTextView();
    }

    private void initTextView() {
        teGYWMBB.setText(CODE);
        teGYWMWEB.setText(GW);
        teGYWMPHONE.setText(PHONE);
        teDeveloper.setText(DEVELOPER);

    }


    @OnClick({R.id.teGYWM_GW, R.id.teGYWM_RX, R.id.teGYWM_CODE, R.id.teDeveloper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teGYWM_GW:
                Intent intent = new Intent();
                // Implicit view intent: the system chooses an app that can show the parsed
                // address, and startActivity throws ActivityNotFoundException if no app can handle
                // it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(GW);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.teGYWM_RX:
                // ACTION_DIAL only pre-fills the dialer with the number, so the user still has to
                // confirm the call and no call permission is needed.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE));
                startActivity(intent2);
                break;
        }
    }

}
