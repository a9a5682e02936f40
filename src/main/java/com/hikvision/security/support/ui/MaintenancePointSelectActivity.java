/*
 * Finds maintenance points near the device and lists them beside a Baidu map. onCreate builds the
 * list and adapter, the title bar, the map, a repeating location client and a geocoder, in that
 * order. Each location fix reaches onLocationReceived, which saves the fix as JSON and in location
 * and starts a BranchDetailTask. That task posts the coordinates to the branch-detail URL in the
 * background and hands the returned list to the ChannelAdapter. showChannelMarker draws one chosen
 * point with an icon that depends on its type. taskManager and the four marker icons are shared
 * across the class and released in onDestroy.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.json.ServiceBranchResult;
import com.lidroid.xutils.http.RequestParams;

import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.adapter.ChannelAdapter;
import app.support.nav.JsonRequests;
import app.ui.listener.GeoCodeResultListener;
import app.ui.listener.MaintenancePointLocationListener;
import app.ui.listener.MaintenancePointSelectConfirmClickListener;
import app.ui.listener.MaintenancePointSelectHandler;
import app.ui.listener.MaintenancePointSetStatusRunnable;
import app.ui.listener.MarkerDragListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * FileName : MaintenancePointSelectActivity.java
 * Description : 维修点选择
 */
public class MaintenancePointSelectActivity extends NewBaseActivity {

    public MapView mapView;

    public BaiduMap baiduMap;

    public LocationClient locationClient;

    public ListView listView;

    public ChannelAdapter adapter;

    public TextView titleView;

    /**
     * Holds city, latitude and longitude of the latest non-null fix as a JSON string, and stays
     * null until the first one arrives.
     */
    public String locationJson;

    // UI相关
    public MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;

    // 定位图标
    public BitmapDescriptor currentMarker = null;

    public boolean firstLocate = true;

    public GeoCoder geoCoder = null;

    /**
     * The four icons are picked by channel type in showChannelMarker: type 2 and any unknown type
     * use this one, while types 1, 3 and 4 use the matching fields below.
     */
    public BitmapDescriptor markerIconDefault = BitmapDescriptorFactory
            .fromResource(R.drawable.maintenance_marker_one);

    public BitmapDescriptor markerIconType1 = BitmapDescriptorFactory
            .fromResource(R.drawable.maintenance_marker_two);

    public BitmapDescriptor markerIconType3 = BitmapDescriptorFactory
            .fromResource(R.drawable.maintenance_marker_three);

    public BitmapDescriptor markerIconType4 = BitmapDescriptorFactory
            .fromResource(R.drawable.maintenance_marker_selected);

    /**
     * Every BranchDetailTask registers with this manager through its constructor, so onDestroy can
     * cancel them all at once.
     */
    public ParallelTask.TaskManager taskManager = new ParallelTask.TaskManager();

    /**
     * Cleared when a successful response arrives, while the rows shown come from the list handed
     * to the adapter.
     */
    public ArrayList<Channel> channels = new ArrayList<>();

    public int selectedPosition = 0;

    /**
     * Passed to the ChannelAdapter in initListView.
     */
    public Handler handler = new MaintenancePointSelectHandler(this);

    /**
     * Last fix passed to onLocationReceived, which may be null.
     */
    public BDLocation location;

    public BDLocationListener locationListener = new MaintenancePointLocationListener(this);

    public  OnGetGeoCoderResultListener geoCoderListener = new GeoCodeResultListener(this);

    /**
     * Fetches the maintenance points around one coordinate, which is captured at construction so
     * later fixes don't change an in-flight request.
     */
    private class BranchDetailTask extends ParallelTask<Void, Void, ServiceBranchResult> {
        public double latitude;
        public double longitude;

        public BranchDetailTask(double latitude, double longitude) {
            // Registers the task with the activity's manager so onDestroy can cancel it.
            super(MaintenancePointSelectActivity.this.taskManager);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ServiceBranchResult doInBackground(Void... params) {
            String url = URLs.getServiceBranchDetail();
            ServiceBranchResult result = null;
            // Any failure in the request is swallowed and leaves result null, which onSuccess
            // reports as a network error.
            try {
                result = JsonRequests.post(url, ServiceBranchResult.class, createRequestParams(latitude, longitude));
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        public void onSuccess(ServiceBranchResult result) {
            // There are three outcomes: null means a network error, a non-ok result shows the
            // server message, and an ok result either fills the adapter or shows the no-service
            // toast.
            if (result != null) {
                if (result.isOk()) {
                    channels.clear();
                    if (result.hasData()) {
                        ArrayList<Channel> serviceList = result.getServiceList();
                        // The adapter gets the fresh service list straight from the result.
                        adapter.setChannels(serviceList);
                    } else {
                        // In this branch the adapter is not touched, so it keeps whatever rows it
                        // showed before.
                        ToastUtils.showText(getString(R.string.no_service_point));
                    }
                } else {
                    ToastUtils.showText(result.getMessage());
                }
            } else {
                ToastUtils.showRes(R.string.network_error);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_point_select);
        // initListView runs first so the adapter exists before any fix can start a task, and
        // initMap runs before initLocation, which configures baiduMap.
        initListView();
        initTitleBar();
        initMap();
        initLocation();
        initGeoCoder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location layer is turned off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        markerIconDefault.recycle();
        markerIconType1.recycle();
        markerIconType3.recycle();
        markerIconType4.recycle();
        // Stopping the client ends the periodic fixes, so no new task starts after teardown, and
        // cancelAll then stops tasks still pending.
        locationClient.stop();
        geoCoder.destroy();
        taskManager.cancelAll();
    }

    @Override
    public void onPause() {
        // The map view's lifecycle is forwarded in step with the activity's.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    public final void initTitleBar() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        ImageView backView = (ImageView) findViewById(R.id.img_back);
        titleView.setText(R.string.maintenance_point_select_title);
        // The back image is wired to the confirm click listener rather than to finish.
        backView.setOnClickListener(new MaintenancePointSelectConfirmClickListener(this));
    }

    /**
     * <p>初始地位服务</P>
     */
    public final void initLocation() {
        // Uses NORMAL mode with direction shown (true), passing currentMarker, which is null here.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                locationMode, true, currentMarker));
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(this);
        // The listener is registered before start() so the first fix is delivered to it.
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        // Asks for bd09ll coordinates, the system the Baidu map draws in, so fixes can be placed
        // on the map unchanged.
        option.setCoorType("bd09ll");

        // The scan span is in milliseconds, so 100000 requests a fix about every 100 s, and each
        // fix triggers another branch request.
        int span = 100000;
        option.setScanSpan(span);
        // The address is requested so that location.getCity() has a value for the JSON in
        // onLocationReceived.
        option.setIsNeedAddress(true);
        // 设置定位参数
        locationClient.setLocOption(option);

        // 开始定位
        locationClient.start();
    }

    public final void initMap() {
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        MapStatusUpdate update = MapStatusUpdateFactory
                .zoomTo(14f);
        // The starting zoom is 14, and showChannelMarker later sets 13.
        baiduMap.setMapStatus(update);
    }

    /**
     * <p>初始化列表</P>
     */
    public void initListView() {
        listView = (ListView) findViewById(R.id.lv_channel_list);
        // The adapter receives the activity's handler, which it can use to send messages back to
        // MaintenancePointSelectHandler.
        adapter = new ChannelAdapter(this, handler, 1);
        listView.setAdapter(adapter);
        titleView = (TextView) findViewById(R.id.tv_listView_title);
        titleView.setText("维修点");
    }

    /**
     * <p>初始化Geo Coder</P>
     */
    public final void initGeoCoder() {
        // 初始化地理编码
        geoCoder = GeoCoder.newInstance();
        // Geocode results are delivered to GeoCodeResultListener, which holds a reference to this
        // activity.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    public void clearOverlay(View view) {
        // The view argument is ignored, and everything on the map is removed, including earlier
        // channel markers.
        baiduMap.clear();
    }

    public final RequestParams createRequestParams(double latitude, double longitude) throws UnsupportedEncodingException {
        RequestParams params = new RequestParams();
        // Coordinates are sent as decimal strings, so 30.5 becomes "30.5".
        params.addBodyParameter("latitude", String.valueOf(latitude));
        params.addBodyParameter("longitude", String.valueOf(longitude));
        return params;
    }

    /**
     * 根据列表选择绘制的地址点
     *
     * @param channel 维修点
     */
    public void showChannelMarker(Channel channel) {
        // Clearing first keeps at most one channel marker on the map, and a null channel leaves
        // the map empty.
        clearOverlay(null);
        if (channel == null) {
            return;
        }
        // The min and max bounds both start at this channel's own coordinates.
        double maxLa = channel.getLatitude(), maxLo = channel.getLongitude();
        double minLa = channel.getLatitude(), minLo = channel.getLongitude();

        LatLng latLng = new LatLng(channel.getLatitude(), channel.getLongitude());
        MarkerOptions markerOption;
        // Type selects the icon, while position, z-index 9 and draggable are the same for every
        // type.
        if (channel.getType() == 2) {
            markerOption = new MarkerOptions().position(latLng)
                    .icon(markerIconDefault).zIndex(9).draggable(true);
        } else if (channel.getType() == 1) {
            markerOption = new MarkerOptions().position(latLng)
                    .icon(markerIconType1).zIndex(9).draggable(true);
        } else if (channel.getType() == 3) {
            markerOption = new MarkerOptions().position(latLng)
                    .icon(markerIconType3).zIndex(9).draggable(true);
        } else if (channel.getType() == 4) {
            markerOption = new MarkerOptions().position(latLng)
                    .icon(markerIconType4).zIndex(9).draggable(true);
        } else {
            markerOption = new MarkerOptions().position(latLng)
                    .icon(markerIconDefault).zIndex(9).draggable(true);
        }

        // The channel is attached under the key "channel" so handlers that get this marker can
        // read its point back from the extra info.
        Marker marker = (Marker) baiduMap.addOverlay(markerOption);
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel", channel);
        marker.setExtraInfo(bundle);
        double la, lo;
        // Because the bounds were seeded from the same channel, these comparisons keep the seeds.
        // For a channel at (30.5, 114.3), southWest and northEast are both (30.5, 114.3), so the
        // bounds cover that single point.
        if (minLa > channel.getLatitude()) {
            la = channel.getLatitude();
        } else {
            la = minLa;
        }
        if (minLo > channel.getLongitude()) {
            lo = channel.getLongitude();
        } else {
            lo = minLo;
        }
        minLa = la;
        minLo = lo;
        double maxLatitude, maxLongitude;
        if (maxLa < channel.getLatitude()) {
            maxLatitude = channel.getLatitude();
        } else {
            maxLatitude = maxLa;
        }

        if (maxLo < channel.getLongitude()) {
            maxLongitude = channel.getLongitude();
        } else {
            maxLongitude = maxLo;
        }
        maxLa = maxLatitude;
        maxLo = maxLongitude;
        LatLng southWest = new LatLng(minLa, minLo);
        LatLng northEast = new LatLng(maxLa, maxLo);
        LatLngBounds bounds = new LatLngBounds.Builder().include(southWest).include(northEast).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
        // The camera is fitted to the bounds first.
        baiduMap.setMapStatus(u);
        //缩放比例
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13f);
        // The zoom to 13 is posted so it runs after the bounds update and decides the final zoom.
        mapView.post(new MaintenancePointSetStatusRunnable(this, msu));
        // A new drag listener replaces the old one on every call.
        baiduMap.setOnMarkerDragListener(new MarkerDragListener(this));
    }

    /**
     * <p>位置信息变化事件</P>
     *
     * @param location 位置信息
     */
    public void onLocationReceived(BDLocation location) {
        // A null fix sends no request, yet it still overwrites location below.
        if (location != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", location.getCity());
            jsonObject.put("latitude", location.getLatitude());
            jsonObject.put("longitude", location.getLongitude());
            locationJson = jsonObject.toJSONString();
            // 根据定位位置更新维修点
            BranchDetailTask branchDetailTask = new BranchDetailTask(location.getLatitude(), location.getLongitude());
            branchDetailTask.executeParallel();
        }
        this.location = location;
    }

}
