/*
 * Shows dealers on a map with a bottom-sheet list, and routes the user to a chosen dealer.
 * onCreate builds the map, the loading view, the dealer panel and two dialogs, then asks for
 * location permission; once granted, a location client runs and its listener updates the shared
 * position and address fields. refreshDealers starts a background POST whose result fills the list
 * adapter and drops markers on the map, with the loading view standing in for the list while it is
 * empty, failed or loading. Tapping a marker or list item sets selectedDealer, which the info,
 * phone and route dialogs then read. The bottom sheet's state moves the map's focal point up or
 * back to the centre.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.DeaLerListBean;
import com.hikvision.security.support.bean.DeaLerTypeBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.widget.sheetlayout.BottomSheetLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wang.avi.AVLoadingIndicatorView;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.dialog.ConfirmDialog;
import app.permission.PermissionRequester;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.network.NetworkState;
import app.ui.adapter.DealerListAdapter;
import app.ui.adapter.DealerTypeAdapter;
import app.main.home.ui.fragment.DualListFragment;
import app.ui.listener.DealerListItemClickListener;
import app.ui.listener.DealerMarkerClickListener;
import app.ui.listener.DealerPhoneClickListener;
import app.ui.listener.DealerTypeItemClickListener;
import app.ui.listener.MapStatusUpdateRunnable;
import app.ui.listener.PurchaseChannelsActionClickListener;
import app.ui.listener.PurchaseChannelsLocationListener;
import app.ui.listener.PurchaseChannelsMapStatusChangeListener;
import app.ui.listener.PurchaseChannelsReverseGeoCodeListener;
import app.support.nav.Navigator;
import app.support.nav.task.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 采购渠道
 */
public class PurchaseChannelsActivity extends NewBaseActivity implements View.OnClickListener, BottomSheetLayout.OnStateChangedListener {

    // 列表载入状态
    private static final int LOADING = 0;
    /**
     * The three state codes that setLoadingState accepts; any other value leaves the loading view
     * as it is.
     */
    private static final int LOAD_EMPTY = 1;
    private static final int LOAD_FAILED = 2;

    /**
     * 地图相关
     */
    public ImageView backButton;
    public ImageView centerPin;
    public TextView mapToggleButton;
    public FrameLayout locateLayout;
    public FrameLayout mapContainer;
    public Button typeSwitchButton;

    public MapView mapView;

    public BottomSheetLayout bottomSheet;
    public DisplayMetrics displayMetrics;

    // 定位相关
    public BaiduMap baiduMap;
    public LocationClient locationClient;

    // 地图定位图标
    public MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * Both icons are built once from drawables when the field is set up, and are reused for the
     * location dot and for every dealer marker.
     */
    public BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.dot_shop);
    public BitmapDescriptor dealerMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_default);

    // 地址解析
    public GeoCoder geoCoder;
    // 地址解析参数
    public ReverseGeoCodeOption reverseGeoRequest;
    /**
     * reverseGeocode fills both option fields on every geocode request; they are kept only so the
     * latest request stays reachable.
     */
    public ReverseGeoCodeOption geoCodeOption;

    // 经销商列表
    public DualListFragment dealerPanel;
    /**
     * The panel hosts two lists: dealerTypeAdapter holds the type filters and dealerListAdapter
     * holds the dealers that were returned.
     */
    public DealerListAdapter dealerListAdapter;
    public DealerTypeAdapter dealerTypeAdapter;
    /**
     * A bottom-anchored sheet that shows one dealer; initViews builds it and showDealerInfo fills
     * it and shows it.
     */
    public AlertDialog dealerInfoDialog;

    public View dealerInfoView;
    /**
     * loading
     */
    public View loadingView;
    public LinearLayout phoneButton;
    public FrameLayout routeButton;
    public TextView shopCheckView, shopStatusView, dealerTypeView;

    public double targetLatitude, targetLongitude;

    public TextView companyNameText, distanceText, addressText, startAddressText;

    public boolean autoLocate = true;
    /**
     * The dealer the dialogs act on; the phone and route handlers read it without a null check, so
     * it must be set before those buttons can be tapped.
     */
    public DeaLerListBean.DataBean selectedDealer;
    public boolean danmakuHelper = false;

    public String city;
    public long lastDealerQueryTime;
    // 反向地址解析
    public StringBuffer addressBuffer = new StringBuffer();
    /**
     * Empty string matches the pre-selected all-dealers entry in initDealerPanel, so the first
     * query is not filtered by type.
     */
    public String selectedDealerType = "";

    // 打开地图DIALOG
    public AlertDialog routeDialog;
    public TextView companyNameView, distanceView, addressView;
    public LinearLayout amapButton, baiduButton;
    public List<DeaLerListBean.DataBean> dealerList;
    public List<DeaLerTypeBean> dealerTypes;
    /**
     * Shared by every DealerListTask via its constructor, so onDestroy can cancel them all with
     * one call.
     */
    public ParallelTask.TaskManager taskManager = new ParallelTask.TaskManager();

    /**
     * Plain doubles, so they stay 0.0 until a location fix writes them; before that, the locate
     * button and the route links use 0,0.
     */
    public double currentLatitude, currentLongitude;
    public BDLocation lastLocation;


    /**
     * Both listeners keep this activity so their callbacks can write back into its fields; they
     * are created once and reused across location restarts.
     */
    public BDLocationListener locationListener = new PurchaseChannelsLocationListener(this);
    public OnGetGeoCoderResultListener geoCoderListener = new PurchaseChannelsReverseGeoCodeListener(this);

    /**
     * 按当前经销商类型和城市查询经销商列表
     */
    public final void refreshDealers() {
        // The filter, city and position are copied into the task when it is built, so changes made
        // after this call do not affect a query already running.
        new DealerListTask(selectedDealerType, city, currentLatitude, currentLongitude).executeParallel();
    }

    /**
     * 清空地图标记
     */
    public void clearMarkers() {
        // Clears every overlay on the map, not only dealer markers.
        baiduMap.clear();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result for request code 4 re-runs the permission request, and so restarts location
            // if access is now granted.
            case 4:
                requestLocationPermission();
                break;
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // The back arrow's id is taken from another module's R class, the same one
            // initMapViews uses to find it.
            case com.hikvision.aop.R.id.img_back:
                finish();
                break;
            case R.id.location_map_btn:
                // Recentres on the last known position and does not request a new fix.
                moveMapTo(currentLatitude, currentLongitude);
                break;
            case R.id.phone_button_ll:
                showPhoneDialog();
                break;
            case R.id.route_layout:
                showRouteDialog();
                break;
            case R.id.baidu_map_ll:
                openBaiduMap(selectedDealer);
                break;
            case R.id.amap_ll:
                openAmap(selectedDealer);
                break;
            // Lifts the map's focal point into the upper quarter before re-showing the panel, so
            // the centre pin stays visible above the sheet.
            case R.id.channel_type_switch_btn:
                raiseMapCenter();
                dealerPanel.show(getSupportFragmentManager(), R.id.detail_bottom_layout);
                break;

            case R.id.channel_map_toggle_btn:
                Navigator.openChannelDist(this, 3);
                break;

            default:
                break;
        }
        // Runs for every click, including ids that fall through to default, so every tap is
        // reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_channels);
        // Must be set before initMapViews, which reads heightPixels to size the sheet's peek
        // height.
        displayMetrics = this.getResources().getDisplayMetrics();
        initMapViews();
        // Must come before initDealerPanel, which places loadingView into the list when the device
        // is offline.
        inflateLoadingView();
        requestLocationPermission();
        initDealerPanel();
        initRouteDialog();
        initViews();
        // Runs last because it attaches listeners to views and adapters that the earlier init
        // calls create.
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Cancelling pending tasks here keeps onSuccess from writing to adapters and views after
        // the activity is gone.
        taskManager.cancel();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs lifecycle events forwarded by hand; only resume and destroy are passed on
        // here.
        mapView.onResume();
    }

    public final void initViews() {
        // The builder's cancelable flag is set to false and then back to true before create, so
        // the sheet is still dismissed by back or an outside tap.
        AlertDialog.Builder routeDialogBuilder = new AlertDialog.Builder(this, R.style.base_dialog_no_dim);
        routeDialogBuilder.setCancelable(false);
        dealerInfoView = LayoutInflater.from(this).inflate(R.layout.layout_dealer_info, null);
        companyNameText = dealerInfoView.findViewById(R.id.company_name_tv);
        distanceText = dealerInfoView.findViewById(R.id.distance_title_ll);
        addressText = dealerInfoView.findViewById(R.id.company_tel_tv);
        startAddressText = dealerInfoView.findViewById(R.id.current_address_tv);
        phoneButton = dealerInfoView.findViewById(R.id.phone_button_ll);
        routeButton = dealerInfoView.findViewById(R.id.route_layout);
        dealerTypeView = dealerInfoView.findViewById(R.id.shop_dealer_type_tv);
        shopCheckView = dealerInfoView.findViewById(R.id.shop_check_tv);
        shopStatusView = dealerInfoView.findViewById(R.id.shop_status_tv);
        // Both buttons route to this activity's onClick, which acts on selectedDealer.
        phoneButton.setOnClickListener(this);
        routeButton.setOnClickListener(this);
        routeDialogBuilder.setView(dealerInfoView);
        routeDialogBuilder.setCancelable(true);
        dealerInfoDialog = routeDialogBuilder.create();
        Window dialogWindow = dealerInfoDialog.getWindow();
        // Anchors the sheet to the bottom at full width with no decor padding, so it reads as a
        // panel rising from the screen edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 经销商类型数据和绑定适配器
     */
    public final void initDealerPanel() {
        dealerTypeAdapter = new DealerTypeAdapter(this);
        dealerTypes = new ArrayList<>();
        // Each entry pairs a label, a selected flag and a type code; only the first, with code "",
        // starts selected.
        dealerTypes.add(new DeaLerTypeBean("全部经销商", true, ""));
        dealerTypes.add(new DeaLerTypeBean("智能锁安装", false, "10"));
        dealerTypes.add(new DeaLerTypeBean("监控安装", false, "20"));
        dealerPanel = new DualListFragment();
        dealerPanel.setSceneAdapter(dealerTypeAdapter);
        dealerTypeAdapter.setTypes(dealerTypes);
        // 经销商列表适配器
        dealerListAdapter = new DealerListAdapter(R.layout.item_dealer_list, this);
        dealerPanel.setProjectAdapter(dealerListAdapter);
        // 显示底部弹层
        dealerPanel.show(getSupportFragmentManager(), R.id.detail_bottom_layout);
        // When offline, the list opens with the failed state instead of waiting for a query.
        if (!NetworkState.isNetworkAvailableResolved()) {
            setLoadingState(LOAD_FAILED, loadingView);
            dealerListAdapter.setEmptyView(loadingView);
        }
    }

    /**
     * 事件 响应
     */
    public final void bindListeners() {
        // 点击事件
        typeSwitchButton.setOnClickListener(this);

        bottomSheet.setOnStateChangedListener(this);

        locateLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);

        mapToggleButton.setOnClickListener(this);
        // 经销商类型 item 点击事件
        dealerTypeAdapter.setOnItemClickListener(new DealerTypeItemClickListener(this));

        //经销商列表项 item 点击事件
        dealerListAdapter.setOnItemClickListener(new DealerListItemClickListener(this));

        // Map pan and zoom events go to a separate listener that holds this activity.
        baiduMap.setOnMapStatusChangeListener(new PurchaseChannelsMapStatusChangeListener(this));
    }

    public final void startLocation() {
        // Turns on the map's own position layer with the dot icon; the false argument disables its
        // direction arrow.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, false, locationIcon));
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        if (locationClient != null) {
            // startLocation can run again after a later permission grant, so any earlier client is
            // unhooked and stopped first to avoid two clients feeding the same listener.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 坐标类型
        option.setCoorType("bd09ll");
        // 设置扫描间隔，单位是毫秒
        option.setScanSpan(1000000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        // The options must be set before start for the interval and address settings to apply.
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }

    /**
     * 打开地图对话框初始化
     */
    public final void initRouteDialog() {
        // 初始化路线对话框
        AlertDialog.Builder routeDialogBuilder = new AlertDialog.Builder(this, com.hikvision.aop.R.style.base_dialog);
        routeDialogBuilder.setCancelable(false);
        View routeDialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_map, null);
        companyNameView = routeDialogView.findViewById(R.id.tv_company_name);
        distanceView = routeDialogView.findViewById(R.id.tv_distance);
        addressView = routeDialogView.findViewById(R.id.current_address_tv);
        amapButton = routeDialogView.findViewById(R.id.amap_ll);
        baiduButton = routeDialogView.findViewById(R.id.baidu_map_ll);
        amapButton.setOnClickListener(this);
        baiduButton.setOnClickListener(this);
        routeDialogBuilder.setView(routeDialogView);
        routeDialogBuilder.setCancelable(true);
        routeDialog = routeDialogBuilder.create();
        // 浅色状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, a light status bar is requested so dark icons stay readable
            // over the dialog.
            routeDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * 经销商数据列表载入状态
     */
    public final View setLoadingState(int state, View view) {
        switch (state) {
            case LOADING:
                AVLoadingIndicatorView avi = view.findViewById(R.id.avi);
                avi.setVisibility(View.VISIBLE);
                LinearLayout loadFailedLayout = view.findViewById(R.id.load_failed_layout);
                LinearLayout loadEmptyLayout = view.findViewById(R.id.load_empty_layout);
                loadEmptyLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.GONE);
                break;
            case LOAD_EMPTY:
                AVLoadingIndicatorView avi2 = view.findViewById(R.id.avi);
                avi2.setVisibility(View.GONE);
                LinearLayout loadFailedLayout2 = view.findViewById(R.id.load_failed_layout);
                LinearLayout loadEmptyLayout2 = view.findViewById(R.id.load_empty_layout);
                loadFailedLayout2.setVisibility(View.GONE);
                loadEmptyLayout2.setVisibility(View.VISIBLE);
                break;
            case LOAD_FAILED:
                AVLoadingIndicatorView avi3 = view.findViewById(R.id.avi);
                avi3.setVisibility(View.GONE);
                LinearLayout loadFailedLayout3 = view.findViewById(R.id.load_failed_layout);
                LinearLayout loadEmptyLayout3 = view.findViewById(R.id.load_empty_layout);
                loadEmptyLayout3.setVisibility(View.GONE);
                loadFailedLayout3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 获取新的loading
     */
    public final void inflateLoadingView() {
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
    }

    /**
     * 初始化控件和地图
     */
    public final void initMapViews() {
        // These lookups must run after setContentView and before bindListeners, which attaches
        // click handlers to these fields.
        bottomSheet = findViewById(R.id.detail_bottom_layout);
        locateLayout = findViewById(R.id.location_map_btn);
        backButton = findViewById(com.hikvision.aop.R.id.img_back);
        centerPin = findViewById(R.id.location_pin);
        mapToggleButton = findViewById(R.id.channel_map_toggle_btn);
        mapContainer = findViewById(R.id.detail_top_layout);
        // The sheet peeks at half the screen height; on a 2400 px tall display, that is 1200 px.
        bottomSheet.setPeekSheetTranslation(displayMetrics.heightPixels / 2);
        bottomSheet.setInterceptContentTouch(false);
        mapView = findViewById(R.id.channel_map_bmapView);
        typeSwitchButton = findViewById(R.id.channel_type_switch_btn);
        baiduMap = mapView.getMap();
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(14f);
        // Fixes the starting zoom level at 14 before any location arrives.
        baiduMap.setMapStatus(update);
    }

    /**
     * 底部弹层隐藏时恢复地图中心
     */
    public final void restoreMapCenter() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Moves the map's focal point back to the container centre; a 1080 by 1800 container gives
        // the point (540, 900).
        builder.targetScreen(new Point(mapContainer.getWidth() / 2, mapContainer.getHeight() / 2));
        MapStatus mMapStatus = builder.build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        // Shifts the pin by half its height less a 44 dp offset; with a 60 px pin and 44 dp at 132
        // px, the shift is 30 - 132 = -102 px.
        centerPin.setTranslationY(centerPin.getHeight() / 2 - DisplayUtils.dpToPx(this, 44.0F));
        locateLayout.setTranslationY(locateLayout.getHeight() / 2 - DisplayUtils.dpToPx(this, 26.0F));
    }

    /**
     * 底部弹层显示时上移地图中心
     */
    public final void raiseMapCenter() {
        // With an 1800 px container, the pin moves up 450 px plus 24 dp, and the locate button
        // moves up 900 px.
        centerPin.setTranslationY(-mapContainer.getHeight() / 4 - DisplayUtils.dpToPx(this, 24.0F));
        locateLayout.setTranslationY(-mapContainer.getHeight() / 2);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Matches the pin's new place: the map centres on the point at one quarter of the
        // container height, for example (540, 450).
        builder.targetScreen(new Point(mapContainer.getWidth() / 2, mapContainer.getHeight() / 4));
        MapStatus mMapStatus = builder.build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    /**
     * 请求权限，获得后开始定位
     */
    public final void requestLocationPermission() {
        PermissionRequester.Companion.getInstance().requestPermissions(this, new Function2<Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean writePermission, Boolean fileReadWritePermission) {
                // Location starts only when both permission results are true; if either is
                // refused, nothing happens until the request runs again.
                if (writePermission && fileReadWritePermission) {
                    startLocation();
                }
                return null;
            }
        });
    }


    public final void showRouteDialog() {
        // 公司名
        companyNameView.setText(selectedDealer.getCompanyName());
        // 距离
        distanceView.setText("距您" + selectedDealer.getDistance() + "公里");
        // 当前地址
        addressView.setText(String.format(getString(R.string.amap_info), addressBuffer.toString()));
        routeDialog.show();
    }

    /**
     * 拨打电话对话框
     */
    public final void showPhoneDialog() {
        // A null or empty phone number shows a toast and opens no dialog.
        if (selectedDealer.getPhone() == null || selectedDealer.getPhone().length() <= 0) {
            ToastUtils.showToast("暂无联系方式");
            return;
        }
        // 拨号确认对话框
        ConfirmDialog confirmDialog = new ConfirmDialog(this, false);
        confirmDialog.setContent(selectedDealer.getPhone(), true);
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("拨号");
        confirmDialog.show();
        // The button handlers are attached after show(); the right button dials and the left
        // button closes through its own listener.
        confirmDialog.getRightButton().setOnClickListener(new DealerPhoneClickListener(this, confirmDialog));
        confirmDialog.getLeftButton().setOnClickListener(new PurchaseChannelsActionClickListener(this, confirmDialog));
    }

    /**
     * 地址逆编码定位
     * 逆地址坐标解析
     */
    public final void reverseGeocode(BDLocation bdLocation) {
        // 创建地理编码检索实例
        if (geoCoder == null) {
            // The geocoder is created once and reused for later fixes; onDestroy releases it.
            geoCoder = GeoCoder.newInstance();
        }
        // 用于逆地理编码的传入参数
        geoCodeOption = new ReverseGeoCodeOption();
        // 设置逆地理编码的坐标
        reverseGeoRequest = geoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        // 发起检索并设置地理编码检索监听者
        geoCoder.reverseGeoCode(reverseGeoRequest);
        // The result listener is set after the request is sent, and is set again on every call.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }


    /**
     * 显示经销商分部地图
     */
    public void showDealerMarkers(DeaLerListBean dealerListBean) {
        // Old markers are cleared first, so a null result leaves the map with no dealer markers.
        clearMarkers();
        if (dealerListBean == null) {
            return;
        }

        for (int i = 0; i < dealerListBean.getData().size(); i++) {
            DeaLerListBean.DataBean dataBean = dealerListBean.getData().get(i);
            // Entries that lack either coordinate are skipped; the coordinates are strings parsed
            // with Double.valueOf.
            if (dataBean.getMapLat() != null && dataBean.getMapLng() != null) {
                LatLng latLng = new LatLng(Double.valueOf(dataBean.getMapLat()), Double.valueOf(dataBean.getMapLng()));
                MarkerOptions option = new MarkerOptions().position(latLng).icon(dealerMarkerIcon);
                //在地图上添加
                Marker marker = (Marker) baiduMap.addOverlay(option);
                Bundle bundle = new Bundle();
                // Each marker carries its dealer under the key "dataBean", so a marker tap can
                // recover which dealer it was.
                bundle.putSerializable("dataBean", dataBean);
                marker.setExtraInfo(bundle);
            }
            // 添加 marker监听
            baiduMap.setOnMarkerClickListener(new DealerMarkerClickListener(this));
        }
    }

    /**
     * 更新地图中心点，重用
     *
     * @param latitude  要移动到的纬度
     * @param longitude 要移动到的经度
     */

    public final void moveMapTo(double latitude, double longitude) {
        // 指定中心点坐标
        LatLng cenpt = new LatLng(latitude, longitude);
        // 定义地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(cenpt);
        // The update is posted to the map view's queue instead of applied at once, so it runs
        // later on the UI thread.
        mapView.post(new MapStatusUpdateRunnable(this, mapStatusUpdate));
    }

    public final void showDealerInfo(DeaLerListBean.DataBean dataBean) {
        companyNameText.setText(dataBean.getCompanyName() == null ? "" : dataBean.getCompanyName());
        // A null distance leaves the field blank instead of showing the text "null".
        distanceText.setText(dataBean.getDistance() == null ? "" : "距您" + dataBean.getDistance() + "公里");
        startAddressText.setText(addressBuffer.toString());
        String shopType = dataBean.getDealerType();
        if (shopType != null) {
            // These are substring checks on the type string, so "10" contains both "1" and "0":
            // dealerTypeView and shopStatusView show and shopCheckView hides.
            if (shopType.contains("0")) {
                dealerTypeView.setVisibility(View.VISIBLE);
            } else {
                dealerTypeView.setVisibility(View.GONE);
            }
            if (shopType.contains("1")) {
                shopStatusView.setVisibility(View.VISIBLE);
            } else {
                shopStatusView.setVisibility(View.GONE);
            }
            if (shopType.contains("2")) {
                shopCheckView.setVisibility(View.VISIBLE);
            } else {
                shopCheckView.setVisibility(View.GONE);
            }
        } else {
            dealerTypeView.setVisibility(View.GONE);
            shopStatusView.setVisibility(View.GONE);
            shopCheckView.setVisibility(View.GONE);
        }
        // The call button is hidden when the dealer has no phone, matching the guard in
        // showPhoneDialog.
        if (dataBean.getPhone() == null || dataBean.getPhone().length() == 0) {
            phoneButton.setVisibility(View.GONE);
        } else {
            phoneButton.setVisibility(View.VISIBLE);
        }
        // The map pans to the dealer only when both coordinates exist; otherwise it stays where it
        // is.
        if (dataBean.getMapLat() != null && dataBean.getMapLng() != null) {
            moveMapTo(Double.valueOf(dataBean.getMapLat()), Double.valueOf(dataBean.getMapLng()));
        }
        dealerInfoDialog.show();
    }

    /**
     * 打开高德地图
     */
    public final void openAmap(DeaLerListBean.DataBean dataBean) {
        // The picker dialog closes first, whether or not the app turns out to be installed.
        routeDialog.dismiss();
        PackageManager packageManager = getApplication().getPackageManager();
        // 检查是否安装地图
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.autonavi.minimap");
        if (launchIntent == null) {
            Toast.makeText(this, "未安装高德地图", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        StringBuffer stringBuffer = new StringBuffer();
        // The start point is the current position with the current address as its name, and the
        // destination is the dealer's coordinates with its address as its name.
        stringBuffer.append("amapuri://route/plan/?slat=").append(currentLatitude).append("&slon=").append(currentLongitude)
                .append("&sname=").append(addressBuffer.toString()).append("&dlat=").append(dataBean.getMapLat())
                .append("&dlon=").append(dataBean.getMapLng()).append("&dname=").append(dataBean.getAddress()).append("&dev=0&t=0");
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        // Naming the package keeps the amapuri link from opening in any other app.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }


    /**
     * 打开百度地图
     */
    public final void openBaiduMap(DeaLerListBean.DataBean dataBean) {
        routeDialog.dismiss();
        PackageManager packageManager = getApplication().getPackageManager();
        // Installation is detected the same way as in openAmap, through a launch intent for the
        // Baidu Maps package.
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.baidu.BaiduMap");
        if (launchIntent == null) {
            Toast.makeText(this, "未安装百度地图", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds a directions link from the current position to the dealer, with mode set to
        // transit.
        String url = "baidumap://map/direction?origin=name:" + addressBuffer.toString() + "|latlng:" +
                currentLatitude + "," +
                currentLongitude + "&destination=name:" +
                dataBean.getAddress() + "|latlng:" +
                dataBean.getMapLat() + "," +
                dataBean.getMapLng() + "&mode=transit&sy=3&index=0&target=1";

        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        // Unlike openAmap, no package is set, so the system resolves the baidumap scheme to any
        // app that handles it.
        startActivity(intent);
    }

    @Override
    public void onStateChanged(BottomSheetLayout.SheetState state) {
        // Only the HIDDEN state acts: the map recentres and the dealer list is emptied, and the
        // other states are ignored.
        if (state.equals(BottomSheetLayout.SheetState.HIDDEN)) {
            restoreMapCenter();
            dealerPanel.clearProjectList();
        }
    }


    /**
     * 加载指定经销商的列表
     */
    public class DealerListTask extends ParallelTask<Void, Void, DeaLerListBean> {

        /**
         * The query values copied in when the task was built; getParams sends all four.
         */
        public String dealerType;
        public String address;
        public double lat;
        public double lng;

        /**
         * @param dealerType 经销商类型
         * @param address 地址
         * @param lat 纬度
         * @param lng 经度
         */
        public DealerListTask(String dealerType, String address, double lat, double lng) {
            // Registers with the activity's shared manager so onDestroy can cancel the task.
            super(PurchaseChannelsActivity.this.taskManager);
            this.dealerType = dealerType;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public DeaLerListBean doInBackground(Void... voids) {
            String url = URLs.getShopMapList();
            HttpUtils http = HttpClientHolder.INSTANCE.getHttpUtils();
            try {
                // A synchronous POST, which is allowed here because doInBackground runs off the UI
                // thread.
                ResponseStream responseStream = http.sendSync(HttpRequest.HttpMethod.POST, url, getParams());
                String information = responseStream.readString();
                DeaLerListBean dealerListBean;
                dealerListBean = JsonParser.fromJson(information, DeaLerListBean.class);
                return dealerListBean;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in sending, reading or parsing returns null, which onSuccess then
                // treats as a failed or empty load.
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The old rows are cleared only once a list has been loaded before; then the spinner
            // becomes the empty view while the request runs.
            if (dealerList != null) {
                dealerListAdapter.clear();
            }
            //设置dealerListAdapter的空视图载入状态（空视图Loading）
            setLoadingState(LOADING, loadingView);
            dealerListAdapter.setEmptyView(loadingView);

        }

        /**
         * 经销商列表请求参数
         */
        public final RequestParams getParams() {

            RequestParams p = new RequestParams();
            // dealerType is "" for all dealers, or a code such as "10" or "20" from the type list.
            p.addBodyParameter("dealerType", dealerType);
            // String.valueOf turns a null city into the text "null" instead of leaving the value
            // out.
            p.addBodyParameter("address", String.valueOf(address));
            p.addBodyParameter("lat", String.valueOf(lat));
            p.addBodyParameter("lng", String.valueOf(lng));
            return p;
        }


        @Override
        public void onSuccess(DeaLerListBean deaLerListBean) {
            if (deaLerListBean != null) {
                // Rows and markers are shown only for code "0" with at least one entry; an empty
                // list or any other code shows the empty state.
                if ("0".equals(deaLerListBean.getCode())) {
                    if (deaLerListBean.getData().size() != 0) {
                        dealerList = deaLerListBean.getData();
                        dealerListAdapter.setData(dealerList);
                        showDealerMarkers(deaLerListBean);
                        dealerListAdapter.notifyDataChanged();
                    } else {
                        setLoadingState(LOAD_EMPTY, loadingView);
                        dealerListAdapter.setEmptyView(loadingView);
                    }
                } else {
                    setLoadingState(LOAD_EMPTY, loadingView);
                    dealerListAdapter.setEmptyView(loadingView);
                }

            } else {
                // 判断设备是否联网
                if (!NetworkState.isNetworkAvailableResolved()) {
                    setLoadingState(LOAD_FAILED, loadingView);
                    dealerListAdapter.setEmptyView(loadingView);
                } else {
                    setLoadingState(LOAD_EMPTY, loadingView);
                    dealerListAdapter.setEmptyView(loadingView);
                }

            }

        }
    }

}
