/*
 * Shows the points-mall shopping cart as a list where the user can check rows, change quantities,
 * delete items and go to settlement, and keeps a running points total. Data comes through
 * JFShoopingCarPresenter: getData fills shopCartList from a JSON array, and delete and update
 * apply their results to that same list using the row index and quantity saved in mAttachPosition
 * and mApdateNum when a button was pressed. Every change of checks or quantities ends in
 * caculateIntegral. The settlement click later parses the total label's text back into a number,
 * so the label format and that click must stay in step.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.bean.integralMall.ShopcartBean;
import com.sc.yichuan.internet.iview.JFShoopingcarView;
import com.sc.yichuan.internet.presenter.JFShoopingCarPresenter;
import com.sc.yichuan.view.integraimall.v1.IntegMallHomeActivity;
import com.sc.yichuan.view.integraimall.v1.MallGoodDetailsActivity;
import com.sc.yichuan.view.integraimall.v1.MallSettlementActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class MallShopcartFragment extends BaseFragment implements JFShoopingcarView {
    @BindView(R.id.mallshopcart_content)
    RecyclerView mallshopcartContent;
    @BindView(R.id.mallshopcart_allChecked)
    CheckBox cbALlChecked;
    @BindView(R.id.mallshopcart_total)
    TextView mallshopcartTotal;
    @BindView(R.id.mallshopcart_settlement)
    Button mallshopcartSettlement;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private PerfectAdapter shopCartAdapter;
    /**
     * Backing list handed to the adapter when it is created; getData clears and refills this same
     * list rather than assigning a new one.
     */
    private List<ShopcartBean> shopCartList = new ArrayList<>();
    private JFShoopingCarPresenter presenter;
    /**
     * Index of the row whose minus, plus or delete button was last pressed; delete() and update()
     * act on this index, and it is -1 until the first press.
     */
    private int mAttachPosition = -1;
    /**
     * Quantity sent with the last update request; update() writes it into the row.
     */
    private int mApdateNum = 0;
    /**
     * Checked rows collected by the settlement click and passed on in the bundle; cleared at the
     * start of each click.
     */
    private List<ShopcartBean> subShopList = new ArrayList<>();

    /**
     * Sums point price times quantity over checked rows, rounding each product and the running sum
     * to three decimals half-up, and shows the result in the total label. E.g. jf "1.5" and
     * goodnum "3" give 4.500. Both getJf and getGoodnum must parse as BigDecimal, or this throws
     * NumberFormatException.
     */
    private void caculateIntegral() {
        float totalIntegral = 0;
        for (ShopcartBean beam : shopCartList) {
            if (beam.isChecked()) {
                BigDecimal mult = BigDecimal.valueOf(new BigDecimal(beam.getJf())
                        .setScale(3, BigDecimal.ROUND_HALF_UP)
                        .multiply(new BigDecimal(beam.getGoodnum())).floatValue())
                        .setScale(3, BigDecimal.ROUND_HALF_UP);
                totalIntegral = BigDecimal.valueOf(totalIntegral)
                        .setScale(3, BigDecimal.ROUND_HALF_UP)
                        .add(mult).floatValue();
            }
        }
        // Locale.US keeps '.' as the decimal separator, so onClick can parse the text back with
        // new BigDecimal.
        DecimalFormat decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        mallshopcartTotal.setText("总积分：" + decimalFormat.format(totalIntegral));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_shopcart;
    }

    /**
     * Plain factory that passes no arguments.
     */
    public static MallShopcartFragment instance() {
        return new MallShopcartFragment();
    }


    /**
     * Select-all writes the new state into every bean, redraws and recomputes the total, since
     * rows that are off-screen are not rebound.
     */
    private void onChecked() {
        cbALlChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (ShopcartBean beam : shopCartList) {
                    beam.setChecked(isChecked);
                }
                if (shopCartAdapter != null) {
                    shopCartAdapter.notifyDataSetChanged();
                }
                caculateIntegral();

            }
        });
    }

    /**
     * Asks for confirmation before calling presenter.delete; mAttachPosition must already point at
     * the row, because delete() removes that index.
     */
    private void setTiShiDialog(final String goodId) {
        ShowMessageDialog.init(getContext())
                .setSubTitle("温馨提示")
                .setMessage("确定删除该商品吗?")
                .setBtnStr("删除")
                .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        presenter.delete(goodId);
                    }
                })
                .show();

    }

    @Override
    protected void initData2() {
        presenter = new JFShoopingCarPresenter(this);
        mallshopcartTotal.setText("总积分：" + 0);
        onChecked();
        if (shopCartAdapter == null) {
            shopCartAdapter = new PerfectAdapter(context, R.layout.item_mall_shopcart, shopCartList) {
                @Override
                public void setData(final PerfectViewholder holder, Object data) {
                    final ShopcartBean beam = (ShopcartBean) data;
                    GlideUtils.setImage(beam.getGoodimg(), (ImageView) holder.getView(R.id.shopcart_goodimg), false);
                    holder.setText(R.id.shopcart_goodname, beam.getGoodname());
                    holder.setText(R.id.shopcart_jf, beam.getJf() + "积分");
                    holder.setText(R.id.shopcart_goodnum, beam.getGoodnum());
                    // The check state is taken from the bean, so rows scrolled back into view keep
                    // their selection.
                    holder.setCheck(R.id.shopcart_checked, beam.isChecked());
                    holder.setOnCheckedChangeListener(R.id.shopcart_checked, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Writes to the row at the holder's current position rather than the
                            // captured bean, then recomputes the total.
                            shopCartList.get(holder.getPosition()).setChecked(isChecked);
                            caculateIntegral();
                        }
                    });
                    final ImageView divderView = (ImageView) holder.getView(R.id.shopcart_divder);
                    final ImageView addView = (ImageView) holder.getView(R.id.shopcart_add);

                    divderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saved so that update() or delete(), which run later, know which row
                            // to change.
                            mAttachPosition = holder.getPosition();
                            // Parsed through BigDecimal like the add path, so decimal quantities
                            // such as "2.0" are accepted.
                            int num = new BigDecimal(beam.getGoodnum()).intValue();
                            // At a quantity of 1 or less the minus button offers deletion instead
                            // of sending 0.
                            if (num > 1) {
                                num--;
                                mApdateNum = num;
                                // The shown quantity is not changed here; update() writes
                                // mApdateNum into the row afterwards.
                                presenter.update(beam.getGoodid(), num);
                            }else{
                                setTiShiDialog(beam.getGoodid());
                            }
                        }
                    });

                    addView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAttachPosition = holder.getPosition();
                            int num = new BigDecimal(beam.getGoodnum()).intValue();
                            // Stock caps the quantity: with goodnum 5 and kc 5 the out-of-stock
                            // toast shows and no request is sent.
                            int kc = new BigDecimal(beam.getKc()).intValue();
                            if (num < kc) {
                                num++;
                                mApdateNum = num;
                                presenter.update(beam.getGoodid(), num);
                            } else {
                                ShowUtils.showToast("库存不足！");
                            }
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, MallGoodDetailsActivity.class);
                            intent.putExtra("goodsid", beam.getGoodid());
                            startActivity(intent);
                        }
                    });
                    holder.setOnCLickListener(R.id.mall_shopcart_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAttachPosition = holder.getPosition();
                            setTiShiDialog(beam.getGoodid());
                        }
                    });
                    // Items whose type equals IntegMallHomeActivity.JFDH get no plus or minus
                    // buttons, so their quantity cannot be changed here; the else branch restores
                    // the buttons on recycled rows.
                    if (beam.getgType().equals(IntegMallHomeActivity.JFDH)) {
                        addView.setVisibility(View.GONE);
                        divderView.setVisibility(View.GONE);
                    } else {
                        addView.setVisibility(View.VISIBLE);
                        divderView.setVisibility(View.VISIBLE);
                    }
                }
            };
            mallshopcartContent.setLayoutManager(new SkLinearLayoutManager(getActivity(), SkLinearLayoutManager.VERTICAL, false));
            mallshopcartContent.setAdapter(shopCartAdapter);
            mallshopcartContent.setHasFixedSize(true);
            mallshopcartContent.setNestedScrollingEnabled(false);
        }

        // Loads only when logged in; otherwise the multi-state view shows a login button in state
        // 2.
        if (SPUtils.init().isLogin()) {
            if (shopCartAdapter != null) {
                presenter.getData();
            }
        } else {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "登录", "登录后可查看购物车~",new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, LogInActivity.class));
                }
            });
            mulState.setViewState(2);
        }

        // Pull-to-refresh reloads the cart; getData ends the refresh in its finally block.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
    }


    @Override
    public void start() {
        // Shows the shared Loading overlay; stop() closes it.
        Loading.show();

    }

    @Override
    public void stop() {
        Loading.close();

    }

    @Override
    public void save(JSONObject json) {

    }

    @Override
    public void saveError(String msg) {

    }

    @Override
    public void delete(JSONObject json) throws JSONException {
        ShowUtils.showToast(json.getJSONArray("data").getJSONObject(0).getString("message"));
        shopCartList.remove(mAttachPosition);
        caculateIntegral();
        shopCartAdapter.notifyItemRemoved(mAttachPosition);
        if (shopCartList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "购物车无商品");
            mulState.setNoButtonViewState(2);
        }

    }

    @Override
    public void deleteError(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void update(JSONObject json) throws JSONException {
        ShowUtils.showToast(json.getJSONArray("data").getJSONObject(0).getString("message"));
        shopCartList.get(mAttachPosition).setGoodnum(mApdateNum + "");
        shopCartAdapter.notifyItemChanged(mAttachPosition);
        caculateIntegral();
    }

    @Override
    public void updateError(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void getData(JSONObject json) {
        try {
            shopCartList.clear();
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ShopcartBean bean = new ShopcartBean();
                bean.setGoodid(jsonObject.getString("goodsid").trim());
                bean.setGoodimg(jsonObject.getString("url").trim());
                bean.setGoodname(jsonObject.getString("name").trim());
                bean.setJf(jsonObject.getString("point").trim());
                bean.setZjf(jsonObject.getString("points").trim());
                bean.setGoodnum(jsonObject.getString("shl").trim());
                bean.setKc(jsonObject.getString("kc").trim());
                bean.setgType(jsonObject.getString("GoodsType").trim());
                // New rows take the select-all box's state, so a checked box still covers every
                // row after a refresh.
                bean.setChecked(cbALlChecked.isChecked());
                shopCartList.add(bean);
            }
            if (shopCartList.size() == 0) {
                mulState.setImageAndButton(R.mipmap.ic_no_value, "暂无数据");
                mulState.setNoButtonViewState(2);
            } else {
                if (shopCartAdapter != null) {
                    shopCartAdapter.notifyDataSetChanged();
                }
                mulState.setViewState(0);
            }
            caculateIntegral();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Ends the pull-to-refresh even when parsing throws.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void error(String msg) {
        // Ends the refresh as failed and shows msg in the empty-state view.
        refreshLayout.finishRefresh(false);
        mulState.setImageAndButton(R.mipmap.ic_no_value, msg);
        mulState.setNoButtonViewState(2);
    }

    @OnClick(R.id.mallshopcart_settlement)
    public void onClick() {
        StringBuilder goodId = new StringBuilder();
        subShopList.clear();
        boolean isChecked = false;
        for (ShopcartBean bean : shopCartList) {
            if (bean.isChecked()) {
                goodId.append("," + bean.getGoodid());
                subShopList.add(bean);
                isChecked = true;
            }
        }
        if (!isChecked) {
            ShowUtils.showToast("未选中任何商品喔");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("shopgoods", (Serializable) subShopList);
            bundle.putString("shl", "" + subShopList.size());
            bundle.putString("goodsid", String.valueOf(goodId.substring(1, goodId.length())));
            String totalIntegral = mallshopcartTotal.getText().toString().trim();
            // strip the "总积分：" prefix
            totalIntegral = totalIntegral.substring(4);
            bundle.putString("totaljf", "" + new BigDecimal(totalIntegral).intValue());
            Intent intent = new Intent(activity, MallSettlementActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume when logged in; the presenter is null until initData2 has run.
        if (SPUtils.init().isLogin()) {
            if (presenter != null)
                presenter.getData();
        }
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        // activity can be null when the fragment is detached.
        if (activity != null) {
            activity.finish();
        }
    }

}
