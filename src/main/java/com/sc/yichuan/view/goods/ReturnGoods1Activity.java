/*
 * Lets the user pick which goods of an order to return. onCreate reads the order number and any
 * earlier selection from the intent, then asks the presenter for the order. getData turns the
 * first order's lines into OrderTrackBean rows and pre-checks those chosen before. Confirming
 * copies the checked rows into sList, then either returns them to the caller when the intent
 * carried a "result" extra, or opens ReturnGoods2Activity with them.
 */
package com.sc.yichuan.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ReturnGoodsAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.sc.yichuan.internet.iview.OrderDetailsView;
import com.sc.yichuan.internet.presenter.RetunGoodsDetailsPresenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

/*选择商品*/
public class ReturnGoods1Activity extends BaseActivity implements AdapterClickListener,OrderDetailsView{
    @BindView(R.id.rv_return_goods)
    RecyclerView rvReturnGoods;
    @BindView(R.id.ck_qx)
    CheckBox ckQx;
    @BindView(R.id.msv_goods)
    MultiStateView msvGoods;

    private RetunGoodsDetailsPresenter presenter;
    /**
     * Rows shown by the adapter; the adapter holds this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private ArrayList<OrderTrackBean> gList=new ArrayList<>();
    private ReturnGoodsAdapter mAdapter;
    /**
     * Holds the earlier selection on entry and is replaced by the confirmed selection on tv_qd;
     * rows are matched by goods id.
     */
    private ArrayList<OrderTrackBean> sList=new ArrayList<>();
    private String mDjbh;
    /**
     * True when the caller passed a "result" extra, which ReturnGoods2Activity does when the goods
     * are reselected.
     */
    private boolean isResult =false;
    /**
     * Not used here beyond being passed on with the selection.
     */
    private int status=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods1);
        ButterKnife.bind(this);
        setToolBar("选择商品列表");
        presenter=new RetunGoodsDetailsPresenter(this);
        Bundle bundle=getIntent().getExtras();
        mDjbh=getIntent().getStringExtra("djbh");
        // Each entry needs a non-null goods id, since getData compares it with equals.
        sList= (ArrayList<OrderTrackBean>) bundle.getSerializable("data");
        if(sList==null){
            sList=new ArrayList<>();
        }

        msvGoods.setEmpty(R.mipmap.ic_no_value,"订单内没有可退货商品");
        isResult =getIntent().hasExtra("result");
        status=getIntent().getIntExtra("status",0);
        mAdapter=new ReturnGoodsAdapter(this,gList);
        mAdapter.setClickListener(this);
        rvReturnGoods.setLayoutManager(new SkLinearLayoutManager(this));
        rvReturnGoods.setAdapter(mAdapter);
        // The response is handled in getData.
        presenter.getData(mDjbh,6);
    }

    @Override
    public void click(int position, int id) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getData(JSONObject response) throws JSONException {
        JSONArray jsonArray=response.getJSONArray("list");
        // An empty list leaves gList and the adapter unchanged.
        if(jsonArray.length()==0){
            msvGoods.setEmpty(R.mipmap.ic_no_value,"订单内没有可退货商品");
            return;
        }
        // Only the first order in the list is read.
        JSONArray orderDt=jsonArray.getJSONObject(0).getJSONArray("orderDt");
        gList.clear();
        for(int i=0;i<orderDt.length();i++){
            JSONObject jsonObject=orderDt.getJSONObject(i);
            OrderTrackBean bean=new OrderTrackBean();
            bean.setId(jsonObject.getString("Id"));
            bean.setShimg(jsonObject.getString("ImgUrl"));
            bean.setShname(jsonObject.getString("Goods_Title"));
            bean.setShgg(jsonObject.getString("Drug_Spec"));
            bean.setShnum(jsonObject.getString("shl"));
            bean.setShprice(jsonObject.getString("Real_Price"));
            bean.setZbz(jsonObject.getInt("Min_Package"));
            bean.setShowZbz(jsonObject.getString("Zbz"));
            // The default return quantity is the ordered quantity rounded to an int: "2.5" gives 3
            // and "2.0" gives 2. A non-numeric shl throws NumberFormatException.
            bean.setThNum(Math.round(Float.parseFloat(bean.getShnum())));
            bean.setGoodid(jsonObject.getString("Article_Id"));
            // "Y" in any letter case counts as true.
            bean.setEvalute(jsonObject.getString("IsCriticism").equalsIgnoreCase("Y"));
            bean.setAmount(jsonObject.getString("TaxAmount"));
            bean.setShimg(jsonObject.getString("ImgUrl"));
            bean.setPh(jsonObject.getString("pihao"));
            // Pre-checks the row if its goods id was in the earlier selection, so reopening this
            // screen keeps the prior choices; every row that shares that id is checked.
            for (OrderTrackBean orderTrackBean : sList) {
                if(orderTrackBean.getGoodid().equals(bean.getGoodid())){
                    bean.setCheck(true);
                    break;
                }
            }
            gList.add(bean);
        }
        // Reached when orderDt is empty.
        if(gList.size()==0){
            msvGoods.setEmpty(R.mipmap.ic_no_value,"订单内没有可退货商品");
            return;
        }
        mAdapter.notifyDataSetChanged();
        msvGoods.showContent();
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
    public void error(String response) {
    }

    @Override
    public void delete(JSONObject response) {
    }

    @Override
    public void receivingGoods(JSONObject response) {
    }

    @OnClick({R.id.ck_qx, R.id.tv_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_qx:
                ckQx.setChecked(ckQx.isChecked());
                // The tap has already toggled the checkbox, so every row takes its new state:
                // checked selects all and unchecked clears all.
                for (OrderTrackBean orderTrackBean : gList) {
                    orderTrackBean.setCheck(ckQx.isChecked());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_qd:
                // The selection is rebuilt from scratch in row order, so rows unchecked here drop
                // out of it.
                sList.clear();
                for (OrderTrackBean orderTrackBean : gList) {
                    if(orderTrackBean.isCheck()){
                        sList.add(orderTrackBean);
                    }
                }

                if(sList.size()==0){
                    ShowUtils.showToast("请选择退货商品");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", sList);
                    bundle.putString("djbh",mDjbh);
                    bundle.putInt("status",status);
                    // Result code 0 is used here; ReturnGoods2Activity reads the returned data
                    // without checking the code.
                    if (isResult)
                        setResult(0, new Intent().putExtras(bundle));
                    else
                        startActivity(new Intent(this,ReturnGoods2Activity.class).putExtras(bundle));
                    // Closes in both cases, so the picker is not left on the back stack.
                    finish();
                }
                break;
        }
    }
}
