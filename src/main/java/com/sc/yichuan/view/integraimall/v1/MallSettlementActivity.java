/*
 * Shows the checkout screen for a points-mall order. onCreate reads the points total, quantity,
 * goods id and cart items from the launching intent, lists the items, and asks the presenter for
 * the user's addresses. The presenter reports back through the JFSettlementView methods: start and
 * stop show and hide a loading indicator, error shows a toast, getAddress fills the contact from
 * the default address, and saveResult shows a dialog whose button closes the screen. Tapping
 * submit sends the stored goods id, quantity, parsed points and address to presenter.save.
 * onActivityResult can replace the contact and address with an entry returned under REQUEST_CODE.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.bean.MeAddressEntity;
import com.sc.yichuan.bean.integralMall.ShopcartBean;
import com.sc.yichuan.internet.iview.JFSettlementView;
import com.sc.yichuan.internet.presenter.JFSettlementPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

public class MallSettlementActivity extends BaseActivity implements JFSettlementView {
    @BindView(R.id.title_bart_relative)
    RelativeLayout titleBar;
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.mall_settlement_gmsp)
    RecyclerView mallSettlementGmsp;
    @BindView(R.id.mall_settlement_price)
    TextView mallSettlementPrice;
    @BindView(R.id.mall_settlement_submit)
    TextView mallSettlementSubmit;

    /**
     * Created in onCreate with this activity as its view, so its callbacks land in the methods
     * below.
     */
    private JFSettlementPresenter presenter;
    private List<ShopcartBean> goodList = new ArrayList<>();
    /**
     * Points total kept as the string from the intent; it is parsed to an int only on submit.
     */
    private String sxjf="";
    private String goodnum="";
    private String goodsid="";

    @BindView(R.id.tv_khname)
    TextView tvKhname;
    @BindView(R.id.tv_khaddress)
    TextView tvKhaddress;

    /**
     * Set by getAddress or onActivityResult; mAddress is the value sent with the order.
     */
    private String mContact, mAddress, mRemark, mPhone;
    private final int REQUEST_CODE = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_settlement);
        // Binding must come before initView, which writes to the bound title views.
        ButterKnife.bind(this);
        presenter=new JFSettlementPresenter(this);
        initView();

        // With extras present, each field takes the string under its key, which is null if that
        // key is absent; without extras, the empty defaults stay.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            sxjf=bundle.getString("totaljf");
            goodnum=bundle.getString("shl");
            goodsid=bundle.getString("goodsid");
        }
        goodList.clear();
        // The adapter below is built on this list object, so the list must be assigned before the
        // adapter is created.
        goodList= (List<ShopcartBean>) bundle.getSerializable("shopgoods");

        // Each row shows the item's image through Glide, its name, its quantity and its points.
        PerfectAdapter adapter=new PerfectAdapter(context, R.layout.item_submitcargoods, goodList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object Object) {
                ShopcartBean shopcartBean= (ShopcartBean) Object;
                ImageView imgGoods= (ImageView) viewholder.getView(R.id.imageGoods);

                GlideUtils.setImage(shopcartBean.getGoodimg(), imgGoods, false);
                viewholder.setText(R.id.teGoodsName, shopcartBean.getGoodname());
                // The quantity gets a leading asterisk, so a goodnum of 3 shows as "*3".
                viewholder.setText(R.id.teGoodsNum,"*"+shopcartBean.getGoodnum());
                viewholder.setText(R.id.tePrice, shopcartBean.getJf());
            }
        };
        mallSettlementGmsp.setLayoutManager(new SkLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mallSettlementGmsp.setAdapter(adapter);
        // The list size does not change after setup, and with nested scrolling turned off the list
        // does not start nested scrolls of its own.
        mallSettlementGmsp.setHasFixedSize(true);
        mallSettlementGmsp.setNestedScrollingEnabled(false);

        // The points string is shown exactly as it was passed in.
        mallSettlementPrice.setText("所需积分："+sxjf);
        // The address result arrives later through getAddress, which fills tvKhname and
        // tvKhaddress.
        presenter.getAddress();
    }

    private void initView(){
        titleBarTitle.setText("结算");
        titleBar.setBackgroundResource( R.drawable.bk_shixin_jianbian_fromred_toorange);
        titleBarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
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
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void saveResult(JSONObject jsonObject) throws JSONException {
        // Shows the server's "msg" text; getString throws JSONException if that key is missing.
        // Confirming the dialog closes the checkout screen.
        ShowMessageDialog.init(MallSettlementActivity.this)
                .setSubTitle("提交")
                .setBtnStr("我知道了")
                .setMessage(jsonObject.getString("msg"))
                .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void getAddress(JSONObject jsonObject) throws JSONException {
        // Walks the "list" array. Every entry whose trimmed IsDefault equals "1" overwrites the
        // fields, so when several are marked default the last one wins. When none is marked, the
        // fields and labels keep their previous values.
        JSONArray array=jsonObject.getJSONArray("list");
        for(int i=0;i<array.length();i++){
            JSONObject arrayObj=array.getJSONObject(i);
            if(arrayObj.getString("IsDefault").trim().equals("1")){
                this.mContact=arrayObj.getString("Accept_Name");
                // Joins prefecture, city, province and street with U+2000 spaces, so parts "A",
                // "B", "C", "D" become "A B C D" with wide gaps.
                this.mAddress=arrayObj.getString("Prefecture")+"\u2000"+arrayObj.getString("City")+"\u2000"+
                        arrayObj.getString("Province")+"\u2000"+arrayObj.getString("UserAddress");
                this.mPhone=arrayObj.getString("Telphone");
                // An empty contact name shows a placeholder label instead, followed by a
                // full-width space and the phone number.
                tvKhname.setText((mContact.isEmpty() ? "未命名" : mContact) + "　" + mPhone);
                tvKhaddress.setText(mAddress);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result under this request code whose extras hold a
        // non-null "data" entry replaces the contact.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();

                MeAddressEntity meAddressEntity = (MeAddressEntity) bundle.getSerializable("data");
                if (meAddressEntity != null) {
                    mContact = meAddressEntity.getName();
                    mAddress = meAddressEntity.getPrefecture()+"\u2000"+meAddressEntity.getCity()+"\u2000"+
                        meAddressEntity.getProvince()+"\u2000"+meAddressEntity.getUserAddress();
                    mPhone = meAddressEntity.getTelphone();
                    tvKhname.setText((mContact.isEmpty() ? "未命名" : mContact) + "　" + mPhone);
                    tvKhaddress.setText(mAddress);
                }
            }
        }
    }

    @OnClick({R.id.title_bar_back, R.id.mall_settlement_submit, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.mall_settlement_submit:
                // Parses the points string, so "120" becomes 120.
                int zcJf=Integer.parseInt(sxjf);
                // Sends the goods id, quantity, points and current address; the three middle
                // arguments are passed as empty strings.
                presenter.save(goodsid, goodnum,zcJf,"", "", "",mAddress);
                break;
            case R.id.rl_address:
                break;
            default:
                break;
        }
    }
}
