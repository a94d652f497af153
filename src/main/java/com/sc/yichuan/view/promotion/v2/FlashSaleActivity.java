/*
 * Lists timed flash sales as tabs, one FlashSaleFragment per entry in the response to a "DQG"
 * discount request. The pager and tabs are built only inside getData, once the presenter answers,
 * and swiping is turned off so pages change only through the tab strip. A style event is posted
 * first to set the loading appearance.
 */
package com.sc.yichuan.view.promotion.v2;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.TabPagerAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.FragmentEntity;
import com.sc.yichuan.fragment.v2.FlashSaleFragment;
import com.sc.yichuan.helper.FlashSaleHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.DiscountPresenter;
import com.sc.yichuan.receiver.MsgEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.tablelayout.SlidingTabLayout;
import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.MultiStateView;

public class FlashSaleActivity extends BaseActivity implements DiscountView{

    @BindView(R.id.stl_sale)
    SlidingTabLayout stlSale;
    @BindView(R.id.svp_sale)
    APSTSViewPager svpSale;
    @BindView(R.id.msv_sale)
    MultiStateView msvSale;

    private DiscountPresenter presenter;

    private ArrayList<FragmentEntity> fList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale);
        ButterKnife.bind(this);

        setToolBar("限时抢购");

        // The int array carries a background colour, a text colour and a loading drawable, all as
        // resource ids.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_REFRESH_STYLE , new int[]{R.color.transparent,R.color.white,R.drawable.loading_white}));

        svpSale.setScrollble(false);

        presenter = new DiscountPresenter(this);
        // Requests the "DQG" type, first page, 20 items; the result arrives in getData or error.
        presenter.getData("DQG" , false , 1 , 20);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String msg) {
        // Presenter errors are shown only as a toast; the state view is left unchanged.
        ShowUtils.showToast(msg);
    }

    @Override
    public void getData(JSONObject response) throws JSONException {
        JSONArray list = response.getJSONArray("list");

        for (int i = 0; i < list.length(); i++) {
            JSONObject entity = list.getJSONObject(i);
            fList.add(new FragmentEntity(FlashSaleFragment.instance() , FlashSaleHelper.getSaleTitle(entity.getString("StartDate")) + "\n抢购中"));
        }
        // The offscreen limit equals the number of tabs, so every fragment stays attached.
        svpSale.setOffscreenPageLimit(fList.size());
        svpSale.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fList));
        stlSale.setViewPager(svpSale);
        svpSale.setCurrentItem(0);

        // An empty list still installs an empty adapter, then switches the state view to its empty
        // message.
        if (fList.size() == 0) {
            msvSale.showEmpaty(R.drawable.ic_picture_logo , "没有抢购活动");
        } else {
            msvSale.showContent();
        }
    }

    @Override
    public void getDjdl(JSONObject response) {

    }

    @Override
    public void setDjdl(JSONObject response) {

    }
}
