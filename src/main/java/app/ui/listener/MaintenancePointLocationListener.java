/*
 * Handles location fixes on the point selection screen. Each fix is passed to the activity and
 * updates the map's my-location marker with its accuracy and coordinates. On the first fix, a move
 * that centers the map there is posted.
 */
package app.ui.listener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hikvision.security.support.ui.MaintenancePointSelectActivity;

public class MaintenancePointLocationListener implements BDLocationListener {

    public final MaintenancePointSelectActivity activity;

    public MaintenancePointLocationListener(MaintenancePointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bDLocation) {
        // A fix is ignored when the location is null or the activity has no map view.
        if (bDLocation != null && this.activity.mapView != null) {
            this.activity.onLocationReceived(bDLocation);

            // The accuracy radius comes from the fix, but the direction is a fixed value and is
            // not taken from the fix.
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bDLocation.getRadius())
                    .direction(100.0f)
                    .latitude(bDLocation.getLatitude())
                    .longitude(bDLocation.getLongitude())
                    .build();
            this.activity.baiduMap.setMyLocationData(myLocationData);

            // Center the map on the first fix only
            if (this.activity.firstLocate) {
                // The flag is cleared before posting, so later fixes only update the marker.
                this.activity.firstLocate = false;
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(bDLocation.getLatitude(), bDLocation.getLongitude()));
                // The move is queued on the map view rather than run inline.
                this.activity.mapView.post(new MaintenancePointMapMoveRunnable(this, status));
            }
        }
    }
}
