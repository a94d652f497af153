/*
 * Shows one product's details, taken from the "articleid" intent extra, and lets the user buy it,
 * favourite it or join its promotion. onCreate starts GoodsDetailsPresenter.getData. The presenter
 * reports back through the GoodsDetailsView callbacks (start, stop, error, getData, addCollect and
 * the rest). getData parses the reply into the banner, price, margin, promotion and recommendation
 * views. It also stores the fields that onViewClicked later reads: mGb, mBuyNum, isXg, mCxId,
 * mCollectId and isSc. The promotion button's label, set in getData, decides which popup
 * onViewClicked opens, and each popup is only built once its data callback has run.
 */
package com.sc.yichuan.view.goods.v2;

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
import com.sc.yichuan.basic.common.GlideImageLoaderGD;
import com.sc.yichuan.basic.utils.HtmlFromUtils;
import com.sc.yichuan.basic.utils.HtmlUtils;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.popuwindow.BuyPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.PtPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.ZhPopuWindowUtils;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.bean.SetMealBean;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.CxBsHelper;
import com.sc.yichuan.helper.GoodsDetailsHelper;
import com.sc.yichuan.helper.PromotionHelper;
import com.sc.yichuan.helper.PtDataHelper;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.liuyan.LiuYanDetailsActivity;
import com.sc.yichuan.view.utils.Base64Utils;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;
import zzsk.com.basic_module.view.viewpager.MoreItemViewPager;
import zzsk.com.basic_module.view.viewpager.MoreItemViewPagerAdapter;
import zzsk.com.basic_module.view.viewpager.UIndicator;

public class GoodsDetailsActivity extends BaseActivity implements GoodsDetailsView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goodXg)
    TextView tvGoodXg;
    @BindView(R.id.tv_hd)
    TextView tvHd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.msv_goods)
    MultiStateView msvGoods;                            //异常布局
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_gg)
    TextView tvGoodsGg;
    @BindView(R.id.tv_goods_sccj)
    TextView tvGoodsSccj;
    @BindView(R.id.tv_goods_pzwh)
    TextView tvGoodsPzwh;
    @BindView(R.id.tv_goods_yxqz)
    TextView tvGoodsYxqz;
    @BindView(R.id.tv_goods_gn)
    TextView tvGoodsGn;
    @BindView(R.id.tv_jylshj)
    TextView tvJylshj;
    @BindView(R.id.tv_ml)
    TextView tvMl;
    @BindView(R.id.tv_mll)
    TextView tvMll;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_hd)
    TextView tvAddHd;
    @BindView(R.id.tv_goods_ps)
    TextView tvPs;
    @BindView(R.id.tv_goods_jzl)
    TextView tvJzl;
    @BindView(R.id.mip_wntj)                            //猜你喜欢View
    MoreItemViewPager mipCptj;
    @BindView(R.id.ui_wntj)
    UIndicator uiCptj;                                  //猜你喜欢点View
    @BindView(R.id.ll_wntj)
    LinearLayout llWntj;                                //猜你喜欢外层头
    private MoreItemViewPagerAdapter mTjAdapter;
    /**
     * Recommended goods from the "slist" array, refilled on every load.
     */
    private ArrayList<MallBean> mTjList = new ArrayList<>();
    /**
     * Banner image URLs. The same list instance is passed to the banner and to the full-size image
     * dialog, so both see the latest load.
     */
    private List<String> baList = new ArrayList<>(); //轮播图数据

    private BuyPopuWindowUtils buyPopuWindowUtils;
    private ZhPopuWindowUtils zhPopuWindowUtils;
    private PtPopuWindowUtils ptPopuWindowUtils;

    private GoodsDetailsPresenter presenter;
    private String mGoodsId = "";
    private String mCollectId = "";
    private String mCxId = "";

    /**
     * mBuyNum is the middle package size from Min_Package. It stays 0 until the first load, so
     * tapping "add" before data arrives only shows a toast.
     */
    private float mBuyNum = 0, mKc = 0;
    private boolean isXg = false;
    private boolean isSc = false;
    private GoodsBean mGb;
    /**
     * Promotion flag from Cxbs. Empty means no promotion, which selects the plain price format in
     * getData.
     */
    private String mCxbs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        setToolBarWhite("商品详情");

        // The product id used for loading, for favouriting and for the group-buy request.
        mGoodsId = getIntent().getStringExtra("articleid");
        presenter = new GoodsDetailsPresenter(this);
        // Minimum order amount and delivery method come from application-wide values, not from
        // this product's reply.
        tvPs.setText("起配金额：" + ExampleApplicatio.GOODS_QPJE + "，配送方式：" + ExampleApplicatio.GOODS_PSFS);

        mTjAdapter = new MoreItemViewPagerAdapter();
        // The pager gets an adapter at once, so it is never without one before the first reply;
        // getData later replaces it.
        mipCptj.setAdapter(mTjAdapter);

        presenter.getData(mGoodsId);
    }

    @OnClick({R.id.ll_home, R.id.ll_car, R.id.ll_kf, R.id.tv_add, R.id.tv_add_hd, R.id.ll_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                ActivityManager.finishAllActivity(HomeActivity.class);
                break;
            case R.id.ll_car:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.ll_kf:
                startActivity(new Intent(this, LiuYanDetailsActivity.class));//客服
                break;
            case R.id.ll_sc:
                // isSc chooses between delete and add. Deleting needs mCollectId, which getData
                // reads from CollectId.
                if (isSc) {
                    presenter.delCollect(mCollectId);
                } else {
                    presenter.addCollect(mGoodsId);
                }
                break;
            case R.id.tv_add://原价购买消息
                // Limited goods cannot be bought from this button at all. The size check below
                // only runs for unlimited goods.
                if (isXg) {
                    ShowUtils.showToast("此商品限购");
                } else {
                    if (mBuyNum == 0.0f) {
                        ShowUtils.showToast("中包装不能为0");
                        return;
                    }
                    // The buy popup is created once and reused. Each tap passes the current mGb to
                    // it.
                    if (buyPopuWindowUtils == null) {
                        buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
                    }
                    buyPopuWindowUtils.setDate(mGb);
                }
                break;
            case R.id.tv_add_hd:
                // These string checks must match the labels getData writes into tvAddHd. Changing
                // either side breaks this dispatch.
                if (tvAddHd.getText().toString().equals("参与拼团")) {
                    if (ptPopuWindowUtils == null) {
                        // Until getProData has built the popup, every tap sends the request again;
                        // later taps just show the existing popup.
                        presenter.getPtData(mGoodsId);//获取拼团数据
                    } else {
                        ptPopuWindowUtils.show();
                    }
                } else if (tvAddHd.getText().toString().equals("参与组合")) {
                    if (zhPopuWindowUtils == null) {
                        // Uses mCxId (from Fabh), not the product id, to fetch the combination
                        // offer.
                        presenter.getZhData(mCxId);//获取活动数据
                    } else {
                        zhPopuWindowUtils.show();
                    }
                }
                break;
        }
    }

    @Override
    public void getData(int code, JSONObject object) throws JSONException {
        msvGoods.showContent();
        // The product record is element 0 of the GoodsInfo array inside list[0]. getJSONObject
        // throws JSONException if any of these is missing.
        JSONArray ja = object.getJSONArray("list").getJSONObject(0).getJSONArray("GoodsInfo");
        mGb = GoodsDetailsHelper.getGoodsData(ja);
        JSONObject jo = ja.getJSONObject(0);

        JSONArray imgArrays = jo.optJSONArray("ImgList");
        // ImgList is optional. When it is absent the banner keeps whatever images it had before.
        if (imgArrays != null) {
            baList.clear();
            for (int i = 0; i < imgArrays.length(); i++) {
                baList.add(imgArrays.getJSONObject(i).getString("ImgUrl"));
            }
            initBanner();
        }

        //内容
        String goods_content = jo.getString("Content");
        // Content is Base64 text that is then URL-decoded into HTML. It is decoded separately for
        // each of the two calls on tvXq.
        HtmlFromUtils.setTextFromHtml(this, tvXq, URLDecoder.decode(Base64Utils.baseConvertStr(goods_content)));//商品内容，html文本
        HtmlUtils.init(tvXq, URLDecoder.decode(Base64Utils.baseConvertStr(goods_content)));

        // Float.parseFloat and getInt throw if Min_Package or Stock_Quantity is missing or not
        // numeric, aborting the rest of this callback.
        mBuyNum = Float.parseFloat(jo.getString("Min_Package"));//中包装
        mKc = jo.getInt("Stock_Quantity");//库存
        mCxId = jo.getString("Fabh");
        mCxbs = jo.optString("Cxbs");//活动标识
        // Only an exact "Y" marks the product as limited; any other or missing value means
        // unlimited.
        isXg = jo.optString("Limit").equals("Y");//是否限购

        String cxName = CxBsHelper.getCxName(mCxbs);
        // The labels set here drive the tv_add_hd dispatch in onViewClicked. Any other promotion
        // name hides that button and turns the main one into a plain add-to-cart.
        switch (cxName) {
            case "组合":
                tvAddHd.setText("参与组合");
                tvAddHd.setVisibility(View.VISIBLE);
                tvAdd.setText("原价购买");
                break;
            case "拼团":
                tvAddHd.setText("参与拼团");
                tvAddHd.setVisibility(View.VISIBLE);
                tvAdd.setText("原价购买");
                break;
            default:
                tvAddHd.setVisibility(View.GONE);
                tvAdd.setText("加入购物车");
                break;
        }
        if (isXg) {
            tvGoodXg.setVisibility(View.VISIBLE);
        }

        tvName.setText(jo.optString("Sub_Title"));//商品标题
        // optString returns "" for a missing RaveReviews, and parseFloat then throws
        // NumberFormatException.
        float rave = Float.parseFloat(jo.optString("RaveReviews"));
        Object price = jo.optString("Price");//正式价
        // A price given as Chinese text is shown as it is. The suggested-retail and margin rows
        // are then left untouched.
        if (TextViewUtils.isChinese(price.toString())) {
            tvPrice.setText(price.toString());
        } else {
            if (mCxbs.isEmpty()) {
                tvPrice.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + price));
            } else {
                tvPrice.setText(TextViewUtils.goodsDetailsPrice(Float.valueOf((String) price), rave));
            }

            float psj = Float.parseFloat(jo.optString("ProposalPrice"));
            tvJylshj.setText(SymbolHelp.rmb + psj);

            // The margin is based on the promotion price rave when it is non-zero, otherwise on
            // Price. With ProposalPrice 0 the margin row just repeats that price and the rate is
            // fixed at "0%".
            if (psj == 0) {
                tvMl.setText(SymbolHelp.rmb + (rave != 0 ? rave : price));
                tvMll.setText("0%");
            } else {
                // DecimalUtil.sub gives the difference, and the rate is that difference divided by
                // psj, times 100. For example, psj 10 and rave 8 give 2 and "20.0%" if these
                // helpers do plain arithmetic.
                float mlf = DecimalUtil.sub(psj, rave != 0 ? rave : price);
                tvMl.setText(SymbolHelp.rmb + mlf);

                tvMll.setText(DecimalUtil.multiply(DecimalUtil.divide(mlf, psj), 100) + "%");
            }


        }
        tvJzl.setText(jo.optString("Big_Package"));
        tvGoodsName.setText(jo.optString("Sub_Title"));//商品名称
        tvGoodsGg.setText(jo.optString("Drug_Spec"));//规格
        tvGoodsSccj.setText(jo.optString("Drug_Factory"));//生产厂家
        tvGoodsPzwh.setText(jo.optString("ApprovalNumber"));//批准文号
        tvGoodsYxqz.setText(jo.optString("Valdate"));//有效期至
        tvGoodsGn.setText("——");

        //活动
        String fatitle = jo.optString("FaTitle").trim();
        String describe = jo.optString("Describe", "\u2000").trim();
        String hd = fatitle + "#" + describe;
        // "#" alone means both FaTitle and Describe are empty, so tvHd keeps its current
        // visibility.
        if (!hd.equals("#")) {
            tvHd.setVisibility(View.VISIBLE);
            // A leading "#" means FaTitle is empty, so the text is set plainly instead of through
            // the name-and-flag formatting.
            if (hd.substring(0, 1).equals("#")) {
                tvHd.setText(hd);
            } else {
                tvHd.setText(TextViewUtils.goodsNameAndCxbs(hd + "\u2000", false));
            }
        }


        mCollectId = jo.getString("CollectId").trim();//是否收藏
        // CollectId "0" means not favourited. Any other value is the id that delCollect later
        // sends.
        isSc = !mCollectId.equals("0");
        GlideUtils.setImage(isSc ? R.mipmap.ic_sc_sx_white : R.mipmap.ic_sc_kx_white, ivSc);


        //猜你喜欢
        mTjList.clear();
        // A fresh adapter takes the pages, so a reload after a favourite does not repeat them.
        mTjList.addAll(GoodsDetailsHelper.getTj(object.getJSONArray("slist")));
        // With no recommendations the whole section is hidden rather than showing an empty pager.
        if (mTjList.size() > 0) {
            llWntj.setVisibility(View.VISIBLE);
            mipCptj.setAdapter(mTjAdapter = new MoreItemViewPagerAdapter());
            // Items are paged three per page, and the page builder is told whether the user is
            // logged in.
            mTjAdapter.add(GoodsDetailsHelper.getPage(this, mTjList, 3, SPUtils.init().isLogin()));
            uiCptj.attachToViewPager(mipCptj);
        } else {
            llWntj.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        // Failed loads replace the content with the empty-state view. getData switches back to
        // content on success.
        msvGoods.showEmpaty(R.mipmap.ic_no_value, msg);
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    //===================================收藏相关========================================
    //添加收藏
    @Override
    public void addCollect(JSONObject jo) {
        isSc = true;
        // The reload makes getData read CollectId again, so the next tap can delete by that id.
        presenter.getData(mGoodsId);//收藏完直接刷新数据
        GlideUtils.setImage(R.mipmap.ic_sc_sx_white, ivSc);
    }

    //取消收藏
    @Override
    public void delCollect(JSONObject jo) {
        isSc = false;
        // Only the local flag and icon change here. mCollectId keeps the value from the last load.
        GlideUtils.setImage(R.mipmap.ic_sc_kx_white, ivSc);
    }

    //===================================加入购物车相关========================================
    @Override
    public void add(JSONObject jsonObject) throws JSONException {
        String result = jsonObject.getString("message");
        // The toast repeats the middle package size, which the buy popup was given through mGb.
        ShowUtils.showToast("数量：" + mBuyNum + "," + result);
    }

    @Override
    public void addDhtx(JSONObject jsonObject) {

    }

    @Override
    public void add_error(String mgs) {
        ShowUtils.showToast(mgs);
    }

    //===================================组合促销方法========================================

    @Override
    public void getZhData(JSONObject jsonObject) throws JSONException {
        ArrayList<SetMealBean> zhList = PromotionHelper.getMealData(jsonObject.getJSONArray("list"));
        if (zhPopuWindowUtils == null) {
            zhPopuWindowUtils = new ZhPopuWindowUtils(this);
        }
        // Only the first combination offer is shown; null is passed when the list is empty.
        zhPopuWindowUtils.setDate(zhList.size() > 0 ? zhList.get(0) : null);
    }

    //===================================拼团促销方法========================================
    @Override
    public void getProData(JSONObject jo) throws JSONException {
        if (ptPopuWindowUtils == null) {
            ptPopuWindowUtils = new PtPopuWindowUtils(this);
        }
        ArrayList<JCaiEntity> datas = PtDataHelper.rexData(jo);
        // As with combinations, only the first group-buy entry is passed, or null if none.
        ptPopuWindowUtils.setDate(datas.size() > 0 ? datas.get(0) : null);
    }


    //加载banner
    private void initBanner() {
        // Called on every load that has ImgList, so the banner is reconfigured and restarted each
        // time.
        banner.setImageLoader(new GlideImageLoaderGD());
        banner.setImages(baList);
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(6);
        // 设置点击事件，查看大图
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-size image dialog at the tapped position over the shared URL
                // list.
                new ShowImagesDialog(AppManager.activity, baList, position).show();
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.start();
        banner.startAutoPlay();

    }
}
