/*
 * Lets the user pick a customer's map position: a pin fixed at the screen centre marks the camera
 * target, and when a pan ends that target is reverse-geocoded into an address. Typing a place and
 * pressing enter forward-geocodes it and moves the camera there, and the starting values come from
 * the intent extras. Two flags coordinate the asynchronous callbacks: isToLatlng makes the next
 * camera-finish event skip the reverse lookup after a move made by code, and isLoadAddress blocks
 * a second reverse lookup while one is pending. Saving posts the point to a server, updates the
 * local database and sets isEdit, which the back button hands to the caller.
 */
package com.sc.yichuan.gould_map;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.database.DBManager;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SoftkeyboardUtils;

public class SelectPointActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Set when a reverse-geocode request starts and cleared in onRegeocodeSearched, whether or not
     * a result came back.
     */
    private boolean isLoadAddress = false;
    /**
     * When true, the next onCameraChangeFinish only clears it instead of reverse-geocoding, so an
     * address shown after a camera move made by code is not overwritten.
     */
    private boolean isToLatlng = false;
    /**
     * Becomes true only after a successful upload and is returned to the caller as the "isEdit"
     * extra.
     */
    private boolean isEdit = false;

    private AMap mAMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Point that is uploaded and returned; it is set from the extras, from forward geocoding and
     * from each pan that is not suppressed.
     */
    private LatLng mSelectLatLng;
    private String mLoadAddress,mCurId;

    private Marker locationMarker;
    private ClipboardManager clipManager;

    @BindView(R.id.iv_clean_keywords) ImageView ivCleanKeywords;
    @BindView(R.id.ev_city) EditText ev_city;
    @BindView(R.id.tv_search_address) TextView tvSearchAddress;
    @BindView(R.id.tv_search_latlng) TextView tvSearchLatlng;
    @BindView(R.id.tv_cur_name) TextView tvCurName;
    @BindView(R.id.tv_cur_address) TextView tvCurAddress;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_point);
        ButterKnife.bind(this);
        init();
        // Latitude and longitude are read as floats, so a missing key gives 0 and the point
        // becomes (0,0).
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            tvCurName.setText(extras.getString("name"));
            mLoadAddress=extras.getString("address");
            mCurId=extras.getString("id");
            double lat=extras.getFloat("lat");
            double lng=extras.getFloat("lng");
            mSelectLatLng =new LatLng(lat,lng);
            tvCurAddress.setText(mLoadAddress);
            // Set before the camera moves so the camera-finish event caused by that move keeps the
            // customer's address instead of replacing it with a reverse-geocoded one.
            isToLatlng=true;
            setAddresAndLatLng(new LatLng(lat,lng),mLoadAddress);
        }
        SoftkeyboardUtils.onEnterListener(ev_city, new SoftkeyboardUtils.onClickEnterListener() {
            @Override
            public void onClick() {
                // Raising the flag makes the camera move done when the geocode result arrives skip
                // the reverse lookup; onGeocodeSearched clears it again if nothing is found.
                getAddressToLatLng(ev_city.getText().toString());
                isToLatlng=true;
            }
        });

        ev_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon as soon as the field holds text and hides it once the field
                // is empty, for example after deleting the last character.
                if(s.length()>0){
                    if(ivCleanKeywords.getVisibility()==View.GONE){
                        ivCleanKeywords.setVisibility(View.VISIBLE);
                    }
                }else{
                    ivCleanKeywords.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnLongClick(R.id.tv_cur_address)
    public boolean addressLongCLick(){
        // The clipboard service is fetched on the first long press and reused after that.
        if(clipManager==null){
            clipManager= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData textCd = ClipData.newPlainText("text",tvCurAddress.getText().toString());
        clipManager.setPrimaryClip(textCd);
        ShowUtils.showToast("已将客户地址添加至粘贴板");
        // Returning true consumes the long press, so no click handling follows it.
        return true;
    }

    private void init() {
        // Runs its setup once: zoom 17 with rotation disabled, and the listeners that add the
        // centre pin after loading and react to the end of each pan.
        if (mAMap == null) {
            mAMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.setOnMapLoadedListener(this);
            mAMap.setOnCameraChangeListener(this);
        }

    }

    /**
     * Fixes the marker at the pixel of the current camera target, the screen centre, so it stays
     * put while the map slides under it; it needs the projection, hence the call from onMapLoaded.
     */
    private void addMarkerInScreenCenter() {
        LatLng latLng = mAMap.getCameraPosition().target;
        Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
        locationMarker = mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
//设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);

    }

    //响应地理编码
    private void getAddressToLatLng(String city) {
        // One search object is created on first use and shared by both lookup directions, with
        // this activity receiving both callbacks.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        GeocodeQuery query = new GeocodeQuery(city, "");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 响应逆地理编码
     */
    private void getLtLgToAddress(LatLng latLgn) {

        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }

        // Asks for addresses within 25 metres of the point, with the coordinate given in AMap's
        // own system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLgn.latitude, latLgn.longitude),
                25, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // With no match the suppress flag is cleared so the next user pan reverse-geocodes
        // normally, and the camera stays where it is.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            isToLatlng = false;
            return;
        }
        // Only the first match is used; its position becomes the selected point and the camera
        // moves there while its formatted address is shown.
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        mSelectLatLng = new LatLng(geocodeAddress.getLatLonPoint().getLatitude(),
                geocodeAddress.getLatLonPoint().getLongitude());
        setAddresAndLatLng(mSelectLatLng, geocodeAddress.getFormatAddress());
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            isLoadAddress = false;
            return;
        }
        // The found address replaces mLoadAddress and the search label, and the busy flag is
        // cleared so a later pan can start a new lookup.
        mLoadAddress=regeocodeResult.getRegeocodeAddress().getFormatAddress();
        tvSearchAddress.setText(mLoadAddress);
        isLoadAddress = false;
    }

    private void setAddresAndLatLng(LatLng latLngForShow, String address) {
        tvSearchAddress.setText(address);
        if (latLngForShow != null) {
            // Longitude comes first, so lat 30.5 and lng 104.0 show as "104.0,30.5"; the camera
            // move that follows produces the camera-finish event that consumes isToLatlng.
            String latlng = latLngForShow.longitude + "," + latLngForShow.latitude;
            tvSearchLatlng.setText(latlng);
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLngForShow));
        }
    }

    @Override
    public void onMapLoaded() {
        addMarkerInScreenCenter();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only a pan while no lookup is pending and no suppression is set records the new centre,
        // shows its coordinates, starts a reverse lookup and bounces the pin; every other finish
        // event just clears isToLatlng.
        if (!isLoadAddress && !isToLatlng) {
            isLoadAddress = true;
            mSelectLatLng = cameraPosition.target;
            String latlng = mSelectLatLng.longitude + "," + mSelectLatLng.latitude;
            tvSearchLatlng.setText(latlng);
            getLtLgToAddress(mSelectLatLng);
            startJumpAnimation();
        } else {
            isToLatlng = false;
        }


    }

    /**屏幕中心marker 跳动
     *
     */
    public void startJumpAnimation() {

        // The marker exists only after the map has loaded, so before that no bounce happens.
        if (locationMarker != null ) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            // The target is 125 dp above the pin, found by converting to screen pixels, moving up
            // and converting back, so the jump has the same screen height at every zoom.
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= DensityUtil.dip2px(this,125);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if(input <= 0.5) {
                        // The curve rises from 0 at the start to 0.5 at the midpoint and falls
                        // back to 0 at input 1, since 0.5 - sqrt(0.5*0.5) = 0, so within the 600
                        // ms the pin goes about half the 125 dp up and lands where it began.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f)*(1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        }
    }

    @OnClick({R.id.btn_save_latlng,R.id.iv_clean_keywords, R.id.iv_map_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_keywords:
                // Emptying the text also triggers onTextChanged, which hides the icon as well.
                ev_city.setText("");
                ivCleanKeywords.setVisibility(View.GONE);
                break;
            case R.id.iv_map_back:
                // Returns RESULT_OK with the upload flag and the current point whether or not
                // anything was saved.
                setResult(RESULT_OK, new Intent().putExtra("isEdit", isEdit).putExtra("latlng",mSelectLatLng));
                finish();

                break;
            case R.id.btn_save_latlng:
                upLatlng();
                break;
        }
    }

    private void upLatlng(){
        String body;
        try {
            // The coordinates and the id are sent as strings, and a JSON error ends the save
            // without sending anything.
            body = new JSONObject()
                    .put("type", "更新客户经纬度")
                    .put("Latitude", String.valueOf(mSelectLatLng.latitude))
                    .put("Longitude", String.valueOf(mSelectLatLng.longitude))
                    .put("userid", String.valueOf(mCurId))
                    .toString();
        } catch (JSONException e) {
            return;
        }
        // On success it shows a toast, updates the local record for mCurId and sets isEdit so the
        // back button reports the change; a failed request leaves both unchanged.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_customer_map.ashx",body).loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject jsonObject) {
                ShowUtils.showToast("上传成功");
                DBManager.initDB().updateMap(mCurId,mSelectLatLng);
                isEdit=true;
            }

            @Override
            public void loadError(String msg) {

            }
        });
    }
}
