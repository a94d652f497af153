/*
 * Collects the second registration step (password twice, contact and enterprise names,
 * province/city/district, street address and one choice in each of two horizontal lists) and
 * passes it on to Register3Activity as intent extras. onCreate reads phone, entId and isInfo from
 * the launching intent and asks the presenter either for existing registration data or for
 * business types. Results arrive through the Register2View callbacks getBusiness, getEntId and
 * getRegisterData, which fill the lists and the form. The chosen ids are kept in mClineId, mLxId
 * and mEntId, written by those callbacks and by the list click listeners, and read when the next
 * button is pressed.
 */
package com.sc.yichuan.view.main.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.BusinessTypeAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.addresspopu.AddressPickerView;
import com.sc.yichuan.bean.BusinessTypeEntity;
import com.sc.yichuan.bean.UpPictureEntity;
import com.sc.yichuan.internet.iview.Register2View;
import com.sc.yichuan.internet.presenter.Register2Presenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;

//完善用户注册信息

public class Register2Activity extends BaseActivity implements Register2View, AdapterClickListener {

    @BindView(R.id.et_register_mm)
    EditText etRegisterMm;
    @BindView(R.id.et_register_qrmm)
    EditText etRegisterQrmm;
    @BindView(R.id.et_register_xm)
    EditText etRegisterXm;
    @BindView(R.id.et_register_qym)
    EditText etRegisterQym;
    @BindView(R.id.et_register_address)
    EditText etRegisterAaddress;
    @BindView(R.id.tv_register_sheng)
    TextView tvRegisterSheng;
    @BindView(R.id.tv_register_shi)
    TextView tvRegisterShi;
    @BindView(R.id.tv_register_qu)
    TextView tvRegisterQu;
    @BindView(R.id.btn_register_next)
    TextView btnRegisterNext;
    @BindView(R.id.rv_business_type)
    RecyclerView rvBusinessType;

    @BindView(R.id.toll)
    RelativeLayout toll;

    /**
     * Created in onCreate before any request is made; the Register2View callbacks below are where
     * its results land.
     */
    private Register2Presenter presenter;


    /**
     * Entries shown in rvBusinessType and filled by getBusiness; at most one has its check flag
     * set, by the selection logic here.
     */
    private ArrayList<BusinessTypeEntity> mLxList = new ArrayList<>();
    private BusinessTypeAdapter mLxAdapter;
    @BindView(R.id.rv_yhjg)
    RecyclerView rvYhjg;
    /**
     * Entries shown in rvYhjg and filled by getEntId; it uses the same single-check rule as
     * mLxList.
     */
    private ArrayList<BusinessTypeEntity> mJgList = new ArrayList<>();
    private BusinessTypeAdapter mJgAdapter;
    /**
     * Last entry tapped in either list, since both click listeners write it.
     */
    private BusinessTypeEntity mSelectBte;
    /**
     * Id of the chosen business-type entry; getRegisterData sets it from the saved record so
     * getBusiness can find and check the matching entry.
     */
    private String mClineId;
    private String mEntId;
    private String mLxId;
    private String mPhone = "";
    /**
     * Taken from the isInfo extra; when true, the screen is prefilled from saved data and list
     * entries are checked by id match instead of by defaulting to the first one.
     */
    private boolean isInitInfo = false;
    /**
     * Material records from getRegisterData, forwarded unchanged as the "list" extra; it stays
     * empty when nothing was prefilled.
     */
    private ArrayList<UpPictureEntity> mPictureList = new ArrayList<>();
    /**
     * Only one popup is kept, so showAddressPickerPop and onDestroy can dismiss whatever is
     * showing.
     */
    private PopupWindow popupWindow;

    /**
     * Every field gets the same watcher, which swaps the background between the no-input and input
     * drawables on each change. Text set in code, as getRegisterData and the address picker do,
     * triggers it too, so prefilled fields show the filled look at once.
     */
    private void initEditTextView() {
        etRegisterMm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRegisterMm.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRegisterQrmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRegisterQrmm.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvRegisterSheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRegisterSheng.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvRegisterShi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRegisterShi.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvRegisterQu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRegisterQu.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRegisterXm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRegisterXm.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRegisterQym.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRegisterQym.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRegisterAaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRegisterAaddress.setBackgroundResource(s.length() == 0 ? R.drawable.dra_register_no_input : R.drawable.dra_register_input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2_new);
        ButterKnife.bind(this);

        presenter = new Register2Presenter(this);
        setToolBar("注册");

        initEditTextView();

        // These extras decide which request is made at the end of onCreate; mEntId may be replaced
        // later by getRegisterData, getEntId or a tap.
        mPhone = getIntent().getStringExtra("phone");
        mEntId = getIntent().getStringExtra("entId");
        isInitInfo = getIntent().getBooleanExtra("isInfo", false);
        mLxAdapter = new BusinessTypeAdapter(Register2Activity.this, mLxList);
        // The listener uses its second argument as the list index. It clears every check first so
        // only one entry stays selected, then copies the tapped entry's id into both mClineId and
        // mLxId.
        mLxAdapter.setClickListener(new AdapterClickListener() {
            @Override
            public void click(int i, int i1) {
                for (BusinessTypeEntity entity : mLxList) {
                    entity.setCheck(false);
                }
                try {

                    mSelectBte = mLxList.get(i1);
                    mSelectBte.setCheck(true);
                    mClineId = mSelectBte.getId();
                    mLxId = mSelectBte.getId();
                } catch (IndexOutOfBoundsException e) {
                }
                mLxAdapter.notifyDataSetChanged();
            }
        });
        rvBusinessType.setAdapter(mLxAdapter);
        // Both lists scroll sideways, each with its own layout manager, because a manager can
        // belong to only one RecyclerView.
        LinearLayoutManager mLxLinearLayoutManager = new SkLinearLayoutManager(this);
        mLxLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBusinessType.setLayoutManager(mLxLinearLayoutManager);

        mJgAdapter = new BusinessTypeAdapter(Register2Activity.this, mJgList);
        // Same single-select pattern as the business-type list, but the tapped entry's TypeId,
        // which holds EntId, becomes mEntId.
        mJgAdapter.setClickListener(new AdapterClickListener() {
            @Override
            public void click(int i, int i1) {
                for (BusinessTypeEntity entity : mJgList) {
                    entity.setCheck(false);
                }
                try {

                    mSelectBte = mJgList.get(i1);
                    mSelectBte.setCheck(true);
                    mEntId = mSelectBte.getTypeId();
                } catch (IndexOutOfBoundsException e) {
                }
                mJgAdapter.notifyDataSetChanged();
            }
        });
        rvYhjg.setAdapter(mJgAdapter);
        LinearLayoutManager linearLayoutManager = new SkLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvYhjg.setLayoutManager(linearLayoutManager);
        // With isInfo set, saved data is requested with the phone and entId from the intent;
        // otherwise only business types are requested.
        if (isInitInfo) {
            presenter.getRegisterData(mPhone, mEntId);
        } else {
            presenter.getBusiness();

        }
    }

    @Override
    public void start() {
        // start and stop bracket presenter requests with the shared loading indicator.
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
    public void getBusiness(JSONObject jsonObject) throws JSONException {
        JSONArray array2 = jsonObject.getJSONArray("list");
        for (int i = 0; i < array2.length(); i++) {
            BusinessTypeEntity entity = new BusinessTypeEntity();

            JSONObject object = array2.getJSONObject(i);
            entity.setId(object.getString("Id"));
            entity.setTypeId(object.getString("TypeId"));
            entity.setTypeName(object.getString("TypeName"));
            entity.setClientType(object.getString("ClientType").trim());

            // When prefilling, the entry whose Id equals mClineId is checked and mLxId follows it.
            // This relies on getRegisterData having set mClineId first; while it is still null,
            // equals returns false and nothing is checked.
            if (isInitInfo) {
                if (entity.getId().equals(mClineId)) {
                    mLxId = entity.getId();
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }

            } else {
                // In a fresh registration the first entry is the default. For example, with ids A,
                // B, C, A is checked and becomes both mClineId and mLxId until the user taps
                // another.
                if (i == 0) {
                    mClineId = entity.getId();
                    mLxId = entity.getId();
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }
            }

            mLxList.add(entity);
        }
        mLxAdapter.notifyDataSetChanged();
    }

    @Override
    public void getEntId(JSONObject jsonObject) throws JSONException {
        JSONArray array2 = jsonObject.getJSONArray("list");
        for (int i = 0; i < array2.length(); i++) {

            JSONObject object = array2.getJSONObject(i);
            BusinessTypeEntity entity = new BusinessTypeEntity();

            entity.setId(object.getString("Id"));
            entity.setTypeId(object.getString("EntId"));
            entity.setClientType(object.getString("EntName").trim());

            // Prefilling checks the entry whose EntId equals mEntId; a fresh registration checks
            // the first entry and makes its EntId the new mEntId.
            if (isInitInfo) {
                if (entity.getTypeId().equals(mEntId)) {
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }

            } else {
                if (i == 0) {
                    mEntId = entity.getTypeId();
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }
            }
            mJgList.add(entity);
        }
        mJgAdapter.notifyDataSetChanged();
    }

    @Override
    public void click(int i, int i1) {

    }

    @OnClick({R.id.ll_select_location, R.id.btn_register_next, R.id.tv_register_sheng, R.id.tv_register_shi, R.id.tv_register_qu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The location row and each of the three region fields all open the same picker.
            case R.id.ll_select_location:
            case R.id.tv_register_sheng:
            case R.id.tv_register_shi:
            case R.id.tv_register_qu:
                showAddressPickerPop();
                break;
            case R.id.btn_register_next:
                // Checks run in a fixed order and stop at the first failure: password shorter than
                // six characters (for example "12345"), then a confirmation that differs, then an
                // empty enterprise name, then any empty region part. The contact name and address
                // are not checked.
                String xm = etRegisterXm.getText().toString();
                String mm1 = etRegisterMm.getText().toString();
                if (mm1.length() < 6) {
                    ShowUtils.showToast("密码长度过短");
                    return;
                }
                String mm2 = etRegisterQrmm.getText().toString();
                if (!mm1.equals(mm2)) {
                    ShowUtils.showToast("两次输入的密码不一致");
                    return;
                }
                String name = etRegisterQym.getText().toString();
                if (name.isEmpty()) {
                    ShowUtils.showToast("请输入企业名");
                    return;
                }
                String sheng = tvRegisterSheng.getText().toString();
                String shi = tvRegisterShi.getText().toString();
                String qu = tvRegisterQu.getText().toString();
                if (sheng.isEmpty() || shi.isEmpty() || qu.isEmpty()) {
                    ShowUtils.showToast("请输入完整区域");
                    return;
                }
                // Only the address is trimmed; the other strings are sent as typed.
                String address = etRegisterAaddress.getText().toString().trim();


                // The keys here, including the three ids and the picture list, are what
                // Register3Activity gets; the ids can be null if no list entry was ever checked.
                Bundle bundle = new Bundle();
                bundle.putString("mm", mm1);
                bundle.putString("xm", xm);
                bundle.putString("qym", name);
                bundle.putString("sheng", sheng);
                bundle.putString("shi", shi);
                bundle.putString("qu", qu);
                bundle.putString("address", address);
                bundle.putString("clineid", mClineId);
                bundle.putString("lxid", mLxId);
                bundle.putString("entid", mEntId);
                bundle.putString("phone", mPhone);
                bundle.putSerializable("list", mPictureList);
                startActivity(new Intent(Register2Activity.this, Register3Activity.class).putExtras(bundle));
                // Finishing removes this screen, so Back from the next step does not come back
                // here.
                finish();
                break;
        }
    }

    /**
     * 显示省市区选择器
     */
    private void showAddressPickerPop() {
        // A popup that is still open is dismissed before a new one replaces the reference, so two
        // pickers never pile up.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(Register2Activity.this);
        View contentView = LayoutInflater.from(Register2Activity.this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apvAddress = contentView.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String s, String s1, String s2, String s3, String s4, String s5) {
                tvRegisterSheng.setText(s);
                tvRegisterShi.setText(s1);
                tvRegisterQu.setText(s2);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
        // A full-size popup anchored below the toll layout, so the picker covers the content under
        // that view.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(toll);
    }


    @Override
    public void getRegisterData(JSONObject object) throws JSONException {
        JSONArray array = object.getJSONArray("list");
        if (array.length() > 0) {
            JSONObject object1 = array.getJSONObject(0);
            etRegisterXm.setText(object1.getString("Name"));
            etRegisterQym.setText(object1.getString("BusinessName"));
            tvRegisterSheng.setText(object1.getString("Province"));
            tvRegisterShi.setText(object1.getString("City"));
            tvRegisterQu.setText(object1.getString("Prefecture"));
            etRegisterAaddress.setText(object1.getString("Address"));
            // These overwrite the ids used by getBusiness and getEntId to mark the saved choices;
            // ClinetType is trimmed because it is compared with Id by equals.
            mEntId = object1.getString("EntId");
            mClineId = object1.getString("ClinetType").trim();
            JSONArray array1 = object1.getJSONArray("Materials");

            // Each material becomes an UpPictureEntity made from its name, Id and URL, in that
            // order.
            for (int i = 0; i < array1.length(); i++) {
                JSONObject object2 = array1.getJSONObject(i);
                mPictureList.add(new UpPictureEntity(object2.getString("MaterialName"), object2.getString("Id"), object2.getString("MaterialUrl")));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The picker is dismissed before super.onDestroy so no popup window outlives the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
