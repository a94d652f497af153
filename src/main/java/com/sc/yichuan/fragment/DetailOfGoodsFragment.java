/*
 * Shows one of two HTML texts in tv1, switched by two clickable TextViews that act as tabs. With
 * isSM true it decodes the "content" argument, first from Base64 and then URL-decoding, and
 * renders it through HtmlUtils; with isSM false it renders bz via Html.fromHtml. setTextColor
 * marks the chosen tab with the highlight color. The permission callback can replace bz with text
 * read from storage or with a notice, which shows the next time the second tab is picked.
 */
package com.sc.yichuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.utils.HtmlUtils;
import com.sc.yichuan.view.utils.Base64Utils;

import java.net.URLDecoder;
import java.util.List;

import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class DetailOfGoodsFragment extends BaseFragment implements View.OnClickListener {

    private TextView decription, guarantee;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.msv_shms)
    MultiStateView msvShms;
    /**
     * True selects the decoded "content" argument, false selects bz; it starts true, so the first
     * initText() shows the content.
     */
    private boolean isSM = true;
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detailofgoods;
    }

    @Override
    protected void initData2() {
        decription = (TextView) findView(R.id.drugdescription);
        decription.setOnClickListener(this);
        guarantee = (TextView) findView(R.id.guarantee);
        guarantee.setOnClickListener(this);
        // The initial highlight goes on the description tab to match isSM starting as true.
        setTextColor(decription, guarantee);
        bundle = getArguments();
        initText();
    }

    /**
     * The first view gets the highlight color and the second the normal one; onClick swaps the
     * order to move the highlight.
     */
    private void setTextColor(TextView tv1, TextView tv2) {
        tv1.setTextColor(getResources().getColor(R.color.hongse));
        tv2.setTextColor(getResources().getColor(R.color.heise));
    }

    @SuppressLint("NewApi")
    private void initText() {
        // Without arguments, neither tab changes tv1 or the state view.
        if (bundle != null) {
            // Content is shown first so the empty state below can still override it for the chosen
            // tab.
            msvShms.showContent();
            if (isSM) {
                String content = bundle.getString("content");
                if (content.isEmpty()) msvShms.setEmpty(R.drawable.ic_no_value_2, "暂无说明书");
                else {
                    // The one-argument URLDecoder.decode uses the platform default charset.
                    String s = URLDecoder.decode(Base64Utils.baseConvertStr(content));
                    ShowUtils.showLog(s);
                    HtmlUtils.init(tv1, s);
                }
            } else {
                // This branch never reads the bundle; it only needs arguments to be present to run
                // at all.
                if (bz == null) msvShms.setEmpty(R.drawable.ic_no_value_2, "权限不足，无法显示信息");
                else tv1.setText(Html.fromHtml(bz));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drugdescription:
                setTextColor(decription, guarantee);
                isSM = true;
                initText();
                break;
            case R.id.guarantee:
                setTextColor(guarantee, decription);
                isSM = false;
                initText();
                break;
        }
    }

    /**
     * Default HTML for the second tab, shown until the permission callback replaces it.
     */
    private String bz = "<p>\n" +
            " <span style=\"font-size:24px;\">退货说明</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:18px;\">退换货原则:</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">有关退货，我们公司将在客户收到药品起的7天内，符合下列药品退换要求的，可以退货。联系客服进行确认，我们公司将尽快安排退换货。</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(1)由于产品本身存在质量问题原因，经我们质量管理部门检验，确实属于质量问题的；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(2)国家权威管理部门发布公告的产品（如停售、收回等）。</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">对不具备下列条件的，我们将不予退换货:</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(1)超出质量保证期的产品；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(2)在退换货之前客户未与我们公司客服中心取得联系；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(3)除非确实有质量问题，否则我们公司销售的产品包装一经拆封，将不予退还；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(3)客户采购的商品因非正常使用，或者因储藏而出现的质量问题等；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(4)退回产品外包装或其他商品附属物不完整或有损坏；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(5)所退换的产品的批号、规格与售出时不符的；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(6)已经开箱验货的产品；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:14px;\">(7) 所退商品非本公司所出售的；</span> \n" +
            "</p >\n" +
            "<p>\n" +
            " <span style=\"font-size:18px;\">咨询电话：4000000000</span>";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtil routes the result to one of the two callbacks below.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                // This only reassigns bz; tv1 keeps its old text until initText() runs again from
                // a tab click.
                if (FileUtils.fileIsExists("")) bz = FileUtils.readTextFromSDcard("guarantee.txt");
                else bz = "售后信息无法正常显示，请重新登陆并根据提示授予相关权限！";
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllGranted) {
                // On denial bz is left unchanged, so the second tab keeps showing its current
                // value.
                ShowUtils.showToast("您拒绝了权限，将导致无法显示商品售后说明！");
            }
        });
    }
}
