/*
 * Shows a menu of two agreements and opens AgreementActivity for whichever row is tapped, passing
 * that agreement's title as the "title" extra.
 */
package com.sc.yichuan.view.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.view.main.v2.AgreementActivity;

public class RelatedAgreementsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_agreements);
        ButterKnife.bind(this);
        setToolBarWhite("相关协议");
    }

    /**
     * Both rows go to one handler; the launches differ only in the "title" extra, so that string
     * is what tells AgreementActivity which agreement was chosen.
     */
    @OnClick({R.id.ll_ysxy, R.id.ll_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ysxy:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("title", "隐私协议"));
                break;
            case R.id.ll_yhxy:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("title", "用户协议"));
                break;
        }
    }
}
