/*
 * Runs the corporate bank transfer step of checkout. It shows the receiving account and card text,
 * the amount to pay, and a list of picture slots for proof of payment. Tapping a slot records its
 * index in mAttatchPosition and opens the picture dialog. The camera or gallery result reaches
 * onActivityResult, which compresses the image into a file and uploads it through
 * PayCorporatePresenter with the order number. The presenter reports through sucess: code 1 stores
 * an uploaded picture's imgUrl on that slot, and code 2, like the submit button, leads to
 * toSucess.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.UpPictureV2Adapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.ZZhEntity;
import com.sc.yichuan.helper.DoubleClickUtils;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.helper.PhotoUtils;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.PayCorporatePresenter;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.sc.yichuan.view.utils.OnSelectPictureListener;
import com.sc.yichuan.view.utils.SelectPictureHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.file.FileUtils;

public class PayCorporateActivity extends BaseActivity implements TagView, AdapterClickListener {
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_dgzh)
    TextView tvDgzh;
    @BindView(R.id.tv_yhkh)
    TextView tvYhkh;


    private SelectPictureHelper spHelper;
    private UpPictureV2Adapter mAdapter;
    private PayCorporatePresenter presenter;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private final ArrayList<ZZhEntity> mList = new ArrayList<>();
    /**
     * Index of the slot whose picture is being chosen. It is -1 until a slot is tapped, and
     * setBitmap ignores results while it is -1.
     */
    private int mAttatchPosition = -1;
    /**
     * Order number from the "djbh" extra. It is sent with each upload and forwarded to the result
     * screen.
     */
    private String mOrderNo = "";
    private Float mAmount = 0F;
    /**
     * File set by the picture dialog callback. onActivityResult reads it for request code 1
     * instead of the returned intent.
     */
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_corporate);
        ButterKnife.bind(this);
        setToolBarWhite("对公结算");
        tvDgzh.setText(AppManager.SC_DGZF_DGZH);
        tvYhkh.setText(AppManager.SC_DGZF_YHKH);
        mOrderNo = getIntent().getStringExtra("djbh");
        // A missing "amount" yields 0, shown as the currency symbol followed by 0.0.
        mAmount = getIntent().getFloatExtra("amount", 0F);
        tvAmount.setText("实付：" + SymbolHelp.rmb + mAmount);
        spHelper = new SelectPictureHelper();
        presenter = new PayCorporatePresenter(this);
        // The list starts with one placeholder slot labelled for upload, so the adapter has a row
        // to tap from the start.
        mList.add(new ZZhEntity("上传图片", "1"));
        mAdapter = new UpPictureV2Adapter(this, mList);
        mAdapter.setClickListener(this);
        rvPicture.setLayoutManager(new LinearLayoutManager(this));
        rvPicture.setAdapter(mAdapter);

    }

    @Override
    public void start() {

        Loading.show(300L);
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void sucess(int code, JSONObject data) throws JSONException {
        // Only codes 1 and 2 are handled; others are ignored. Code 1 writes imgUrl onto the slot
        // at mAttatchPosition, so that index must still point at the slot that was uploaded.
        switch (code) {
            case 1:
                //上传图片成功
                ShowUtils.showToast(data.getString("message"));
                mList.get(mAttatchPosition).setImagePath(data.getString("imgUrl"));
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                //提交成功
                ShowUtils.showToast(data.getString("message"));
                toSucess();
                break;
        }
    }

    /**
     * Opens SaveOrderSateActivity with the order number, a fixed submitted-state text, an empty
     * cjcs and the amount. It then finishes with result code 17 for the caller.
     */
    private void toSucess() {
        Bundle bundle = new Bundle();
        bundle.putString("djbh", mOrderNo);
        bundle.putString("state", "对公支付已提交");
        bundle.putString("cjcs","");
        bundle.putFloat("amount",mAmount);
        startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
        setResult(17);
        finish();
    }

    @Override
    public void error(int code, String msg) {

    }

    @Override
    public void click(int type, int position) {
        // Positions outside mList are dropped before mAttatchPosition changes, so an invalid tap
        // cannot redirect a pending upload.
        if (position < 0 || position >= mList.size()) return;
        mAttatchPosition = position;
        switch (type) {
            case 0:
                // Type 0 opens the picture dialog. Its callback keeps the chosen file in mFile and
                // compresses it with target 3F.
                spHelper.showPictureDialog(getSupportFragmentManager(), new OnSelectPictureListener() {
                    @Override
                    public void resultPictureFile(File filePic, Uri picUri) {
                        mFile = filePic;
                        //压缩成文件
                        PhotoUtils.compressBmpFileToTargetSize(mFile, 3F);
                    }
                });
                break;
            case 1:
                // Type 1 deletes the slot's stored file by name and clears the slot, so a new
                // picture can be uploaded into it.
                FileUtils.deleFile(mList.get(position).getFile().getName());
                mList.get(position).setImagePath("");
                mList.get(position).setFile(null);
                mList.get(position).setUri(null);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reads mFile and request code 2 reads the returned data URI. Both need
        // RESULT_OK.
        switch (requestCode) {
            case 1://照相后返回
                ShowUtils.showLog("REQUEST_CAMERA");
                if (resultCode == RESULT_OK && mFile != null) setBitmap(Uri.fromFile(mFile));
                break;
            case 2:
                //相册选择照片后返回
                if (data != null && resultCode == RESULT_OK) setBitmap(data.getData());
                break;
        }
    }

    private void setBitmap(Uri uri) {
        // Also returns early when DoubleClickUtils.isFastDoubleClick() is true, so a result
        // arriving in quick succession is not uploaded.
        if (mAttatchPosition == -1 || DoubleClickUtils.isFastDoubleClick()) return;
        Loading.show(10L);
        // The slot keeps both the source URI and the compressed saved file. The file is what the
        // presenter uploads with mOrderNo.
        mList.get(mAttatchPosition).setUri(uri);
        //压缩成上传文件
        mList.get(mAttatchPosition).setFile(PhotoUtils.saveImage(PhotoUtils.compressBitmap(this, uri, null)));
        presenter.updatePicture(mList.get(mAttatchPosition).getFile(), mOrderNo);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        //判断图片是否填对应完整
        boolean hasPicture = false;
        for (ZZhEntity entity : mList) {
            if (!entity.getImagePath().isEmpty()) hasPicture = true;
        }
        if (!hasPicture) {
            ShowUtils.showToast("上传对公支付结果图片");
            return;
        }
        toSucess();
    }

    @OnClick({R.id.ll_dgzh, R.id.ll_yhkh})
    public void onViewClicked(View view) {
        String[] values;
        switch (view.getId()) {
            case R.id.ll_dgzh:
                // The constant is split by rexChar using the full-width colon. Index 0 names the
                // field in the toast and index 1 is copied; fewer than two pieces shows a failure
                // toast.
                values = TextViewUtils.rexChar(AppManager.SC_DGZF_DGZH, "：");
                if (values.length > 1) {
                    FunctionHelper.copy(values[1]);
                    ShowUtils.showToast("已复制【" + values[0] + "】");
                } else {
                    ShowUtils.showToast("复制失败");
                }
                break;
            case R.id.ll_yhkh:
                // Same split and copy as the account entry above, applied to the card number text.
                values = TextViewUtils.rexChar(AppManager.SC_DGZF_YHKH, "：");
                if (values.length > 1) {
                    FunctionHelper.copy(values[1]);
                    ShowUtils.showToast("已复制【" + values[0] + "】");
                } else {
                    ShowUtils.showToast("复制失败");
                }
                break;
        }
    }
}
