/*
 * Finds service branches near the user and shows them grouped by province. After permission is
 * granted, startLocation enables the map's location layer and starts a Baidu location client that
 * reports to an outside listener. MaintenancePointTask posts the latitude and longitude fields to
 * fetch province groups of branches. The first group becomes selected, its name and count go into
 * the title, and its branches fill the list. All groups go to a province popup opened from the
 * title arrow. onDestroy releases the map view, the pending tasks, the location client and the
 * geocoder.
 */
package com.hikvision.security.support.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.MaintenancePointBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.task.ParallelTask;
import app.dialog.ConfirmDialog;
import app.ui.listener.MaintenancePointMoveRunnable;
import app.ui.listener.MaintenancePointDismissListener;
import app.ui.listener.MaintenancePointItemClickListener;
import app.ui.listener.MaintenanceProvinceItemClickListener;
import app.ui.listener.MaintenancePointCloseListener;
import app.ui.listener.MaintenancePointDialClickListener;
import app.ui.listener.MaintenanceRefreshClickListener;
import app.ui.listener.MaintenanceLocationListener;
import app.ui.listener.MaintenanceGeoCodeListener;
import app.tools.LocationPermissionUtil;
import app.ui.adapter.ProvinceAdapter;
import app.ui.adapter.ServiceBranchAdapter;
import app.feature.support.ui.view.popup.ProvincePopup;
import app.permission.PermissionRequester;
import app.ui.callbacks.toast.ToastUtils;
import app.http.HttpClientHolder;
import app.common.util.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询服务网点
 */
public class MaintenancePointActivity extends NewBaseActivity implements View.OnClickListener {

    public MapView mapView;
    public BaiduMap baiduMap;
    /**
     * Passed to MyLocationConfiguration in startLocation, together with markerIcon as the custom
     * location icon.
     */
    public MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    public LocationClient locationClient;
    public BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
    /**
     * 是否第一次滚动地图\定位
     */
    public boolean autoLocate = true;
    /**
     * Every MaintenancePointTask registers here, and onDestroy cancels them all.
     */
    public ParallelTask.TaskManager taskManager = new ParallelTask.TaskManager();
    /**
     * Read by MaintenancePointTask when it runs; both are 0.0 until something assigns them.
     */
    public double latitude, longitude;
    public RecyclerView branchRecyclerView;
    public ProvincePopup provincePopup;
    /**
     * Backing list for branchAdapter. intentToDetail and callPhone index it by position, so it
     * must stay in the same order as the adapter rows.
     */
    public List<MaintenancePointBean.DataBean.TServiceBranchBean> branches = new ArrayList<>();
    public ServiceBranchAdapter branchAdapter;
    public TextView tv_location, tv_title;
    /**
     * Province groups from the last successful response; null until a task succeeds with data.
     */
    public List<MaintenancePointBean.DataBean> list;
    public View view_overlay;
    public LinearLayout ll_province;
    public ProgressBar loading_progress;
    public ImageView img_arrow;
    public ProvinceAdapter proviceAdapter;
    public int provincePosition;

    /**
     * 定位监听，在该接口中获取用户当前位置的经纬度，并设置到地图上
     */
    public BDLocationListener locationListener = new MaintenanceLocationListener(this);

    /**
     * 逆地理编码支持当前经纬度坐标转换成实际地址
     */
    public GeoCoder geoCoder;
    public OnGetGeoCoderResultListener geoCoderListener = new MaintenanceGeoCodeListener(this);
    public ReverseGeoCodeOption reverseGeoOption;
    public ReverseGeoCodeOption reverseGeoRequest;

    public class MaintenancePointTask extends ParallelTask<Void, Void, MaintenancePointBean> {

        public MaintenancePointTask() {
            super(MaintenancePointActivity.this.taskManager);
        }

        @Override
        public MaintenancePointBean doInBackground(Void... params) {
            String url = URLs.getMaintenancePoint();
            try {
                HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
                RequestParams requestParams = new RequestParams();
                // String.valueOf(double) gives the decimal form, for example 30.5 becomes "30.5".
                requestParams.addBodyParameter("latitude", String.valueOf(latitude));
                requestParams.addBodyParameter("longitude", String.valueOf(longitude));
                ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String response = responseStream.readString();
                MaintenancePointBean pointBean = JsonParser.parse(response, MaintenancePointBean.class);
                return pointBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public void onSuccess(MaintenancePointBean pointBean) {
            // The progress bar is hidden in every outcome, before the result is checked.
            loading_progress.setVisibility(View.GONE);
            if (pointBean != null) {
                // Only code "0" with a non-empty data list fills the views. Any other response
                // shows the "no branch" empty view.
                if (pointBean.getCode().equals("0")) {
                    if (pointBean.getData() != null && pointBean.getData().size() > 0) {
                        list = pointBean.getData();
                        StringBuffer stringBuffer = new StringBuffer();
                        // For a first province named P with number 12, the title reads "P (12)".
                        stringBuffer.append(list.get(0).getProvinceName()).append(" (").append(list.get(0).getProvinceNum()).append(")");
                        tv_title.setText(stringBuffer.toString());
                        // The first province is marked selected before the popup adapter receives
                        // the list.
                        list.get(0).setSelect(true);
                        proviceAdapter.setNewData(list);
                        // addAll appends to whatever branches already holds, and the adapter is
                        // given that same list object.
                        branches.addAll(list.get(0).getTServiceBranch());
                        branchAdapter.setNewData(branches);
                    } else {
                        branchAdapter.setEmptyView(createEmptyView());
                    }
                } else {
                    branchAdapter.setEmptyView(createEmptyView());
                }
            } else {
                branchAdapter.setEmptyView(createEmptyView());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_point);
        // initViews must run first, because startLocation uses baiduMap. initPopup must precede
        // initBranchAdapters, which attaches an adapter to the popup's recycler view. The adapters
        // must exist before initListeners.
        initViews();
        requestPermissionAndLocate();
        initPopup();
        initBranchAdapters();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        taskManager.cancelAll();
        // The client exists only once startLocation has run, so it may still be null here.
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
        mapView.onResume();
        // When pendingPermission is set, the next resume checks coarse location and, if it is
        // granted, starts locating; the flag is cleared first so this happens once.
        if (pendingPermission) {
            pendingPermission = false;
            if (LocationPermissionUtil.checkPermissions(this, LocationPermissionUtil.REQUEST_CODE, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
                startLocation();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 4 runs the permission request again, which starts location if
        // it is now granted.
        if (requestCode == 4) {
            requestPermissionAndLocate();
        }
    }

    public final void initBranchAdapters() {
        branchAdapter = new ServiceBranchAdapter(R.layout.list_item_service_branch, this);
        branchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        branchRecyclerView.setAdapter(branchAdapter);

        proviceAdapter = new ProvinceAdapter(R.layout.list_item, this);
        provincePopup.getRecyclerView().setAdapter(proviceAdapter);
    }

    public final void initListeners() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_title_arrow).setOnClickListener(this);
        provincePopup.setOnDismissListener(new MaintenancePointDismissListener(this));
        branchAdapter.setItemClickListener(new MaintenancePointItemClickListener(this));
        proviceAdapter.setItemClickListener(new MaintenanceProvinceItemClickListener(this));
    }

    public final void startLocation() {

        // The location layer uses the NORMAL mode and markerIcon. It is enabled before the client
        // starts, so fixes can be drawn on the map.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, false, markerIcon));
        baiduMap.setMyLocationEnabled(true);
        // Stops and unregisters any earlier client, so repeated calls do not leave two clients
        // feeding the same listener.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's latitude and longitude coordinate type. A scan span of 1,000,000 ms
        // puts repeat fixes about 16.7 minutes apart.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();

    }

    public final void initPopup() {
        provincePopup = new ProvincePopup(this);
    }

    public final void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_location = (TextView) findViewById(R.id.tv_location);
        loading_progress = (ProgressBar) findViewById(R.id.loading_progress);
        img_arrow = (ImageView) findViewById(R.id.img_arrow);
        mapView = (MapView) findViewById(R.id.map_view);
        view_overlay = findViewById(R.id.view);
        branchRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        baiduMap = mapView.getMap();
        // All gestures are off, so the map only moves through code such as moveMapTo. It starts at
        // zoom level 14.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14);
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    public boolean pendingPermission;

    public final void requestPermissionAndLocate() {
        // Location starts only when both grants in the callback are true. The lambda returns null
        // because the callback must return a value.
        PermissionRequester.Companion.getInstance().requestPermissions(this, (locationGranted, phoneGranted) -> {
            if (locationGranted && phoneGranted) {
                startLocation();
            }
            return null;
        });
    }

    public final void showProvincePanel() {
        // The panel is looked up on each call. It replaces tv_location, and its click listener
        // receives the panel's location icon.
        ll_province = (LinearLayout) findViewById(R.id.ll_province);
        ll_province.setVisibility(View.VISIBLE);
        tv_location.setVisibility(View.GONE);
        ImageView img_location = (ImageView) ll_province.findViewById(R.id.img_location);
        ll_province.setOnClickListener(new MaintenanceRefreshClickListener(this, img_location));
    }

    public final View createEmptyView() {
        View empty_view = LayoutInflater.from(this).inflate(R.layout.default_error, null);
        TextView textView = (TextView) empty_view.findViewById(R.id.tv_error);
        textView.setText("暂无维修点");
        return empty_view;
    }

    /**
     * 旋转箭头
     */
    public final void rotateArrow(ImageView view, float form, float to) {
        // Pivot type 1 with 0.5 and 0.5 rotates the view about its own center.
        Animation animation = new RotateAnimation(form, to, 1, (float) 0.5, 1,
                (float) 0.5);
        animation.setDuration(300);// 设置动画持续时间
        animation.setFillEnabled(true);
        animation.setRepeatCount(0);
        animation.setInterpolator(new LinearInterpolator());
        // Fill-after keeps the final angle, so after a 0 to 180 turn the arrow stays flipped until
        // another animation turns it back.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The title arrow shows the overlay, flips the arrow and drops the province popup 1 px
        // below the title. The click is tracked after either branch, including for other views.
        if (id == R.id.tv_title_arrow) {
            view_overlay.setVisibility(View.VISIBLE);
            rotateArrow(img_arrow, 0, 180);
            provincePopup.showAsDropDown(tv_title, 0, 1);
        } else if (id == R.id.img_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 调用GeoCoder的reverseGeoCode()方法，发起逆地理编码请求
     */
    public final void reverseGeocode(BDLocation mLocation) {
        //创建GeoCoder实例对象
        if (geoCoder != null) {
            // Any earlier geocoder is destroyed before a new one is made, so each call keeps a
            // single instance.
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        //发起反地理编码请求(经纬度->地址信息)
        reverseGeoOption = new ReverseGeoCodeOption();
        reverseGeoRequest = reverseGeoOption.location(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
        geoCoder.reverseGeoCode(reverseGeoRequest);
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    /**
     * 移动地图
     */
    public final void moveMapTo(double latitude, double longitude) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        // The map update is handed to a runnable posted on the map view's queue rather than
        // applied here.
        mapView.post(new MaintenancePointMoveRunnable(this, mapStatusUpdate));
    }

    /**
     * 进入地址详情页面
     */
    public final void intentToDetail(int pos) {
        Intent intent = new Intent(MaintenancePointActivity.this, MaintenancePointDetailActivity.class);
        // pos must be a valid index into branches, otherwise get throws.
        intent.putExtra("latitude", branches.get(pos).getLatitude());
        intent.putExtra("longitude", branches.get(pos).getLongitude());
        intent.putExtra("name", branches.get(pos).getName());
        intent.putExtra("address", branches.get(pos).getAddr());
        intent.putExtra("phone", branches.get(pos).getTels());
        MaintenancePointActivity.this.startActivity(intent);
    }

    public final void callPhone(int pos) {
        String tels = branches.get(pos).getTels();
        // A null phone value shows a toast instead. Any non-null value, even an empty one, opens
        // the dialog with cancel and dial buttons.
        if (tels != null) {
            ConfirmDialog dialog = new ConfirmDialog(this,false);
            dialog.setContent(tels,true);
            dialog.setLeftText("取消");
            dialog.setRightText("拨号");
            dialog.show();
            dialog.getLeftButton().setOnClickListener(new MaintenancePointCloseListener(this,dialog));
            dialog.getRightButton().setOnClickListener(new MaintenancePointDialClickListener(this,dialog,tels));
        } else {
            ToastUtils.show("暂无联系方式");
        }
    }

}
