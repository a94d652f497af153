/*
 * Collects a new purchase request from eight InputEditTextView fields and hands it to
 * WntBuyPresenter. A tap on btn_save first copies every field into the m-prefixed strings, then
 * checks four of them, and sends the request only if each check passes. The presenter answers
 * through the WntBuyView callbacks: start and stop show and close the loading dialog, error shows
 * a toast, and save shows the reply message and closes the screen.
 */
package com.sc.yichuan.view.mine.want_buy.v2;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui_ilbrary.view.InputEditTextView;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.WntBuyView;
import com.sc.yichuan.internet.presenter.WntBuyPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

/**
 * 功能:采购界面
 */
public class NewPurchaseActivity extends BaseActivity implements WntBuyView {

    @BindView(R.id.iet_lxr)
    InputEditTextView ietLxr;
    @BindView(R.id.iet_lxdh)
    InputEditTextView ietLxdh;
    @BindView(R.id.iet_qgyp)
    InputEditTextView ietQgyp;
    @BindView(R.id.iet_sccj)
    InputEditTextView ietSccj;
    @BindView(R.id.iet_ypgg)
    InputEditTextView ietYpgg;
    @BindView(R.id.iet_qgshl)
    InputEditTextView ietQgshl;
    @BindView(R.id.iet_qgjg)
    InputEditTextView ietQgjg;
    @BindView(R.id.iet_bz)
    InputEditTextView ietBz;

    /**
     * Copies of the field texts, refreshed by getEditValue on every save tap; they hold null until
     * the first tap.
     */
    private String mLxr;
    private String mLxdh;
    private String mQgyp;
    private String mSccj;
    private String mYpgg;
    private String mQgshl;
    private String mQgjg;
    private String mBz;

    private WntBuyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_purchase2);
        ButterKnife.bind(this);
        setToolBar("新增采购");
        // The presenter is given this activity as its WntBuyView, so its results arrive through
        // the callbacks below.
        presenter=new WntBuyPresenter(this);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Values must be read before the checks below, because those checks test the m-prefixed
        // copies rather than the views.
        getEditValue();
        // Checks run in the order ietQgyp, ietSccj, ietYpgg, ietQgshl and stop at the first one
        // that isIntercept rejects, so only one toast shows; ietLxr, ietLxdh, ietQgjg and ietBz
        // are not checked.
        if(ietQgyp.isIntercept(mQgyp)){
            ShowUtils.showToast("请输入求购药品");
            return;
        }
        if(ietSccj.isIntercept(mSccj)){
            ShowUtils.showToast("请输入生产厂家");
            return;
        }
        if(ietYpgg.isIntercept(mYpgg)){
            ShowUtils.showToast("请输入药品规格");
            return;
        }
        if(ietQgshl.isIntercept(mQgshl)){
            ShowUtils.showToast("请输入求购数量");
            return;
        }
        // mQgshl is passed last, after mBz, so the argument order does not follow the field order.
        presenter.saveBuy(mLxr,mLxdh,mQgyp,mSccj,mYpgg,mQgjg,mBz,mQgshl);
    }

    private void getEditValue() {
        mLxr=ietLxr.getEditTextValue();
        mLxdh=ietLxdh.getEditTextValue();
        mQgyp=ietQgyp.getEditTextValue();
        mSccj=ietSccj.getEditTextValue();
        mYpgg=ietYpgg.getEditTextValue();
        mQgshl=ietQgshl.getEditTextValue();
        mQgjg=ietQgjg.getEditTextValue();
        mBz=ietBz.getEditTextValue();
    }

    @Override
    public void save(JSONObject obj) throws JSONException {
        // getString throws JSONException when the message key is absent, and this method passes
        // that exception on to its caller.
        ShowUtils.showToast(obj.getString("message"));
        // Result code 0 goes back to WntToBuyActivity, which reloads its list on any result.
        this.setResult(0);
        this.finish();
    }

    @Override
    public void error(String error) {
        ShowUtils.showToast(error);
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
    public void getData(JSONObject obj) {

    }
}
