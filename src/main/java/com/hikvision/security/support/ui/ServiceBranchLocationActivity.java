/*
 * Shows after-sales service branches on a map around the device's current position. Location fixes
 * from the location client move the map to the user once, and each fix starts a background query
 * with its coordinates. The query's branch list replaces the map markers. Each marker carries its
 * branch in a bundle, so tapping it opens an info window that can launch driving directions. Map,
 * location client and geocoder are created in onCreate and released in onDestroy, where mMapView
 * is set to null so late callbacks stop touching the map.
 */
package com.hikvision.security.support.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.common.util.ViewUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.LiteRequest;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ServiceBranchResult;
import com.hikvision.security.support.widget.ChannelPopView;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修点定位类.
 *
 */
public class ServiceBranchLocationActivity extends BaseActivity {

    private static final Logger LOGGER = Logger.getLogger(ServiceBranchLocationActivity.class);

    /**
     * Bundle key for the Channel that updateOverlay stores on each marker and the marker click
     * listener reads back.
     */
    private static final String BUNDLE_EXTRA_CHANNEL = "channel";

    private HeaderMenu mHeaderMenu;

    private MapView mMapView;

    private BaiduMap mBaiduMap;

    private InfoWindow mInfoWindow;

    /**
     * Location mode passed to the my-location layer configuration in initLocation.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    /**
     * Passed as the my-location icon argument; it is never assigned, so null is what the
     * configuration receives.
     */
    BitmapDescriptor mCurrentMarker = null;

    private LocationClient mLocationClient;

    /**
     * Makes onReceiveLocation centre the map only on the first fix; later fixes update the
     * location layer and re-query branches without moving the camera.
     */
    boolean isFirstLoc = true;

    GeoCoder mGeoCoder = null;

    /**
     * Passed to every ChannelQueryTask constructor as the tracker of background queries.
     */
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

    /**
     * Latest non-null fix; the navigation button uses it as the route origin and does nothing
     * while it is null.
     */
    private BDLocation mBDLocation;

    /**
     * Branches from the last successful query; it is cleared before new data is added, so it never
     * mixes results from two queries.
     */
    private ArrayList<Channel> mChannelList = new ArrayList<Channel>();
    
    /**
     * Single marker icon shared by every branch marker; it is recycled in onDestroy, so it must
     * not be used after that.
     */
    BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.map_icon);

    /**
     * Init order matters: initMap sets mBaiduMap, which initLocation and initListener use. The
     * listener fields they register are instance initializers, so they already exist here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        initHeader();
        initMap();
        initLocation();
        initGeo();
        initListener();
    }

    /**
     * Header buttons: left closes the screen, extra opens the branch list, right opens the contact
     * page.
     */
    private void initHeader() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setTitle(R.string.service_branch_query);
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeaderMenu.setExtraBG(R.drawable.ic_list);
        mHeaderMenu.setExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startServiceBranchList(ServiceBranchLocationActivity.this);
            }
        });
        mHeaderMenu.setRightBG(R.drawable.ic_contact_us);
        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startContactUs(ServiceBranchLocationActivity.this);
            }
        });
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Starting zoom level 14, set before any fix arrives.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * Marker tap builds a ChannelPopView at screen width and shows it as an info window above the
     * marker. It returns true only when the marker's bundle holds a Channel; otherwise it returns
     * false and leaves the tap to the map.
     */
    private void initListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                boolean result = false;
                ChannelPopView popView = new ChannelPopView(ServiceBranchLocationActivity.this);
                popView.setCloseVisibility(View.GONE);
                popView.setViewWidth(ViewUtils.getScreentWidth(ServiceBranchLocationActivity.this));
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    final Channel channel = (Channel) bundle.getSerializable(BUNDLE_EXTRA_CHANNEL);
                    if (channel != null) {
                        popView.setNaviVisibility(View.VISIBLE);
                        popView.setOnNaviClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // No route is started until a fix exists, because the origin
                                // coordinates and address come from mBDLocation.
                                if (mBDLocation != null) {
                                    try {
										String appName = getResources().getString(
												getApplicationInfo().labelRes);
										// Builds an intent URI for a driving route from the
										// current fix to the branch, with the app label as the src
										// value; for example, a fix at 30.5,120.1 becomes
										// origin=latlng:30.5,120.1.
										String url = String
												.format("intent://map/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name=%6$s&mode=driving&src=%7$s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
														mBDLocation
																.getLatitude(),
														mBDLocation
																.getLongitude(),
														mBDLocation
																.getAddrStr(),
														channel.getLatitude(),
														channel.getLongitude(),
														channel.getName(),
														appName);
										// Intent.getIntent parses the URI, including its scheme
										// and package, into an Intent; a malformed string lands in
										// the URISyntaxException branch.
										Intent intent = Intent.getIntent(url);
										startActivity(intent); // 启动调用
									} catch (URISyntaxException e) {
										e.printStackTrace();
									} catch (ActivityNotFoundException e) {
									}
                                }
                            }
                        });
                        popView.setContent(channel);
                        LatLng ll = marker.getPosition();
                        // The -47 y offset places the window above the marker's position rather
                        // than on it.
                        mInfoWindow = new InfoWindow(popView, ll, -47);
                        // The map click listener is replaced on each marker tap; any map click
                        // then hides the open info window.
                        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                            /**
                             * 地图单击事件回调函数
                             *
                             * @param point 点击的地理坐标
                             */
                            public void onMapClick(LatLng point) {
                                mBaiduMap.hideInfoWindow();
                            }

                            /**
                             * 地图内 Poi 单击事件回调函数
                             *
                             * @param arg0 点击的 poi 信息
                             * @return 是否处理了该点击事件
                             */
                            @Override
                            public boolean onMapPoiClick(MapPoi arg0) {
                                return false;
                            }
                        });
                        mBaiduMap.showInfoWindow(mInfoWindow);
                        result = true;
                    }
                }
                return result;
            }
        });
    }

    /**
     * Removes every overlay, including all branch markers; the View parameter is unused here, so
     * updateOverlay passes null.
     */
    public void clearOverlay(View view) {
        mBaiduMap.clear();
    }

    /**
     * Redraws the map from scratch: it clears old overlays and adds one draggable marker per
     * branch with the shared icon at z-index 9. Each marker gets a bundle holding its Channel for
     * the click listener. Nothing is drawn for an empty or null list.
     */
    private void updateOverlay(List<Channel> list) {
        clearOverlay(null);
        if (!StringUtils.isEmpty(list)) {
            // All four extremes start at the first branch's coordinates and are widened by
            // comparing every branch, including the first.
            Channel tmpChannel = list.get(0);
            double northeastLat = tmpChannel.getLatitude();
            double northeastLng = tmpChannel.getLongitude();
            double southwestLat = tmpChannel.getLatitude();
            double southwestLng = tmpChannel.getLongitude();
            for (Channel channel : list) {
                LatLng latLng = new LatLng(channel.getLatitude(), channel.getLongitude());
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bd).zIndex(9).draggable(true);
                Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                Bundle bundle = new Bundle();
                bundle.putSerializable(BUNDLE_EXTRA_CHANNEL, channel);
                marker.setExtraInfo(bundle);
                if (northeastLat > channel.getLatitude()) {
                    northeastLat = channel.getLatitude();
                }
                if (northeastLng > channel.getLongitude()) {
                    northeastLng = channel.getLongitude();
                }
                if (southwestLat < channel.getLatitude()) {
                    southwestLat = channel.getLatitude();
                }
                if (southwestLng < channel.getLongitude()) {
                    southwestLng = channel.getLongitude();
                }
            }
            LatLng northeast = new LatLng(northeastLat, northeastLng);
            LatLng southwest = new LatLng(southwestLat, southwestLng);
            LatLngBounds bounds = new LatLngBounds.Builder().include(northeast)
                    .include(southwest).build();
            MapStatusUpdate u0 = MapStatusUpdateFactory.newLatLngBounds(bounds);
            // The zoom to level 9 is posted to the map view's queue, so it runs after the current
            // work on the UI thread.
            final MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(9.0f);
            mMapView.post(new Runnable() {
                @Override
                public void run() {
                    mBaiduMap.setMapStatus(msu);
                }
            });

            // Because markers are draggable, dropping one shows a toast with its new latitude and
            // longitude; the branch data in its bundle is not changed.
            mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
                public void onMarkerDrag(Marker marker) {
                }

                public void onMarkerDragEnd(Marker marker) {
                    ToastUtils.showShort(ServiceBranchLocationActivity.this, "拖拽结束，新位置：" + marker.getPosition().latitude + ", " + marker.getPosition().longitude);
                }

                public void onMarkerDragStart(Marker marker) {
                }
            });
        }
    }

    /**
     * Forwards lifecycle events to the MapView, which its SDK requires for the map to pause and
     * resume rendering.
     */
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

    /**
     * Releases map, icon, location client and geocoder. Nulling mMapView is the signal that both
     * the location listener and ChannelQueryTask.onSuccess check to drop late results.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        bd.recycle();
        mLocationClient.stop();
        mGeoCoder.destroy();
    }

    /**
     * Turns on the my-location layer and starts the location client in high-accuracy mode with
     * bd09ll coordinates and address lookup, so getAddrStr can serve as the route origin name.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(mBDLocationListener);
        LocationClientOption option = new LocationClientOption();
        // 高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // 设置坐标类型
        option.setCoorType("bd09ll");
        // Interval between location requests, in milliseconds (100 s); each fix that arrives
        // triggers a new branch query.
        int span = 100000;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public BDLocationListener mBDLocationListener = new BDLocationListener() {

        // Each non-null fix is stored, starts a ChannelQueryTask for its coordinates, and is
        // pushed to the location layer with a fixed direction of 100.
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mBDLocation = location;
            new ChannelQueryTask(location.getLatitude(), location.getLongitude()).executeParallel();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }

    };

    /**
     * Creates the geocoder and attaches the result listener; the geocoder is destroyed in
     * onDestroy.
     */
    private void initGeo() {
        // 初始化搜索模块，注册事件监听
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);
    }

    /**
     * Geocode and reverse-geocode results are shown as long toasts; a null result or any error
     * code shows the not-found message instead.
     */
    OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //没有检索到结果
                Toast.makeText(ServiceBranchLocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            //获取地理编码结果
            String strInfo = String.format("纬度：%f 经度：%f", result.getLocation().latitude, result.getLocation().longitude);
            Toast.makeText(ServiceBranchLocationActivity.this, strInfo, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //没有找到检索结果
                Toast.makeText(ServiceBranchLocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            //获取反向地理编码结果
            Toast.makeText(ServiceBranchLocationActivity.this, result.getAddress(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 获取查询维修点请求参数
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 查询维修点请求的参数
     * @throws java.io.UnsupportedEncodingException
     */
    private RequestParams getQueryListParams(double latitude, double longitude) throws UnsupportedEncodingException {
        RequestParams requestParam = new RequestParams();
        requestParam.addBodyParameter("latitude", String.valueOf(latitude));
        requestParam.addBodyParameter("longitude", String.valueOf(longitude));
        return requestParam;
    }

    /**
     * Background POST of the fix's coordinates to the service branch URL; the result is handled on
     * the UI thread in onSuccess.
     */
    private class ChannelQueryTask extends ParallelTask<Void, Void, ServiceBranchResult> {
        private double latitude;

        private double longitude;

        public ChannelQueryTask(double latitude, double longitude) {
            super(mTaskTracker);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Any exception from building params or the request is logged and turned into a null
         * result, which onSuccess reports as a busy server.
         */
        @Override
        public ServiceBranchResult doInBackground(Void... params) {
            ServiceBranchResult result;
            String url = URLs.getServiceBranchDetail();
            try {
                Class c = ServiceBranchResult.class;
                RequestParams reqParams = getQueryListParams(latitude, longitude);
                result = (ServiceBranchResult) LiteRequest.doPost(url, c, reqParams);
            } catch (Exception e) {
                LOGGER.error("查询售后维修点响应信息：" + e);
                result = null;
            }
            return result;
        }

        /**
         * Handles three cases: OK with data replaces mChannelList and redraws markers; OK without
         * data clears the list and shows the no-data prompt; a non-OK result shows the server's
         * message.
         */
        @Override
        public void onSuccess(ServiceBranchResult result) {
            // map view 销毁后不再处理查询结果
            if (mMapView == null) {
                return;
            }
            if (result != null) {
                if (result.isOk()) {
                    mChannelList.clear();
                    if (result.hasData()) {
                        ArrayList<Channel> distList = result.getServiceList();
                        mChannelList.addAll(distList);
                        updateOverlay(mChannelList);
                    } else {
                        ToastUtils.showShort(ServiceBranchLocationActivity.this, getString(R.string.no_data_prompt));
                    }
                } else {
                    ToastUtils.showShort(ServiceBranchLocationActivity.this, result.getMessage());
                }
            } else {
                ToastUtils.showShort(ServiceBranchLocationActivity.this, R.string.server_busy_error);
            }


        }

    }
}
