/*
 * Shows a form for creating or editing one delivery address and sends it through AddressPresenter.
 * onCreate reads the launching extras: "is_add_address" picks add mode, and otherwise the
 * serialized "entity" pre-fills the fields and the region. The region is chosen in an
 * AddressPopuWindow. Its result callback overwrites mProvince, mCity and mArea, the same fields
 * the save button passes to the presenter. The presenter calls start and stop around a request,
 * then add, update or delete on success, and each of those shows the server message and closes the
 * screen.
 */
package com.sc.yichuan.view.goods.settlement;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavo.adressselectorlib.AddressPopuWindow;
import com.norlavo.adressselectorlib.onResultAddress;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.MeAddressEntity;
import com.sc.yichuan.internet.iview.AddressView;
import com.sc.yichuan.internet.presenter.AddressPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.ShSwitchView;

public class AddressDetailsActivity extends BaseActivity implements AddressView, onResultAddress {
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ssv_default)
    ShSwitchView ssvDefault;
    private AddressPopuWindow addressPopuWindow;
    private AddressPresenter presenter;
    private MeAddressEntity mEntity;
    /**
     * Decides which presenter call the save button makes. It stays false when the activity is
     * started without extras.
     */
    private boolean isAddAddress = false;
    /**
     * Region parts sent on save. They start empty and are filled either from the edited entity or
     * from the popup's result, so saving a new address before picking a region sends empty
     * strings.
     */
    private String mProvince = "", mCity = "", mArea = "", mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_details);
        ButterKnife.bind(this);
        presenter = new AddressPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the form stays unconfigured: no toolbar title is set and isAddAddress
        // remains false, so save takes the update branch.
        if (bundle == null) return;
        isAddAddress = bundle.getBoolean("is_add_address", false);
        if (isAddAddress) {
            setToolBar("新增收货地址");
            tvTlRight.setVisibility(View.GONE);
        } else {
            setToolBar("编辑收货地址");
            tvTlRight.setVisibility(View.GONE);
            tvTlRight.setText("删除");
            // Only the edit branch reads the entity. A missing or null entity leaves the form
            // blank and mId empty.
            mEntity = (MeAddressEntity) bundle.getSerializable("entity");
            if (mEntity != null) {
                mId = mEntity.getId();
                // The entity's prefecture is shown first and its province last. This matches how
                // AddressManagerActivity fills these fields from the server's Prefecture, City and
                // Province keys.
                mProvince = mEntity.getPrefecture();
                mCity = mEntity.getCity();
                mArea = mEntity.getProvince();
                etName.setText(mEntity.getName());
                etPhone.setText(mEntity.getTelphone());
                etAddress.setText(mEntity.getUserAddress());
                // Parts are joined with U+2000 spaces plus a trailing one, so "A", "B", "C" become
                // "A B C ". result() builds the same format.
                tvArea.setText(mProvince + "\u2000" + mCity + "\u2000" + mArea + "\u2000");
                ssvDefault.setOn(mEntity.getIsdefault());

            }

        }
    }


    @Override
    public void details(JSONObject data) {

    }

    @Override
    public void getAddress(JSONObject data) {

    }

    @Override
    public void add(JSONObject data) throws JSONException {
        // The add, delete and update success callbacks all toast the server's "message" and
        // finish. A missing key throws JSONException before finish is reached.
        ShowUtils.showToast(data.getString("message"));
        finish();
    }

    @Override
    public void setDefaultAddress(JSONObject data) {

    }

    @Override
    public void delete(JSONObject data) throws JSONException {
        ShowUtils.showToast(data.getString("message"));
        finish();
    }

    @Override
    public void update(JSONObject data) throws JSONException {
        ShowUtils.showToast(data.getString("message"));
        finish();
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

    @OnClick({R.id.tvTlRight, R.id.tv_area, R.id.tv_save_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTlRight:

                break;
            case R.id.tv_area:
                // The popup is built once and reused. This activity is registered as its result
                // listener so that result() receives the chosen region.
                if (addressPopuWindow == null) {
                    addressPopuWindow = new AddressPopuWindow(this);
                    addressPopuWindow.setOnResultAddressListener(this);
                }
                // The popup is anchored to the bottom of the view with id linear, and the window
                // is dimmed while it is open.
                addressPopuWindow.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                MWindowManager.init(activity).lightoff();
                break;
            case R.id.tv_save_adress:
                if (isAddAddress) {
                    // Name and phone are trimmed, but the street address is sent as typed.
                    presenter.add(etName.getText().toString().trim(),
                            mProvince,
                            mCity,
                            mArea,
                            etAddress.getText().toString(),
                            etPhone.getText().toString().trim(), ssvDefault.isOn());
                } else {
                    // Edit mode sends the id of the entity passed in at launch together with the
                    // current form values.
                    presenter.update(mEntity.getId(),
                            etName.getText().toString().trim(),
                            mProvince,
                            mCity,
                            mArea,
                            etAddress.getText().toString(),
                            etPhone.getText().toString().trim(), ssvDefault.isOn());
                }
                break;
        }
    }

    @Override
    public void result(String province, String city, String area) {
        mProvince = province;
        mCity = city;
        mArea = area;
        tvArea.setText(mProvince + "\u2000" + mCity + "\u2000" + mArea + "\u2000");
    }
}
