/*
 * Handles location fixes for the maintenance point screen. A fix of type 167 shows the province
 * panel, zeroes the stored coordinates and queries maintenance points; any other fix starts
 * reverse geocoding, sets the map's location marker and stores the coordinates on the activity.
 */
package app.ui.listener;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.hikvision.security.support.ui.MaintenancePointActivity;

/**
 * 百度定位监听器
 */
public class MaintenanceLocationListener implements BDLocationListener {
    public final MaintenancePointActivity activity;

    public MaintenanceLocationListener(MaintenancePointActivity activity) {
        this.activity = activity;
    }

    @Override public void onReceiveLocation(BDLocation location) {
        // Null fixes are dropped, and so are fixes that arrive after the map view is gone.
        if (location == null || activity.mapView == null) {
            return;
        }

        if (location.getLocType() == 167) {
            activity.showProvincePanel();
            activity.latitude = 0;
            activity.longitude = 0;
            activity.new MaintenancePointTask().executeParallel();

        } else {
            activity.reverseGeocode(location);

            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(0)
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            activity.baiduMap.setMyLocationData(data);
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();

            // autoLocate is cleared on first use, so only the first such fix after it is set
            // recenters the map, queries points and swaps the province panel for the location
            // label; later fixes only update the marker and coordinates.
            if (activity.autoLocate) {
                activity.autoLocate = false;
                activity.moveMapTo(location.getLatitude(), location.getLongitude());
                activity.new MaintenancePointTask().executeParallel();
                activity.tv_location.setVisibility(View.VISIBLE);
                if (activity.ll_province != null) {
                    activity.ll_province.setVisibility(View.GONE);
                }
            }
        }
    }
}
