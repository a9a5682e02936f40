/*
 * Handles reverse geocode results for the purchase channels map. Each result updates the target
 * coordinates. When an address detail is present, it may start a throttled dealer query for that
 * city and always refreshes the stored city and the address shown in the dealer panel title.
 * Forward geocode results are ignored.
 */
package app.ui.listener;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

public class PurchaseChannelsReverseGeoCodeListener implements OnGetGeoCoderResultListener {

    public final PurchaseChannelsActivity activity;

    public PurchaseChannelsReverseGeoCodeListener(PurchaseChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // No operation
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or a result without a location leaves every field unchanged.
        if (result == null) {
            return;
        }

        // Read the location entities(latitude and longitude)
        LatLng location = result.getLocation();
        if (location == null) {
            return;
        }

        // The target is the geocoded point, while the dealer query below still uses the user's
        // current coordinates.
        activity.targetLatitude = location.latitude;
        activity.targetLongitude = location.longitude;

        // Fetch address details
        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
        // Dealer queries are throttled to one per second: with the last query at t=0, results at
        // 600 ms are skipped and one at 1200 ms queries again.
        if (detail != null && (System.currentTimeMillis() - activity.lastDealerQueryTime) > 1000) {
            // The query needs an address detail, so it runs only when one is present.
            activity.new DealerListTask(activity.selectedDealerType,
                    detail.city,
                    activity.currentLatitude,
                    activity.currentLongitude).executeParallel();
            // The time is stamped after the task is launched, and only when a query actually
            // starts.
            activity.lastDealerQueryTime = System.currentTimeMillis();
        }

        if (detail != null) {
            // The city is stored after the query, which reads detail.city directly; the type
            // selector later uses this stored city.
            activity.city = detail.city;

            // The buffer is reused across results, so clearing it keeps addresses from piling up,
            // e.g. province, city, district and street joined with no separators.
            activity.addressBuffer.setLength(0);
            activity.addressBuffer.append(detail.province)
                    .append(detail.city)
                    .append(detail.district)
                    .append(detail.street);

            // The title is set only while the panel is attached; otherwise the address stays in
            // addressBuffer.
            if (activity.dealerPanel != null
                    && activity.dealerPanel.isAdded()) {
                // Show the address information on address panel.
                activity.dealerPanel.setTitle(activity.addressBuffer.toString());
            }

        }
    }
}
