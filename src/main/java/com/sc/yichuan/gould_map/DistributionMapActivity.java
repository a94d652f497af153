/*
 * Shows a map that locates the device, plots the user's customers and, optionally, nearby
 * pharmacies and clinics found by AMap POI search. onCreate checks the location service and
 * permission, then initView and initMap bind the AMap listeners; the map calls activate, which
 * starts the location client. The first successful fix in onLocationChanged starts a POI search
 * and loads customers, either from the local "map" table through CurThread or from the server
 * through insertCurMarker and InsertThread. Customers without coordinates are queued in
 * mLcToLtList and geocoded by address, and onGeocodeSearched plots each match. The three worker
 * threads share mStoreList, poiCur, poiRound and isFirstLoc with the UI callbacks, and onDestroy
 * closes them.
 */
package com.sc.yichuan.gould_map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.bean.map.MapBean;
import com.sc.yichuan.database.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.Jackson.JacksonUtil;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * 地图功能
 */
public class DistributionMapActivity extends BaseActivity
        implements LocationSource,
        AMapLocationListener,
        AMap.OnMarkerClickListener,
        PoiSearch.OnPoiSearchListener,
        AMap.OnMapTouchListener,
        GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnCameraChangeListener {

    /**
     * Latest successful fix; stays null until one arrives, and the locate button does nothing
     * while it is null.
     */
    private LatLng mLatLng;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.iv_clear_marker)
    ImageView ivClearMarker;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.iv_uplocation)
    ImageView ivUplocation;
    @BindView(R.id.mapv_distribution)
    MapView mapvDistribution;
    /**
     * Created in activate and destroyed and nulled in deactivate, so null means location updates
     * are stopped and the next activate builds a new client.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Map-supplied callback for the blue dot; onLocationChanged ignores every fix while this is
     * null, that is, after deactivate.
     */
    private LocationSource.OnLocationChangedListener mListener;
    @BindView(R.id.fab_location)
    FloatingActionButton fabLocation;
    private String mMyAddress = "";
    /**
     * Gates the one-time work on the first fix; initSearch and SearchThread also clear it.
     */
    private boolean isFirstLoc = true;
    /**
     * poiCur draws customer markers and poiRound draws searched POIs, so each can be cleared
     * without touching the other.
     */
    private PoiOverlay poiCur, poiRound;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_location_msg)
    LinearLayout llLocMsg;
    @BindView(R.id.iv_marker_eyes)
    ImageView ivMarkerEyes;
    @BindView(R.id.tv_location_content)
    TextView tvLocationContent;
    @BindView(R.id.rl_location_msg)
    RelativeLayout rlLocationMsg;
    @BindView(R.id.tv_location_msg)
    TextView tvLocationMsg;
    /**
     * Replaced wholesale by CurThread or InsertThread on each load.
     */
    private ArrayList<MapBean> mStoreList = new ArrayList<>();
    /**
     * The tapped marker and its icon before selection, kept so a map touch or the locate button
     * can restore the icon.
     */
    private Marker showMarker;
    private BitmapDescriptor lastBitmap;
    /**
     * Milliseconds, shared by the location style and the location client; 5000 means one update
     * every 5 seconds.
     */
    private int mRefreshInterval = 5000;
    /**
     * Built from the tapped marker's snippet, but only when that marker is a customer; the upload
     * and edit actions read it.
     */
    private MapBean showMarkerBean;
    private AMap aMap;
    private String mYourCity;
    /**
     * False while a marker is selected, so incoming fixes don't overwrite the selected marker's
     * title with the device address.
     */
    private boolean isShowMyLocation = true;
    /**
     * Customers awaiting geocoding; every access synchronizes on the list because worker threads
     * fill it while geocode callbacks scan it.
     */
    private ArrayList<MapBean> mLcToLtList = new ArrayList<>();
    private DBManager dbManager;
    private CurThread curThread;
    private PoiSearch.Query query;
    private SearchThread searchThread;
    private InsertThread insertThread;
    private boolean isConverting = false;
    @BindView(R.id.tv_refresh_map)
    TextView tvRefreshMap;
    /**
     * Persisted under "search_marker"; when true, POI search is skipped and the clear-POI button
     * is hidden.
     */
    private boolean isNoSearch;
    private SensorEventHelper mSensorHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_map);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is used in initMap.
        mapvDistribution.onCreate(savedInstanceState);
        // SPUtils is initialised before BaseShare reads the stored flag.
        SPUtils.init();
        isNoSearch = BaseShare.getBooleanVlue("search_marker");
        initEyes();
        interceptPermission();
        // Created only when absent; it is first read in onLocationChanged.
        if (dbManager == null) dbManager = DBManager.initDB();
    }

    private void initEyes() {
        // A closed-eye icon means POI search is off, and with no POIs the clear button has nothing
        // to remove.
        if (isNoSearch) {
            GlideUtils.setImage(R.drawable.ic_close_eyes, ivMarkerEyes);
            ivClearMarker.setVisibility(View.GONE);
        } else {
            GlideUtils.setImage(R.drawable.ic_open_eyes, ivMarkerEyes);
            ivClearMarker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 系统授权相关
     */
    private void interceptPermission() {
        // Permission is requested with code 101 only when the location service is on; a true
        // return means it is already held, so the map starts now, otherwise
        // onRequestPermissionsResult re-enters this method.
        if (isLocationEnable()) {
            boolean b = PermissionUtil.getLocationPermissions(this, 101);
            if (b) {
                initView();
            }
        } else {
            openLocationPower();
        }
    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    private boolean isLocationEnable() {
        boolean result = false;
        // On KitKat and later the location mode decides; when reading it throws, locationMode
        // stays 0, which equals LOCATION_MODE_OFF, so the service counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Exception e) {
                ShowUtils.showErrorLog(e);
            }
            result = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Before KitKat, any non-empty allowed-providers list counts as enabled.
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            result = !TextUtils.isEmpty(locationProviders);
        }
        return result;
    }

    /**
     * 跳转GPS设置
     */
    private void openLocationPower() {
        // Offers to leave or to open the system location settings; nothing else starts the map
        // while the service is off.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("提示")
                .setMessage("使用地图功能必须开启定位服务")
                .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShowUtils.showToast("退出地图");
                        finish();
                    }
                }).setPositiveButton("打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Code 887 is handled in onActivityResult, which checks the service and permission
                // again.
                startActivityForResult(intent, 887);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from location settings the service may still be off, so interceptPermission
        // runs again and can show the dialog again.
        if (requestCode == 887) {
            LocationManager statusManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);//获得精准的位置
            criteria.setAltitudeRequired(true);//需要得到海拔
            criteria.setBearingRequired(true);//需要得到方向（向北，向东南等）
            criteria.setCostAllowed(true);//允许付费操作
            criteria.setPowerRequirement(Criteria.POWER_LOW); // 使用省电模式
            criteria.setSpeedRequired(true);//需要得到行驶速度
            if (statusManager != null) {
                statusManager.getBestProvider(criteria, true); // 获得当前状态下最好的定位方式
            }
            interceptPermission();

        }

        // An OK result carrying isEdit true, from SelectPointActivity started with code 0, redraws
        // the selected customer through poiCur in place of the old marker.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                boolean isEdit = data.getBooleanExtra("isEdit", false);
                if (isEdit) {
                    poiCur.setMapBeanList(showMarkerBean);
                    showMarker.remove();
                    poiCur.setMapBeanList(showMarkerBean);
                    poiCur.addOneToMap();
                }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished camera move searches again around the new centre, passing false so the
        // first-fix flag is left alone.
        LatLng target = cameraPosition.target;

        initSearch(target.latitude, target.longitude, false);
    }

    private void initView() {
        GlideUtils.setImageNoCar(R.drawable.ic_update_location, ivUplocation);
        GlideUtils.setImageNoCar(R.drawable.ic_clear_marker, ivClearMarker);
        tvLocationTitle.setText("正在定位...");
        // The customer panel stays hidden until a marker is tapped.
        rlLocationMsg.setVisibility(View.GONE);
        initMap();
        initLocationStyle();
    }

    /**
     * 初始化map实例
     */
    private void initMap() {
        // Any earlier sensor helper is unregistered first so only one sensor listener stays
        // registered.
        if (mSensorHelper != null) mSensorHelper.unRegisterSensorListener();
        mSensorHelper = new SensorEventHelper(this);
        mSensorHelper.registerSensorListener();
        // Listeners and UI settings are bound only once; later calls reuse the existing map.
        if (aMap == null) {
            aMap = mapvDistribution.getMap();
            // 绑定 Marker 被点击事件
            aMap.setOnMarkerClickListener(this);
            // 自定义系统定位小蓝点
            aMap.setLocationSource(this);
            aMap.setOnCameraChangeListener(this);
            // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationEnabled(true);
            // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showMapText(true);
                }
            });
            aMap.setOnMapTouchListener(this);

            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(true);


        }
    }

    /**
     * 设置定位style
     */
    private void initLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.interval(mRefreshInterval);//设置定位刷新间隔
        // Alpha 0 makes the accuracy circle's stroke and fill invisible, leaving only the custom
        // icon.
        locationStyle.strokeColor(Color.argb(0, 255, 255, 255));
        locationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        ImageView iv = new ImageView(getApplicationContext());
        iv.setBackgroundResource(R.drawable.navi_map_gps_locked);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(iv));
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Stored on every call, while the client is built only when none exists; deactivate nulls
        // the client, so the next activate rebuilds it and zooms to 16 again.
        mListener = listener;
        //初始化定位
        if (mLocationClient == null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(mRefreshInterval);
            mLocationOption.setWifiActiveScan(false);
            // Mock locations are accepted as real fixes.
            mLocationOption.setMockEnable(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 按设定的间隔持续发起定位请求，在deactivate()中调用stopLocation()和onDestroy()结束定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Also called from onPause, so location updates stop whenever the screen leaves the
        // foreground.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is dropped when the map has not activated this source or has deactivated it.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 means the fix succeeded; any other code is shown in the title bar
            // instead.
            if (amapLocation.getErrorCode() == 0) {
                mYourCity = amapLocation.getCity();
                mMyAddress = amapLocation.getAddress();
                tvCity.setText(mYourCity);
                // An empty address is replaced with a loading text so the title is never blank.
                if (mMyAddress.isEmpty()) {
                    mMyAddress = "地址加载中...";
                }
                mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // First fix only: the blue dot gets the fix, POIs are searched around it, and
                // customers load from the local table when it has values, otherwise from the
                // server.
                if (isFirstLoc) {
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    initSearch(amapLocation.getLatitude(), amapLocation.getLongitude(), true);
                    if (dbManager.queryTableExisValue("map")) {
                        if (curThread == null) {
                            curThread = new CurThread();
                            curThread.start();
                        }
                        // CurThread may already have started with no array; its loop picks this
                        // one up on its next pass.
                        curThread.setJsonArray(dbManager.queryMap());
                    } else {
                        insertCurMarker();
                    }
                    isFirstLoc = false;
                }
                // While a marker is selected, the title keeps the marker's name.
                if (isShowMyLocation) {
                    tvLocationTitle.setText(mMyAddress);
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode();
                tvLocationTitle.setText(errText);
            }
        }
    }

    /**
     * A polling worker: run loops while isRuning, processes the array once each time isStart is
     * set, then keeps looping without work until setJsonArray or close.
     */
    private class CurThread extends Thread {
        private JSONArray array;
        private boolean isStart = true;
        private boolean isRuning = false;

        private void close() {
            interrupt();
            isRuning = false;
        }

        /**
         * Sets both flags so the running loop processes the new array on its next pass.
         */
        private void setJsonArray(JSONArray array) {
            this.array = array;
            isStart = true;
            isRuning = true;
        }

        @Override
        public void run() {
            super.run();
            isRuning = true;
            while (isRuning) {
                if (isStart) {
                    if (array != null) {
                        // The cached list replaces mStoreList, and the customer overlay and the
                        // geocoding queue are cleared before redrawing.
                        mStoreList = JacksonUtil.jsonArray2PojoList(array.toString(), MapBean.class);
                        if (poiCur == null) poiCur = new PoiOverlay(aMap);
                        poiCur.removeFromMap();
                        synchronized (mLcToLtList) { mLcToLtList.clear(); }
                        for (MapBean bean : mStoreList) {
                            bean.setCustomer(true);
                            // Only beans with both coordinate strings non-empty are drawn now; for
                            // example latitude "30.5" with an empty longitude is queued and
                            // geocoded by address instead.
                            if (!bean.getLatitude().isEmpty() && !bean.getLongitude().isEmpty()) {
                                bean.setExistLatlon(true);
                                bean.setLatLng(new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
                                poiCur.setMapBeanList(bean);
                                poiCur.addOneToMap();
                            } else {
                                bean.setExistLatlon(false);
                                synchronized (mLcToLtList) { mLcToLtList.add(bean); }
                                // An empty city is passed, and the result arrives in
                                // onGeocodeSearched, which matches it back by address.
                                getLocationToLatlng("", bean.getAddress());
                            }
                        }

                        isStart = false;
                    }
                }
            }
        }
    }

    /**
     * Same polling loop as CurThread, but fed from the server response; it also rewrites the local
     * "map" table with what it loads.
     */
    private class InsertThread extends Thread {
        private JSONObject jsonObject;
        private boolean isStart = true;
        private boolean isRuning = false;

        private void close() {
            interrupt();
            isRuning = false;
        }

        @Override
        public void run() {
            super.run();
            try {
                isRuning = true;
                while (isRuning) {
                    if (isStart) {
                        if (jsonObject != null) {
                            // The response must hold a "Result" array; without it a JSONException
                            // ends the thread and insertThread is nulled, so the next
                            // insertCurMarker creates a fresh one.
                            String Result = jsonObject.getJSONArray("Result").toString();
                            mStoreList = JacksonUtil.jsonArray2PojoList(Result, MapBean.class);
                        }
                        isConverting = true;
                        // The table is emptied before redrawing; with an empty Result nothing is
                        // inserted below, so the table stays empty and the next first fix fetches
                        // from the server again.
                        dbManager.deleteAll("map");
                        if (poiCur == null) poiCur = new PoiOverlay(aMap);
                        poiCur.removeFromMap();
                        synchronized (mLcToLtList) { mLcToLtList.clear(); }
                        for (MapBean bean : mStoreList) {
                            bean.setCustomer(true);
                            if (!bean.getLatitude().isEmpty() && !bean.getLongitude().isEmpty()) {
                                bean.setExistLatlon(true);
                                bean.setLatLng(new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
                                poiCur.setMapBeanList(bean);
                                poiCur.addOneToMap();
                            } else {
                                bean.setExistLatlon(false);
                                synchronized (mLcToLtList) { mLcToLtList.add(bean); }
                                getLocationToLatlng("", bean.getAddress());
                            }
                        }


                        // Rows are stored with their original coordinate strings, so geocoded
                        // positions are not saved here.
                        if (mStoreList.size() > 0 && dbManager != null)
                            dbManager.insertMap(mStoreList);
                        isStart = false;

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                insertThread = null;
            }
        }

        /**
         * Sets both flags so the next pass processes this response even if the thread already
         * finished an earlier one.
         */
        public void setJsonObject(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
            isRuning = true;
            isStart = true;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The last icon in the marker's list is kept so the unselected look can be restored later.
        ArrayList<BitmapDescriptor> icons = marker.getIcons();
        lastBitmap = icons.get(icons.size() - 1);
        showMarker = marker;
        // A marker with an empty title is consumed without showing a panel, although showMarker
        // and lastBitmap have already been replaced.
        if (showMarker.getTitle().isEmpty()) return true;
        isShowMyLocation = false;
        ImageView iv = new ImageView(getApplicationContext());
        iv.setBackgroundResource(R.drawable.ic_select_location);
        showMarker.setIcon(BitmapDescriptorFactory.fromView(iv));
        rlLocationMsg.setVisibility(View.VISIBLE);
        llLocMsg.setVisibility(View.VISIBLE);
        tvLocationMsg.setVisibility(View.GONE);
        ivUplocation.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // The snippet is parsed by the keys msg, id, custom, latlng and order, each value ending
        // one character before the next key and the last one character before the end; for
        // "addr|msgHello|id42|customtrue|latlngfalse|ordertrue|" this yields addr, Hello, 42,
        // true, false, true.
        String snippet = showMarker.getSnippet();
        tvLocationTitle.setText(showMarker.getTitle());
        String address = snippet.substring(0, snippet.indexOf("msg") - 1);
        String msg = snippet.substring(snippet.indexOf("msg") + 3, snippet.indexOf("id") - 1);
        String id = snippet.substring(snippet.indexOf("id") + 2, snippet.indexOf("custom") - 1);
        String custom = snippet.substring(snippet.indexOf("custom") + 6, snippet.indexOf("latlng") - 1);
        tvLocationContent.setText(address);
        // An empty custom field counts as not a customer; only customers get showMarkerBean and
        // the upload or edit button.
        boolean b = false;
        if (!custom.isEmpty()) {
            b = Boolean.parseBoolean(custom);
        }

        boolean existLatlon = Boolean.parseBoolean(snippet.substring(snippet.indexOf("latlng") + 6, snippet.indexOf("order") - 1));
        boolean is_place_order
                = Boolean.parseBoolean(snippet.substring(snippet.indexOf("order") + 5, snippet.length() - 1));
        if (b) {

            showMarkerBean = new MapBean();
            showMarkerBean.setTitle(showMarker.getTitle());
            showMarkerBean.setName(showMarker.getTitle());
            showMarkerBean.setAddress(address);
            showMarkerBean.setMsg(msg);
            showMarkerBean.setCustomer(true);
            showMarkerBean.setExistLatlon(existLatlon);
            showMarkerBean.setIs_place_order(is_place_order);
            showMarkerBean.setId(id);
            showMarkerBean.setLatLng(showMarker.getPosition());
            tvLocationMsg.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            ivUplocation.setVisibility(View.VISIBLE);
            // An edit icon for customers that already have coordinates, an upload icon for those
            // that do not.
            if (existLatlon)
                GlideUtils.setImage(R.drawable.ic_mode_edit_red_400_24dp, ivUplocation);
            else
                GlideUtils.setImage(R.drawable.ic_update_location, ivUplocation);
            tvLocationMsg.setText(msg);
        }

        return true;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (aMap != null) {
            // 点击地图时恢复选中标记的原图标
            if (showMarker != null) {
                showMarker.setIcon(lastBitmap);
                showMarker = null;
            }
            llLocMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The thread is created on the first result; later results are handed to the running
        // thread.
        if (searchThread == null) {
            searchThread = new SearchThread();
            searchThread.start();
        }
        searchThread.setResult(poiResult);

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Takes POI results off the callback and draws them with poiRound, using the same flag-driven
     * loop as CurThread.
     */
    private class SearchThread extends Thread {
        private PoiResult result;
        private boolean isStart = true;
        private boolean isRuning = false;

        private void close() {
            interrupt();
            isRuning = false;
        }

        @Override
        public void run() {
            super.run();
            isRuning = true;
            while (isRuning) {
                if (isStart) {
                    // Until a result arrives, the loop keeps polling.
                    if (result == null) continue;
                    // With search turned off, the result is discarded but marked as handled.
                    if (isNoSearch) { isStart = false; continue; }
                    // Only a result for the current query is drawn, so a search that finishes
                    // after a newer initSearch is ignored.
                    if (result.getQuery() != null && result.getQuery().equals(query)) {
                        List<PoiItem> pois = result.getPois();
                        if (pois != null && pois.size() > 0) {
                            if (poiRound == null) poiRound = new PoiOverlay(aMap);
                            poiRound.setPoiItemList(pois);
                            poiRound.addToMap();
                            isFirstLoc = false;
                        }
                    }
                    isStart = false;
                }
            }
        }

        public void setResult(PoiResult result) {
            this.result = result;
            isRuning = true;
            isStart = true;
        }
    }

    private void insertCurMarker() {
        // The loading dialog is dismissed in both the error and the value callback.
        showLoadingDialog();
        SPUtils.init();
        JSONObject params = new JSONObject();
        try {
            params.put("type", "客户分布");
            params.put("userid", String.valueOf(BaseShare.getStringVlue("id")));
        } catch (JSONException e) {
            ShowUtils.showErrorLog(e);
        }
        HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_customer_map.ashx", params.toString()).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                dismissLoadingDialog();
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                dismissLoadingDialog();
                // The first result is handed over before the thread starts, so its first pass has it.
                if (insertThread == null) {
                    insertThread = new InsertThread();
                    insertThread.setJsonObject(jsonObject);
                    insertThread.start();
                } else {
                    insertThread.setJsonObject(jsonObject);
                }

            }
        });
    }

    private void initSearch(double latitude, double longitude, boolean isFirst) {
        // With search off, the first call still clears isFirstLoc so first-fix state stays
        // consistent.
        if (isNoSearch) {
            if (isFirst)
                isFirstLoc = false;
            return;
        }
        // 初始化Query，并设置监听事件
        query = new PoiSearch.Query("", "药房|诊所|医药保健相关", mYourCity);
        // One page of up to 30 items within 2000 m of the given point.
        query.setPageSize(30); // 设置每页最多返回多少条 poiitem
        query.setPageNum(1); // 设置查询页码

        //1.初始化检索对象
        PoiSearch poiSearch = new PoiSearch(this, query);

        //设置 POI 搜索区域
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 2000));
        //2.注册onPoiSearchListener监听接口
        poiSearch.setOnPoiSearchListener(this);
        //开始搜索
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // The first address in the list is used; an empty list or a missing database leaves the
        // customer unplotted.
        if (geocodeResult != null && dbManager != null && !geocodeResult.getGeocodeAddressList().isEmpty()) { // an address not found gives no point
            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
            GeocodeQuery geocodeQuery = geocodeResult.getGeocodeQuery();
            ShowUtils.showLog(geocodeQuery.getLocationName() + "经纬度：" + latLonPoint.getLongitude() + "," + latLonPoint.getLatitude());
            MapBean showBean = null;
            synchronized (mLcToLtList) {
                for (MapBean bean : mLcToLtList) {
                    // The first queued bean whose address equals the query's name gets the point;
                    // beans stay queued, so with two customers at one address each result updates
                    // the first one.
                    if (bean.getAddress().equals(geocodeQuery.getLocationName())) {
                        // existLatlon stays false, so tapping this marker offers an upload of the
                        // geocoded position.
                        bean.setLatLng(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                        showBean = bean;
                        break;
                    }
                }
            }
            // 将地址转换为经纬度成功，就更新到列表中的客户，并显示在地图
            if (poiCur == null) poiCur = new PoiOverlay(aMap);
            if (showBean != null) {
                poiCur.setMapBeanList(showBean);
                poiCur.addOneToMap();
            }

        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        regeocodeResult.getRegeocodeAddress().getFormatAddress();
    }


    private void getLocationToLatlng(String cityName, String locationName) {
        // A new search object is made for each address; results return through onGeocodeSearched.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        GeocodeQuery query = new GeocodeQuery(locationName, cityName);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapvDistribution.onPause();
        // The sensor helper is dropped here and recreated in onResume, but only after initMap has
        // set aMap.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        // Stops the location client; the next activate builds a new one.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapvDistribution.onResume();
        // The map is resumed first, then a new sensor helper is created if the one released in
        // onPause is gone.
        if (mSensorHelper == null && aMap != null) mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapvDistribution.onSaveInstanceState(outState);
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onDestroy() {
        // Map, location client, map cache and saved icon are released in turn.
        super.onDestroy();
        mapvDistribution.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (aMap != null) {
            aMap.removecache();
        }
        if (lastBitmap != null) {
            lastBitmap.recycle();
            lastBitmap = null;
        }
        // close clears isRuning, which ends each thread's polling loop.
        if (curThread != null) {
            curThread.close();
        }
        if (insertThread != null) {
            insertThread.close();
        }
        if (searchThread != null) {
            searchThread.close();
        }
        // Nulling the manager makes later geocode callbacks skip their work.
        if (dbManager != null) {
            dbManager.closeDB();
            dbManager = null;
        }
    }

    @OnClick({R.id.iv_map_back, R.id.fab_location, R.id.iv_clear_marker, R.id.tv_refresh_map, R.id.iv_marker_eyes, R.id.iv_uplocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the searched POIs are cleared; customer markers stay.
            case R.id.iv_clear_marker:
                if (poiRound != null)
                    poiRound.removeFromMap();
                break;
            case R.id.fab_location:
                // Needs a fix; it deselects any marker, shows the device address again and
                // recentres without changing zoom.
                if (aMap != null && mLatLng != null) {
                    if (showMarker != null) {
                        showMarker.setIcon(lastBitmap);
                        showMarker = null;
                    }
                    ivUplocation.setVisibility(View.GONE);
                    llLocMsg.setVisibility(View.VISIBLE);
                    rlLocationMsg.setVisibility(View.GONE);
                    isShowMyLocation = true;
                    tvLocationTitle.setText(mMyAddress);
                    //移动到当前位置
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));

                }
                break;
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.iv_marker_eyes:
                // The flipped flag is saved and current POIs removed; later searches follow the
                // new value.
                isNoSearch = !isNoSearch;
                SPUtils.init();
                BaseShare.setBooleanVlue("search_marker", isNoSearch);
                initEyes();
                if (poiRound != null)
                    poiRound.removeFromMap();
                break;
            case R.id.iv_uplocation:
                // showMarkerBean is set only after tapping a customer marker; with coordinates,
                // SelectPointActivity edits the position and returns through onActivityResult with
                // code 0.
                if (showMarkerBean.isExistLatlon()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", showMarkerBean.getTitle());
                    bundle.putString("address", showMarkerBean.getAddress());
                    bundle.putString("id", showMarkerBean.getId());
                    bundle.putFloat("lat", (float) showMarkerBean.getLatLng().latitude);
                    bundle.putFloat("lng", (float) showMarkerBean.getLatLng().longitude);
                    startActivityForResult(new Intent(this, SelectPointActivity.class).putExtras(bundle), 0);
                } else {
                    ShowMessageDialog
                            .init(this)
                            .setSubTitle("位置上传")
                            .setMessage("服务器未记录该客户位置，在确保位置正确无误的前提下，点击【提交】更新客户位置信息")
                            .setBtnStr("提交")
                            .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // Uploads the marker's current position, which may come from
                                    // geocoding.
                                    upLatlng(showMarkerBean);

                                }
                            }).show();
                }
                break;
            case R.id.tv_refresh_map:
                ShowMessageDialog
                        .init(this)
                        .setSubTitle("客户信息同步")
                        .setMessage("请在网络良好的情况下进行\"刷新\"操作，预计耗时1分钟左右，请耐心等候")
                        .setBtnStr("刷新")
                        .setTextLocation(Gravity.LEFT)
                        .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Re-fetches every customer from the server through InsertThread.
                                insertCurMarker();

                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the position with the customer id under the key "userid".
     */
    private void upLatlng(MapBean mapBean) {
        LatLng latLng = mapBean.getLatLng();
        JSONObject params = new JSONObject();
        try {
            params.put("type", "更新客户经纬度");
            params.put("Latitude", String.valueOf(latLng.latitude));
            params.put("Longitude", String.valueOf(latLng.longitude));
            params.put("userid", String.valueOf(mapBean.getId()));
        } catch (JSONException e) {
            ShowUtils.showErrorLog(e);
        }
        HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_customer_map.ashx", params.toString())
                .loadDate(new OnLoadResult() {
                    @Override
                    public void loadValue(JSONObject response) {
                        ShowUtils.showToast("上传成功");
                        // On success the local row is updated too, so the next cached load uses
                        // the new position, and the marker is redrawn through poiCur.
                        dbManager.updateMap(mapBean.getId(), latLng);
                        ivUplocation.setVisibility(View.GONE);
                        if (showMarker != null) showMarker.remove();
                        poiCur.setMapBeanList(showMarkerBean);
                        poiCur.addOneToMap();
                    }

                    @Override
                    public void loadError(String error) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAll) {
                // interceptPermission runs once per granted permission, so several grants start it
                // several times.
                for (String s : perms) {
                    ShowUtils.showToast("已同意权限");
                    interceptPermission();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAll) {
                // Any denied permission shows a toast and closes the map.
                for (String s : perms) {
                    ShowUtils.showToast("已拒绝权限：" + s + "，无法使用地图");
                    finish();
                }
            }
        });
    }
}
