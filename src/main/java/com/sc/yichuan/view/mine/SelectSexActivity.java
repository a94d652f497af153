/*
 * Shows a three-way choice of 男士, 女士 or 保密, marks the current one and returns the tapped one to
 * the caller. onCreate reads the current value from the "mSex" extra and highlights the matching
 * row. onClick highlights the tapped row, puts its label in a result Intent under "sex" and closes
 * the screen. Both paths mark a row the same way: setViewColor turns its text red and the others
 * black, and setViewVisiable shows its image and hides the other two.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

/**
 * 选择性别
 */

public class SelectSexActivity extends BaseActivity {

    @BindView(R.id.iv_selectsex_ns)
    ImageView ivSelectsexNs;
    @BindView(R.id.tv_selectsex_ns)
    TextView tvSelectsexNs;
    @BindView(R.id.ll_selectsex_ns)
    LinearLayout llSelectsexNs;
    @BindView(R.id.iv_selectsex_nvs)
    ImageView ivSelectsexNvs;
    @BindView(R.id.tv_selectsex_nvs)
    TextView tvSelectsexNvs;
    @BindView(R.id.ll_selectsex_nvs)
    LinearLayout llSelectsexNvs;
    @BindView(R.id.iv_selectsex_bm)
    ImageView ivSelectsexBm;
    @BindView(R.id.tv_selectsex_bm)
    TextView tvSelectsexBm;
    @BindView(R.id.ll_selectsex_bm)
    LinearLayout llSelectsexBm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sex);
        ButterKnife.bind(this);
        setToolBar("性别");
        // The caller must supply "mSex", because a switch on a null String throws
        // NullPointerException.
        String mSex = getIntent().getStringExtra("mSex");
        switch (mSex) {
            case "男士": // 男
                setViewColor(tvSelectsexNs, tvSelectsexNvs, tvSelectsexBm);
                setViewVisiable(ivSelectsexNs, ivSelectsexNvs, ivSelectsexBm);
                break;
            case "女士": // 女
                setViewColor(tvSelectsexNvs, tvSelectsexBm, tvSelectsexNs);
                setViewVisiable(ivSelectsexNvs, ivSelectsexNs, ivSelectsexBm);
                break;
            // Any value other than the two labels, including 保密 itself, selects the 保密 row.
            default:
                setViewColor(tvSelectsexBm, tvSelectsexNs, tvSelectsexNvs);
                setViewVisiable(ivSelectsexBm, ivSelectsexNvs, ivSelectsexNs);
                break;
        }
    }

    @OnClick({R.id.ll_selectsex_bm, R.id.ll_selectsex_nvs, R.id.ll_selectsex_ns})
    public void onClick(View view) {
        // Only the three row ids are bound to this method, so exactly one case fills the bundle
        // before it is returned.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_selectsex_ns: // 男
                setViewColor(tvSelectsexNs, tvSelectsexNvs, tvSelectsexBm);
                setViewVisiable(ivSelectsexNs, ivSelectsexNvs, ivSelectsexBm);
                bundle.putSerializable("sex", "男士");
                break;
            case R.id.ll_selectsex_nvs: // 女
                setViewColor(tvSelectsexNvs, tvSelectsexBm, tvSelectsexNs);
                setViewVisiable(ivSelectsexNvs, ivSelectsexNs, ivSelectsexBm);
                bundle.putSerializable("sex", "女士");
                break;
            case R.id.ll_selectsex_bm: // 保密
                setViewColor(tvSelectsexBm, tvSelectsexNs, tvSelectsexNvs);
                setViewVisiable(ivSelectsexBm, ivSelectsexNvs, ivSelectsexNs);
                bundle.putSerializable("sex", "保密");
                break;
        }
        // The result goes back with code 0, and the caller reads the chosen label from the "sex"
        // extra; finish() right after means the new highlight is shown only briefly.
        setResult(0, new Intent(this, PersonalInformation.class).putExtras(bundle));
        finish();
    }

    /**
     * 设置文本颜色
     */
    private void setViewColor(TextView textView1, TextView textView2, TextView textView3) {
        textView1.setTextColor(getResources().getColor(R.color.red));
        textView2.setTextColor(getResources().getColor(R.color.black));
        textView3.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 设置图片可见
     */
    private void setViewVisiable(ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
    }
}
