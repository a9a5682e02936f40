/*
 * Map camera listener for the purchase channels screen. It acts only when a pan or zoom finishes,
 * asking for a reverse geocode of the new map centre; the start and in-progress events do nothing.
 */
package app.ui.listener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

public class PurchaseChannelsMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

    public final PurchaseChannelsActivity activity;

    public PurchaseChannelsMapStatusChangeListener(PurchaseChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // No operation
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // No operation
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Until geoCodeOption is created, finished camera moves trigger no lookup.
        if (activity.geoCodeOption != null) {
            // The centre (mapStatus.target) becomes the request location, and the option returned
            // is stored in reverseGeoRequest and sent to geoCoder.
            activity.reverseGeoRequest = activity.geoCodeOption.location(mapStatus.target);
            activity.geoCoder.reverseGeoCode(activity.reverseGeoRequest);
        }
    }
}
