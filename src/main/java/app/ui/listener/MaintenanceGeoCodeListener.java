/*
 * Receives reverse geocoding results for the maintenance point screen and writes the resolved
 * address into its location label; forward geocoding results are ignored.
 */
package app.ui.listener;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hikvision.security.support.ui.MaintenancePointActivity;

/**
 * 地理编码查询监听器
 */
public class MaintenanceGeoCodeListener implements OnGetGeoCoderResultListener {
    public final MaintenancePointActivity activity;

    public MaintenanceGeoCodeListener(MaintenancePointActivity activity) {
        this.activity = activity;
    }

    @Override public void onGetGeoCodeResult(GeoCodeResult result) {
        // no op
    }

    @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing result or location leaves the label unchanged, as does a result without
        // address details.
        if (result == null || result.getLocation() == null) {
            return;
        }
        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
        if (detail != null) {
            StringBuffer buffer = new StringBuffer();
            // Label text is the fixed prefix followed by province, city, district and street,
            // joined with no separators.
            buffer.append("定位: ")
                    .append(detail.province)
                    .append(detail.city)
                    .append(detail.district)
                    .append(detail.street);
            activity.tv_location.setText(buffer.toString());
        }
    }
}
