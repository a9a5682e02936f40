/*
 * Base for map screens built on the Baidu map and location SDKs. onCreate inflates
 * activity_overlay and then sets up the map, location and geocoder in that order, because location
 * setup uses mBaiduMap. Each location fix passes through onLocation, which subclasses can
 * override, and then feeds the my-location layer. The first fix also centres the map. Geocode
 * results are shown only as toasts. onDestroy tears down the map, the marker bitmaps, the location
 * client and the geocoder.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.R;

public class BaseLocationActivity extends BaseActivity {

    private static final Logger LOGGER = Logger.getLogger(BaseLocationActivity.class);

    // MapView 是地图主控件
    protected MapView mMapView;

    protected BaiduMap mBaiduMap;
    // 当前地图定位模式
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    // 弹出窗口
    protected InfoWindow mInfoWindow;

    BitmapDescriptor mCurrentMarker = null;

    protected LocationClient mLocationClient;
    protected BDLocation mBDLocation;

    /**
     * Set to false after the first fix, so the camera moves to the user only once. Later fixes
     * update the location dot without moving the map.
     */
    boolean isFirstLoc = true;
    // 地址编码
    GeoCoder mGeoCoder = null;

    // 标注所采用的图片
    BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.map_icon);
    BitmapDescriptor bd2 = BitmapDescriptorFactory.fromResource(R.drawable.map_icon2);
    BitmapDescriptor bd3 = BitmapDescriptorFactory.fromResource(R.drawable.map_icon3);
    BitmapDescriptor bd4 = BitmapDescriptorFactory.fromResource(R.drawable.map_icon4);

    /**
     * 定位SDK监听函数
     */
    public BDLocationListener mBDLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that are null, or arrive while there is no map view, are dropped before
            // onLocation runs. Subclasses therefore only see fixes when a map exists.
            if (location == null || mMapView == null){
                return;
            }
            onLocation(location);
            // The SDK's radius becomes the accuracy circle, and the latitude and longitude place
            // the dot on the my-location layer.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                // The camera animation is posted to the map view's queue rather than run directly
                // inside the SDK callback.
                mMapView.post(new Runnable() {
                    @Override
                    public void run() {
                        mBaiduMap.animateMapStatus(u);
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);

        initMap();
        initLocation();
        initGeo();
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Starts the map at zoom level 14 before any location is known.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * Removes everything drawn on the map.
     */
    public void clearOverlay(View view) {
        mBaiduMap.clear();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Calls super first, which pops this activity from ActivityStack, and then releases the
        // map and SDK resources. mLocationClient and mGeoCoder are created in onCreate, so they
        // are expected to be non-null here.
        super.onDestroy();
        // 退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        bd.recycle();
        bd2.recycle();
        bd3.recycle();
        bd4.recycle();
        mLocationClient.stop();
        mGeoCoder.destroy();
    }

    /**
     * 接收定位结果
     * @param location
     */
    public void onLocation(BDLocation location){
        mBDLocation = location;
    }

    /**
     * Turns on the location layer before the client starts, so the first fix has somewhere to
     * draw. The client requests high-accuracy fixes in bd09ll coordinates, with address data, and
     * rescans every 100000 ms (100 seconds).
     */
    private void initLocation(){
        // 开启定位图层
        mBaiduMap
                .setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(mBDLocationListener);

        LocationClientOption option = new LocationClientOption();
        // 高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 设置扫描间隔，单位是毫秒
        int span = 100000;
        option.setScanSpan(span);
        // 设置需要地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * The listener below must be registered here before any geocode request is made. Otherwise the
     * results would have nowhere to go.
     */
    private void initGeo(){
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);
    }

    OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null result or any SDK error code gives the same not-found toast. A success shows
            // the latitude and longitude with %f, which uses six decimal places.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(BaseLocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            String strInfo = String.format("纬度：%f 经度：%f",
                    result.getLocation().latitude, result.getLocation().longitude);
            Toast.makeText(BaseLocationActivity.this, strInfo, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Reverse geocoding uses the same error check and shows the resolved address string as
            // a toast.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(BaseLocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            Toast.makeText(BaseLocationActivity.this, result.getAddress(), Toast.LENGTH_LONG).show();
        }
    };

}
