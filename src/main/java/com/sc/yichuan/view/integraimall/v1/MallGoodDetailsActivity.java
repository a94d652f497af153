/*
 * Shows one item's details and lets the user add it to the cart or go straight to settlement.
 * onCreate reads the "goodsid" extra and starts a pull-to-refresh whose listener asks the
 * presenter for that item. The getData callback flattens the JSON into goodDetailList, fills the
 * labels, sets the stock cap kc and then builds the image banner. The minus, plus, add-to-cart and
 * exchange buttons reread the quantity field and check it against kc; the last two call
 * presenter.add. isChange records which of those two fired, so the add callback knows whether to
 * show a message or open MallSettlementActivity.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.common.GlideImageLoader;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.integralMall.ShopcartBean;
import com.sc.yichuan.internet.iview.JFGoodsDetailsView;
import com.sc.yichuan.internet.presenter.JFGoodsDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

public class MallGoodDetailsActivity extends BaseActivity implements JFGoodsDetailsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bart_relative)
    RelativeLayout titleBartRelative;
    @BindView(R.id.mall_gooddetails_img)
    Banner banner;
    @BindView(R.id.mall_home_gooddetail_goodname)
    TextView tvGoodDetailName;
    @BindView(R.id.mall_home_gooddetail_gg)
    TextView tvGoodDetailGg;
    @BindView(R.id.mall_home_gooddetail_jifen)
    TextView tvGoodDetailJf;
    @BindView(R.id.mall_home_gooddetail_kc)
    TextView tvGoodDetailKc;
    @BindView(R.id.mall_home_gooddetail_num)
    EditText edGoodDetailNum;
    @BindView(R.id.mall_home_gooddetail_divder)
    ImageView ivGoodDetailDiver;
    @BindView(R.id.mall_home_gooddetail_add)
    ImageView ivGoodDetailAdd;

    private PerfectAdapter goodDetailAdapter;
    /**
     * Quantity shown in edGoodDetailNum, starting at 1. Every button handler rereads it from the
     * text first, because the user can also type into the field.
     */
    private int goodnum = 1;
    private List<String> baList = new ArrayList<>();
    /**
     * Label/value pairs in a fixed order: 3 is points, 5 is stock, 6 is name, 7 is spec, 9 is
     * image URL. getData, initBanner and add all read by index, so inserting or reordering entries
     * shifts every reader.
     */
    private List<ShopcartBean> goodDetailList = new ArrayList<>();
    private JFGoodsDetailsPresenter presenter;
    private String goodsid = "";
    /**
     * Single-entry list passed to the settlement screen under "shopgoods"; it is cleared before
     * each use.
     */
    private List<ShopcartBean> goodList = new ArrayList<>();
    /**
     * Stock cap. It stays null until getData sees a non-empty quantity, and while it is null the
     * plus, add-to-cart and exchange buttons only show the stock toast.
     */
    private BigDecimal kc;
    /**
     * Set just before each presenter.add call so the add callback can tell the exchange button
     * (true) from add-to-cart (false).
     */
    private boolean isChange = false;
    private String gType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_good_details);
        ButterKnife.bind(this);
        initView();
        goodsid = getIntent().getStringExtra("goodsid");
        presenter = new JFGoodsDetailsPresenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull reloads the same goodsid and rebuilds the lists and views from
                // scratch.
                presenter.getData(goodsid);
            }
        });
        // autoRefresh fires the listener above, so the first load happens here. It must come after
        // presenter is assigned and the listener is set.
        refreshLayout.autoRefresh();
    }


    private void initBanner() {
        baList.clear();
        // The banner holds a single image, the URL at index 9. This only works after getData has
        // filled goodDetailList; before that, get(9) is out of range.
        baList.add(goodDetailList.get(9).getValue());
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(baList);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens a full-screen viewer over the same one-element list, starting at the
                // tapped position.
                ShowImagesDialog showImagesDialog = new ShowImagesDialog(AppManager.activity, baList, position); //初始化对象
                showImagesDialog.show(); //显示dialog
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.start();
        banner.startAutoPlay();
    }

    private void initView() {
        titleBarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        titleBartRelative.setBackgroundResource(R.drawable.bk_shixin_jianbian_fromred_toorange);
        titleBarTitle.setText("商品详情");
        edGoodDetailNum.setText(String.valueOf(goodnum));
    }

    @OnClick({R.id.title_bar_back, R.id.mall_home_gooddetail_divder, R.id.mall_home_gooddetail_add, R.id.mall_home_gooddetail_addcart, R.id.mall_home_gooddetail_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.mall_home_gooddetail_divder:
                goodnum = readNum();
                // The quantity never drops below 1: a typed 3 becomes 2, while 1 stays 1 and is
                // written back unchanged.
                if (goodnum >= 2) {
                    goodnum = goodnum - 1;
                }
                edGoodDetailNum.setText(String.valueOf(goodnum));
                break;
            case R.id.mall_home_gooddetail_add:
                goodnum = readNum();
                // Increments only while below the cap. With kc = 5, a 4 becomes 5, but at 5 the
                // toast shows and the value stays 5.
                if (kc != null && goodnum < kc.intValue()) {
                    goodnum = goodnum + 1;
                } else {
                    ShowUtils.showToast("库存不足！");
                }
                edGoodDetailNum.setText(String.valueOf(goodnum));
                break;
            case R.id.mall_home_gooddetail_addcart:
                goodnum = readNum();
                // Unlike the plus button, this accepts a quantity equal to the cap. With kc = 5, a
                // typed 5 is sent and a typed 6 is refused.
                if (kc != null && goodnum <= kc.intValue()) {
                    // Cleared so the add callback only shows the returned message and does not
                    // open settlement.
                    isChange = false;
                    presenter.add(goodsid, goodnum);
                } else {
                    ShowUtils.showToast("库存不足噢！");
                }

                break;
            case R.id.mall_home_gooddetail_change:
                goodnum = readNum();
                if (kc != null && goodnum <= kc.intValue()) {
                    // Marks the exchange path so the add callback builds the settlement bundle.
                    isChange = true;
                    presenter.add(goodsid, goodnum);
                } else {
                    ShowUtils.showToast("库存不足噢！");
                }
                break;

        }
    }

    private int readNum() {
        try {
            return Integer.parseInt(edGoodDetailNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
        // Ends both the loading dialog and the refresh spinner, whichever of them started the
        // request.
        refreshLayout.finishRefresh();
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void getData(JSONObject result) throws JSONException {
        // Only the first element of the "data" array is read; any further entries are ignored.
        JSONObject jsonObject = (JSONObject) result.getJSONArray("data").get(0);
        // Index 0 always holds an empty value, which keeps the later indexes fixed.
        goodDetailList.clear();
        goodDetailList.add(new ShopcartBean("生产厂家", ""));
        goodDetailList.add(new ShopcartBean("商品编号", jsonObject.getString("goodscode").trim()));
        goodDetailList.add(new ShopcartBean("所属分类", jsonObject.getString("floottype").trim()));
        goodDetailList.add(new ShopcartBean("所需积分", jsonObject.getString("integral").trim()));
        goodDetailList.add(new ShopcartBean("市场价格", jsonObject.getString("price").trim()));
        goodDetailList.add(new ShopcartBean("库存数量", jsonObject.getString("quantity").trim()));
        goodDetailList.add(new ShopcartBean("商品名称", jsonObject.getString("goodsname").trim()));
        goodDetailList.add(new ShopcartBean("商品规格", jsonObject.getString("drug_spec").trim()));
        goodDetailList.add(new ShopcartBean("包装单位", jsonObject.getString("package_unit").trim()));
        goodDetailList.add(new ShopcartBean("商品图片", jsonObject.getString("img_url").trim()));
        // Kept separately because it picks the stock rule and the quantity lock below.
        gType = jsonObject.getString("goodstype").trim();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvGoodDetailName.setText(goodDetailList.get(6).getValue());
                tvGoodDetailGg.setText("规格：" + goodDetailList.get(7).getValue());
                tvGoodDetailJf.setText("所需积分：" + goodDetailList.get(3).getValue());
                // An empty quantity leaves kc as it was, which is null on the first load, so the
                // stock line is not updated.
                if (goodDetailList.get(5).getValue().isEmpty()) {

                } else {
                    if (gType.equals(IntegMallHomeActivity.JFCJ)) {
                        // For this type the cap is a fixed 10000 instead of the returned quantity,
                        // so the stock text then shows 10000.
                        kc = new BigDecimal(10000);
                        tvGoodDetailKc.setText("库存充足");
                    } else {
                        // Parsed as a BigDecimal and later cut to int with intValue, so "12.0"
                        // gives a cap of 12.
                        kc = new BigDecimal(goodDetailList.get(5).getValue());
                    }
                }
                if (kc != null) {
                    tvGoodDetailKc.setText("库存：" + kc.intValue());
                }
                // For this type the quantity is locked at 1: the minus and plus buttons are hidden
                // and the field cannot be edited.
                if (gType.equals(IntegMallHomeActivity.JFDH)) {
                    ivGoodDetailDiver.setVisibility(View.GONE);
                    ivGoodDetailAdd.setVisibility(View.GONE);
                    edGoodDetailNum.setEnabled(false);
                    edGoodDetailNum.setText("1");
                }
                // Runs last, once index 9 has been filled for this load.
                initBanner();
            }
        });
    }

    @Override
    public void addError(String code) {
    }

    @Override
    public void save(JSONObject object) {
    }

    @Override
    public void add(JSONObject result) throws JSONException {
        // The exchange path opens settlement with the quantity, goodsid, total points and a
        // one-item list. The add-to-cart path only shows the server message.
        if (isChange) {
            Bundle bundle = new Bundle();
            bundle.putString("shl", "" + goodnum);
            bundle.putString("goodsid", goodsid);
            // Total points are the unit points times the quantity. Unit "200" with goodnum 3 gives
            // "600".
            bundle.putString("totaljf", "" + Integer.parseInt(goodDetailList.get(3).getValue()) * goodnum);
            goodList.clear();
            ShopcartBean shopcartBean = new ShopcartBean();
            shopcartBean.setGoodimg(goodDetailList.get(9).getValue());
            shopcartBean.setGoodname(goodDetailList.get(6).getValue());
            shopcartBean.setGoodnum("" + goodnum);
            shopcartBean.setJf(goodDetailList.get(3).getValue() + "积分");
            goodList.add(shopcartBean);
            bundle.putSerializable("shopgoods", (Serializable) goodList);
            Intent intent = new Intent(this, MallSettlementActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Shows the "message" of the first element of the result's "data" array.
            ShowUtils.showToast(result.getJSONArray("data").getJSONObject(0).getString("message"));
        }

    }

}
