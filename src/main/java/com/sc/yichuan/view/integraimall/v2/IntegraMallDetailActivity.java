/*
 * Shows one points-mall item and lets the user either exchange it for points or add it to a cart.
 * onCreate reads the "goodsid" extra and asks the presenter for details, and getData fills mList
 * in a fixed order that later code reads by index (2 points price, 4 stock, 5 name, 8 image, 9
 * type). Both buttons check stock, set isChange and show one shared quantity popup, which reports
 * back through change and addGoodsClick. After the confirm dialog, presenter.add runs, and its add
 * callback either goes on to presenter.save for an exchange or shows the server message for a cart
 * add. save opens the result screen, subtracts the spent points from MineFragment.INTEGRAL and
 * posts a refresh event.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.basic.view.popuwindow.AddGoodsPopuWindow;
import com.sc.yichuan.bean.integralMall.ShopcartBean;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.internet.iview.JFGoodsDetailsView;
import com.sc.yichuan.internet.presenter.JFGoodsDetailsPresenter;
import com.sc.yichuan.receiver.MsgEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 描述：积分兑换商品详情
 */
public class IntegraMallDetailActivity extends BaseActivity implements JFGoodsDetailsView, AddGoodsPopuWindow.OnAddGoodsClicklistener, IChangeCoutCallback {

    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.im_item)
    ImageView imageView;

    /**
     * Replaced in onCreate by the "goodsid" intent extra, which is null if the caller did not
     * supply it.
     */
    private String goodsid = "";
    private JFGoodsDetailsPresenter presenter;
    /**
     * Positions are fixed by the order of adds in getData, so reordering those adds breaks every
     * mList.get(n) in this class.
     */
    private List<ShopcartBean> mList = new ArrayList<>();
    private AddGoodsPopuWindow mGoodsPopuwindows;
    /**
     * True after the exchange button and false after the cart button; add() reads it to decide
     * between placing the order and only showing the server reply.
     */
    private boolean isChange = false;
    /**
     * getData appends without clearing, so only the first image URL reaches the popup.
     */
    private ArrayList<String> baList = new ArrayList<>();
    /**
     * Passed to the popup through setData; nothing in this class changes it from 1.
     */
    private float zbz = 1;
    private String gType;
    /**
     * Stays null until getData runs, and the buttons treat null as "no stock".
     */
    private BigDecimal kc;
    /**
     * Updated by both popup callbacks and cast to int when sent, so a fractional quantity is
     * truncated.
     */
    private float mBuyNum = 1;
    private int mKcNum = 0;
    /**
     * Total points for the chosen quantity, set in addGoodsClick and later used by save for the
     * deduction and the result screen.
     */
    private int mIntegra = 0;

    @OnClick({R.id.btn_exchange,R.id.btn_car})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange://兑换--按钮
                // intValue truncates, so a stock of 0.5 counts as 0 and is refused. A non-null kc
                // also means getData has already filled mList.
                if (kc==null||kc.intValue() < 1) {
                    ShowUtils.showToast("库存不足");
                    return;
                }
                isChange = true;
                // Built only once and then reused by both buttons, so its name, price and stock
                // come from the data that was loaded at the first click.
                if (mGoodsPopuwindows == null) {
                    mGoodsPopuwindows = new AddGoodsPopuWindow(this);
                    mGoodsPopuwindows.setData(baList.size() != 0 ? baList.get(0) : "", tvName.getText().toString(),
                            tvIntegral.getText().toString(),
                            mKcNum, zbz);
                    mGoodsPopuwindows.setAddGoodsClicklistener(this);
                }
                mGoodsPopuwindows.show(findViewById(R.id.mainliner));
                break;

            case R.id.btn_car://加入购物车
                if (kc==null||kc.intValue() < 1) {
                    ShowUtils.showToast("库存不足");
                    return;
                }
                isChange = false;
                // Compares the balance with the price of a single item, before any quantity is
                // chosen. For example, a balance of 100 against a price of 120 is refused here.
                if (MineFragment.INTEGRAL < Float.parseFloat(mList.get(2).getValue())) {
                    ShowUtils.showToast("积分不足，无法下单");
                    return;
                }
                if (mGoodsPopuwindows == null) {
                    mGoodsPopuwindows = new AddGoodsPopuWindow(this);
                    mGoodsPopuwindows.setData(baList.size() != 0 ? baList.get(0) : "", tvName.getText().toString(),
                            tvIntegral.getText().toString(),
                            mKcNum, zbz);
                    mGoodsPopuwindows.setAddGoodsClicklistener(this);
                }
                mGoodsPopuwindows.show(findViewById(R.id.mainliner));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra_mall_details_v2);
        ButterKnife.bind(this);
        goodsid = getIntent().getStringExtra("goodsid");
        presenter = new JFGoodsDetailsPresenter(this);
        presenter.getData(goodsid);
    }


    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    public void backafter(View view) {
        this.finish();
    }

    @Override
    public void change(float mBuyNum) {
        this.mBuyNum = mBuyNum;
    }

    @Override
    public void addError(String error) {
    }

    @Override
    public void add(JSONObject jsonObject) throws JSONException {
        // Sends the int quantity and the points total computed in addGoodsClick.
        if (isChange) {
            presenter.save(goodsid, (int)mBuyNum,mIntegra);
        } else {
            JSONObject data = jsonObject.getJSONArray("data").getJSONObject(0);
            ShowUtils.showToast(data.getString("message"));
        }

        // Runs in both branches, so the popup closes whether the result was an exchange or a cart
        // add.
        mGoodsPopuwindows.dismiss();
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // Only the first element of the "data" array is read, and a missing key makes getString
        // throw JSONException.
        JSONObject data = (JSONObject) jsonObject.getJSONArray("data").get(0);
        mList.clear();
        mList.add(new ShopcartBean("商品编号", data.getString("goodscode").trim()));
        mList.add(new ShopcartBean("所属分类", data.getString("floottype").trim()));
        mList.add(new ShopcartBean("所需积分", data.getString("integral").trim()));
        mList.add(new ShopcartBean("市场价格", data.getString("price").trim()));
        mList.add(new ShopcartBean("库存数量", data.getString("quantity").trim()));
        mList.add(new ShopcartBean("商品名称", data.getString("goodsname").trim()));
        mList.add(new ShopcartBean("商品规格", data.getString("drug_spec").trim()));
        mList.add(new ShopcartBean("包装单位", data.getString("package_unit").trim()));
        mList.add(new ShopcartBean("商品图片", data.getString("img_url").trim()));
        mList.add(new ShopcartBean("gooddtype", data.getString("goodstype").trim()));
        baList.add(data.getString("img_url").trim());

        tvName.setText(mList.get(5).getValue());
        tvName.getPaint().setFakeBoldText(true);
        tvDetail.setText(mList.get(9).getValue());
        // Immediately overwritten by the HTML version below, so when the popup later reads this
        // view's text it gets the currency sign and the "积分" suffix around the number.
        tvIntegral.setText(mList.get(2).getValue());
        tvIntegral.setText(Html.fromHtml("<font color='#FF0000'><small>￥</small></font>" +
                mList.get(2).getValue() + "<font color='#FF0000'><small>积分</small></font>"));
        // The same stock string is parsed twice. BigDecimal accepts "3.0", but parseInt on the
        // next line throws NumberFormatException for it.
        kc = new BigDecimal(mList.get(4).getValue());
        mKcNum = Integer.parseInt(mList.get(4).getValue());
        tvQuantity.setText("库存  " + mList.get(4).getValue());
        GlideUtils.setImage(mList.get(8).getValue(), imageView);
    }

    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void save(JSONObject jsonObject) throws JSONException {
        startActivity(new Intent(this, SaveResultActivity.class).putExtra("jf", mIntegra).putExtra("msg", jsonObject.getString("msg")));
        // Updates the cached balance locally; the posted event then tells listeners to refresh the
        // displayed points.
        MineFragment.INTEGRAL = DecimalUtil.sub(MineFragment.INTEGRAL, mIntegra);
        //跟新个人积分
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_INTEGRAL_REFRESH));
        finish();
    }

    @Override
    public void addGoodsClick(int type, float buyNum) {
        switch (type) {
            case 0://购买
                mBuyNum = buyNum;
                // Total equals unit points times quantity. For example, 120 points times 3 gives
                // 360, and parseInt throws if the product string is not a plain integer.
                mIntegra = Integer.parseInt(DecimalUtil.multiply(mList.get(2).getValue(), mBuyNum));
                if (mIntegra > MineFragment.INTEGRAL) {
                    ShowUtils.showToast("积分不足，无法下单");
                    return;
                }
                MessageDialog.create(IntegraMallDetailActivity.this, "你共有" + MineFragment.INTEGRAL + "积分，将消费" + mIntegra + "积分", "下单", "取消"
                        , new MessageDialog.Callback() {
                            @Override
                            public void handle(int result) {
                                // 1 is the "下单" button, and any other result closes the dialog
                                // without acting.
                                if (result == 1) {
                                    // Blocks a second submission while the presenter still has a
                                    // request in progress.
                                    if (presenter.isLoading) {
                                        ShowUtils.showToast("请稍等，正在为您计算优惠");
                                        return;
                                    }
                                    presenter.add(goodsid, (int) mBuyNum);
                                }
                            }
                        }).show();

                break;
            // Shows the popup again if it has been dismissed.
            case -1:
                if (!mGoodsPopuwindows.isShowing())
                    mGoodsPopuwindows.show(findViewById(R.id.mainliner));
                break;
        }
    }
}
