/*
 * Receives location fixes for the purchase channels map. Each fix is stored as lastLocation, shown
 * as the user's location marker, and copied into currentLatitude and currentLongitude, which
 * dealer queries read. While autoLocate is set, the fix also re-centres the map and refreshes the
 * dealers, and the flag is cleared on that first use.
 */
package app.ui.listener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

public class PurchaseChannelsLocationListener implements BDLocationListener {

    public final PurchaseChannelsActivity activity;

    public PurchaseChannelsLocationListener(PurchaseChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes are dropped when the map view is gone.
        if (location == null || activity.mapView == null) {
            return;
        }
        // Kept on the activity so other code can read the latest fix.
        activity.lastLocation = location;

        // Set custom-location
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        // The marker uses fixed accuracy 0 and direction 100, not values taken from the fix.
        activity.baiduMap.setMyLocationData(locationData);

        // Set location entity
        activity.currentLatitude = location.getLatitude();
        // These fields feed DealerListTask calls made by the type selector and the reverse geocode
        // listener.
        activity.currentLongitude = location.getLongitude();
        // The flag is cleared before moving, so only one fix re-centres the map and refreshes
        // dealers; later fixes update just the position and the marker.
        if (activity.autoLocate) {
            // Move map center to current location, and initiate the query.
            activity.autoLocate = false;
            activity.moveMapTo(location.getLatitude(), location.getLongitude());
            activity.refreshDealers();
        }
    }
}
